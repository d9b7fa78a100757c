/*
 * Value object that carries the executor and the scheduler handler that CameraX reads through
 * CameraThreadConfig's getters. Both fields are final and checked for null once, in the
 * constructor. equals, hashCode and toString are all derived from the same two fields, so two
 * instances built from the same pair compare equal and hash alike.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CameraThreadConfig;

import java.util.concurrent.Executor;

public final class CameraThreadConfigImpl extends CameraThreadConfig {
  public final Executor cameraExecutor;
  public final Handler schedulerHandler;

  /**
   * Each null argument is rejected with a NullPointerException that names the field, which lets
   * equals and hashCode dereference both fields without checks.
   */
  public CameraThreadConfigImpl(Executor cameraExecutor, Handler schedulerHandler) {
    if (cameraExecutor == null) {
      throw new NullPointerException("Null cameraExecutor");
    }
    this.cameraExecutor = cameraExecutor;
    if (schedulerHandler == null) {
      throw new NullPointerException("Null schedulerHandler");
    }
    this.schedulerHandler = schedulerHandler;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters and accepts any CameraThreadConfig. An instance of another
    // implementation with equal executor and handler is therefore equal to this one.
    if (o instanceof CameraThreadConfig) {
      CameraThreadConfig that = (CameraThreadConfig) o;
      return this.cameraExecutor.equals(that.getCameraExecutor())
          && this.schedulerHandler.equals(that.getSchedulerHandler());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 and XORs in each field's hash in order, giving
    // ((1*1000003) ^ executorHash) * 1000003 ^ handlerHash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cameraExecutor.hashCode();
    h$ *= 1000003;
    h$ ^= schedulerHandler.hashCode();
    return h$;
  }

  @NonNull
  @Override
  public Executor getCameraExecutor() {
    return cameraExecutor;
  }

  @NonNull
  @Override
  public Handler getSchedulerHandler() {
    return schedulerHandler;
  }

  @Override
  public String toString() {
    return "CameraThreadConfig{"
        + "cameraExecutor=" + cameraExecutor + ", "
        + "schedulerHandler=" + schedulerHandler
        + "}";
  }
}
