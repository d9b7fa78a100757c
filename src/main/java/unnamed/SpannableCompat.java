/*
 * Wraps a Spannable and delegates every read to it, while setSpan and removeSpan first go through
 * ensureCopied. If the wrapped text counts as precomputed, the first write replaces it with a
 * SpannableString copy, and later span edits go to that copy. The check runs only once, guarded by
 * the copied flag. getImpl chooses the precomputed test by API level, since platform
 * PrecomputedText exists only from API 28.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.text.PrecomputedTextCompat;

import java.util.stream.IntStream;

public class SpannableCompat implements Spannable {
    /**
     * Set true by the first ensureCopied call whether or not a copy was made, so later writes skip
     * the type check.
     */
    public boolean copied = false;
    @NonNull
    public Spannable spannable;

    /**
     * Wraps the text in a new SpannableString, which is never precomputed, so no later copy is
     * needed.
     */
    public SpannableCompat(@NonNull CharSequence text) {
        this.spannable = new SpannableString(text);
    }

    public SpannableCompat(@NonNull Spannable spannable) {
        this.spannable = spannable;
    }

    public Spannable getSpannable() {
        return spannable;
    }

    /**
     * Builds a new impl object on every call; below API 28 only PrecomputedTextCompat counts as
     * precomputed.
     */
    public static BaseImpl getImpl() {
        if (Build.VERSION.SDK_INT < 28) {
            return new BaseImpl();
        }
        return new Api28Impl();
    }

    /**
     * Copy the spannable if it's precomputed text, so that its spans can be modified.
     * Only checked before the first modification.
     */
    public final void ensureCopied() {
        final Spannable text = this.spannable;

        // SpannableString keeps the text's characters and spans; afterwards spannable points to
        // the copy, not the object passed in.
        if (!copied && getImpl().isPrecomputed(text)) {
            this.spannable = new SpannableString(text);
        }

        copied = true;
    }

    @Override
    public char charAt(int i) {
        return spannable.charAt(i);
    }

    @NonNull
    @Override
    @RequiresApi
    public IntStream chars() {
        // Both stream methods use StreamHelper, which calls the CharSequence default methods on
        // the wrapped text.
        return StreamHelper.toCharStream(spannable);
    }

    @NonNull
    @Override
    @RequiresApi
    public IntStream codePoints() {
        return StreamHelper.toCodePointStream(spannable);
    }

    @Override
    public int getSpanEnd(Object o) {
        return spannable.getSpanEnd(o);
    }

    @Override
    public int getSpanFlags(Object o) {
        return spannable.getSpanFlags(o);
    }

    @Override
    public int getSpanStart(Object o) {
        return spannable.getSpanStart(o);
    }

    @Override
    public <T> T[] getSpans(int i, int i1, Class<T> aClass) {
        return spannable.getSpans(i, i1, aClass);
    }

    @Override
    public int length() {
        return spannable.length();
    }

    @Override
    public int nextSpanTransition(int i, int i1, Class aClass) {
        return spannable.nextSpanTransition(i, i1, aClass);
    }

    @NonNull
    @Override
    public CharSequence subSequence(int i, int i1) {
        return spannable.subSequence(i, i1);
    }

    @NonNull
    @Override
    public String toString() {
        return spannable.toString();
    }

    @Override
    public void removeSpan(Object o) {
        // The copy must come before the edit so the removal lands on the wrapper's own copy.
        ensureCopied();
        spannable.removeSpan(o);
    }

    @Override
    public void setSpan(Object o, int i, int i1, int i2) {
        // Same order as removeSpan: copy first, then attach the span to whatever spannable now
        // points to.
        ensureCopied();
        spannable.setSpan(o, i, i1, i2);
    }

    @RequiresApi
    public static class Api28Impl extends BaseImpl {
        @Override
        public boolean isPrecomputed(CharSequence charSequence) {
            // From API 28 both the platform class and the compat class are accepted.
            return (charSequence instanceof PrecomputedText) || (charSequence instanceof PrecomputedTextCompat);
        }
    }

    public static class BaseImpl {
        public boolean isPrecomputed(CharSequence charSequence) {
            return (charSequence instanceof PrecomputedTextCompat);
        }
    }

    @RequiresApi
    public static class StreamHelper {
        public static IntStream toCharStream(CharSequence string) {
            return string.chars();
        }

        public static IntStream toCodePointStream(CharSequence string) {
            return string.codePoints();
        }
    }
}
