/*
 * Writes an item as a four-byte tag followed by its own bytes and reports the total length, or -1
 * for any failure.
 */
package unnamed;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Frames one room user-data item for the engine: its type tag (4 bytes, big-endian), then the
 * item's own serialized message. UserDataParser reads the same framing back.
 */
public final class UserDataSerializer {
    private UserDataSerializer() {
    }

    /** Returns the number of bytes written, or -1 when the item is null or the write fails. */
    public static int write(OutputStream out, IUserData value) {
        if (value == null) {
            return -1;
        }
        try {
            new DataOutputStream(out).writeInt(value.getType());
            int size = value.serialize(out);
            // Example: a message reporting 12 bytes gives 16. A negative size from serialize
            // becomes -1, although the tag bytes were already written.
            return size < 0 ? -1 : size + 4;
        } catch (IOException e) {
            LiveLog.error("serialize user data failed: " + e);
            return -1;
        }
    }
}
