/*
 * Lecture-room live engine. It starts video receive only for a view that is attached to a window.
 * Before sending, it serializes user data to bytes, and it drops any message the optional filter
 * blocks.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.ByteArrayOutputStream;

public class LectureChannel extends BaseLiveEngine {
    public final UserDataFilter dataFilter;

    public LectureChannel(UserDataFilter dataFilter) {
        super(BaseLiveEngine.RoomType.LECTURE);
        this.dataFilter = dataFilter;
    }

    @Override
    public void startVideo(int startZone, int endZone, View view) {
        LiveLog.log("live play");
        // A null or detached view returns early, so the stored view and the receive state stay
        // unchanged.
        if (view == null || !ViewCompat.isAttachedToWindow(view)) {
            return;
        }
        this.videoView = view;
        startVideoReceive(startZone, endZone);
    }

    @Override
    public boolean sendUserData(IUserData value) {
        // With no filter, everything passes. Blocked data returns false before any serializing or
        // sending.
        if (dataFilter != null && dataFilter.shouldBlock(value)) {
            logger.log("userDataNotSent", "content", value.toString());
            return false;
        }
        logger.log("engine/sendUserData", "userData", value, "type", value != null ? Integer.valueOf(value.getType()) : "null",
                "isConnected", connected);
        // The serialized bytes go to the byte[] overload, whose return value becomes this method's
        // result.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        UserDataSerializer.write(buffer, value);
        return sendUserData(buffer.toByteArray());
    }

    @Override
    public ReplayLogger createLogger() {
        return RateLimitedLogger.forTag("lectureInfo");
    }
}
