/*
 * Static text helpers for Android views: null, empty and blank checks, a length that counts
 * non-ASCII characters twice, truncation to a pixel width or character count with an ellipsis,
 * swapping URLSpans for clickable spans that call a listener, random alphanumeric strings, and
 * splitting text into plain and link segments. Each method stands alone. The only shared state is
 * the character table and the Random used for random strings.
 */
package com.vallenix.engine.common.util;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static final String nullString = "null";
    public static final String SPACE = " ";

    /**
     * 72 entries with the digits listed twice, so each digit is drawn more often than any single
     * letter.
     */
    private static char[] numbersAndLetters =
            ("0123456789abcdefghijklmnopqrstuvwxyz" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();
    private static Random randGen = new Random();

    public interface OnUrlClickedListener {
        void onUrlClicked(String url);
    }

    /**
     * Counts chars 0–127 as 1 and every other char as 2, e.g. "ab中" gives 1+1+2 = 4. Null or empty
     * gives 0, and a surrogate pair counts as 4.
     */
    public static int charLength(String s) {
        if (isEmpty(s)) {
            return 0;
        }

        char[] temp = s.toCharArray();
        int valueLength = 0;
        for (char aChar : temp) {
            // 获取一个字符
            if (aChar >= 0 && aChar <= 127) {
                valueLength += 1;
            } else {
                // 中文和相应符号的字符串 加2，一个中文等于两个英文
                valueLength += 2;
            }
        }

        return valueLength;
    }

    public static boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(final String str) {
        return !StringUtils.isEmpty(str);
    }

    /**
     * Check whether the given string is <code>null</code>, empty, or contains whitespace only.
     * <p>
     * <p> <pre> StringUtils.isBlank(null) = true StringUtils.isBlank("") = true StringUtils.isBlank(" ") = true StringUtils.isBlank("12345") = false StringUtils
     * .isBlank(" 12345 ") = false </pre>
     *
     * @param text the string to check (may be <code>null</code>)
     * @return <code>true</code> if the string is <code>null</code>, empty, or contains whitespace only
     * @see Character#isWhitespace
     */
    public static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        int n = text.length();
        if (n == 0) {
            return true;
        }
        for (int i = 0; i < n; i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    /**
     * True for null or the literal "null" in any case, such as "NULL"; an empty string gives
     * false.
     */
    public static boolean isNullOrNullString(String text) {
        return (text == null || text.equalsIgnoreCase(nullString));
    }

    /**
     * 判断字符串内容是否全部都是 Ascii码&lt;=127的字符。 注意：空字符串也认为是全部都是
     *
     * @param text 要判断的字符串
     * @return true，如果字符串全部都是 Ascii码&lt;=127的字符；否则返回 false。 空字符串也认为是全部都是，返回true
     */
    public static boolean isAllAscii(@NonNull String text) {
        // Whitespace-only input skips the scan and returns true, whatever its characters.
        if (isNotBlank(text)) {
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) > 127) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fills up to maxLines-1 lines with as many characters as Paint.breakText fits in maxWidth.
     * The lines are joined with no line breaks, and the method returns early once all the text is
     * used. The rest goes on the last line, cut with a trailing ellipsis if it does not fit.
     * maxLines of 1 or less skips the loop.
     */
    public static CharSequence getTextByMaxWidth(int maxWidth, int maxLines, Paint paint, String text) {
        StringBuilder builder = new StringBuilder();
        int charToCount = 0;
        for (int i = 0; i < maxLines - 1; i++) {
            charToCount = paint.breakText(text, 0, text.length(), true, maxWidth, null);
            builder = builder.append(text.substring(0, charToCount));
            if (charToCount >= text.length()) {
                return builder.toString();
            }
            text = text.substring(charToCount, text.length());
        }

        // The ellipsis is put in front only for measuring, so the last line keeps room for it.
        String lastLineText = "…" + text;
        charToCount = paint.breakText(lastLineText, 0, lastLineText.length(), true, maxWidth, null);
        if (charToCount < lastLineText.length()) {
            if (charToCount >= 2) {
                // If 10 chars of "…"+text fit, one line keeps 9 chars and multi-line output keeps
                // 8, then adds "…". If fewer than 2 fit, only "…" is added.
                builder.append(text.substring(0, maxLines > 1 ? charToCount - 2 : charToCount - 1));
            }
            builder.append("…");
        } else {
            builder.append(text);
        }

        return builder.toString();
    }

    public static int getTextDisplayWidth(TextView textView, CharSequence text) {
        Paint paint = textView.getPaint();
        // Pixel width from the TextView's own Paint; the cast drops the fraction.
        return (int) paint.measureText(text, 0, text.length());
    }

    /**
     * Keeps maxLength chars and appends "...", so the result can run to maxLength+3 chars, e.g.
     * ("abcdef", 4) gives "abcd...".
     */
    public static String forceEllipsizeEnd(String s, int maxLength) {
        if (s.length() > maxLength) {
            return s.substring(0, maxLength) + "...";
        }
        return s;
    }

    /**
     * The limit is floor(spWidth/charWidth) after trimming, e.g. 100/12 gives 8, so a 10-char
     * string becomes 7 chars plus "...". A zero charWidth gives an infinite quotient that casts to
     * Integer.MAX_VALUE, so nothing is cut.
     */
    public static String forceEllipsizeEnd(String s, float spWidth, float charWidth) {
        String content = s.trim();
        int maxLength = (int) Math.floor(spWidth / charWidth);
        if (content.length() > maxLength) {
            content = StringUtils.forceEllipsizeEnd(content, Math.max(0, maxLength - 1));
        }
        return content;
    }

    /**
     * The copy has every span cleared, styling included, and only the URL ranges come back as
     * CustomUrlSpan. The copy keeps the original's indices, so the original's start and end
     * positions are reused.
     */
    public static Spannable customUrlSpan(final Spanned text, OnUrlClickedListener listener) {
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        result.clearSpans();
        for (URLSpan span : spans) {
            result.setSpan(new CustomUrlSpan(span.getURL(), listener), text.getSpanStart(span), text.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /**
     * Forwards its stored URL to the listener on click; with a null listener a click does nothing.
     */
    public static class CustomUrlSpan extends ClickableSpan {
        private String url;
        private OnUrlClickedListener onUrlClickedListener;

        public CustomUrlSpan(String url, OnUrlClickedListener onUrlClickedListener) {
            this.url = url;
            this.onUrlClickedListener = onUrlClickedListener;
        }

        @Override
        public void onClick(View widget) {
            if (onUrlClickedListener != null) {
                onUrlClickedListener.onUrlClicked(url);
            }
        }
    }

    /**
     * Returns null for lengths below 1; each character is drawn on its own.
     */
    public static String randomNumberLetterString(int length) {
        if (length < 1) {
            return null;
        }

        char[] randBuffer = new char[length];
        for (int i = 0; i < randBuffer.length; i++) {
            randBuffer[i] = numbersAndLetters[randGen.nextInt(71)];
        }

        return new String(randBuffer);
    }

    /**
     * An optional scheme, dot-separated host labels of word chars and hyphens, an optional port,
     * path segments, an optional extension and query characters. So much is optional that plain
     * words match too, which is why splitTextWithLink filters the matches.
     */
    private static final Pattern httpPattern = Pattern.compile(
            "((http|https)(://))?"
                    + "([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*)"
                    + "(\\.([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*))*"
                    + "((:\\d+)?)"
                    + "(/([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*))*" + "(\\.?([a-zA-Z_0-9])*)" + "(\\?)?"
                    + "((([a-zA-Z_0-9]*%)*" + "([a-zA-Z_0-9]*\\?)*"
                    + "([a-zA-Z_0-9]*:)*" + "([a-zA-Z_0-9]*\\+)*" + "([a-zA-Z_0-9]*\\.)*" + "([a-zA-Z_0-9]*&)*" + "([a-zA-Z_0-9]*;)*"
                    + "([a-zA-Z_0-9]*-)*" + "([a-zA-Z_0-9]*=)*"
                    + "([a-zA-Z_0-9]*%)*" + "([a-zA-Z_0-9]*\\?)*"
                    + "([a-zA-Z_0-9]*:)*" + "([a-zA-Z_0-9]*\\+)*" + "([a-zA-Z_0-9]*\\.)*" + "([a-zA-Z_0-9]*&)*" + "([a-zA-Z_0-9]*-)*"
                    + "([a-zA-Z_0-9]*=)*)*" + "([a-zA-Z_0-9]*)*" + ")", Pattern.CASE_INSENSITIVE);

    /**
     * Gives alternating segments: the text before each match, the match itself, then the tail.
     * "see abc.com now" yields "", "see", " ", an anchor for abc.com (true), " ", "now" and "",
     * all others false.
     */
    public static List<Pair<String, Boolean>> splitTextWithLink(String text) {
        List<Pair<String, Boolean>> result = new LinkedList<>();
        int position = 0;
        Matcher matcher = httpPattern.matcher(text);
        while (matcher.find()) {
            result.add(new Pair<>(text.substring(position, matcher.start()), false));

            String matchContent = matcher.group();
            // A match becomes a link only when it holds a dot at neither end: "abc.com" qualifies,
            // but "abc" and "abc." do not.
            if (matchContent.contains(".") && !matchContent.startsWith(".") && !matchContent.endsWith(".")) {
                StringBuilder newUrl = new StringBuilder();
                newUrl.append("<a href=\"");
                String matchContentLower = matchContent.toLowerCase();
                if (!matchContentLower.startsWith("http://") && !matchContentLower.startsWith("https://")) {
                    newUrl.append("http://");
                }
                newUrl.append(matcher.group()).append("\">").append(matcher.group()).append("</a>");
                result.add(new Pair<>(newUrl.toString(), true));
            } else {
                result.add(new Pair<>(matchContent, false));
            }
            position = matcher.end();
        }
        // The tail is always added, even when empty, so the list is never empty: "" gives one ("",
        // false) pair.
        result.add(new Pair<>(text.substring(position), false));
        return result;
    }
}
