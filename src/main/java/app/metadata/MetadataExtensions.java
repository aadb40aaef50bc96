/*
 * Declares a fixed set of static extension descriptors, each tying a container message type and a
 * field number to a value type, and passes every one of them to a caller-supplied registry in
 * registerAllExtensions. The descriptors are built once during class initialization, so repeated
 * registration calls pass the same instances. Within any one container type no two descriptors
 * share a number, which is the rule to keep when adding one.
 */
package app.metadata;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.a_2.b_2;
import kotlin.reflect.jvm.internal.impl.metadata.a_2.c_2;
import kotlin.reflect.jvm.internal.impl.metadata.a_2.d_2;
import kotlin.reflect.jvm.internal.impl.metadata.a_2.g_2;
import kotlin.reflect.jvm.internal.impl.metadata.a_2.i_2;
import kotlin.reflect.jvm.internal.impl.metadata.a_2.l_2;
import kotlin.reflect.jvm.internal.impl.metadata.a_2.n_2;
import kotlin.reflect.jvm.internal.impl.metadata.a_2.q_2;
import kotlin.reflect.jvm.internal.impl.metadata.a_2.s_2;
import kotlin.reflect.jvm.internal.impl.metadata.a_2.u_2;
import kotlin.reflect.jvm.internal.impl.protobuf.f_2;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;
import kotlin.reflect.jvm.internal.impl.protobuf.w_2;

// Protobuf extensions on the metadata messages, registered together through registerAllExtensions.
public final class MetadataExtensions {

    /**
     * Only this descriptor and constantValue hold a single value rather than a List; both use
     * number 151 without clashing because they attach to different container types, l_2 and n_2.
     */
    public static final h_2.g_2<l_2, Integer> compatibilityVersion = h_2.i(l_2.E(), 0, null, null, 151, w_2.b_2.INT32, Integer.class);
    /**
     * Number 150 is reused by every list-valued descriptor except setterAnnotation and
     * getterAnnotation, which is possible only because each of those 150 descriptors attaches to a
     * different container type.
     */
    public static final h_2.g_2<c_2, List<b_2>> classAnnotation = h_2.h(c_2.s0(), b_2.t(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
    public static final h_2.g_2<d_2, List<b_2>> functionAnnotation = h_2.h(d_2.B(), b_2.t(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
    public static final h_2.g_2<i_2, List<b_2>> propertyAnnotation = h_2.h(i_2.U(), b_2.t(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
    public static final h_2.g_2<n_2, List<b_2>> constructorAnnotation = h_2.h(n_2.S(), b_2.t(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
    /**
     * The n_2 container already carries constructorAnnotation at 150 and constantValue at 151, so
     * setter and getter annotations take 152 and 153; reusing 150 or 151 here would put two
     * descriptors on one number of the same container.
     */
    public static final h_2.g_2<n_2, List<b_2>> setterAnnotation = h_2.h(n_2.S(), b_2.t(), null, 152, w_2.b_2.MESSAGE, false, b_2.class);
    public static final h_2.g_2<n_2, List<b_2>> getterAnnotation = h_2.h(n_2.S(), b_2.t(), null, 153, w_2.b_2.MESSAGE, false, b_2.class);
    public static final h_2.g_2<n_2, b_2.b_3.c_2> constantValue = h_2.i(n_2.S(), b_2.b_3.c_2.F(), b_2.b_3.c_2.F(), null, 151, w_2.b_2.MESSAGE, b_2.b_3.c_2.class);
    public static final h_2.g_2<g_2, List<b_2>> packageAnnotation = h_2.h(g_2.x(), b_2.t(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
    public static final h_2.g_2<u_2, List<b_2>> typeAliasAnnotation = h_2.h(u_2.C(), b_2.t(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
    public static final h_2.g_2<q_2, List<b_2>> enumEntryAnnotation = h_2.h(q_2.R(), b_2.t(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
    public static final h_2.g_2<s_2, List<b_2>> typeParameterAnnotation = h_2.h(s_2.E(), b_2.t(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);

    /**
     * Registers all twelve descriptors declared above; a newly added field is not passed to the
     * registry unless a matching line is added here.
     */
    public static void registerAllExtensions(f_2 registry) {
        registry.a(compatibilityVersion);
        registry.a(classAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(constructorAnnotation);
        registry.a(setterAnnotation);
        registry.a(getterAnnotation);
        registry.a(constantValue);
        registry.a(packageAnnotation);
        registry.a(typeAliasAnnotation);
        registry.a(enumEntryAnnotation);
        registry.a(typeParameterAnnotation);
    }
}
