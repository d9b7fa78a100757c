/*
 * Declares lookups that turn a member proto, its container and expected type into a C, or null
 * when none resolves.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassResolver<A, C> extends BaseLoader<A> {
   @Nullable
   C resolveFunction(@NotNull Container container, @NotNull MemberProto proto, @NotNull ExpectedType expectedType);

   @Nullable
   C resolveProperty(@NotNull Container container, @NotNull MemberProto proto, @NotNull ExpectedType expectedType);
}
