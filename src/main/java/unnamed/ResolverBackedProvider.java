package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * {@link ClassResolverProvider} that delegates resolution to a
 * {@link ClassResolver2} instance.
 */
public final class ResolverBackedProvider implements ClassResolverProvider {

    /**
     * <p>
     * Resolver used for resolution; must be set before use.
     */
    public ClassResolver2 resolver;

    @Nullable
    @Override
    public ClassDescriptor resolveClass(@NotNull JavaClassInfo javaClass) {
        // Throws on a null javaClass; getResolver throws if setResolver has not been called.
        Intrinsics.checkNotNullParameter(javaClass,"javaClass");
return getResolver().resolveClass(javaClass);
    }
    /**
     * <p>
     * Sets the resolver used to provide resolution for this instance
     */
    public final void setResolver(@NotNull ClassResolver2 resolver) {
        Intrinsics.checkNotNullParameter(resolver, "<set-?>");
        this.resolver = resolver;
    }

    @NotNull
    public final ClassResolver2 getResolver() {
        ClassResolver2 resolver = this.resolver;
        if (resolver != null) {
            return resolver;
        }
        // This always throws an uninitialized-property exception; the return below exists only to
        // satisfy the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("resolver");
        return null;
    }

}
