package unnamed;

/**
 * One shared instance serves every R, since no member depends on R. That is what lets the
 * unchecked casts below return it for any type.
 */
public class EmptyLoader<R> implements ImageTransition<R> {
  public static final EmptyLoader<?> EMPTY_LOADER = new EmptyLoader<>();
  public static final ResultFactory<?> EMPTY_FACTORY = new EmptyFactory<>();

  @SuppressWarnings("unchecked")
  public static <R> ImageTransition<R> emptyLoader() {
    return (ImageTransition<R>) EmptyLoader.EMPTY_LOADER;
  }

  @SuppressWarnings("unchecked")
  public static <R> ResultFactory<R> emptyFactory() {
    return (ResultFactory<R>) EMPTY_FACTORY;
  }

  @Override
  public boolean canLoad(Object model, ImageTransition.ResultCallback callback) {
    return false;
  }

  public static class EmptyFactory<R> implements ResultFactory<R> {
    @SuppressWarnings("unchecked")
    @Override
    public ImageTransition<R> create(DataSource dataSource, boolean isFirstResource) {
      return (ImageTransition<R>) EmptyLoader.EMPTY_LOADER;
    }
  }
}
