package unnamed

/**
 * Bridge event the keynote web page sends once it has loaded ("Webapp.ready"); it carries no
 * arguments.
 */
class WebAppReadyBean : TriggerEvent<Any>()
