/*
 * Reports a protobuf message that lacks required fields. It carries either the field names, joined
 * into the exception text, or no names when none are known. toInvalidMessage turns it into a
 * checked InvalidProtocolBufferException with the same text.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import java.util.List;

public class MissingRequiredFieldsException extends RuntimeException {
    private static final long serialVersionUID = -7466929953374883507L;
    public final List<String> missingFields;

    /**
     * Puts a fixed prefix before the names and separates them with a comma and a space. For
     * example, [a, b] gives "Message missing required fields: a, b", and an empty list gives only
     * the prefix.
     */
    public static String formatMissingFields(List<String> list) {
        StringBuilder sb = new StringBuilder("Message missing required fields: ");
        boolean first = true;
        for (String str : list) {
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            sb.append(str);
        }
        return sb.toString();
    }

    // The message itself is not inspected; the missing fields stay unknown.
    public MissingRequiredFieldsException(com.google.protobuf.MessageLite message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        this.missingFields = null;
    }

    public MissingRequiredFieldsException(List<String> list) {
        super(formatMissingFields(list));
        this.missingFields = list;
    }

    public InvalidProtocolBufferException toInvalidMessage() {
        return new InvalidProtocolBufferException(getMessage());
    }
}
