/*
 * Each engine callback becomes a Message on the handler passed to the constructor, with a
 * CALLBACK_ code as what, numbers in arg1 and arg2 and any payload in obj, so the events are
 * handled on the handler's thread in posting order. The command-disconnect and enter-room
 * callbacks also set EngineStateHolder's room-entered flag before posting. The radio and user-data
 * callbacks parse their bytes first and post only a non-null result, while shared connection
 * states, frame sizes and stream types post nothing.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.vallenix.zebra.live.engine.ILiveEngineCallback;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.DownMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Turns live engine callbacks into handler messages with the ILiveEngineCallback codes, which
 * BaseLiveEngine.handleEngineMessage hands to the room's listeners.
 */
public class HandlerEngineCallback extends BaseEngineCallback implements ILiveEngineCallback {
    /**
     * Every message posted below goes to this handler.
     */
    public HandlerEngineCallback(Handler handler) {
        super(handler);
    }

    @Override
    public String getTag() {
        return "HandlerEngineCallback";
    }

    @Override
    public void onCommandConnecting() {
        handler.obtainMessage(CALLBACK_ON_COMMAND_CONNECTING).sendToTarget();
    }

    @Override
    public void onCommandConnected() {
        handler.obtainMessage(CALLBACK_ON_COMMAND_CONNECTED).sendToTarget();
    }

    @Override
    public void onCommandReconnecting(String reason) {
        Log.d(getTag(), "onCommandReconnecting " + reason);
        // Only the code is posted; the reason reaches just the log.
        handler.obtainMessage(CALLBACK_ON_COMMAND_RECONNECTIONG).sendToTarget();
    }

    /** The error code goes in arg1 and the fail (kick) reason in arg2. */
    @Override
    public void onCommandDisconnected(int errorCode, int subErrorCode, String errorMessage, int failReason) {
        Log.d(getTag(), "onCommandDisconnected " + errorCode + "/" + subErrorCode + " " + errorMessage);
        // Cleared before posting, so whoever handles the disconnect message already sees the room
        // as left.
        EngineStateHolder.getInstance().setRoomEntered(false);
        // subErrorCode and errorMessage go only to the log.
        handler.obtainMessage(CALLBACk_ON_COMMAND_DISCONNECTED, errorCode, failReason).sendToTarget();
    }

    @Override
    public void onMediaConnecting() {
        handler.obtainMessage(CALLBACK_ON_MEDIA_CONNECTING).sendToTarget();
    }

    @Override
    public void onMediaConnected() {
        handler.obtainMessage(CALLBACk_ON_MEDIA_CONNECTED).sendToTarget();
    }

    @Override
    public void onMediaReconnecting() {
        handler.obtainMessage(CALLBACK_ON_MEDIA_RECONNECTING).sendToTarget();
    }

    /** A normal shutdown is not an error and posts nothing. */
    @Override
    public void onMediaDisconnected(boolean isNormalShutdown, int errorCode, int subErrorCode) {
        if (isNormalShutdown) {
            return;
        }
        // errorCode goes in arg1 and subErrorCode in arg2.
        handler.obtainMessage(CALLBACK_ON_MEDIA_DISCONNECTED, errorCode, subErrorCode).sendToTarget();
    }

    /**
     * Entering the room is the engine's connection to it: on success the room hears onConnected
     * (code 2000) after the enter result (2001, a Boolean, of which only false is reported).
     */
    @Override
    public void onEnterRoom(boolean success) {
        Log.d(getTag(), "onEnterRoom " + success);
        // Set before either message is posted, so both are handled with the new value already in
        // place.
        EngineStateHolder.getInstance().setRoomEntered(success);
        handler.obtainMessage(CALLBACK_ON_ENTER_ROOM, success).sendToTarget();
        if (success) {
            handler.obtainMessage(CALLBACK_ON_CONNECTED).sendToTarget();
        }
    }

    @Override
    public void onRadioChannelConnecting() {
        handler.obtainMessage(CALLBACK_ON_RADIO_CONNECTING).sendToTarget();
    }

    @Override
    public void onRadioChannelConnected() {
        handler.obtainMessage(CALLBACk_ON_RADIO_CONNECTED).sendToTarget();
    }

    /** Radio payloads are DownMessages, as on the replay side. */
    @Override
    public void onRadioMessage(byte[] data) {
        try {
            IUserData userData = new DownMessage().parse(new ByteArrayInputStream(data));
            // A null result is logged and nothing is posted.
            if (userData != null) {
                handler.obtainMessage(CALLBACK_ON_RADIO, userData).sendToTarget();
            } else {
                Log.e(getTag(), "Parse radio data null, may be protopuf updated");
            }
        } catch (Exception e) {
            // Any exception from parsing is caught here, not only IOException as in onUserData,
            // and the message is dropped.
            Log.e(getTag(), "parse radio data failed");
        }
    }

    @Override
    public void onAudioSharedConnectionStateChanged(int state) {
    }

    @Override
    public void onVideoSharedConnectionStateChanged(int state) {
    }

    @Override
    public void onVideoFrameReceived(int width, int height) {
        // Frame sizes are only logged.
        Log.d(getTag(), "onVideoFrameReceived " + width + "x" + height);
    }

    @Override
    public void onUserData(byte[] data) {
        try {
            // Only IOException is caught below; any other exception from parsing leaves this
            // method.
            IUserData userData = UserDataParser.parse(new ByteArrayInputStream(data));
            if (userData != null) {
                handler.obtainMessage(CALLBACK_ON_USER_DATA, userData).sendToTarget();
            } else {
                Log.e(getTag(), "Parse user data null, may be protopuf updated");
            }
        } catch (IOException e) {
            Log.e(getTag(), "parse user data failed");
        }
    }

    @Override
    public void onServerTimestampOffset(long offset) {
        // The offset goes in obj as a boxed Long.
        handler.obtainMessage(CALLBACK_ON_SERVER_TIMESTAMP_OFFSET, offset).sendToTarget();
    }

    @Override
    public void audioStreamTypeChanged(int streamType) {
    }
}
