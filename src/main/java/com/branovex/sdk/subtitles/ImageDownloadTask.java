/*
 * Fetches one subtitle image over a URL connection on a background thread, then on the main thread
 * stores the decoded bitmap in an ImagePool keyed by its URL string. doInBackground records the
 * URL and any thrown exception in fields. onPostExecute reads those fields to choose between
 * adding the image, a debug log when decoding gave null, or an error log.
 */
package com.branovex.sdk.subtitles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.branovex.utils.Logger;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    private static final String TAG = "ImageDownloadTask";

    private ImagePool imagePool;
    private String url;
    private Exception error;

    ImageDownloadTask(ImagePool imagePool) {
        this.imagePool = imagePool;
    }

    private Bitmap loadBitmap(String src) throws IOException {
        URL url = new URL(src);
        URLConnection connection = url.openConnection();
        connection = (URLConnection) FirebasePerfUrlConnection.instrument(connection);

        InputStream input = connection.getInputStream();
        try {
            // decodeStream returns null instead of throwing for data it cannot decode, and
            // onPostExecute reports that case as a debug message rather than an error.
            return BitmapFactory.decodeStream(input);
        } finally {
            input.close();
        }
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try {
            // Only urls[0] is read. With no arguments this index throws, the catch keeps the
            // exception, and url stays null in the error log.
            url = urls[0];
            return loadBitmap(url);
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (error == null) {
            if (bitmap != null) {
                imagePool.addImage(url, new ImageEntry(bitmap));
            } else {
                Logger.debug(TAG, "Unable to add subtitle image to pool: " + url);
            }
        } else {
            Logger.error(TAG, "Unable to load subtitle image from '" + url + "': " +
                    error.getMessage(), error);
        }
    }
}
