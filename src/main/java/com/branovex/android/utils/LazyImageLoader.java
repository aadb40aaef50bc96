package com.branovex.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.IoUtils;
import com.branovex.utils.HexUtils;
import com.branovex.utils.Logger;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads images asynchronously on a thread pool and caches them in memory and on disk. The pool keeps one
 * core thread per processor; since its queue is unbounded, no more threads than that are started.
 */
public class LazyImageLoader {

    private static final String TAG = "LazyImageLoader";

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int MIN_POOL_SIZE = 5;
    private static final int MAX_POOL_SIZE = Math.max(MIN_POOL_SIZE, CPU_COUNT);

    /**
     * These maps are not synchronized. onPostExecute writes them on the main thread, so load and
     * clearCache belong there too. The memory cache grows until clearCache.
     */
    private final Map<String, Bitmap> bitmapCache = new HashMap<>();
    private final Map<ImageView, ImageLoadTask> pendingTasks = new HashMap<>();
    @DrawableRes
    private final int placeholderResId;
    private final File cacheDir;

    private final ExecutorService executor;

    /**
     * Creates a new LazyImageLoader that caches files in the application cache. If no placeholder image
     * is given ({@code placeholderResId == -1}) the image view content is untouched while a new image is being loaded.
     *
     * @param context       a app context we can use to look up a cache location
     */
    public LazyImageLoader(@NonNull Context context) {
        this(context, -1);
    }

    /**
     * Creates a new LazyImageLoader that caches files in the application cache. If no placeholder image
     * is given ({@code placeholderResId == -1}) the image view content is untouched while a new image is being loaded.
     *
     * @param context       a app context we can use to look up a cache location
     * @param placeholderResId the drawable id to put in the image view while an image is loaded. If this is set to -1
     *                         nothing changes.
     */
    public LazyImageLoader(@NonNull Context context, @DrawableRes int placeholderResId) {
        this(context, null, placeholderResId);
    }

    /**
     * Creates a new LazyImageLoader that caches files in the application cache or external storage directory. If no
     * placeholder image is given ({@code placeholderResId == -1}) the image view content is untouched while a new
     * image is being loaded.
     *
     * @param context       a app context we can use to look up a cache location
     * @param externalCacheDir the name of the cache dir to use on external storage (null to use internal cache dir)
     * @param placeholderResId the drawable id to put in the image view while an image is loaded. If this is set to -1
     *                         nothing changes.
     */
    public LazyImageLoader(@NonNull Context context, @Nullable String externalCacheDir, @DrawableRes int placeholderResId) {
        this.placeholderResId = placeholderResId;

        // The external directory is used only when a name is given and storage is mounted.
        // Otherwise the internal cache is used silently.
        if (externalCacheDir != null && isExternalStorageMounted()) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), externalCacheDir);
        } else {
            cacheDir = context.getCacheDir();
        }

        executor = new ThreadPoolExecutor(CPU_COUNT, MAX_POOL_SIZE, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

        // A failure is only logged. Later downloads then fail to write, and doInBackground logs
        // each one.
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                Logger.warn(TAG, "Unable to create cache dir " + cacheDir.getAbsolutePath());
            }
        }
    }

    /**
     * Returns null for a missing file, undecodable data or zero height. The caller treats that as
     * a cache miss and downloads again, overwriting the file.
     */
    private Bitmap decodeFile(File file, int maxSize) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }

        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            Bitmap bitmap = BitmapUtils.decodeSampled(IoUtils.readBytes(inputStream), maxSize);
            if (bitmap == null) {
                return null;
            }
            if (bitmap.getHeight() <= 0) {
                return null;
            }
            return bitmap;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * The disk file under cacheKey is tried first. A download is written to disk and then decoded
     * from that file, so it is sampled exactly like a cache hit.
     */
    private Bitmap downloadBitmap(String url, String cacheKey, int maxSize) throws IOException {
        File f = new File(cacheDir, cacheKey);
        Bitmap cached = decodeFile(f, maxSize);
        if (cached != null) {
            // Found in cache
            return cached;
        }

        Logger.info(TAG, "Downloading image " + url);

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            inputStream = FirebasePerfUrlConnection.openStream(new URL(url));
            outputStream = new FileOutputStream(f);
            IoUtils.copyStream(inputStream, outputStream);

            return decodeFile(f, maxSize);
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(outputStream);
        }
    }

    private boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Cancels the task still loading into this view, so a reused view never ends up with an older
     * image. AsyncTask skips onPostExecute for a cancelled task.
     */
    private void startLoad(String url, String cacheKey, ImageView container, int maxSize) {
        ImageLoadTask currentTask = pendingTasks.get(container);
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        ImageRequest request = new ImageRequest(url, container, maxSize);
        ImageLoadTask newTask = new ImageLoadTask(request);
        pendingTasks.put(container, newTask);
        newTask.executeOnExecutor(executor);
    }

    /**
     * Clears the current cache
     */
    public void clearCache() {
        // Only plain files directly in cacheDir are deleted. With the internal cache dir, that
        // includes files other than images. Non-empty subfolders fail to delete and are logged.
        bitmapCache.clear();
        if (cacheDir == null) {
            return;
        }
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.delete()) {
                Logger.warn(TAG, "Unable to delete cache file " + file.getAbsolutePath());
            }
        }
    }

    /**
     * Load the image from the given url into the image view (display it). The image will be loaded from cache if it
     * exists there. Otherwise a download task will be started. Once the image is loaded the image view will be updated
     * with the new image contents.
     *
     * @param url       the url of the image to download
     * @param container the image view to display the image in
     */
    public void load(@NonNull String url, @NonNull ImageView container, int maxSize) {

        // A memory hit is shown at once. Otherwise the placeholder shows until the task finishes.
        if (bitmapCache.containsKey(HexUtils.md5Hex(url))) {
            container.setImageBitmap(bitmapCache.get(HexUtils.md5Hex(url)));
        } else {

            if (placeholderResId != -1) {
                container.setImageResource(placeholderResId);
            }

            // and initiate the real loading
            startLoad(url, url, container, maxSize);
        }
    }

    /**
     * Load the image from the given url into the image view (display it). The image will be loaded from cache if it
     * exists there. Otherwise a download task will be started. Once the image is loaded the image view will be updated
     * with the new image contents.
     *
     * @param url       the url of the image to download
     * @param cacheKey  the key to look up the image in the memory cache
     * @param container the image view to display the image in
     */
    public void load(@NonNull String url, @NonNull String cacheKey, @NonNull ImageView container, int maxSize) {

        if (bitmapCache.containsKey(cacheKey)) {
            container.setImageBitmap(bitmapCache.get(cacheKey));
        } else {

            if (placeholderResId != -1) {
                container.setImageResource(placeholderResId);
            }

            // and initiate the real loading
            startLoad(url, cacheKey, container, maxSize);
        }
    }

    /**
     * Shows the placeholder (if one has been set) in the given image view.
     *
     * @param container the image view to display the image in
     */
    public void showPlaceholder(@NonNull ImageView container) {
        if (placeholderResId != -1) {
            container.setImageResource(placeholderResId);
        }
    }

    /**
     * Call this method to shutdown all image loading immediately.
     */
    public void shutdown() {
        // Running tasks are interrupted. Further load calls are rejected by the executor, so the
        // loader cannot be reused.
        executor.shutdownNow();
    }

    /**
     * Internal Data Class
     */
    private final class ImageRequest {

        final String url;
        final String cacheKey;
        final ImageView view;
        final int maxSize;

        ImageRequest(String url, ImageView container, int maxSize) {
            this.url = url;
            // This key is both the file name in cacheDir and the memory key used in onPostExecute.
            this.cacheKey = HexUtils.md5Hex(url);
            this.view = container;
            this.maxSize = maxSize;
        }
    }

    private final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

        final ImageRequest request;

        ImageLoadTask(ImageRequest request) {
            this.request = request;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                // An IO failure gives null. The view then keeps its placeholder or previous
                // content.
                return downloadBitmap(request.url, request.cacheKey, request.maxSize);
            } catch (IOException e) {
                Logger.debug(TAG, "Error while loading image from " +  request.url + ": " + e.getMessage());
                // Download failed, nothing more to do
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, where the view may be changed. A null result leaves both
            // the cache and the view untouched.
            if (pendingTasks.get(request.view) == this) {
                pendingTasks.remove(request.view);
            }
            if (bitmap != null) {
                bitmapCache.put(request.cacheKey, bitmap);
                request.view.setImageBitmap(bitmap);
            }
        }
    }
}
