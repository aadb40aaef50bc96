/*
 * Declares lookups of Kotlin class descriptors: all descriptors under an FqName, a membership test
 * for a Name under an FqName, and one class by ClassId. Only findClass may return null; the
 * collection result is marked non-null.
 */
package app.names;

import java.util.Collection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ClassResolver {
    @NonNull
    Collection<ClassDescriptor> getClassDescriptors(@NonNull FqName fqName);
    boolean containsName(@NonNull FqName fqName, @NonNull Name name);
    @Nullable
    ClassDescriptor findClass(@NonNull ClassId classId);
}
