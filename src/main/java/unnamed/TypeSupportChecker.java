/*
 * A singleton that decides whether a type descriptor is allowed. It rejects a null argument,
 * converts the descriptor and runs a subtype check in a newly created checker state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypeSupportChecker {
    @NotNull
    public static final TypeSupportChecker INSTANCE = new TypeSupportChecker();

    public final boolean isTypeAllowed(@NotNull TypeDescriptor type) {
        NullChecks.checkParameterNotNull(type, "type");
        return SubtypeChecker.INSTANCE.isSubtype(CheckerStateFactory.INSTANCE.createState(false, true),
                TypeConversions.toCheckerType(type), ((TypeCatalog.Group.Entry) null).type);
    }
}
