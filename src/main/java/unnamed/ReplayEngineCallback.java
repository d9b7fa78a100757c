/*
 * Receives replay engine callbacks and turns each into an android.os.Message on the shared
 * handler, so the work runs on whatever thread that handler's looper uses. Byte payloads are
 * parsed before posting: user data through UserDataParser, radio data as DownMessage, and
 * simulated-room batches into lists that skip entries that fail to parse. Parse failures are
 * logged instead of posted, so the receiving side only gets non-null objects. The handler and the
 * CALLBACK_* codes come from BaseEngineCallback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.vallenix.zebra.live.engine.IReplayEngineCallback;
import com.vallenix.zebra.live.engine.MediaInfo;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.DownMessage;
import com.vallenix.zebra.live.engine.conan.SendMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReplayEngineCallback extends BaseEngineCallback implements IReplayEngineCallback {
    public ReplayEngineCallback(Handler handler) {
        super(handler);
    }

    public String getTag() {
        return "ReplayEngineCallback";
    }

    @Override
    public void onError(int error, int code) {
        Log.d(getTag(), "onError");
        // The error and code go in arg1 and arg2, so the handler reads them without an obj
        // payload.
        handler.obtainMessage(CALLBACK_ON_ERROR, error, code).sendToTarget();
    }

    @Override
    public void onVideoFrameReceived(int width, int height) {
        Log.d(getTag(), "onVideoFrameReceived");
        // Width goes in arg1 and height in arg2; a 1920x1080 frame arrives as arg1=1920,
        // arg2=1080.
        Message msg = handler.obtainMessage(CALLBACK_ON_VIDEO_FRAME_RECEIVED);
        msg.arg1 = width;
        msg.arg2 = height;
        msg.sendToTarget();
    }

    @Override
    public void onUserData(byte[] data) {
        Log.d(getTag(), "onUserData");
        ByteArrayInputStream userDataStream = new ByteArrayInputStream(data);
        try {
            // A null result and an IOException are logged separately, and in neither case is a
            // message posted.
            IUserData userData = UserDataParser.parse(userDataStream);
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
    public void onRadio(byte[] data) {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        // Radio payloads are parsed as a DownMessage and posted as CALLBACK_ON_RADIO, apart from user data,
        // which is posted as CALLBACK_ON_USER_DATA.
        IUserData userData = new DownMessage().parse(byteArrayInputStream);
        if (userData != null) {
            handler.obtainMessage(CALLBACK_ON_RADIO, userData).sendToTarget();
        } else {
            Log.e(getTag(), "Parse user data null, may be protopuf updated");
        }
    }

    @Override
    public void onReplayLoadingStatus(boolean isLoading) {
        Log.d("ReplayEngineCallback", "onReplayLoadingStatus");
        // The boolean is autoboxed, so the handler finds a Boolean in msg.obj.
        handler.obtainMessage(CALLBACK_ON_REPLAY_LOADING_STATUS, isLoading).sendToTarget();
    }

    @Override
    public void onSimulatedRoom(List<byte[]> dataList) {
        Log.d("ReplayEngineCallback", "onSimulatedRoom");
        try {
            IUserData userData;
            // Holds only the entries that parse, so a batch of three with one failure posts a list
            // of two.
            List<IUserData> userDataList = new ArrayList<>();
            for (byte[] data : dataList) {
                ByteArrayInputStream userDataStream = new ByteArrayInputStream(data);

                // userData is reassigned here for every entry, so a value from an earlier entry
                // never carries into a later one.
                if ((userData = UserDataParser.parse(userDataStream)) == null) {
                    // Fall back to unwrapping a DownMessage that carries a SendMessage payload
                    try {
                        // Any Throwable in this fallback is swallowed and leaves userData null, so
                        // the entry is simply dropped.
                        DownMessage downMessage = (DownMessage) new DownMessage().parse(new ByteArrayInputStream(data));

                        // Only a DownMessage with business 1 and code 1 is unwrapped, and its
                        // byteString bytes are parsed as a SendMessage.
                        if (downMessage != null &&
                                downMessage.business == 1 &&
                                downMessage.code == 1) {
                            userData = new SendMessage()
                                    .parse(new ByteArrayInputStream(downMessage.byteString.toByteArray()));
                        }
                    }
                    catch (Throwable ignored) { }
                }

                if (userData != null) {
                    userDataList.add(userData);
                }
            }
            // An empty input list, or one where nothing parsed, ends here with a log line and no
            // message.
            if (!userDataList.isEmpty()) {
                handler.obtainMessage(CALLBACK_ON_SROOM, userDataList).sendToTarget();
            } else {
                Log.e("ReplayEngineCallback", "Parse user data null, may be protopuf updated");
            }
        } catch (IOException e) {
            Log.e("ReplayEngineCallback", "parse user data failed");
        }
    }

    @Override
    public void onSimulatedRoomRadio(List<byte[]> dataList) {
        List<IUserData> userDataList = new ArrayList<>();
        for (byte[] data : dataList) {
            ByteArrayInputStream userDataStream = new ByteArrayInputStream(data);
            // Unlike onSimulatedRoom, there is no UserDataParser attempt or fallback here; each
            // entry is parsed only as a DownMessage.
            IUserData userData = new DownMessage().parse(userDataStream);
            if (userData != null) {
                userDataList.add(userData);
            }
        }
        if (!userDataList.isEmpty()) {
            handler.obtainMessage(CALLBACK_ON_SROOM_RADIO, userDataList).sendToTarget();
        } else {
            Log.e("ReplayEngineCallback", "Parse user data null, may be protopuf updated");
        }
    }

    @Override
    public void onSimulatedRoomStart() {
        // Start and finish carry no payload, so the handler tells them apart by the what code
        // alone.
        handler.obtainMessage(CALLBACK_ON_SROOM_START).sendToTarget();
    }

    @Override
    public void onSimulatedRoomFinished() {
        handler.obtainMessage(CALLBACK_ON_SROOM_FINISHED).sendToTarget();
    }

    @Override
    public void onSyncMedia() {
        Log.d("ReplayEngineCallback", "onSyncMedia");
        handler.obtainMessage(CALLBACK_ON_SYNC_MEDIA).sendToTarget();
    }

    @Override
    public void onMediaInfo(MediaInfo mediaInfo) {
        Log.d("ReplayEngineCallback", "onMediaInfo");
        handler.obtainMessage(CALLBACK_ON_MEDIA_INFO, mediaInfo).sendToTarget();
    }

    @Override
    public void audioStreamTypeChanged(int streamType) {

    }
}
