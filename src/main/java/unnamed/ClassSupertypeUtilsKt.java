/*
 * Tests whether a supertypes collection holds the package name of a class descriptor's class ID.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ClassSupertypeUtilsKt {
    public static final boolean containsClassSupertype(@NotNull ClassSupertypes $this$containsClassSupertype, @NotNull ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter($this$containsClassSupertype, "<this>");
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        // Only descriptors that DescriptorUtils.isClass accepts are looked up; anything else
        // returns false.
        if (DescriptorUtils.isClass(classDescriptor)) {
            Iterable supertypes = (Iterable) $this$containsClassSupertype.getSupertypes();
            ClassId classId = ClassIdUtils.getClassId(classDescriptor);
            // The value searched for is the package FqName of the class ID, not the class ID
            // itself; when getClassId returns null, null is passed to ListUtils.contains.
            if (ListUtils.contains(supertypes, classId != null ? classId.getPackageFqName() : null)) {
                return true;
            }
        }
        return false;
    }
}
