/*
 * Start screen that routes three buttons by view id. Play and Market open their activities and
 * finish this one, while Exit and Back close the task's activities through finishAffinity.
 */
package com.ixdador.monkeyisland.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdador.monkeyisland.R;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.game_activity_start);
    }

    public void onClickStartBtn(View view) {
        Intent intent;
        // Ids that are not listed return early, so startActivity below runs only for Play or
        // Market.
        switch (view.getId()) {
            case R.id.btnPlay:
                intent = new Intent(getApplicationContext(), GameActivity.class);
                break;
            case R.id.btnExit:
                finishAffinity();
                return;
            case R.id.btnMarket:
                intent = new Intent(getApplicationContext(), MarketActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
