/*
 * Shows the background choices and remembers which of them the player has unlocked and which one
 * is selected. onCreateView reads six unlock flags from the shared preference file and hides the
 * reward image of each unlocked background. The click handler then changes a flag or
 * GameState.background and writes everything back to that file. GameState.context must be set
 * before the view is created, and the click handler must only run after onCreateView, because it
 * uses the preferences and image fields set there.
 */
package app.market.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixdador.monkeyisland.R;

import game.GameState;

public class BackgroundFragment extends Fragment {

    /**
     * Each flag pairs with one button, image, background value and key. Flag 00 goes with
     * btnBack03, imgReward03, value 2 and key "three"; flag 01 goes with btnBack04, imgReward04,
     * value 3 and key "four"; and so on up to flag 05, which goes with btnBack08, value 7 and key
     * "eight".
     */
    public boolean didFetchBackground00 = false;
    public boolean didFetchBackground01 = false;
    public boolean didFetchBackground02 = false;
    public boolean didFetchBackground03 = false;
    public boolean didFetchBackground04 = false;
    public boolean didFetchBackground05 = false;

    /**
     * This is null until onCreateView runs, and onClickBtnFragment calls edit() on it without a
     * check.
     */
    public SharedPreferences sharedPreferences;
    public ImageView imgReward03;
    public ImageView imgReward04;
    public ImageView imgReward05;
    public ImageView imgReward06;
    public ImageView imgReward07;
    public ImageView imgReward08;

    public BackgroundFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_background, container, false);

        // MaskFragment uses the same "monkey01" file, and its keys carry an "m" prefix so they do
        // not collide with "three" through "eight" here.
        sharedPreferences = GameState.context.getSharedPreferences("monkey01", Context.MODE_PRIVATE);
        // A missing key reads as false, so on a fresh install all six reward images start visible.
        didFetchBackground00 = sharedPreferences.getBoolean("three", false);
        didFetchBackground01 = sharedPreferences.getBoolean("four", false);
        didFetchBackground02 = sharedPreferences.getBoolean("five", false);
        didFetchBackground03 = sharedPreferences.getBoolean("six", false);
        didFetchBackground04 = sharedPreferences.getBoolean("seven", false);
        didFetchBackground05 = sharedPreferences.getBoolean("eight", false);

        imgReward03 = view.findViewById(R.id.imgReward03);
        imgReward04 = view.findViewById(R.id.imgReward04);
        imgReward05 = view.findViewById(R.id.imgReward05);
        imgReward06 = view.findViewById(R.id.imgReward06);
        imgReward07 = view.findViewById(R.id.imgReward07);
        imgReward08 = view.findViewById(R.id.imgReward08);

        // Hiding the images of backgrounds already unlocked restores the saved state each time the
        // view is inflated.
        if (didFetchBackground00 == true){
            imgReward03.setVisibility(View.GONE);
        }
        if (didFetchBackground01 == true){
            imgReward04.setVisibility(View.GONE);
        }
        if (didFetchBackground02 == true){
            imgReward05.setVisibility(View.GONE);
        }
        if (didFetchBackground03 == true){
            imgReward06.setVisibility(View.GONE);
        }
        if (didFetchBackground04 == true){
            imgReward07.setVisibility(View.GONE);
        }
        if (didFetchBackground05 == true){
            imgReward08.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * For the six higher buttons, the first tap only unlocks the background and hides its image,
     * and GameState.background stays as it was. A later tap selects it. For example, with
     * didFetchBackground02 false, tapping btnBack05 sets the flag, and tapping it again sets
     * background to 4. btnBack01 and btnBack02 select 0 and 1 at once, with no unlock step.
     */
    public void onClickBtnFragment(View v) {
        switch (v.getId()) {
            case R.id.btnBack01:
                GameState.background = 0;
                break;
            case R.id.btnBack02:
                GameState.background = 1;
                break;
            case R.id.btnBack03:
                if (!didFetchBackground00){
                    imgReward03.setVisibility(View.GONE);
                    didFetchBackground00 = true;
                } else {
                    GameState.background = 2;
                }
                break;
            case R.id.btnBack04:
                if (!didFetchBackground01){
                    imgReward04.setVisibility(View.GONE);
                    didFetchBackground01 = true;
                } else {
                    GameState.background = 3;
                }
                break;
            case R.id.btnBack05:
                if (!didFetchBackground02){
                    imgReward05.setVisibility(View.GONE);
                    didFetchBackground02 = true;
                } else {
                    GameState.background = 4;
                }
                break;
            case R.id.btnBack06:
                if (!didFetchBackground03){
                    imgReward06.setVisibility(View.GONE);
                    didFetchBackground03 = true;
                } else {
                    GameState.background = 5;
                }
                break;
            case R.id.btnBack07:
                if (!didFetchBackground04){
                    imgReward07.setVisibility(View.GONE);
                    didFetchBackground04 = true;
                } else {
                    GameState.background = 6;
                }
                break;
            case R.id.btnBack08:
                if (!didFetchBackground05){
                    imgReward08.setVisibility(View.GONE);
                    didFetchBackground05 = true;
                } else {
                    GameState.background = 7;
                }
                break;
        }

        // This runs after every tap, even one whose id matches no case, so unchanged values are
        // simply written again. apply() saves in the background while the in-memory preferences
        // update at once.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("background", GameState.background);
        editor.putBoolean("three", didFetchBackground00);
        editor.putBoolean("four", didFetchBackground01);
        editor.putBoolean("five", didFetchBackground02);
        editor.putBoolean("six", didFetchBackground03);
        editor.putBoolean("seven", didFetchBackground04);
        editor.putBoolean("eight", didFetchBackground05);
        editor.apply();

        // The toast shows even when the tap only unlocked a background and selected nothing.
        Toast.makeText(GameState.context, "ok", Toast.LENGTH_SHORT).show();
    }
}
