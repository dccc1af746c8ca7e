/*
 * Groups the board's card views with the drawable arrays that the market's stored choices index.
 * For example, background index 4 shows background05 and mask index 3 shows mask04. An index
 * outside 0–7 or 0–5 throws ArrayIndexOutOfBoundsException on lookup. setCardsEnabled switches
 * every card at once; UiRunnable uses it to allow picking again after two cards are settled.
 */
package game;

import android.widget.ImageView;

import com.ixdador.monkeyisland.R;

import java.util.ArrayList;

/**
 * The game's card deck: the card views on the board, and the background and mask art that the
 * stored choices index.
 */
public final class CardDeck {
    /** The card views, filled by GameActivity.onCreate in tag order. */
    public final ArrayList<ImageView> cards = new ArrayList<>();
    /** Backgrounds, indexed by GameState.background. */
    public final int[] backgrounds = {R.drawable.background01, R.drawable.background02, R.drawable.background03,
            R.drawable.background04, R.drawable.background05, R.drawable.background06, R.drawable.background07,
            R.drawable.background08};
    /** Masks, indexed by GameState.mask. */
    public final int[] masks = {R.drawable.mask01, R.drawable.mask02, R.drawable.mask03, R.drawable.mask04,
            R.drawable.mask05, R.drawable.mask06};

    /** Sets every card view enabled or not. */
    public final void setCardsEnabled(boolean enabled) {
        // An empty list leaves nothing to change.
        for (ImageView card : cards) {
            card.setEnabled(enabled);
        }
    }
}
