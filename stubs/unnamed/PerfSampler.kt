// Stand-in for the sampler SamplingThread prepares each time sampling starts (PerfSampler.instance,
// whose class is not in the first commit): prepare() has nothing to set up here.
package unnamed

class PerfSampler private constructor() {

    fun prepare() {
    }

    companion object {
        @JvmStatic
        val instance: PerfSampler = PerfSampler()
    }
}
