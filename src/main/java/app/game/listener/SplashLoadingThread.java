/*
 * Runs off the UI thread, raising the activity's loadingProgress one step at a time and posting a
 * UiRunnable of kind 13 to the UI thread after each step. It stops when AFApplication reports a
 * status other than "None", reports a campaign, or progress reaches 100. It then sets
 * loadingFinished and calls SplashActivity.onLoadingComplete.
 */
package app.game.listener;

import com.ixdador.monkeyisland.AFApplication;
import com.ixdador.monkeyisland.activity.SplashActivity;

public class SplashLoadingThread extends Thread {

    public final SplashActivity activity;

    public SplashLoadingThread(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    // Polls every 50 ms, at most 100 times, until attribution data is available.
    @Override
    public void run() {
        try {
            while (true) {
                // If loading is already marked finished, the thread exits without calling
                // onLoadingComplete a second time.
                if (this.activity.loadingFinished) {
                    return;
                }
                // Starting from 0 with no data arriving, the loop runs 100 steps, roughly five
                // seconds.
                if (this.activity.loadingProgress < 100 && ((AFApplication.afStatus == null || AFApplication.afStatus.equals("None")) && AFApplication.campaign == null)) {
                    this.activity.loadingProgress++;
                    Thread.sleep(50L);
                    this.activity.runOnUiThread(new UiRunnable(this, 13));
                } else {
                    this.activity.loadingFinished = true;
                    SplashActivity.onLoadingComplete(this.activity);
                    return;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
