/*
 * Builds the tag-to-class map that the factory uses to create room messages. Each call walks a
 * fixed list of message classes. Each class is instantiated through its no-argument constructor
 * only to ask its getType, and the class is stored under that tag. Classes without such a
 * constructor are logged and skipped, and tags of zero or below are dropped. The map therefore
 * holds only classes that can be created and carry a positive tag.
 */
package unnamed;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The room user-data messages by type tag, for UserDataFactory. Each message class gives its own
 * tag through getType(); nested parts with no tag of their own (points, vectors, keys, page
 * groups, the DownMessage envelope) are not listed.
 */
public final class UserDataRegistry {
    /**
     * The class only offers a static method and is never instantiated.
     */
    private UserDataRegistry() {
    }

    /**
     * Order matters only for duplicate tags: a later class in this list replaces an earlier one
     * with the same tag in the map.
     */
    private static final List<Class<? extends IUserData>> MESSAGES = Arrays.<Class<? extends IUserData>>asList(
            com.vallenix.zebra.live.engine.conan.QuickApproveMicResult.class,
            com.vallenix.zebra.live.engine.conan.OpenMicQueue.class,
            com.vallenix.zebra.live.engine.conan.UpdateStage.class,
            com.vallenix.zebra.live.engine.conan.MicQueue.class,
            com.vallenix.zebra.live.engine.conan.UserMicState.class,
            com.vallenix.zebra.live.engine.conan.StrokeResult.class,
            com.vallenix.zebra.live.engine.conan.BanSnapshot.class,
            com.vallenix.zebra.live.engine.conan.BanResult.class,
            com.vallenix.zebra.live.engine.conan.ApplyMic.class,
            com.vallenix.zebra.live.engine.conan.UserEntry.class,
            com.vallenix.zebra.live.engine.conan.AllBanState.class,
            com.vallenix.zebra.live.engine.conan.ReplayControlResult.class,
            com.vallenix.zebra.live.engine.conan.UnbanResult.class,
            com.vallenix.zebra.live.engine.conan.StreamInfo.class,
            com.vallenix.zebra.live.engine.conan.ReplayControl.class,
            com.vallenix.zebra.live.engine.conan.ActiveStage.class,
            com.vallenix.zebra.live.engine.conan.ApproveMic.class,
            com.vallenix.zebra.live.engine.conan.ApplyMicResult.class,
            com.vallenix.zebra.live.engine.conan.RemoveMicResult.class,
            com.vallenix.zebra.live.engine.conan.ActiveStageResult.class,
            com.vallenix.zebra.live.engine.conan.CancelAllMicResult.class,
            com.vallenix.zebra.live.engine.conan.CloseMicQueue.class,
            com.vallenix.zebra.live.engine.conan.RemoveMic.class,
            com.vallenix.zebra.live.engine.conan.CancelMicResult.class,
            com.vallenix.zebra.live.engine.conan.common.PlayingState.class,
            com.vallenix.zebra.live.engine.conan.common.StartPlaying.class,
            com.vallenix.zebra.live.engine.conan.common.StopPlaying.class,
            com.vallenix.zebra.live.engine.conan.SendMessage.class,
            com.vallenix.zebra.live.engine.conan.UserSubscribedState.class,
            com.vallenix.zebra.live.engine.conan.PageState.class,
            com.vallenix.zebra.live.engine.conan.SubscriberState.class,
            com.vallenix.zebra.live.engine.conan.Ban.class,
            com.vallenix.zebra.live.engine.conan.RoomApplyMicState.class,
            com.vallenix.zebra.live.engine.conan.StrokeInfo.class,
            com.vallenix.zebra.live.engine.conan.QuickApproveMic.class,
            com.vallenix.zebra.live.engine.conan.CancelAllMic.class,
            com.vallenix.zebra.live.engine.conan.large.StudentState.class,
            com.vallenix.zebra.live.engine.conan.large.UpdateStudentInfo.class,
            com.vallenix.zebra.live.engine.conan.large.UpdateTeacherInfo.class,
            com.vallenix.zebra.live.engine.conan.large.TeacherInfo.class,
            com.vallenix.zebra.live.engine.conan.large.Membership.class,
            com.vallenix.zebra.live.engine.conan.large.StudentEnterResult.class,
            com.vallenix.zebra.live.engine.conan.large.TeacherEnterResult.class,
            com.vallenix.zebra.live.engine.conan.large.AdminEnterResult.class,
            com.vallenix.zebra.live.engine.conan.large.RoomInfo.class,
            com.vallenix.zebra.live.engine.conan.large.RoomSnapshot.class,
            com.vallenix.zebra.live.engine.conan.ReplayControlState.class,
            com.vallenix.zebra.live.engine.conan.AllBanResult.class,
            com.vallenix.zebra.live.engine.conan.PageTo.class,
            com.vallenix.zebra.live.engine.conan.Stroke.class,
            com.vallenix.zebra.live.engine.conan.StageInfo.class,
            com.vallenix.zebra.live.engine.conan.CancelMic.class,
            com.vallenix.zebra.live.engine.conan.widget.WidgetState.class,
            com.vallenix.zebra.live.engine.conan.widget.WidgetEvent.class,
            com.vallenix.zebra.live.engine.conan.RealTimeStrokeHeader.class,
            com.vallenix.zebra.live.engine.conan.RoomOnMicState.class,
            com.vallenix.zebra.live.engine.conan.Unban.class,
            com.vallenix.zebra.live.engine.conan.PageToResult.class,
            com.vallenix.zebra.live.engine.conan.AllBan.class,
            com.vallenix.zebra.live.engine.conan.PageGroupState.class,
            com.vallenix.zebra.live.engine.conan.ApproveMicResult.class,
            com.vallenix.zebra.live.engine.conan.basic.SystemMessage.class
    );

    /** A class that cannot be created without arguments is left out (the factory could not create it either). */
    public static Map<Integer, Class<? extends IUserData>> getUserDataClasses() {
        // A fresh HashMap is built on every call, so callers may change it without affecting later
        // results; each call repeats all the reflection.
        Map<Integer, Class<? extends IUserData>> classes = new HashMap<>();
        for (Class<? extends IUserData> messageClass : MESSAGES) {
            try {
                // A throwaway instance is the only way to learn the tag, since getType is an
                // instance method; a constructor with side effects runs them once per class on
                // every call.
                int type = messageClass.getDeclaredConstructor().newInstance().getType();
                // Example: a class reporting 0 or -5 is left out silently, with no log line,
                // unlike a class that cannot be constructed.
                if (type > 0) {
                    classes.put(type, messageClass);
                }
            } catch (ReflectiveOperationException e) {
                // This catches the reflective failures: no no-argument constructor, an
                // inaccessible or abstract class, or a constructor that throws (wrapped as
                // InvocationTargetException). The class is skipped and the loop continues. An
                // unchecked exception from getType itself is not caught here and ends the whole
                // call.
                LiveLog.log("user data class without no-arg constructor: " + messageClass.getName());
            }
        }
        // Tags of classes that failed stay absent, so a lookup of such a tag finds nothing.
        return classes;
    }
}
