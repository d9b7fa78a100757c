/*
 * Holds shared singleton function objects with one, two and three arguments as typed constants,
 * each taken from a class's INSTANCE field, so callers reuse one object instead of allocating a
 * lambda per use; the generic getters hand out those same objects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class LambdaFunctionsKt {

   @NotNull
   public static final Function1<Object, Object> IDENTITY = (Function1<Object, Object>) IdentityFunction.INSTANCE;

   @NotNull
   public static final Function1<Object, Boolean> TRUE_PREDICATE = (Function1<Object, Boolean>) TrueFunction.INSTANCE;

   @NotNull
   public static final Function1<Object, Object> NULL_FUNCTION = (Function1<Object, Object>) NullFunction.INSTANCE;

   @NotNull
   public static final Function1<Object, Unit> NO_OP_CONSUMER = (Function1<Object, Unit>) NoOpConsumer.INSTANCE;

   @NotNull
   public static final Function2<Object, Object, Unit> NO_OP_BI_CONSUMER = (Function2<Object, Object, Unit>) NoOpBiConsumer.INSTANCE;

   @NotNull
   public static final TriFunction<Object, Object, Object, Unit> NO_OP_TRI_CONSUMER = (TriFunction<Object, Object, Object, Unit>) NoOpTriConsumer.INSTANCE;

   // 返回始终为 true 的谓词
   @NotNull
   public static final <T> Function1<T, Boolean> getTruePredicate() {
      // The unchecked cast works because generic types are erased and this predicate ignores its
      // argument, so one instance serves every T.
      return (Function1<T, Boolean>) TRUE_PREDICATE;
   }

   // 返回无操作三参数消费者
   @NotNull
   public static final TriFunction<Object, Object, Object, Unit> getNoOpTriConsumer() {
      return NO_OP_TRI_CONSUMER;
   }
}
