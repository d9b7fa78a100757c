/*
 * Declares start, stop and destroy callbacks that take no arguments and return nothing.
 */
package unnamed;

public interface LifecycleCallbacks3 {
  void onStart();

  void onStop();

  void onDestroy();
}
