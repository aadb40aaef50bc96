package callback;

import androidx.annotation.NonNull;

/**
 * Callback that receives a string.
 */
public interface StringCallback {

    /**
     * Callers must not pass null, because result is annotated as non-null.
     */
    void onResult(@NonNull String result);
}
