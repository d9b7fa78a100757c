/*
 * Provides one shared one-argument function whose invoke passes its argument to an empty consume
 * and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class NoOpConsumer extends Lambda implements Function1 {
   public static final NoOpConsumer INSTANCE = new NoOpConsumer();

   public NoOpConsumer() {
      // 1 is the arity passed to the Lambda base class.
      super(1);
   }

   public final void consume(@Nullable Object value) {
   }

   @Override
   public Object invoke(Object value) {
      this.consume(value);
      return Unit.INSTANCE;
   }
}
