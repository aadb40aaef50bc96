/*
 * Builds and parses zip uris that point at a file inside a zip archive. zipFileToUri reads the
 * archive's meta.json and appends its manifest entry to the archive's absolute path under the zip
 * scheme, and splitZipUri reverses this by finding the longest leading part of the path that
 * exists on disk.
 */
package com.branovex.android.downloader;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.FormatUtils;
import com.branovex.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class ZipUriUtils {

    public static Uri zipFileToUri(@NonNull File file) throws IOException, JSONException {
        // Fails with an IOException when the archive has no meta.json, because readMetaJson then
        // returns null.
        return buildUri(file, readMetaJson(file));
    }

    public static Uri buildUri(@NonNull File file, @NonNull JSONObject json) throws IOException, JSONException {
        if (json == null) {
            throw new IOException("No meta-data found in zip file");
        }
        String manifestUri = json.getString("manifest");
        if (manifestUri == null) {
            throw new IOException("No Manifest entry found in meta-data");
        }
        // For example archive /data/a.zip with manifest video/main.mpd gives the path
        // /data/a.zip/video/main.mpd under the zip scheme.
        return new Uri.Builder()
                .scheme("zip")
                .encodedPath(file.getAbsolutePath())
                .appendEncodedPath(manifestUri)
                .build();
    }

    @Nullable
    public static JSONObject readMetaJson(@NonNull File file) throws IOException, JSONException {
        InputStream is = null;
        ZipFile zipFile = null;
        try {
            // The stream and archive are closed in finally whether or not parsing succeeds; null
            // is returned only when there is no meta.json entry.
            zipFile = new ZipFile(file);
            ZipEntry entry = zipFile.getEntry("meta.json");
            if (entry != null) {
                is = zipFile.getInputStream(entry);
                String json = IoUtils.readString(is);
                return new JSONObject(json);
            }
        } finally {
            IoUtils.closeQuietly(is);
            if (zipFile != null) {
                zipFile.close();
            }
        }
        return null;
    }

    public static Pair<String, String> splitZipUri(Uri uri) {
        List<String> uriSegments = new ArrayList<>(uri.getPathSegments());
        List<String> remainingSegments = new ArrayList<>();
        // Tries the longest path first, moving the last segment to the entry part on each miss.
        // For example /data/a.zip/video/main.mpd fails, then /data/a.zip/video fails, then
        // /data/a.zip exists and yields the pair (/data/a.zip, video/main.mpd). exists also
        // matches directories.
        for (int i = uriSegments.size() - 1; i >= 0; i--) {
            File absoluteFilePath = new File("/", FormatUtils.join(uriSegments, "/"));
            if (absoluteFilePath.exists()) {
                return new Pair<>(absoluteFilePath.getAbsolutePath(), FormatUtils.join(remainingSegments, "/"));
            }
            remainingSegments.add(0, uriSegments.remove(i));
        }
        // No leading part of the path exists on disk, so there is no archive to split off.
        return null;
    }
}
