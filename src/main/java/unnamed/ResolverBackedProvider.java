package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JavaDescriptorResolver;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * {@link ModuleClassResolver} that delegates resolution to a
 * {@link JavaDescriptorResolver} instance.
 */
public final class ResolverBackedProvider implements ModuleClassResolver {

    /**
     * <p>
     * Resolver used for resolution; must be set before use.
     */
    public JavaDescriptorResolver resolver;

    @Nullable
    @Override
    public ClassDescriptor resolveClass(@NotNull JavaClass javaClass) {
        // Throws on a null javaClass; getResolver throws if setResolver has not been called.
        Intrinsics.checkNotNullParameter(javaClass,"javaClass");
return getResolver().resolveClass(javaClass);
    }
    /**
     * <p>
     * Sets the resolver used to provide resolution for this instance
     */
    public final void setResolver(@NotNull JavaDescriptorResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "<set-?>");
        this.resolver = resolver;
    }

    @NotNull
    public final JavaDescriptorResolver getResolver() {
        JavaDescriptorResolver resolver = this.resolver;
        if (resolver != null) {
            return resolver;
        }
        // This always throws an uninitialized-property exception; the return below exists only to
        // satisfy the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("resolver");
        return null;
    }

}
