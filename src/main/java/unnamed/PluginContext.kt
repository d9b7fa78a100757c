package unnamed

/**
 * The context a [WebPlugin] is attached to; [WebPlugin.getPluginContext] hands it to callbacks.
 * No plugin attaches one yet, so nothing is delivered through it.
 */
interface PluginContext
