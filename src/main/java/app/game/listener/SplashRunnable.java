/*
 * Work the splash activity posts, chosen by kind. Kind 0 turns on Facebook SDK auto-initialization
 * and starts a deferred app link fetch. Any other kind swaps the web container's contents for the
 * activity's WebView and loads targetUrl in it.
 */
package app.game.listener;

import android.content.pm.ActivityInfo;

import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;
import com.facebook.applinks.DeferredAppLinkFetch;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.ixdador.monkeyisland.activity.SplashActivity;

public final class SplashRunnable implements Runnable {

	public final SplashActivity activity;

	public final int kind;

	public SplashRunnable(final SplashActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void run() {
		switch (this.kind) {
		default: {
			// Emptying the container first leaves the WebView as its only child.
			activity.webContainer.removeAllViews();
			// Releases any orientation lock.
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			activity.webContainer.addView(activity.webView);
			activity.webView.loadUrl(activity.targetUrl);
			return;
		}
		case 0: {
			if (!CrashShieldHandler.isObjectCrashing(UserSettingsManager.class)) {
				try {
					UserSettingsManager.UserSetting settings = UserSettingsManager.autoInitEnabled;
					// The value and its timestamp are set together on the shared autoInitEnabled
					// setting.
					settings.value = Boolean.TRUE;
					settings.lastTS = System.currentTimeMillis();
					// Once settings are loaded, the new value is only written to the cache;
					// otherwise initialization runs instead.
					if (UserSettingsManager.isInitialized.get()) {
						UserSettingsManager.writeSettingToCache(UserSettingsManager.autoInitEnabled);
					} else {
						UserSettingsManager.initializeIfNotInitialized();
					}
				} catch (final Throwable t) {
					// A failure is passed to CrashShieldHandler.handleThrowable and the rest of this case
					// still runs.
					CrashShieldHandler.handleThrowable(t, UserSettingsManager.class);
				}
			}
			// This flag is set even when the crash shield skipped the settings block above.
			FacebookSdk.isFullyInitialized = Boolean.TRUE;
			// The fetch runs on the SDK's executor, with the application context and the app ID
			// from manifest metadata, and its result goes to DeferredAppLinkHandler.INSTANCE.
			FacebookSdk.getExecutor().execute(new DeferredAppLinkFetch(activity.getApplicationContext(),
					Utility.getMetadataApplicationId(activity), DeferredAppLinkHandler.INSTANCE));
			return;
		}
		}
	}
}
