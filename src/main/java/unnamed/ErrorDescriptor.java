/*
 * Visibility descriptor tied to a required, non-null target declaration; whatever the target is,
 * it reports the ERROR visibility kind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ErrorDescriptor extends DescriptorVisibilityBase {
   @NotNull
   public final DeclarationDescriptor target;

   public ErrorDescriptor(@NotNull DeclarationDescriptor target) {
      super();
      Intrinsics.checkNotNullParameter(target, "target");
      this.target = target;
   }

   @Override
   @NotNull
   public VisibilityKind getVisibility() {
      return VisibilityKind.ERROR;
   }
}
