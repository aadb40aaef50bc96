// AbstractPlatformRandom is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Random that delegates to the calling thread's ThreadLocalRandom.
 */
internal class ThreadRandom() : AbstractPlatformRandom() {
    /**
     * Each call fetches ThreadLocalRandom.current() afresh, so one shared instance draws from the
     * calling thread's generator and keeps no state of its own.
     */
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    /**
     * Returns the current thread's generator on each read, so base-class members that go through
     * impl also use ThreadLocalRandom.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()
}
