/*
 * Exposes one FqName constant, built once by the static initializer when the class loads and
 * returned unchanged by the getter; the class is final.
 */
package app.names;

import androidx.annotation.NonNull;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PlatformNames {
    @NonNull
    private static final FqName platformDependentFqName;

    @NonNull
    public static final FqName getPlatformDependentFqName() {
        return platformDependentFqName;
    }

    static {
        platformDependentFqName = new FqName("kotlin.internal.PlatformDependent");
    }
}
