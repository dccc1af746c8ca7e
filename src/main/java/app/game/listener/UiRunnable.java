/*
 * Runs on the UI thread one of two jobs, chosen by kind: a splash progress update or the settling
 * of the memory game's two face-up cards. For the splash it copies SplashActivity.loadingProgress,
 * which SplashLoadingThread writes, into the progress bar. For the game it reads the picks
 * GameActivity stored and updates the board. It then writes score, level and GameState.progress to
 * the text views, the progress bar and the preferences.
 */
package app.game.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixdador.monkeyisland.R;
import com.ixdador.monkeyisland.activity.GameActivity;
import com.ixdador.monkeyisland.activity.SplashActivity;

import game.GameState;

import java.util.Arrays;
import java.util.Collections;

/**
 * One class serves several posted tasks, and kind selects which: 12 settles the game's second
 * pick, any other value shows the splash loading progress.
 */
public final class UiRunnable implements Runnable {

	/**
	 * Its type must match kind: a SplashLoadingThread for the splash update and a GameActivity for
	 * kind 12, or the cast in run throws ClassCastException.
	 */
	public final Object owner;

	public final int kind;

	public UiRunnable(final Object owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (this.kind) {
		default: {
			final SplashActivity activity = ((SplashLoadingThread) this.owner).activity;
			((ProgressBar) activity.findViewById(R.id.progressBar)).setProgress(activity.loadingProgress);
			return;
		}
		case 12: {
			settlePicks((GameActivity) this.owner);
		}
		}
	}

	/**
	 * A pair leaves the board and scores, a miss turns both cards face down again. A cleared board
	 * starts the next level with the values dealt again. Score, level and progress are shown and
	 * saved, then the cards are enabled again.
	 */
	private static void settlePicks(final GameActivity game) {
		final ImageView first = game.cardDeck.cards.get(game.firstCardIndex);
		final ImageView second = game.cardDeck.cards.get(game.secondCardIndex);
		// Equal values count as a pair, and each pair adds 10 to GameState.progress, so clearing
		// six pairs takes it from 0 to 60.
		if (game.firstCardValue == game.secondCardValue) {
			first.setVisibility(View.INVISIBLE);
			second.setVisibility(View.INVISIBLE);
			game.score++;
			GameState.progress += 10;
		} else {
			first.setImageResource(R.drawable.card_back);
			second.setImageResource(R.drawable.card_back);
		}
		boolean cleared = true;
		for (final ImageView card : game.cardDeck.cards) {
			// A card that is not VISIBLE counts as gone, and an empty card list counts as cleared.
			cleared &= card.getVisibility() != View.VISIBLE;
		}
		if (cleared) {
			game.level++;
			Collections.shuffle(Arrays.asList(game.cardValues));
			for (final ImageView card : game.cardDeck.cards) {
				card.setImageResource(R.drawable.card_back);
				card.setVisibility(View.VISIBLE);
			}
		}
		game.scoreText.setText(String.valueOf(game.score));
		game.levelText.setText(String.valueOf(game.level));
		game.progressBar.setProgress(GameState.progress);
		game.prefs.edit().putInt("score", game.score).putInt("level", game.level)
				.putInt("progress", GameState.progress).apply();
		// The cards are enabled again here, after both picks are settled and saved.
		game.cardDeck.setCardsEnabled(true);
	}
}
