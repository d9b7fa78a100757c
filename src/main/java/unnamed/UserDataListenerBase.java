/*
 * Provides empty bodies for the UserDataListener callbacks, plus two radio connection methods. A
 * listener can extend it and override only the events it needs, such as connection stages, errors,
 * keyframes, buffering or user data. No state is kept, and calling any method here has no effect.
 */
package unnamed;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

public class UserDataListenerBase implements UserDataListener {

  @Override public void onPrepared() {

  }

  @Override public void beforeDestroy() {

  }

  @Override public void onError(final int code, final int extra) {

  }

  @Override public void onConnected() {

  }

  @Override public void onServerTimestampOffset(final long offset) {

  }

  @Override public void onVideoKeyframeReceived(final long timestamp) {

  }

  @Override public void onVideoKeyframeReceived(final int type, final int value) {

  }

  @Override public void onUDPConnecting() {

  }

  @Override public void onUDPReconnecting() {

  }

  @Override public void onUDPConnected() {

  }

  @Override public void onTCPConnecting() {

  }

  @Override public void onTCPReconnecting() {

  }

  @Override public void onTCPConnected() {

  }

  public void onRadioConnecting() {

  }

  public void onRadioConnected() {

  }

  @Override @Deprecated public void onUserData(final IUserData userData) {

  }

  @Override public void onRadio(final IUserData userData) {

  }

  @Override public void onBufferingBegin(final int type) {

  }

  @Override public void onBufferingEnd() {

  }
}
