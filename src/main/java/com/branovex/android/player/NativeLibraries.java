/*
 * Keeps a static list of native library names, starting with c++_shared, and a static list of
 * actions. loadLibraries loads every name with System.loadLibrary in registration order once, then
 * runs the actions in order. After loading, new names are dropped with a warning and new actions
 * throw, so registration has to happen before the first load.
 */
package com.branovex.android.player;

import androidx.annotation.NonNull;

import com.branovex.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helper class which handles native libraries.
 */
public class NativeLibraries {

    private static final String TAG = "m";

    /**
     * Interface to get callback to perform actions after the libraries were loaded successfully
     */
    public interface PostLoadAction {
        void run();
    }

    private static final List<String> BASE_LIBRARIES = Collections.singletonList("c++_shared");

    private static final List<String> libraries = new ArrayList<>(BASE_LIBRARIES);

    private static final List<PostLoadAction> postLoadActions = new ArrayList<>();

    private static boolean loaded = false;

    public static boolean enabled = true;

    private NativeLibraries() {
    }

    public static void loadLibraries() {
        // Nothing happens when enabled is false or a load has already finished. If a library fails
        // to load, loaded stays false, no action runs, and the next call retries every library.
        if (!loaded && enabled) {
            // Iterates a copy, so a name registered while this loop runs is not part of this pass.
            for (String library : new ArrayList<>(libraries)) {
                Logger.info(TAG, "Loading library: " + library);
                System.loadLibrary(library);
            }
            loaded = true;

            for (PostLoadAction postLoadAction : postLoadActions) {
                Logger.info(TAG, "Executing post load action: " + postLoadAction);
                postLoadAction.run();
            }
        }
    }

    public static void registerPostLoadAction(@NonNull PostLoadAction postLoadAction) {
        Logger.info(TAG, "Registering post load action:" + postLoadAction);
        if (loaded) {
            throw new IllegalStateException("Libraries are already loaded");
        }
        postLoadActions.add(postLoadAction);
    }

    /**
     * Registers a library name to be loaded by the SDK. Names already registered are ignored.
     */
    public static void registerLibrary(@NonNull String library) {
        Logger.info(TAG, "Registering library:" + library);
        if (loaded && !libraries.contains(library)) {
            Logger.warn(TAG, "Libraries are already loaded, unable to add " + library);
            return;
        }
        if (libraries.contains(library)) {
            return;
        }
        libraries.add(library);
    }


}
