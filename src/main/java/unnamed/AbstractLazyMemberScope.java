/*
 * Supplies default behaviour for a lazily built member scope: it adds no non-declared functions,
 * has no dispatch receiver, and resolves a method signature by handing back the given types
 * unchanged. Subclasses inherit these defaults and override only what differs.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractLazyMemberScope extends LazyMemberScopeBase {

    /**
     * The null check on c runs only after the superclass constructor has already received it,
     * because Java requires the super call to come first.
     */
    public AbstractLazyMemberScope(@NotNull LazyContext c) {
        super(c, null, 2, null);
        NullChecks.checkParameterNotNull(c, "c");
    }

    /**
     * Leaves result untouched, so callers see only the functions they already put in it.
     */
    @Override
    public void computeNonDeclaredFunctions(@NotNull Name name, @NotNull Collection<SimpleFunctionDescriptor> result) {
        NullChecks.checkParameterNotNull(name, "name");
        NullChecks.checkParameterNotNull(result, "result");
    }

    @Nullable
    @Override
    public ReceiverValue getDispatchReceiver() {
        return null;
    }

    /**
     * Performs no resolution: returnType, valueParameters and methodTypeParameters go back as
     * given, with null, false and an empty list in the remaining positions.
     */
    @Override
    @NotNull
    public LazyMemberScopeBase.MethodSignatureData resolveMethodSignature(@NotNull MethodDescriptor method, @NotNull List<? extends TypeParameter> methodTypeParameters, @NotNull KotlinType returnType,
                                                                          @NotNull List<? extends ValueParameter> valueParameters) {
        NullChecks.checkParameterNotNull(method, "method");
        NullChecks.checkParameterNotNull(methodTypeParameters, "methodTypeParameters");
        NullChecks.checkParameterNotNull(returnType, "returnType");
        NullChecks.checkParameterNotNull(valueParameters, "valueParameters");
        return new LazyMemberScopeBase.MethodSignatureData(
                returnType,
                null,
                valueParameters,
                methodTypeParameters,
                false,
                kotlin.collections.CollectionsKt.emptyList());
    }
}
