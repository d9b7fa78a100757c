/*
 * A singleton container for local declarations in which every lookup except getLocalProperty
 * throws through unsupported(); getLocalProperty returns null, so callers get an absent property
 * rather than an exception.
 */
package unnamed

internal object LocalCallableContainer : DeclarationContainer() {
    /**
     * Returns Nothing, so each override can return unsupported() whatever its declared type.
     */
    fun unsupported(): Nothing {
        throw ErrorWithMessage("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }

    override fun getConstructors(): kotlin.collections.Collection<ConstructorInfo> {
        return unsupported()
    }

    override fun getFunctions(name: DescriptorName): kotlin.collections.Collection<FunctionInfo> {
        return unsupported()
    }

    override fun getProperties(name: DescriptorName): kotlin.collections.Collection<PropertyInfo> {
        return unsupported()
    }

    override fun getLocalProperty(index: Int): PropertyInfo? {
        return null
    }

    override fun getJClass(): Class<*> {
        return unsupported()
    }
}
