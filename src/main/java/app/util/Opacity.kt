/*
 * Named alpha fractions between 0 and 1, shared as compile-time constants.
 */
package app.util

class Opacity {
    companion object {

        const val low: Float = 0.2f
        const val medium: Float = 0.5f
        const val high: Float = 0.6f
        const val strong: Float = 0.70f
        const val dim: Float = 0.36f
    }
}
