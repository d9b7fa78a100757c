/*
 * Reads the emoji-compat flag from a TextView's AppCompatTextView style attributes and applies it
 * to the emoji2 helper. Input filters and transformation methods pass through that same helper, so
 * they follow whatever enabled state it holds.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * Wraps a TextView's emoji support. Every call goes to the EmojiTextViewHelper that the constructor
 * creates for the same view.
 */
public class EmojiTextHelper {
    @NonNull
    public final EmojiTextViewHelper helper;
    @NonNull
    public final TextView textView;

    public EmojiTextHelper(@NonNull TextView textView) {
        this.textView = textView;
        this.helper = new EmojiTextViewHelper(textView, false);
    }

    public void readAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        // Values come from attrs first, then from the theme default named by defStyleAttr;
        // defStyleRes is 0, so no fallback style resource is consulted.
        TypedArray typedArray = this.textView.getContext().obtainStyledAttributes(attrs, Styleable.AppCompatTextView, defStyleAttr, 0);

        boolean b;
        try {
            // An absent attribute and getBoolean's default both yield true, so emoji support is
            // off only when the attribute is explicitly false.
            if (typedArray.hasValue(Styleable.AppCompatTextView_emojiCompatEnabled)) {
                b = typedArray.getBoolean(Styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                b = true;
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws; the array must
            // not be touched after this line.
            typedArray.recycle();
        }

        this.applyEnabled(b);
    }

    @NonNull
    public InputFilter[] applyFilters(@NonNull InputFilter[] filters) {
        // The helper returns the filter array to install, built from the given filters, so callers
        // should set the returned array rather than the one they passed.
        return this.helper.getFilters(filters);
    }

    public boolean isEnabled() {
        return this.helper.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    /**
     * Same effect as setEnabled; readAttributes applies the styled value through this method.
     */
    public void applyEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    @Nullable
    public TransformationMethod wrapTransformationMethod(@Nullable TransformationMethod transformationMethod) {
        return this.helper.wrapTransformationMethod(transformationMethod);
    }
}
