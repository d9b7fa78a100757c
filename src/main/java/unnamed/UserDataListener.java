/*
 * Groups the engine's callbacks as empty default methods, so an implementation overrides only what
 * it handles. The two onVideoKeyframeReceived overloads take either a timestamp or a type and
 * value pair.
 */
package unnamed;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

/**
 * Callbacks of the live/replay engine: connection states, keyframes, buffering and the user data
 * (room messages) it receives. Every callback defaults to nothing, so a listener overrides only
 * the events it needs.
 */
public interface UserDataListener {

    default void onPrepared() {}

    default void beforeDestroy() {}

    default void onError(int code, int extra) {}

    default void onConnected() {}

    default void onServerTimestampOffset(long offset) {}

    default void onVideoKeyframeReceived(long timestamp) {}

    default void onVideoKeyframeReceived(int type, int value) {}

    default void onUDPConnecting() {}

    default void onUDPReconnecting() {}

    default void onUDPConnected() {}

    default void onTCPConnecting() {}

    default void onTCPReconnecting() {}

    default void onTCPConnected() {}

    /** Older form of {@link #onRadio}. */
    @Deprecated
    default void onUserData(IUserData userData) {}

    /**
     * The onRadio and onUserData defaults do not forward to each other, so a listener overriding
     * only one of them does not see calls made to the other.
     */
    default void onRadio(IUserData userData) {}

    default void onBufferingBegin(int type) {}

    default void onBufferingEnd() {}
}
