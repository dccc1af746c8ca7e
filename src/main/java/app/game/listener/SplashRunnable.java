package app.game.listener;

import android.content.Context;

import com.ixdador.monkeyisland.activity.SplashActivity;

import m2.a_2$a;

import o2.w_2;

import z1.c0_2;
import z1.k_2;

public final class SplashRunnable implements Runnable {

	public final SplashActivity activity;

	public final int kind;

	public SplashRunnable(final SplashActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Kind 0 runs startup setup, and every other kind shows the web view.
		switch (this.kind) {
		default: {
			final SplashActivity activity = this.activity;
			// The container is emptied first so the web view ends up as its only child.
			activity.webContainer.removeAllViews();
			// -1 is SCREEN_ORIENTATION_UNSPECIFIED, which releases any orientation lock.
			activity.setRequestedOrientation(-1);
			activity.webContainer.addView(activity.webView);
			activity.webView.loadUrl(activity.targetUrl);
			return;
		}
		case 0: {
			final SplashActivity activity2 = this.activity;
			if (!t2.a_2.b(c0_2.class)) {
				try {
					c0_2.b_2 settings = c0_2.c;
					settings.b = Boolean.TRUE;
					settings.d = System.currentTimeMillis();
					if (c0_2.a.get()) {
						c0_2.k(c0_2.c);
					} else {
						c0_2.e();
					}
				} catch (final Throwable t) {
					// A failure is passed to t2.a_2.a and the rest of this case still runs.
					t2.a_2.a(t, c0_2.class);
				}
			}
			k_2.p = Boolean.TRUE;
			final c6.f handler = c6.f.k;
			final String id = w_2.r(activity2);
			final Context applicationContext = activity2.getApplicationContext();
			// The application context is passed instead of the activity.
			k_2.a().execute(new a_2$a(applicationContext, id, handler));
			return;
		}
		}
	}
}
