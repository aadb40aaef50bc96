/*
 * Returns this list as List<T> if every element is a T, else null.
 */
package tv.caldelio.threeready.ui.generic.utils

inline fun <reified T> List<*>.castToList(): List<T>? {
    return if (this.all { it is T }) @Suppress("UNCHECKED_CAST")
    (this as List<T>) else null
}
