/*
 * An immutable record that pairs a package name with start and end offsets and a priority, with no
 * checks or logic.
 */
package app.tv.model

class PackageSlice(
        val packageName: String,
        val startOffset: Int,
        val endOffset: Int,
        val priority: Int
)
