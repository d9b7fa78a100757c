/*
 * Wraps a platform RemoteUserInfo so that holders compare and hash by that info, which lets them
 * serve as keys for remote media clients.
 */
package unnamed;

import android.media.session.MediaSessionManager;

/** Identifies a remote media session client by its platform {@link MediaSessionManager.RemoteUserInfo}. */
public final class RemoteUserHolder implements RemoteUserKey {

  public final MediaSessionManager.RemoteUserInfo remoteUserInfo;

  /**
   * Builds the info from the client's package name, process id and user id.
   */
  public RemoteUserHolder(String packageName, int pid, int uid) {
    this.remoteUserInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
  }

  public RemoteUserHolder(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
    this.remoteUserInfo = remoteUserInfo;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RemoteUserHolder)) {
      return false;
    }
    RemoteUserHolder otherObj = (RemoteUserHolder) other;
    return remoteUserInfo.equals(otherObj.remoteUserInfo);
  }

  @Override
  public int hashCode() {
    // Hashes only remoteUserInfo, matching the field that equals compares.
    return androidx.core.util.ObjectsCompat.hash(remoteUserInfo);
  }
}
