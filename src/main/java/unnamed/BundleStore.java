/*
 * Wraps the extras once at construction. A missing Bundle becomes an empty one, and the episode
 * JSON is parsed a single time into a field that every episode getter reads. Room id, episode id
 * and id are one value. Role checks read an int from the bundle that defaults to student.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The room activity's extras: the raw Bundle (IS_CAMERA_OPEN, IS_TEACHER_CAMERA_FRONT, role ...)
 * and the LiveEpisode that LiveRoomLauncher put there as JSON under "liveEpisode".
 */
public class BundleStore {
    private final Bundle bundle;
    @Nullable private final LiveEpisode episode;

    public BundleStore(@Nullable Bundle extras) {
        // A null extras becomes an empty Bundle, so every getter below answers with its default
        // instead of failing.
        bundle = extras != null ? extras : new Bundle();
        // Parsed once here. Later changes to the bundle's liveEpisode string are not seen by the
        // episode getters.
        episode = JsonUtils.INSTANCE.fromJson(bundle.getString("liveEpisode"), LiveEpisode.class);
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** Number of extras; 0 when the activity was started without any. */
    public int count() {
        return bundle.size();
    }

    @Nullable
    public LiveEpisode getEpisode() {
        return episode;
    }

    /** What TicketParser builds the room-entry ticket from: the episode and its room key. */
    @Nullable
    public LiveEpisode getTicketData() {
        // Returns the same parsed episode as getEpisode.
        return episode;
    }

    /** The live room id; 0 without an episode. */
    public int getRoomId() {
        return episode != null ? episode.getId() : 0;
    }

    /**
     * getEpisodeId and getId both return the room id, which is 0 without an episode.
     */
    public int getEpisodeId() {
        return getRoomId();
    }

    public int getId() {
        return getRoomId();
    }

    @Nullable
    public String getName() {
        return episode != null ? episode.name : null;
    }

    /** The entering student; null only for an episode without one (teacher or replay entry). */
    public Student getStudent() {
        return episode != null ? episode.student : null;
    }

    public int getTeacherId() {
        // Gives 0 when either the episode or its teacher is missing.
        return episode != null && episode.teacher != null ? episode.teacher.id : 0;
    }

    /** True when the room was entered as admin (entry codes 3 and 6). */
    public boolean isAdminEnabled() {
        return getRole() == UserRole.ADMIN.getValue();
    }

    /** Whether the entry extras mark the room as a playback (extra "isPlayback"; false when absent). */
    public boolean isPlayback() {
        return bundle.getBoolean("isPlayback", false);
    }

    public int getRole() {
        // A missing role extra counts as a student, so isAdminEnabled is false by default.
        return bundle.getInt("role", UserRole.STUDENT.getValue());
    }
}
