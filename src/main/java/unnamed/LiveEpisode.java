/*
 * A plain data object with public mutable fields. Its nullable fields may be missing from the
 * JSON.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.tutor.enterroomkeypath.RoomKey;

/**
 * The room an entry opens: built by LiveRoomLauncher from the room-key answer and passed to the
 * room activity as the JSON extra "liveEpisode" (public fields, so the JSON adapter reads them).
 */
public class LiveEpisode {
    public int liveRoomId;
    public int liveC;
    @Nullable public RoomKey roomKey;
    @Nullable public String name;
    @Nullable public Student student;
    @Nullable public Teacher teacher;
    public boolean replayDownloadDuringPlayOn;

    /**
     * The id is the live room id, because there is no separate episode id field.
     */
    public int getId() {
        return liveRoomId;
    }
}
