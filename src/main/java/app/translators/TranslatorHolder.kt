/*
 * Wraps a read-only list of z0_2 values in one holder object; the class adds no behaviour of its
 * own.
 */
package app.translators

import kotlin.reflect.jvm.internal.impl.types.z0_2

class TranslatorHolder(
        val translators: List<z0_2>
)
