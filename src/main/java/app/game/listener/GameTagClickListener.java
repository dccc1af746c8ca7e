/*
 * Turns a click into a GameActivity.showCard call, choosing the card button by the kind fixed at
 * construction and passing the view's tag parsed as an integer. A tag that is not a String with
 * integer text makes the cast or parseInt throw.
 */
package app.game.listener;

import android.view.View;

import com.ixdador.monkeyisland.activity.GameActivity;

public final class GameTagClickListener implements View.OnClickListener {

	public final GameActivity activity;

	public final int kind;

	public GameTagClickListener(final GameActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		switch (this.kind) {
		// Any kind outside 0 to 4 lands here; for example, kind 5 shows cardButton31.
		default: {
			final GameActivity activity = this.activity;
			activity.showCard(activity.cardButton31, Integer.parseInt((String) view.getTag()));
			return;
		}
		case 0: {
			final GameActivity activity2 = this.activity;
			activity2.showCard(activity2.cardButton11, Integer.parseInt((String) view.getTag()));
			return;
		}
		case 1: {
			final GameActivity activity6 = this.activity;
			activity6.showCard(activity6.cardButton34, Integer.parseInt((String) view.getTag()));
			return;
		}
		case 2: {
			final GameActivity activity3 = this.activity;
			activity3.showCard(activity3.cardButton13, Integer.parseInt((String) view.getTag()));
			return;
		}
		case 3: {
			final GameActivity activity4 = this.activity;
			activity4.showCard(activity4.cardButton21, Integer.parseInt((String) view.getTag()));
			return;
		}
		// The last case needs no return because control leaves the switch right after it.
		case 4: {
			final GameActivity activity5 = this.activity;
			activity5.showCard(activity5.cardButton23, Integer.parseInt((String) view.getTag()));
		}
		}
	}
}
