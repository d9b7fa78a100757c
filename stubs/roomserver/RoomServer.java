/*
 * Stand-in for the live room's signalling server (the engine's command channel), which can't be had here. The
 * engine's JNI stand-in (stubs/jni/engine_jni.c) hands it each command client that starts (connect), each user
 * data message the room sends (send: a 4-byte type tag and the message bytes, as UserDataSerializer writes them)
 * and each client that stops (leave). Like a server it relays every message to the members of that room, the
 * sender included, through the client's JNICommandClientCallback.onUserData, and keeps it in the room's state
 * with its time since the room's first member came in: the replay's user-data chunks are built from what a room
 * kept (backend.ReplayApi), each opening with the room's info as it was at the chunk's start (roomInfo).
 * A member that comes in gets the enter result of its role (the config's userRole as the
 * room key's userType: 1 teacher -> TeacherEnterResult 130507, 3 admin -> AdminEnterResult 130508, else
 * StudentEnterResult 130506), carrying the room's info as this server knows it: the teacher (the member that came in
 * as teacher), the membership (members in the room, teacher online), the room's start time, its stages (before
 * class, the lesson from the room's start, after class), its mic queue's state and, for the teacher, the recording's
 * state. The server keeps the active stage a member sets (ActiveStage), answers a recording start or stop
 * (ReplayControl) with its result and the new state, and keeps the mic queue a member opens or closes
 * (OpenMicQueue / CloseMicQueue), sending the room's new apply-mic state (RoomApplyMicState) to its members. When a
 * member comes or leaves, the room's other members are told on the radio channel (a DownMessage: members changed),
 * so the presenter's member list fetches again. Events go out in order on one thread of their own.
 */
package roomserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.MessageLite;
import com.vallenix.engine.client.command.JNICommandClientCallback;

import unnamed.ConanProto;
import unnamed.LargeRoomProto;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RoomServer {

    /** One message a room kept: its time in ms since the room started, and its bytes (type tag + message). */
    public static final class Kept {
        public final long npt;
        public final byte[] data;

        Kept(long npt, byte[] data) {
            this.npt = npt;
            this.data = data;
        }

        /** The message's type tag (the first 4 bytes, big-endian). */
        public int type() {
            return data.length < 4 ? -1 : ((data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        }
    }

    private static final class Member {
        final JNICommandClientCallback callback;
        final int roomId;
        final int userId;
        final int role;

        Member(JNICommandClientCallback callback, int roomId, int userId, int role) {
            this.callback = callback;
            this.roomId = roomId;
            this.userId = userId;
            this.role = role;
        }
    }

    private static final class Room {
        final long startedAt = System.currentTimeMillis();
        volatile long lastSeenAt = startedAt;
        final List<Member> members = new CopyOnWriteArrayList<>();
        final List<Kept> kept = new CopyOnWriteArrayList<>();
        /** The active stage (0 before class, 1 the lesson, 2 after class) and the recording's state. */
        volatile int activeStage = 1;
        volatile ConanProto.ReplayControlState.RecordStatus recordStatus = ConanProto.ReplayControlState.RecordStatus.UNKNOWN;
        volatile long recordStartedAt;
        /** The mic queue: open or closed (closed until a member opens it), its mic type and whether users go on directly. */
        volatile boolean micQueueOn;
        volatile int micType;
        volatile boolean directlyOnMic;
    }

    private static final Map<Integer, Room> rooms = new ConcurrentHashMap<>();
    private static final Map<Object, Member> members = new ConcurrentHashMap<>();
    private static final ExecutorService out = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "room-server");
        t.setDaemon(true);
        return t;
    });

    private RoomServer() {
    }

    /** A command client starts: it joins the room its config names (roomId, userId) and is told it is connected. */
    public static void connect(String config, Object callback) {
        JsonObject json = JsonParser.parseString(config).getAsJsonObject();
        int roomId = json.has("roomId") ? json.get("roomId").getAsInt() : 0;
        int userId = json.has("userId") ? json.get("userId").getAsInt() : 0;
        int role = json.has("userRole") ? json.get("userRole").getAsInt() : 0;
        Member member = new Member((JNICommandClientCallback) callback, roomId, userId, role);
        members.put(callback, member);
        Room room = rooms.computeIfAbsent(roomId, id -> new Room());
        room.members.add(member);
        out.execute(() -> {
            member.callback.onConnecting();
            member.callback.onConnected();
            member.callback.onUserData(enterResult(room, member));
        });
        membersChanged(room, member);
    }

    /** Tells a room's other members, on the radio channel, that its members changed (DownMessage 40002, code 1). */
    private static void membersChanged(Room room, Member changed) {
        byte[] notice = unnamed.DownMessageProtos.DownMessageProto.newBuilder().setBusiness(40002).setCode(1)
                .setData(com.google.protobuf.ByteString.EMPTY).build().toByteArray();
        for (Member m : room.members) {
            if (m != changed) {
                out.execute(() -> m.callback.onRadioMessage(notice));
            }
        }
    }

    private static final int TEACHER = 1;
    private static final int ADMIN = 3;

    /** The enter result for a member's role, framed as the room reads user data (type tag + message). */
    private static byte[] enterResult(Room room, Member member) {
        Member teacher = null;
        for (Member m : room.members) {
            if (m.role == TEACHER) {
                teacher = m;
            }
        }
        LargeRoomProto.RoomInfoProto.Builder info = LargeRoomProto.RoomInfoProto.newBuilder()
                .setMembership(LargeRoomProto.MembershipProto.newBuilder()
                        .setUserCount(room.members.size()).setTeacherOnline(teacher != null))
                .setStartTime(room.startedAt)
                .setStageInfo(stageInfo(room, room.activeStage)).setRoomApplyMicState(applyMicState(room));
        if (teacher != null) {
            info.setTeacherInfo(LargeRoomProto.TeacherInfoProto.newBuilder()
                    .setUserInfo(ConanProto.UserEntryProto.newBuilder().setUserId(teacher.userId).setRole(TEACHER)));
        }
        if (member.role == TEACHER) {
            return frame(130507, LargeRoomProto.TeacherEnterResultProto.newBuilder().setRoomInfo(info)
                    .setReplayControlState(replayControlState(room)).build());
        } else if (member.role == ADMIN) {
            return frame(130508, LargeRoomProto.AdminEnterResultProto.newBuilder().setRoomInfo(info).build());
        }
        return frame(130506, LargeRoomProto.StudentEnterResultProto.newBuilder().setRoomInfo(info).build());
    }

    private static byte[] frame(int type, MessageLite message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            new DataOutputStream(bytes).writeInt(type);
            message.writeTo(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** A member's message: kept in its room and relayed to every member of the room. False for a client not connected. */
    public static boolean send(Object callback, byte[] data) {
        Member from = members.get(callback);
        if (from == null || data == null) {
            return false;
        }
        Room room = rooms.get(from.roomId);
        byte[] copy = data.clone();
        room.kept.add(new Kept(System.currentTimeMillis() - room.startedAt, copy));
        for (Member m : room.members) {
            out.execute(() -> m.callback.onUserData(copy));
        }
        byte[] answer = answer(room, copy);
        if (answer != null) {
            for (Member m : room.members) {
                out.execute(() -> m.callback.onUserData(answer));
            }
        }
        return true;
    }

    /**
     * The room's state a message changes, and the server's answer where the room waits for one: the active stage
     * (ActiveStage 130102), the recording (ReplayControl 20600: 1 start, 2 stop; answered with ReplayControlResult
     * 20602 carrying the new state), the mic queue (OpenMicQueue 130300, CloseMicQueue 130301; answered with the
     * room's RoomApplyMicState 130310). Null when the message needs no answer.
     */
    private static byte[] answer(Room room, byte[] data) {
        if (data.length < 4) {
            return null;
        }
        byte[] body = java.util.Arrays.copyOfRange(data, 4, data.length);
        try {
            switch (new Kept(0, data).type()) {
                case 130102:
                    room.activeStage = ConanProto.ActiveStageProto.parseFrom(body).getStageIndex();
                    return null;
                case 20600:
                    if (ConanProto.ReplayControl.parseFrom(body).getAction() == 1) {
                        room.recordStatus = ConanProto.ReplayControlState.RecordStatus.STARTED;
                        room.recordStartedAt = System.currentTimeMillis();
                    } else {
                        room.recordStatus = ConanProto.ReplayControlState.RecordStatus.OVER;
                    }
                    return frame(20602, ConanProto.ReplayControlResult.newBuilder().setResult(0)
                            .setReplayControlState(replayControlState(room)).build());
                case 130300:
                    ConanProto.OpenMicQueueProto open = ConanProto.OpenMicQueueProto.parseFrom(body);
                    room.micType = open.getMicType();
                    room.directlyOnMic = open.getDirectlyOnMic();
                    room.micQueueOn = true;
                    return frame(130310, applyMicState(room));
                case 130301:
                    room.micQueueOn = false;
                    return frame(130310, applyMicState(room));
                default:
                    return null;
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * A room's info after the first {@code count} messages it kept, as a replay chunk that starts there opens with it
     * (the room's snapshot): its start time, its stages with the one active then (the last ActiveStage before, the
     * lesson until one is set) and its page (the first, with no strokes: the room keeps no pages of its own).
     */
    public static LargeRoomProto.RoomInfoProto roomInfo(int roomId, int count) {
        Room room = rooms.get(roomId);
        int activeStage = 1;
        for (Kept kept : room.kept.subList(0, count)) {
            if (kept.type() == 130102) {
                try {
                    activeStage = ConanProto.ActiveStageProto.parseFrom(java.util.Arrays.copyOfRange(kept.data, 4, kept.data.length)).getStageIndex();
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Not a stage the room took (answer() passes it over too).
                }
            }
        }
        // The stages as at the chunk's start (the time of its first message; the room's start for the first chunk).
        long at = room.startedAt + (count == 0 ? 0 : room.kept.get(count).npt);
        return LargeRoomProto.RoomInfoProto.newBuilder().setStartTime(room.startedAt)
                .setStageInfo(stageInfo(room, activeStage).toBuilder().setCurrentTime(at))
                .setPageState(ConanProto.PageStateProto.newBuilder().setStrokeInfo(ConanProto.StrokeInfoProto.newBuilder())).build();
    }

    /** Before class until the room opened, the lesson from then on, after class: the active one as given. */
    private static ConanProto.StageInfoProto stageInfo(Room room, int activeStage) {
        ConanProto.StageProto.Type[] types = {ConanProto.StageProto.Type.PRE_CLASS, ConanProto.StageProto.Type.LESSON,
                ConanProto.StageProto.Type.POST_CLASS};
        long[][] times = {{-1, room.startedAt}, {room.startedAt, -1}, {-1, -1}};
        ConanProto.StageInfoProto.Builder info = ConanProto.StageInfoProto.newBuilder()
                .setCurrentStageIndex(activeStage).setActiveStageIndex(activeStage)
                .setCurrentTime(System.currentTimeMillis());
        for (int i = 0; i < types.length; i++) {
            info.addStages(ConanProto.StageProto.newBuilder().setType(types[i]).setStartTime(times[i][0])
                    .setEndTime(times[i][1]).setActive(i == activeStage));
        }
        return info.build();
    }

    private static ConanProto.RoomApplyMicStateProto applyMicState(Room room) {
        return ConanProto.RoomApplyMicStateProto.newBuilder().setOn(room.micQueueOn).setMicType(room.micType)
                .setDirectlyOnMic(room.directlyOnMic).build();
    }

    private static ConanProto.ReplayControlState replayControlState(Room room) {
        return ConanProto.ReplayControlState.newBuilder().setRecordStatus(room.recordStatus)
                .setLastStartTime(room.recordStartedAt).build();
    }

    /** A command client stops: it leaves its room (the room keeps what was said in it). */
    public static void leave(Object callback) {
        Member member = members.remove(callback);
        if (member != null) {
            Room room = rooms.get(member.roomId);
            room.members.remove(member);
            room.lastSeenAt = System.currentTimeMillis();
            membersChanged(room, member);
        }
    }

    /** The users in a room now, each with its role (the room key's userType), in order of entry. */
    public static Map<Integer, Integer> present(int roomId) {
        Map<Integer, Integer> users = new java.util.LinkedHashMap<>();
        Room room = rooms.get(roomId);
        if (room != null) {
            for (Member m : room.members) {
                users.put(m.userId, m.role);
            }
        }
        return users;
    }

    /** A room's active stage (0 before class, 1 the lesson, 2 after class: the presenter ended it); -1 for a room never held here. */
    public static int activeStage(int roomId) {
        Room room = rooms.get(roomId);
        return room == null ? -1 : room.activeStage;
    }

    /** Whether a room was held here (someone entered it). */
    public static boolean held(int roomId) {
        return rooms.containsKey(roomId);
    }

    /** How long a room was held, in ms: from its first member's entry to the last leave (or now, while members remain). */
    public static long duration(int roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return 0;
        }
        long end = room.members.isEmpty() ? room.lastSeenAt : System.currentTimeMillis();
        long lastMessage = room.kept.isEmpty() ? 0 : room.kept.get(room.kept.size() - 1).npt;
        return Math.max(end - room.startedAt, lastMessage + 1);
    }

    /** What a room kept, oldest first (empty for a room never held here). */
    public static List<Kept> kept(int roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new ArrayList<>() : new ArrayList<>(room.kept);
    }
}
