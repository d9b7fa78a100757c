/*
 * Provides one shared three-argument function for the TriFunction interface; apply passes its
 * arguments to an empty consume and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.jetbrains.annotations.Nullable;

public final class NoOpTriConsumer extends Lambda implements TriFunction {
   public static final NoOpTriConsumer INSTANCE = new NoOpTriConsumer();

   public NoOpTriConsumer() {
      // 3 is the arity passed to the Lambda base class.
      super(3);
   }

   @Override
   public Object apply(Object first, Object second, Object third) {
      this.consume(first, second, third);
      return Unit.INSTANCE;
   }

   public final void consume(@Nullable Object first, @Nullable Object second, @Nullable Object third) {
   }
}
