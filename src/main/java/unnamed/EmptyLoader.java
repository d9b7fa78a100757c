/*
 * Provides a shared no-op Glide transition. transition always returns false, which in Glide means
 * the transition did not set the resource, so the caller puts the resource on the view itself.
 * EmptyFactory returns that same singleton whatever the data source or first-resource flag. The
 * unchecked casts work because the object holds no state of type R.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class EmptyLoader<R> implements Transition<R> {
  public static final EmptyLoader<?> EMPTY_LOADER = new EmptyLoader<>();
  public static final TransitionFactory<?> EMPTY_FACTORY = new EmptyFactory<>();

  @SuppressWarnings("unchecked")
  public static <R> Transition<R> emptyLoader() {
    return (Transition<R>) EmptyLoader.EMPTY_LOADER;
  }

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> emptyFactory() {
    return (TransitionFactory<R>) EMPTY_FACTORY;
  }

  @Override
  public boolean transition(Object model, Transition.ViewAdapter callback) {
    return false;
  }

  public static class EmptyFactory<R> implements TransitionFactory<R> {
    @SuppressWarnings("unchecked")
    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
      return (Transition<R>) EmptyLoader.EMPTY_LOADER;
    }
  }
}
