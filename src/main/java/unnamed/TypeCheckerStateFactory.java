/*
 * Builds an rd7, passing each required argument with its name to i43.f first and always giving
 * true as the third constructor argument. createStateWithDefaults maps a bit mask onto replacement
 * values for the optional arguments and then delegates to createState.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypeCheckerStateFactory {

    @NotNull
    public static final rd7 createState(
            boolean errorTypesEqualToAnything,
            boolean stubTypesEqualToAnything,
            @NotNull lh0 typeSystemContext,
            @NotNull nh3 kotlinTypePreparator,
            @NotNull oh3 kotlinTypeRefiner) {
        i43.f(typeSystemContext, "typeSystemContext");
        i43.f(kotlinTypePreparator, "kotlinTypePreparator");
        i43.f(kotlinTypeRefiner, "kotlinTypeRefiner");

        return new rd7(errorTypesEqualToAnything, stubTypesEqualToAnything, true, typeSystemContext, kotlinTypePreparator, kotlinTypeRefiner);
    }

    // Bits of defaultsMask select the default value for the matching argument.
    public static rd7 createStateWithDefaults( boolean errorTypesEqualToAnything, boolean stubTypesEqualToAnything, lh0 typeSystemContext, nh3 kotlinTypePreparator, oh3 kotlinTypeRefiner, int defaultsMask, Object defaults) {
        // Bit 1 is not tested, so errorTypesEqualToAnything always passes through; bit 2 forces
        // the stub flag to true, and bits 4, 8 and 16 swap in kk6.a_5, nh3.a.a and oh3.a.a, e.g.
        // mask 6 sets the stub flag to true and uses kk6.a_5 as context while keeping the given
        // preparator and refiner.
        return createState(errorTypesEqualToAnything,
                (defaultsMask & 2) != 0 ? true : stubTypesEqualToAnything,
                (defaultsMask & 4) != 0 ?
                        kk6.a_5 : typeSystemContext, (defaultsMask & 8) != 0 ?
                        nh3.a.a : kotlinTypePreparator, (defaultsMask & 16) != 0 ?
                        oh3.a.a : kotlinTypeRefiner);
    }

}
