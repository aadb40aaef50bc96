package app.metadata

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

/**
 * A supported metadata version. Versions are sequences of numbers.
 */

class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {

    /**
     * Checks whether this version is compatible with [CURRENT].
     *
     * @return true if the metadata is compatible
     */
    fun isCompatibleWithCurrent(): Boolean {
        return f(CURRENT)
    }

    companion object {
        @JvmField
        val CURRENT = MetadataVersion(1, 0, 7)

        @JvmField
        val EMPTY = MetadataVersion()

        /**
         * Reads a metadata version from the given input stream: a count followed by that many numbers.
         */
        @Throws(IOException::class)
        fun read(stream: InputStream): MetadataVersion {
            // The wrapper is never closed here, so the caller's stream stays open for reading the
            // rest.
            val dataStream = DataInputStream(stream)
            // Reads a count, then that many ints; a count of zero or less gives an empty version,
            // and a stream that ends early throws EOFException.
            val ints = (1..dataStream.readInt()).map { dataStream.readInt() }.toIntArray()

            return MetadataVersion(*ints)
        }
    }
}
