/*
 * Routes a click to GameActivity.showCard, choosing one of the activity's card buttons by the kind
 * fixed at construction and passing the clicked view's tag parsed as an integer. The tag must be a
 * String holding an integer, or the cast or parseInt throws.
 */
package app.game.listener;

import android.view.View;

import com.ixdador.monkeyisland.activity.GameActivity;

public final class GameControlClickListener implements View.OnClickListener {

	public final GameActivity activity;

	public final int kind;

	public GameControlClickListener(final GameActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		switch (this.kind) {
		// Any kind outside 0 to 4 lands here; for example, kind 7 shows cardButton32 with the
		// tag's number.
		default: {
			final GameActivity activity = this.activity;
			activity.showCard(activity.cardButton32, Integer.parseInt((String) view.getTag()));
			return;
		}
		case 0: {
			final GameActivity activity2 = this.activity;
			activity2.showCard(activity2.cardButton33, Integer.parseInt((String) view.getTag()));
			return;
		}
		case 1: {
			final GameActivity activity3 = this.activity;
			activity3.showCard(activity3.cardButton12, Integer.parseInt((String) view.getTag()));
			return;
		}
		case 2: {
			final GameActivity activity4 = this.activity;
			activity4.showCard(activity4.cardButton14, Integer.parseInt((String) view.getTag()));
			return;
		}
		case 3: {
			final GameActivity activity5 = this.activity;
			activity5.showCard(activity5.cardButton22, Integer.parseInt((String) view.getTag()));
			return;
		}
		// The last case needs no return because control leaves the switch right after it.
		case 4: {
			final GameActivity activity6 = this.activity;
			activity6.showCard(activity6.cardButton24, Integer.parseInt((String) view.getTag()));
		}
		}
	}
}
