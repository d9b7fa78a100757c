/*
 * An IOException subtype, so callers that handle IOException also catch tag parse failures.
 */
package unnamed;

import java.io.IOException;

/**
 * Thrown by RegexTagParser when a tag it must read is not in the text.
 */
public class TagParseException extends IOException {
    public TagParseException(String message) {
        super(message);
    }
}
