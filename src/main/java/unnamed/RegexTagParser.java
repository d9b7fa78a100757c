/*
 * Pulls one captured value out of text with a regular expression and optionally converts it to a
 * number. The conversion methods share matchGroupOrThrow, which throws TagParseException when
 * nothing matches. findFirstGroup returns null instead of throwing.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexTagParser {

    /**
     * Number-format errors from the captured text are not wrapped, so they propagate as
     * NumberFormatException rather than TagParseException.
     */
    public static double parseDoubleTag(String text, Pattern pattern, String tagName) throws TagParseException {
        return Double.parseDouble(matchGroupOrThrow(text, pattern, tagName));
    }

    public static int parseIntTag(String text, Pattern pattern, String tagName) throws TagParseException {
        return Integer.parseInt(matchGroupOrThrow(text, pattern, tagName));
    }


    /**
     * The pattern must have exactly one capturing group. A pattern with two groups throws even
     * when it matches. Example: pattern "RATE=(\d+)" on "X,RATE=1280,Y" finds the first occurrence
     * anywhere in the text and returns "1280", which parseIntTag turns into 1280.
     */
    public static String matchGroupOrThrow(String text, Pattern pattern, String tagName) throws TagParseException {
        Matcher matcher = pattern.matcher(text);
        if (matcher.find() && matcher.groupCount() == 1) {
            return matcher.group(1);
        }
        throw new TagParseException("Couldn't match " + tagName + " tag in " + text);
    }

    /**
     * Returns null when there is no match. Unlike matchGroupOrThrow, it does not check the group
     * count, and group(1) throws IndexOutOfBoundsException if the pattern has no capturing group.
     */
    public static String findFirstGroup(String text, Pattern pattern) {
        Matcher matcher = pattern.matcher(text);
        if (matcher.find())
            return matcher.group(1);
        return null;
    }

}
