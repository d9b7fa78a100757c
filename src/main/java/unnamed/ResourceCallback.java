package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceCallback {
  /**
   * Implementations receive either a resource with its data source, or a GlideException.
   */
  void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey);

  void onLoadFailed(GlideException e);

  Object getLock();
}
