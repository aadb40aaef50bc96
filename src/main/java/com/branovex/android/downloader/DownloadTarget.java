/*
 * Describes one file to download and maps its remote URI to a file under a target directory,
 * rejecting any mapping that would land outside that directory. resolveFile uses a host-plus-path
 * layout, or, when relative paths are requested for a file with an adaptive parent, a URL trimmed
 * by the common ancestor that computeRelativePath finds. isInsideDirectory then checks the
 * resulting file.
 */
package com.branovex.android.downloader;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.UriUtils;
import com.branovex.utils.UrlUtils;

import java.io.File;
import java.io.IOException;

public class DownloadTarget {
    public long bytesDownloaded;
    public Uri uri;
    public String title;
    /**
     * Download priority.
     */
    public int priority;


    /**
     * With no relative path, a URI with host h and path /a/b.ts becomes targetDirectory/h/a/b.ts;
     * a URI with no host uses its path alone.
     */
    public static File resolveFile(@NonNull Uri fileUri, @NonNull File targetDirectory, @Nullable String adaptiveParent, boolean useRelativePaths) {
        String relativePath = null;
        if (adaptiveParent != null && useRelativePaths) {
            relativePath = computeRelativePath(adaptiveParent, fileUri);
        }
        String localPath;
        if (relativePath == null) {
            final String host = fileUri.getHost();
            if (host != null) {
                localPath = "/" + host + fileUri.getPath();
            } else {
                localPath = fileUri.getPath();
            }
        } else {
            final String url = UrlUtils.toUrlString(fileUri);
            // Cut off-the common prefix.
            if (!relativePath.isEmpty() && url.startsWith(relativePath)) {
                localPath = url.substring(relativePath.length());
            } else {
                localPath = url;
            }
        }
        final File file = new File(targetDirectory, localPath);
        // Canonical paths resolve .. segments, so a path such as /../x throws
        // IllegalArgumentException instead of pointing outside targetDirectory.
        if (!isInsideDirectory(file, targetDirectory)) {
            throw new IllegalArgumentException("File path is outside of the target directory: " + localPath);
        }
        return file;
    }

    private static boolean isInsideDirectory(@NonNull File file, @NonNull File directory) {
        try {
            final String dirPath = directory.getCanonicalPath();
            final String filePath = file.getCanonicalPath();
            // Matching on dirPath plus a separator keeps /dl2/x from counting as inside /dl; a
            // canonicalisation failure counts as outside.
            final String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.equals(dirPath) || filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Compares the parent of the adaptive parent URL with the parent of the file URI, so the file
     * name never enters the common part. Returns null when findCommonAncestor finds nothing, and
     * prefixes the host the same way resolveFile does.
     */
    @Nullable
    private static String computeRelativePath(@NonNull String parentUrl, @NonNull Uri childUri) {
        Uri relativePathUri;
        final Uri parentUri = UriUtils.getParentUri(Uri.parse(parentUrl));
        final Uri fileParentUri = UriUtils.getParentUri(childUri);
        relativePathUri = UriUtils.findCommonAncestor(parentUri, fileParentUri);
        String relativePath = null;
        if (relativePathUri != null) {
            relativePath = relativePathUri.getPath();
            if (relativePathUri.getHost() != null) {
                relativePath = "/" + relativePathUri.getHost() + relativePathUri.getPath();
            }
        }
        return relativePath;
    }
}
