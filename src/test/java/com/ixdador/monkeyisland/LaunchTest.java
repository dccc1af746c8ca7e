/*
 * Launches the app the way the system does under Robolectric and follows the splash to its end in
 * each branch. launch resolves the launcher activity from the package manager's launch intent.
 * awaitLoading waits for SplashLoadingThread and then drains the main looper so that work posted
 * by onLoadingComplete runs. The campaign field picks the branch: unset ends on the start menu,
 * set shows the target page in the web view. A third test drives the file chooser twice and checks
 * that each request is answered once.
 */
package com.ixdador.monkeyisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;

import com.ixdador.monkeyisland.activity.MainActivity;
import com.ixdador.monkeyisland.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as its host does: the manifest's application, then its launcher activity. Run
 * alone, {@code launchWithoutAttributionEndsOnStartMenu} is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * campaign is static and outlives a test, so resetting it keeps the attribution branch from
     * leaking into the next test.
     */
    @After
    public void clearAttribution() {
        AFApplication.campaign = null;
    }

    /** The launcher activity from the manifest, set up with the launch intent. */
    static SplashActivity launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launchIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest, so any other launcher activity would fail the cast
        // below.
        Class<?> launcher = Class.forName(launchIntent.getComponent().getClassName());
        return (SplashActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launchIntent)
                .setup().get();
    }

    /** Waits for the loading thread to decide, then runs what it posted. */
    static void awaitLoading(SplashActivity splash) throws InterruptedException {
        // Polls at most 200 times at 50 ms, about 10 s, before moving on.
        for (int i = 0; i < 200 && !splash.loadingFinished; i++) {
            Thread.sleep(50);
        }
        // The extra pause gives the loading thread time to finish posting before the looper is
        // drained.
        Thread.sleep(100);
        // Running the queued main-looper tasks applies what the loading thread posted, such as the
        // web view branch's SplashRunnable.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchWithoutAttributionEndsOnStartMenu() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AFApplication);
        SplashActivity splash = launch();
        awaitLoading(splash);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The menu is built from the intent the splash sent, so the run ends on the real start
        // menu.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Screen reached: " + menu.getClass().getSimpleName() + " (start menu: "
                + ((android.widget.Button) menu.findViewById(R.id.btnPlay)).getText() + ", "
                + ((android.widget.Button) menu.findViewById(R.id.btnMarket)).getText() + ", "
                + ((android.widget.Button) menu.findViewById(R.id.btnExit)).getText() + ")");
    }

    @Test
    public void attributionShowsTheTargetPageInTheWebView() throws Exception {
        // Set before launch so that onLoadingComplete takes the web view branch.
        AFApplication.campaign = "spring";
        SplashActivity splash = launch();
        awaitLoading(splash);

        assertEquals(1, splash.webContainer.getChildCount());
        assertSame(splash.webView, splash.webContainer.getChildAt(0));
        assertEquals(splash.getString(R.string.target_url), shadowOf(splash.webView).getLastLoadedUrl());
        // No activity was started, so the splash stayed on screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void fileChooserAnswersThePageOnceWithThePickOrNull() throws Exception {
        SplashActivity splash = launch();
        splash.loadingFinished = true;
        Uri[][] answers = new Uri[2][];
        boolean[] called = new boolean[2];
        Uri picked = Uri.parse("content://media/external/images/7");

        // Round 0 returns a picked Uri with OK and round 1 cancels; each round installs a fresh
        // callback.
        for (int i = 0; i < 2; i++) {
            final int n = i;
            ValueCallback<Uri[]> callback = value -> {
                answers[n] = value;
                called[n] = true;
            };
            // true means the client accepted the request and will answer the callback later.
            assertTrue(shadowOf(splash.webView).getWebChromeClient()
                    .onShowFileChooser(splash.webView, callback, null));
            ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
            // Request code 1 is the only one onActivityResult answers.
            assertEquals(1, request.requestCode);
            if (i == 0) {
                // A data Uri without ClipData selects the single-Uri branch.
                shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
            } else {
                // A cancel with null data answers with null.
                shadowOf(splash).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
            }
        }
        assertTrue(called[0] && called[1]);
        assertEquals(1, answers[0].length);
        assertEquals(picked, answers[0][0]);
        assertNull(answers[1]);
        // The callback is cleared after the last answer, so a stray result would be ignored.
        assertNull(splash.filePathCallback);
    }
}
