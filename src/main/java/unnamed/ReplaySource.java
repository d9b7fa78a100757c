/*
 * Base for replay data producers that hold a fixed sink and react to start, seek, stop and
 * release.
 */
package unnamed;

public abstract class ReplaySource {
  public final ReplaySink sink;

  public ReplaySource(ReplaySink sink) {
    this.sink = sink;
  }

  public abstract void onRelease();

  public abstract void onSeek(long pos, boolean fromUser);

  public abstract void onStart(ReplayInput data);

  public abstract void onStop();
}
