/*
 * Handles a web page's file-input request by opening an Android chooser that lets the user pick an
 * image or, when possible, take a new photo. The page's callback is stored on the activity, and
 * the chooser is launched with request code 1 so the activity can answer that callback when the
 * result arrives. The activity's cameraPhotoPath is set to a file: URI of the created photo file
 * so the result handling can locate the picture.
 */
package app.game.listener;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixdador.monkeyisland.activity.SplashActivity;

import media.ImageFiles;

import java.io.File;
import java.io.IOException;

public class FileChooserClient extends WebChromeClient {

    public final SplashActivity activity;

    public FileChooserClient(SplashActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A request still pending is completed with null, which tells the page it was cancelled,
        // before its callback is replaced.
        if (this.activity.filePathCallback != null) {
            this.activity.filePathCallback.onReceiveValue(null);
        }
        this.activity.filePathCallback = filePathCallback;
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        File photoFile = null;
        if (takePictureIntent.resolveActivity(this.activity.getPackageManager()) != null) {
            try {
                photoFile = ImageFiles.createImageFile();
                // This extra carries the activity's path as it was before this call; the new path
                // is stored only once the file exists.
                takePictureIntent.putExtra("PhotoPath", this.activity.cameraPhotoPath);
            } catch (IOException ex) {
                Log.e("SplashActivity", "Unable to create Image File", ex);
            }
            if (photoFile != null) {
                this.activity.cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra("output", Uri.fromFile(photoFile));
            } else {
                // With no file for the camera to write to, the camera option is dropped and the
                // chooser offers only content selection.
                takePictureIntent = null;
            }
        }
        Intent contentSelectionIntent = new Intent("android.intent.action.GET_CONTENT");
        contentSelectionIntent.addCategory("android.intent.category.OPENABLE");
        contentSelectionIntent.setType("image/*");
        // With no camera intent the array is empty, so the chooser lists only the
        // content-selection apps.
        Intent[] intentArr = takePictureIntent != null ? new Intent[]{takePictureIntent} : new Intent[0];
        Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
        chooserIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        chooserIntent.putExtra("android.intent.extra.INTENT", contentSelectionIntent);
        chooserIntent.putExtra("android.intent.extra.TITLE", "Image Chooser");
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
        // Returning true tells the WebView that the stored callback will be answered later, from
        // the activity's result handling.
        this.activity.startActivityForResult(chooserIntent, 1);
        return true;
    }
}
