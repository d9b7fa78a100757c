/*
 * Holds ten caching, retry and upload limits for one configuration, and gives it value semantics
 * by hand. Equality, hashing and text output all walk the same ten constructor properties in the
 * same order. Two instances with equal fields are interchangeable as map keys or in sets.
 */
package unnamed

class CarpConfig(val stashCacheLimit: Int, val cacheCapacity: Int, val cacheUploadInterval: Long,
                 val retryQuantity: Int, val retryUploadInterval: Long, val uploadMaxParallelRequestNum: Int,
                 val uploadMaxSizePerSecond: Long, val uploadConnectTimeout: Int, val uploadReadTimeout: Int,
                 val outdatedThreshold: Long) {
    open override fun equals(other: Any?): Boolean {
        // A safe cast rejects null and any non-CarpConfig before fields are read, so equals never
        // throws.
        val otherConfig = other as? CarpConfig ?: return false
        val result = when {
            // Identity short-circuits; after it, the first field that differs returns false and
            // the rest are skipped.
            other === this -> true
            this@CarpConfig.stashCacheLimit != otherConfig.stashCacheLimit -> false
            this@CarpConfig.cacheCapacity != otherConfig.cacheCapacity -> false
            this@CarpConfig.cacheUploadInterval != otherConfig.cacheUploadInterval -> false
            this@CarpConfig.retryQuantity != otherConfig.retryQuantity -> false
            this@CarpConfig.retryUploadInterval != otherConfig.retryUploadInterval -> false
            this@CarpConfig.uploadMaxParallelRequestNum != otherConfig.uploadMaxParallelRequestNum -> false
            this@CarpConfig.uploadMaxSizePerSecond != otherConfig.uploadMaxSizePerSecond -> false
            this@CarpConfig.uploadConnectTimeout != otherConfig.uploadConnectTimeout -> false
            this@CarpConfig.uploadReadTimeout != otherConfig.uploadReadTimeout -> false
            this@CarpConfig.outdatedThreshold != otherConfig.outdatedThreshold -> false
            else -> true
        }
        return result
    }

    /**
     * Folds each field into an accumulator times 31. An Int field hashes to its own value, so
     * fields 1 then 2 give 1 * 31 + 2 = 33. Overflow wraps silently, which is harmless for a hash.
     */
    open override fun hashCode(): Int {
        var result = this.stashCacheLimit.hashCode()
        result = result * 31 + this.cacheCapacity.hashCode()
        // A Long hashes by xoring its high and low 32 bits, so values beyond Int range still
        // spread.
        result = result * 31 + this.cacheUploadInterval.hashCode()
        result = result * 31 + this.retryQuantity.hashCode()
        result = result * 31 + this.retryUploadInterval.hashCode()
        result = result * 31 + this.uploadMaxParallelRequestNum.hashCode()
        result = result * 31 + this.uploadMaxSizePerSecond.hashCode()
        result = result * 31 + this.uploadConnectTimeout.hashCode()
        result = result * 31 + this.uploadReadTimeout.hashCode()
        result = result * 31 + this.outdatedThreshold.hashCode()
        return result
    }

    /**
     * Prints every field as name=value, matching the order that equals and hashCode use.
     */
    open override fun toString(): String {
        return "CarpConfig(stashCacheLimit=${this.stashCacheLimit}, cacheCapacity=${this.cacheCapacity}, cacheUploadInterval=${this.cacheUploadInterval}, retryQuantity=${this.retryQuantity}, retryUploadInterval=${this.retryUploadInterval}, uploadMaxParallelRequestNum=${this.uploadMaxParallelRequestNum}, uploadMaxSizePerSecond=${this.uploadMaxSizePerSecond}, uploadConnectTimeout=${this.uploadConnectTimeout}, uploadReadTimeout=${this.uploadReadTimeout}, outdatedThreshold=${this.outdatedThreshold})"
    }
}
