package unnamed

import android.view.View
import android.widget.LinearLayout

public interface ViewFactory  {
    /**
     * May return null when no view is created for the parent.
     */
    public abstract fun createView(parent: LinearLayout): View?

    public companion object {
        /**
         * A do-nothing implementation of the view interface [viewClass]: every call returns the
         * default of its return type (null, 0 or false). Presenters use it while no real view is
         * attached, so they may call their view at any time.
         */
        public fun <V> create(viewClass: Class<V>): V {
            val proxy = java.lang.reflect.Proxy.newProxyInstance(viewClass.classLoader, arrayOf<Class<*>>(viewClass)) { p, method, args ->
                when {
                    method.name == "equals" && args?.size == 1 -> p === args[0]
                    method.name == "hashCode" && args == null -> System.identityHashCode(p)
                    method.name == "toString" && args == null -> "Empty" + viewClass.simpleName
                    else -> defaultValue(method.returnType)
                }
            }
            @Suppress("UNCHECKED_CAST")
            return proxy as V
        }

        private fun defaultValue(type: Class<*>): Any? = when (type) {
            java.lang.Boolean.TYPE -> false
            java.lang.Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Short.TYPE -> 0.toShort()
            java.lang.Byte.TYPE -> 0.toByte()
            java.lang.Character.TYPE -> 0.toChar()
            else -> null
        }
    }
}
