/*
 * A read-only list of one non-null value placed at a chosen index: size is 1, get returns the
 * value only for that index, set always throws, and iteration yields the value once.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingletonList<T> extends BaseList<T> {
   @NotNull
   public final T value;
   /**
    * Any int is accepted, and size stays 1 whatever it is.
    */
   public final int index;

   public SingletonList(@NotNull T value, int index) {
      super(null);
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
      this.index = index;
   }

   @NotNull
   public final T getValue() {
      return this.value;
   }

   public final int getIndex() {
      return this.index;
   }

   @Override
   public int size() {
      return 1;
   }

   @Override
   @Nullable
   public T get(int index) {
      // Other indices give null, not an exception: with index 3, get(3) is the value and get(0) is
      // null.
      return index == this.index ? this.value : null;
   }

   @Override
   public void set(int index, @NotNull T value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // The null check runs first, so a null value fails there instead of with
      // IllegalStateException.
      throw new IllegalStateException();
   }

   @Override
   @NotNull
   public Iterator<T> iterator() {
      // yields the single stored value once
      final class ValueIterator implements Iterator<T>, MappedMarker {
         /**
          * Cleared by the first next, after which next throws NoSuchElementException.
          */
         public boolean hasValue = true;

         @Override
         @NotNull
         public T next() {
            if (!hasValue) {
               throw new NoSuchElementException();
            }
            hasValue = false;
            return SingletonList.this.getValue();
         }

         @Override
         public boolean hasNext() {
            return hasValue;
         }

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }
      return new ValueIterator();
   }
}
