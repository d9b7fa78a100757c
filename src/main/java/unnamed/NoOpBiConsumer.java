/*
 * Provides one shared two-argument function that ignores both arguments and returns Unit, for any
 * place a Function2 callback is required.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public final class NoOpBiConsumer extends Lambda implements Function2 {
   public static final NoOpBiConsumer INSTANCE = new NoOpBiConsumer();

   public NoOpBiConsumer() {
      // 2 is the arity passed to the Lambda base class.
      super(2);
   }

   public final void consume(@Nullable Object first, @Nullable Object second) {
   }

   @Override
   public Object invoke(Object first, Object second) {
      this.consume(first, second);
      return Unit.INSTANCE;
   }
}
