/*
 * Random-number abstraction whose Default companion forwards both calls to a platform instance and
 * serializes as a private marker object.
 */
package unnamed

import java.io.Serializable

internal abstract class RandomSource {
    public abstract fun nextInt(): Int
    public abstract fun nextIntUntil(until: Int): Int

    public companion object Default : RandomSource(), Serializable {
        private val defaultImpl: RandomSource = PlatformRandomFactory.defaultRandom()

        private object Serialized : Serializable {
            private const val serialVersionUID = 0L

            // Deserialization returns the companion itself, keeping Default a singleton.
            private fun readResolve(): Any = RandomSource
        }

        private fun writeReplace(): Any = Serialized

        override fun nextInt(): Int = defaultImpl.nextInt()
        override fun nextIntUntil(until: Int): Int = defaultImpl.nextIntUntil(until)
    }
}
