/*
 * Creates an empty JPEG file with a unique name in the public pictures directory, for a camera
 * capture to fill.
 */
package media;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageFiles {
    /**
     * Makes a new, uniquely named empty .jpg file in the pictures folder for the camera to write;
     * throws IOException when the file cannot be made.
     */
    public static File createImageFile() throws IOException {
        // Locale.US keeps the stamp in ASCII digits whatever the device locale; the stamp has
        // second precision.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        picturesDir.mkdirs();
        // createTempFile adds random digits between prefix and suffix, so two calls in the same
        // second still get different files.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", picturesDir);
    }
}
