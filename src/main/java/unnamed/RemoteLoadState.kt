/*
 * Models the load state of remote data as a sealed class with three kinds, Loading, Error and
 * NotLoading, each carrying endOfPaginationReached. Every subclass defines equals, hashCode and
 * toString by value, so a state can be compared with the shared LOADING, COMPLETE and INCOMPLETE
 * instances or with a freshly made one of the same kind. Being sealed, a when over the three kinds
 * needs no else branch.
 */
package unnamed

/**
 * 这个LoadState是指远程数据的加载状态
 */
sealed class RemoteLoadState(
    val endOfPaginationReached: Boolean,
) {
    /**
     * Loading and Error always report endOfPaginationReached as false.
     */
    class Loading : RemoteLoadState(false) {

        /**
         * 直接请求数据的时候,每个loading应该都一样的,所以这个设置单例
         */
        companion object {
            /**
             * A companion val without JvmField, so Java code reaches it as
             * Loading.Companion.getLOADING().
             */
            val LOADING = Loading()
        }

        /**
         * Equality is by value, so any Loading instance equals LOADING.
         */
        override fun equals(other: Any?): Boolean {
            // endOfPaginationReached is always false for a Loading, so in effect this is a type
            // check.
            return other is Loading && endOfPaginationReached == other.endOfPaginationReached
        }

        override fun hashCode(): Int {
            return endOfPaginationReached.hashCode()
        }

        override fun toString(): String {
            return "Loading(endOfPaginationReached=$endOfPaginationReached)"
        }
    }

    /**
     * Besides the flag, an Error holds the throwable that caused it.
     */
    class Error(val error: Throwable) : RemoteLoadState(false) {
        override fun equals(other: Any?): Boolean {
            // Throwable does not override equals, so by default two Errors match only when they
            // hold the same exception instance.
            return other is Error && endOfPaginationReached == other.endOfPaginationReached && error == other.error
        }

        override fun hashCode(): Int {
            // The sum of both hashes, so two equal Errors, which hold the same error, always share
            // a hash.
            return endOfPaginationReached.hashCode() + error.hashCode()
        }

        override fun toString(): String {
            return "Error(endOfPaginationReached=$endOfPaginationReached, error=$error)"
        }
    }

    class NotLoading(endOfPaginationReached: Boolean) : RemoteLoadState(endOfPaginationReached) {
        /**
         * 不管是开始还是结束,可以设置两个状态,COMPLETE和INCOMPLETE
         */
        companion object {
            /**
             * COMPLETE means no more pages remain. INCOMPLETE means more may still be loaded.
             */
            val COMPLETE = NotLoading(endOfPaginationReached = true)
            /**
             * NotLoading(false) equals INCOMPLETE and NotLoading(true) equals COMPLETE, so callers
             * may compare with == instead of identity.
             */
            val INCOMPLETE = NotLoading(endOfPaginationReached = false)
        }

        override fun equals(other: Any?): Boolean {
            // A NotLoading never equals a Loading, even when both flags are false, because the
            // type is checked first.
            return other is NotLoading && endOfPaginationReached == other.endOfPaginationReached
        }

        override fun hashCode(): Int {
            // Loading and NotLoading(false) share this hash yet are not equal, which hash-based
            // collections allow.
            return endOfPaginationReached.hashCode()
        }

        override fun toString(): String {
            return "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
        }
    }

}
