/*
 * Static helpers that find views by id, set text, and show views with an optional fade-in. Both
 * text setters then move an EditText's cursor to the end of the new text, and show fades in over
 * defaultDuration milliseconds.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

/**
 * View和数据的绑定
 */

public class ViewBinder {

    /**
     * Fade length in milliseconds, shared by every show call; changing it affects all later calls.
     */
    public static long defaultDuration = 200;

    /**
     * 根据Id设置文字
     */
    public static TextView setTextById(final View rootView, final int id, final CharSequence text) {
        View textView = findView(rootView, id);

        // Returns null when the root is null, the id is not found, or the view is not a TextView,
        // so callers must check the result.
        if (textView == null || !(textView instanceof TextView)) {
            return null;
        }

        final TextView text2 = (TextView) textView;

        text2.setText(text);

        setCursorToTextEnd(text2);

        return text2;
    }

    /**
     * 设置文字
     */
    public static void setText(final View textView, final CharSequence text) {
        if (textView == null || !(textView instanceof TextView)) {
            // A wrong view throws in debug builds but is silently ignored otherwise.
            if (AppContextHolder.getInstance().isDebug()) {
                throw new IllegalArgumentException();
            } else {
                return;
            }
        }

        final TextView text2 = (TextView) textView;

        text2.setText(text);

        setCursorToTextEnd(text2);
    }

    public static View showWithAnimation(final View view, final boolean flag, long duration) {
        if (view == null) {
            return view;
        }

        // The view is made visible first, so the fade plays on a shown view; with flag false it
        // simply appears.
        view.setVisibility(View.VISIBLE);

        if (flag) {
            // Alpha goes from fully transparent to opaque over the given duration.
            final Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(duration);
            view.startAnimation(anim);
        }

        return view;
    }

    public static void setCursorToTextEnd(final View textView) {
        // Only an EditText has a cursor; a plain TextView or null is left as it is.
        if (!(textView instanceof EditText)) {
            return;
        }

        final EditText editText = (EditText) textView;
        final Editable editable = editText.getText();
        // Null text counts as length 0, so the cursor goes to position 0.
        final int len = editable == null ? 0 : editable.length();

        editText.setSelection(len);
    }

    /**
     * 根据Id获取view
     */
    public static View findView(final View rootView, final int id) {
        if (rootView == null) {
            return null;
        }

        // A null root gives null instead of throwing.
        return rootView.findViewById(id);
    }

    public static View show(final View view, final boolean flag) {
        return showWithAnimation(view, flag, defaultDuration);
    }
}
