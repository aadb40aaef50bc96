/*
 * Hook that receives a ResponseSpec and returns a spec.
 */
package com.branovex.android.network;

import androidx.annotation.NonNull;

public interface ResponseModifier {
    @NonNull
    ResponseSpec modifyResponse(@NonNull ResponseSpec response);
}
