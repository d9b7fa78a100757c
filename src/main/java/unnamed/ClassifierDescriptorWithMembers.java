/*
 * Contract for a classifier that exposes its type constructor, member scope and type parameters,
 * with a super classifier that may be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassifierDescriptorWithMembers extends z71, w54 {

    @NotNull
    gf7 getTypeConstructor();

    @NotNull
    ef4 getMemberScope();


    @Nullable
    hh1 getSuperClassifier();


    @NotNull
    i84 getDeclaredTypeParameters();

}
