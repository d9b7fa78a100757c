/*
 * Stand-in for the live room's signalling server (the engine's command channel), which can't be had here. The
 * engine's JNI stand-in (stubs/jni/engine_jni.c) hands it each command client that starts (connect), each user
 * data message the room sends (send: a 4-byte type tag and the message bytes, as UserDataSerializer writes them)
 * and each client that stops (leave). Like a server it relays every message to the members of that room, the
 * sender included, through the client's JNICommandClientCallback.onUserData, and keeps it in the room's state
 * with its time since the room's first member came in: the replay's user-data chunks are built from what a room
 * kept (backend.ReplayApi). A member that comes in gets the enter result of its role (the config's userRole as the
 * room key's userType: 1 teacher -> TeacherEnterResult 130507, 2 admin -> AdminEnterResult 130508, else
 * StudentEnterResult 130506), carrying the room's info as this server knows it: the teacher (the member that came in
 * as teacher), the membership (members in the room, teacher online) and the room's start time. Events go out in
 * order on one thread of their own.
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
    }

    private static final int TEACHER = 1;
    private static final int ADMIN = 2;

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
                .setStartTime(room.startedAt);
        if (teacher != null) {
            info.setTeacherInfo(LargeRoomProto.TeacherInfoProto.newBuilder()
                    .setUserInfo(ConanProto.UserEntryProto.newBuilder().setUserId(teacher.userId).setRole(TEACHER)));
        }
        if (member.role == TEACHER) {
            return frame(130507, LargeRoomProto.TeacherEnterResultProto.newBuilder().setRoomInfo(info).build());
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
        return true;
    }

    /** A command client stops: it leaves its room (the room keeps what was said in it). */
    public static void leave(Object callback) {
        Member member = members.remove(callback);
        if (member != null) {
            Room room = rooms.get(member.roomId);
            room.members.remove(member);
            room.lastSeenAt = System.currentTimeMillis();
        }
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
