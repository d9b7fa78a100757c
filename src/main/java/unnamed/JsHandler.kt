package unnamed

/**
 * One method of the AuthWebView bridge: a call named [methodName] has its JSON argument parsed
 * into [beanClass] and handed to [call].
 */
class JsHandler(
    val methodName: String,
    val beanClass: Class<out TriggerEvent<*>>,
    val call: (TriggerEvent<*>) -> Unit,
)
