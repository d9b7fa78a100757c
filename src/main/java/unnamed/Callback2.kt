package unnamed

interface Callback2 {

    /**
     * Takes no argument and returns nothing; callers rely only on it being invoked.
     */
    fun call()
}
