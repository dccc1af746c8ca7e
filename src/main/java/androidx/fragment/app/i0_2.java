package androidx.fragment.app;

import android.widget.ImageView;

import com.ixdador.monkeyisland.R;

import java.util.ArrayList;

/**
 * The game's card deck: the card views on the board, and the background and mask art that the
 * stored choices index.
 */
public final class i0_2 {
    /** The card views, filled by GameActivity.onCreate in tag order. */
    public final ArrayList<ImageView> b = new ArrayList<>();
    /** Backgrounds, indexed by GameState.background. */
    public final int[] c = {R.drawable.background01, R.drawable.background02, R.drawable.background03,
            R.drawable.background04, R.drawable.background05, R.drawable.background06, R.drawable.background07,
            R.drawable.background08};
    /** Masks, indexed by GameState.mask. */
    public final int[] d = {R.drawable.mask01, R.drawable.mask02, R.drawable.mask03, R.drawable.mask04,
            R.drawable.mask05, R.drawable.mask06};

    /** The game creates its deck as kind 4, the only kind there is. */
    public i0_2(int kind) {
    }

    /** Sets every card view enabled or not. */
    public final void A(boolean enabled) {
        for (ImageView card : b) {
            card.setEnabled(enabled);
        }
    }
}
