/*
 * Lists the mask choices and keeps track of which of them are unlocked and which one is selected.
 * onCreateView loads four unlock flags from the shared preference file and hides the reward image
 * of each mask already unlocked. The click handler then changes a flag or GameState.mask and saves
 * the result. The click handler relies on the preferences and image fields set in onCreateView, so
 * it must not run before the view exists.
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

public class MaskFragment extends Fragment {

    /**
     * Flag 00 goes with btnMask03, rewardIm03, mask 2 and key "mthree"; flag 01 goes with
     * btnMask04, mask 3 and key "mfour"; and so on up to flag 03, which goes with btnMask06, mask
     * 5 and key "msix".
     */
    public boolean didFetchMask00 = false;
    public boolean didFetchMask01 = false;
    public boolean didFetchMask02 = false;
    public boolean didFetchMask03 = false;
    public SharedPreferences sharedPreferences;

    public ImageView rewardIm03;
    public ImageView rewardIm04;
    public ImageView rewardIm05;
    public ImageView rewardIm06;

    public MaskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mask, container, false);

        // BackgroundFragment shares this file, which is why these keys start with "m". Keys left
        // unset read as false.
        sharedPreferences = GameState.context.getSharedPreferences("monkey01", Context.MODE_PRIVATE);
        didFetchMask00 = sharedPreferences.getBoolean("mthree", false);
        didFetchMask01 = sharedPreferences.getBoolean("mfour", false);
        didFetchMask02 = sharedPreferences.getBoolean("mfive", false);
        didFetchMask03 = sharedPreferences.getBoolean("msix", false);
        rewardIm03 = view.findViewById(R.id.rewardIm03);
        rewardIm04 = view.findViewById(R.id.rewardIm04);
        rewardIm05 = view.findViewById(R.id.rewardIm05);
        rewardIm06 = view.findViewById(R.id.rewardIm06);
        // Hiding the images of masks already unlocked rebuilds the saved state every time the
        // layout is inflated.
        if (didFetchMask00 == true){
            rewardIm03.setVisibility(View.GONE);
        }
        if (didFetchMask01 == true){
            rewardIm04.setVisibility(View.GONE);
        }
        if (didFetchMask02 == true){
            rewardIm05.setVisibility(View.GONE);
        }
        if (didFetchMask03 == true){
            rewardIm06.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * For the locked masks, the first tap only unlocks the mask and hides its image, so
     * GameState.mask does not change. For example, with didFetchMask01 false, one tap on btnMask04
     * unlocks it and a second tap sets mask to 3. btnMask01 and btnMask02 select 0 and 1 directly.
     * An id that matches no case leaves every value as it was.
     */
    public void onClickBtnMaskFragment(View v) {
        switch (v.getId()) {
            case R.id.btnMask01:
                GameState.mask = 0;
                break;
            case R.id.btnMask02:
                GameState.mask = 1;
                break;
            case R.id.btnMask03:
                if (!didFetchMask00){
                    rewardIm03.setVisibility(View.GONE);
                    didFetchMask00 = true;
                } else {
                    GameState.mask = 2;
                }
                break;
            case R.id.btnMask04:
                if (!didFetchMask01){
                    rewardIm04.setVisibility(View.GONE);
                    didFetchMask01 = true;
                } else {
                    GameState.mask = 3;
                }
                break;
            case R.id.btnMask05:
                if (!didFetchMask02){
                    rewardIm05.setVisibility(View.GONE);
                    didFetchMask02 = true;
                } else {
                    GameState.mask = 4;
                }
                break;
            case R.id.btnMask06:
                if (!didFetchMask03){
                    rewardIm06.setVisibility(View.GONE);
                    didFetchMask03 = true;
                } else {
                    GameState.mask = 5;
                }
                break;
        }
        // All four flags are rewritten on every tap, even when nothing changed. The current mask is
        // saved under "mask", which the game reads.
        SharedPreferences.Editor editorMask = sharedPreferences.edit();
        editorMask.putInt("mask", GameState.mask);
        editorMask.putBoolean("mthree", didFetchMask00);
        editorMask.putBoolean("mfour", didFetchMask01);
        editorMask.putBoolean("mfive", didFetchMask02);
        editorMask.putBoolean("msix", didFetchMask03);
        editorMask.apply();
        // The toast appears on every tap, including taps that only unlock a mask.
        Toast.makeText(GameState.context, "ok", Toast.LENGTH_SHORT).show();
    }
}
