/*
 * Offers static entry points that null-check their arguments and forward to the shared
 * TypeSubstitutions instance, which performs the substitution or refinement and returns a
 * SubstitutedType.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TypeSubstitutionKt {
   @NotNull
   public static final SubstitutedType substituteType(@NotNull TypeOwner owner, @NotNull TypeSubstitution typeSubstitution, @NotNull KotlinTypeRefiner kotlinTypeRefiner) {
      // "<this>" names owner as the Kotlin extension receiver; a null argument throws with that
      // name before any delegation happens.
      Intrinsics.checkNotNullParameter(owner, "<this>");
      Intrinsics.checkNotNullParameter(typeSubstitution, "typeSubstitution");
      Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
      return TypeSubstitutions.INSTANCE.substituteType(owner, typeSubstitution, kotlinTypeRefiner);
   }

   @NotNull
   public static final SubstitutedType refineType(@NotNull TypeOwner owner, @NotNull KotlinTypeRefiner kotlinTypeRefiner) {
      Intrinsics.checkNotNullParameter(owner, "<this>");
      Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
      return TypeSubstitutions.INSTANCE.refineType(owner, kotlinTypeRefiner);
   }
}
