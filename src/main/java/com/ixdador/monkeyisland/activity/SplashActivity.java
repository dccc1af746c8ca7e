/*
 * Runs the splash screen. onCreate builds the web view with JavaScript and a file-chooser client,
 * shows the first state through SplashRunnable, and starts SplashLoadingThread, which writes
 * loadingProgress and finally calls onLoadingComplete. That call either posts the target page for
 * display or hands over to the start menu. The file chooser that the chrome client opens returns
 * through onActivityResult, which answers the stored filePathCallback. The web view must exist
 * before the loading thread starts, because the completion path uses it.
 */
package com.ixdador.monkeyisland.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdador.monkeyisland.AFApplication;
import com.ixdador.monkeyisland.R;

import app.game.listener.FileChooserClient;
import app.game.listener.SplashLoadingThread;
import app.game.listener.SplashRunnable;
import app.game.listener.SystemUiVisibilityListener;

public class SplashActivity extends AppCompatActivity {
    public WebView webView;
    public FrameLayout webContainer;
    public String targetUrl;
    // Written by the loading thread and read on the UI thread.
    public volatile int loadingProgress;
    /**
     * Set by the loading thread; LaunchTest polls it to know when the splash has decided.
     */
    public volatile boolean loadingFinished;
    /**
     * Holds the page's pending file request; while it is null, onActivityResult ignores results.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Used as the answer for a camera capture only when the result intent carries neither ClipData
     * nor a data Uri.
     */
    public String cameraPhotoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
        ((ProgressBar) findViewById(R.id.progressBar)).setMax(100);
        webContainer = findViewById(R.id.webContainer);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside the web view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new FileChooserClient(this));

        // Called directly rather than posted, so kind 0 runs on the UI thread before the loading
        // thread exists.
        new SplashRunnable(this, 0).run();
        new SplashLoadingThread(this).start();
    }

    /**
     * Called on the loading thread. With attribution the web view shows the target page; without
     * it the start menu opens and the splash finishes.
     */
    public static void onLoadingComplete(SplashActivity activity) {
        // campaign is a static field on AFApplication, so its value when loading ends decides the
        // branch.
        if (AFApplication.campaign != null) {
            activity.targetUrl = activity.getString(R.string.target_url);
            activity.runOnUiThread(new SplashRunnable(activity, 1));
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
            // Finishing takes the splash off the back stack, so Back from the menu does not return
            // here.
            activity.finish();
        }
    }

    /**
     * Back goes back a page while the web view can.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The file chooser's answer (request code 1): the picked Uris, or the camera photo when the
     * result carries no data, or null on cancel. The callback is answered once and then cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            // Multiple picks arrive as ClipData and take precedence; for example, three picked
            // images give a three-element array in clip order.
            ClipData clipData = data == null ? null : data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < results.length; i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            } else if (data != null && data.getData() != null) {
                results = new Uri[]{data.getData()};
            } else if (cameraPhotoPath != null) {
                results = new Uri[]{Uri.parse(cameraPhotoPath)};
            }
        }
        filePathCallback.onReceiveValue(results);
        // Clearing the callback makes any later result stop at the null check, so each request is
        // answered once.
        filePathCallback = null;
    }
}
