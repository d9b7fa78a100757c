/*
 * Decodes a framed item by reading a four-byte big-endian type tag, creating an empty message for
 * that tag and letting the message parse the rest.
 */
package unnamed;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one room user-data item framed by UserDataSerializer: the type tag picks the registered
 * message class (UserDataFactory), which parses the rest of the stream.
 */
public final class UserDataParser {
    private UserDataParser() {
    }

    /** Null for an unregistered type; IOException when the stream is shorter than the tag. */
    public static IUserData parse(InputStream in) throws IOException {
        // DataInputStream adds no buffer, so the message's parse continues from the byte right
        // after the tag.
        int type = new DataInputStream(in).readInt();
        IUserData userData = UserDataFactory.create(type);
        if (userData == null) {
            return null;
        }
        return userData.parse(in);
    }
}
