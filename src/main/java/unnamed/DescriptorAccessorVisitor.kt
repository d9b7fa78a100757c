/*
 * Maps declarations to reflective accessor objects bound to one container. Functions always become
 * ReflectFunction. Properties are split by mutability and by how many receivers they have, where a
 * dispatch receiver and an extension receiver each count as one.
 */
package unnamed

import kotlin.Unit

open class DescriptorAccessorVisitor(val container: ReflectContainer) : DescriptorVisitor<ReflectCallable<*>, Unit>() {
    override fun visitFunctionDescriptor(descriptor: FunctionDecl, data: Unit): ReflectCallable<*> {
        return ReflectFunction(container, descriptor)
    }

    override fun visitPropertyDescriptor(descriptor: PropertyDecl, data: Unit): ReflectCallable<*> {
        // For example, a mutable property with both a dispatch and an extension receiver counts 2
        // and becomes MutablePropertyImpl.
        val receiverCount = (if (descriptor.dispatchReceiver() != null) 1 else 0) + (if (descriptor.extensionReceiver() != null) 1 else 0)

        return when {
            descriptor.isMutable() -> when (receiverCount) {
                0 -> DelegatedMutableProperty<Any?>(container, descriptor)
                1 -> MutableReceiverProperty<Any?, Any?>(container, descriptor)
                2 -> MutablePropertyImpl<Any?, Any?, Any?>(container, descriptor)
                else -> null
            }
            else -> when (receiverCount) {
                0 -> PropertyImpl<Any?, Any?>(container, descriptor)
                1 -> ReflectiveProperty<Any?, Any?>(container, descriptor)
                2 -> DoubleReceiverProperty<Any?, Any?, Any?>(container, descriptor)
                else -> null
            }
        } ?: throw ErrorWithMessage("Unsupported property: $descriptor")
    }
}
