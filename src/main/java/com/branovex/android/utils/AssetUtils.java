package com.branovex.android.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.branovex.utils.FormatUtils;
import com.branovex.utils.IoUtils;
import com.branovex.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Utilities for Android Asset access
 * 
 */
public class AssetUtils {

    /**
     * Failures here are only logged, never thrown, so callers cannot tell whether a copy happened.
     */
    private static final String TAG = "a";

    private AssetUtils() {
    }

    /**
     * Copies the asset with the given path to the given root. If the root is a directory, the asset is
     * copied into it, otherwise the root file is overwritten.
     * 
     * @param context the context
     * @param assetPath the relative asset path to copy
     * @param root the root directory
     */
    public static void copyAssets(Context context, String assetPath, File root) {
        // Only an asset whose listed path equals assetPath (ignoring case) is copied. If the
        // listing fails or nothing matches, the method returns silently. A null or empty path
        // lists the root but matches no entry.
        AssetManager assetManager = context.getAssets();
        String[] candidates = listAssets(assetManager, assetPath);
        if (candidates == null) {
            return;
        }
        for (String candidate : candidates) {
            if (candidate.equalsIgnoreCase(assetPath)) {
                // The listed name is opened, not assetPath, so a case difference in the argument
                // still opens the real asset.
                copyAsset(assetManager, root, candidate);
                break;
            }
        }
    }

    /**
     * Copies the asset with the given path to the application's external files directory.
     *
     * @param context the context
     * @param assetPath the relative asset path to copy
     */
    public static void copyAssetsToExternal(Context context, String assetPath) {
        copyAssets(context, assetPath, context.getExternalFilesDir(null));

    }

    private static void copyAsset(AssetManager assetManager, File root, String candidate) {
        // Inside a directory root the whole relative path is kept, e.g. "fonts/a.ttf" becomes
        // root/fonts/a.ttf.
        File out = root.isDirectory() ? new File(root, candidate) : root;
        if (root.isDirectory()) {
            out.getParentFile().mkdirs();
        }
        try (InputStream in = assetManager.open(candidate)) {
            IoUtils.copyStream(in, new FileOutputStream(out));
        } catch (IOException ex) {
            Logger.error(TAG, "Failed to copy asset file: " + candidate, ex);
        }
    }

    /**
     * Lists the parent folder of assetPath and returns full relative paths, so entries compare
     * directly with assetPath. For "fonts/a.ttf" the prefix is "fonts" and the entry "a.ttf"
     * becomes "fonts/a.ttf".
     */
    private static String[] listAssets(AssetManager assetManager, String assetPath) {
        try {
            String prefix = "";
            if (assetPath != null && !assetPath.isEmpty()) {
                String[] parts = assetPath.split("/");
                if (parts.length > 1) {
                    prefix = FormatUtils.join(Arrays.asList(parts).subList(0, parts.length - 1), "/");
                }
                String[] list = assetManager.list(prefix);
                if (parts.length > 1) {
                    for (int i = 0; i < list.length; i++) {
                        list[i] = prefix + "/" + list[i];
                    }
                }
                return list;
            } else {
                // A path without a folder and an empty path both list the asset root.
                return assetManager.list("");
            }
        } catch (IOException ex) {
            Logger.error(TAG, "Failed to get asset file list.", ex);
            return null;
        }
    }
}
