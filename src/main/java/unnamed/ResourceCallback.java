package unnamed;

public interface ResourceCallback {
  /**
   * Implementations receive either a resource with its data source, or a LoadException.
   */
  void onResourceReady(Resource2<?> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey);

  void onLoadFailed(LoadException e);

  Object getLock();
}
