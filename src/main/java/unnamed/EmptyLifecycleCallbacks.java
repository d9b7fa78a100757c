/*
 * Glide LifecycleListener that ignores start, stop and destroy events.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public class EmptyLifecycleCallbacks implements LifecycleListener {
  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }

  @Override
  public void onDestroy() {

  }
}
