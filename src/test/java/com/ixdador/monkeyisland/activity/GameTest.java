/*
 * Drives the start menu, the memory game and the market under Robolectric, clicking real views and
 * reading the shared "monkey01" preferences that the screens write. Picks go through performClick
 * and a one-second advance of the main looper, so the delayed settling of two cards happens inside
 * pick. partnerOf finds a card's pair by the rule that pair values differ by 10. The market test
 * then opens the game to check that the saved background and mask indices select the matching
 * drawables.
 */
package com.ixdador.monkeyisland.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ixdador.monkeyisland.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start menu, the memory game and the market, each opened as the menu opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /** Clicks the menu button and opens the screen it starts; the menu finishes. */
    static <T extends Activity> T openFromMenu(int button, Class<T> screen) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(button).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(menu.isFinishing());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Returns the resource id the view's current drawable was created from, which tells card_back
     * apart from a face.
     */
    static int shownImage(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Picks two cards by position and lets the delayed check run. */
    static void pick(GameActivity game, int first, int second) {
        game.cardDeck.cards.get(first).performClick();
        game.cardDeck.cards.get(second).performClick();
        // Advancing the clock by a second runs the delayed check posted after the second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * Pair values are 10 apart; for example, value 3's partner holds 13, and value 13's partner
     * holds 3.
     */
    static int partnerOf(GameActivity game, int position) {
        int value = game.cardValues[position];
        for (int i = 0; i < game.cardValues.length; i++) {
            if (i != position && Math.abs(game.cardValues[i] - value) == 10) {
                return i;
            }
        }
        // A card with no partner means the dealt values broke the pairing rule.
        throw new AssertionError("no partner for " + value);
    }

    @Test
    public void menuExitAndBackLeaveTheApp() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btnExit).performClick();
        assertTrue(menu.isFinishing());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aRoundFindsPairsTurnsMissesBackAndLevelsUp() {
        GameActivity game = openFromMenu(R.id.btnPlay, GameActivity.class);
        // Mode 0 is MODE_PRIVATE, the same file the game writes.
        SharedPreferences prefs = game.getSharedPreferences("monkey01", 0);

        // A miss: both cards turn face down again and can be picked again.
        int first = 0;
        // Card 1 serves as the miss unless it is card 0's partner, in which case card 2 is used.
        int miss = partnerOf(game, first) == 1 ? 2 : 1;
        pick(game, first, miss);
        for (int position : new int[]{first, miss}) {
            ImageView card = game.cardDeck.cards.get(position);
            assertEquals(View.VISIBLE, card.getVisibility());
            assertEquals(R.drawable.card_back, shownImage(card));
            // Still enabled, so the settle left the board pickable.
            assertTrue(card.isEnabled());
        }
        assertEquals(0, game.score);

        // A pair: both leave the board, score and progress go up and are saved.
        int partner = partnerOf(game, first);
        // Card 0 is face down again after the miss, so it can be paired now.
        pick(game, first, partner);
        assertEquals(View.INVISIBLE, game.cardDeck.cards.get(first).getVisibility());
        assertEquals(View.INVISIBLE, game.cardDeck.cards.get(partner).getVisibility());
        assertEquals(1, prefs.getInt("score", 0));
        assertEquals(10, prefs.getInt("progress", 0));
        assertEquals("1", game.scoreText.getText().toString());

        // Clearing the board: the level goes up and every card is dealt face down again.
        for (int i = 0; game.level == 0; i++) {
            if (game.cardDeck.cards.get(i).getVisibility() == View.VISIBLE) {
                pick(game, i, partnerOf(game, i));
            }
        }
        assertEquals(6, prefs.getInt("score", 0));
        assertEquals(60, prefs.getInt("progress", 0));
        assertEquals(1, prefs.getInt("level", 0));
        assertEquals("1", game.levelText.getText().toString());
        for (ImageView card : game.cardDeck.cards) {
            assertEquals(View.VISIBLE, card.getVisibility());
            assertEquals(R.drawable.card_back, shownImage(card));
            assertTrue(card.isEnabled());
        }
    }

    @Test
    public void marketUnlocksOnFirstTapThenSelectsAndTheGameShowsTheChoice() {
        MarketActivity market = openFromMenu(R.id.btnMarket, MarketActivity.class);
        // Runs tasks posted during creation before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Background", market.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Mask", market.tabLayout.getTabAt(1).getText().toString());
        SharedPreferences prefs = market.getSharedPreferences("monkey01", 0);

        View lock = market.findViewById(R.id.imgReward05);
        // The first tap on a locked item unlocks it: the lock image goes, the "five" flag is
        // saved, and the background stays at its default 0.
        market.findViewById(R.id.btnBack05).performClick();
        assertEquals(View.GONE, lock.getVisibility());
        assertTrue(prefs.getBoolean("five", false));
        assertEquals(0, prefs.getInt("background", -1));
        // The second tap selects the item, storing index 4 for background05.
        market.findViewById(R.id.btnBack05).performClick();
        assertEquals(4, prefs.getInt("background", -1));

        // Masks follow the same pattern: the first tap unlocks, and the second stores index 3 for
        // mask04.
        market.findViewById(R.id.btnMask04).performClick();
        assertEquals(View.GONE, market.findViewById(R.id.rewardIm04).getVisibility());
        assertEquals(0, prefs.getInt("mask", 0));
        market.findViewById(R.id.btnMask04).performClick();
        assertEquals(3, prefs.getInt("mask", -1));

        // Back from the market starts the menu again.
        market.onBackPressed();
        Intent menu = shadowOf(market).getNextStartedActivity();
        assertNotNull(menu);
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        GameActivity game = openFromMenu(R.id.btnPlay, GameActivity.class);
        assertEquals(R.drawable.background05, shownImage(game.findViewById(R.id.backgroundImage)));
        assertEquals(R.drawable.mask04, shownImage(game.findViewById(R.id.userAvatarImage)));
    }

    @Test
    public void marketTapAfterRotationReachesTheShownPage() {
        // recreate rebuilds the activity as a configuration change would, so the tap checks that
        // the new instance's pages are wired.
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        market.findViewById(R.id.btnBack03).performClick();
        assertEquals(View.GONE, market.findViewById(R.id.imgReward03).getVisibility());
        assertTrue(market.getSharedPreferences("monkey01", 0).getBoolean("three", false));
    }
}
