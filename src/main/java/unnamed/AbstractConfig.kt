package unnamed

abstract class AbstractConfig : ViewModelInitializer2() {

    abstract fun put(key: String?, value: Any?): AbstractConfig
    abstract fun removeKey(key: String)
    abstract fun toMap(): MutableMap<String, String?>
}
