/*
 * Static forwarding methods that call the platform Drawable and TypedArray APIs directly. Each
 * call sits in its own @DoNotInline method, so it is not inlined into callers, and callers reach
 * these APIs only through this class. Exceptions from XML parsing propagate unchanged.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * DrawableInflater compat logic dispatcher.
 */
@RequiresApi
public class DrawableInflaterCompat {

    /**
     * Dispatch to {@link Drawable#createFromXmlInner(Resources, XmlPullParser, AttributeSet, Resources.Theme)}.
     */
    @DoNotInline
    public static @NonNull Drawable createFromXml(
            @NonNull Resources resources,
            @NonNull XmlPullParser parser,
            @NonNull AttributeSet attrs,
            @Nullable Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // The platform picks the drawable class from the parser's current start tag and then
        // inflates it with the given theme, which may be null.
        return Drawable.createFromXmlInner(resources, parser, attrs, theme);
    }

    /**
     * Dispatch to {@link TypedArray#getChangingConfigurations()}.
     */
    @DoNotInline
    public static int getChangingConfigurations(@NonNull TypedArray ta) {
        // Returns the mask of configuration changes that affect the attribute values read through
        // this array.
        return ta.getChangingConfigurations();
    }

    /**
     * Dispatch to {@link Drawable#inflate(Resources, XmlPullParser, AttributeSet, Resources.Theme)}.
     */
    @DoNotInline
    public static void inflate(
            @NonNull Drawable drawable,
            @NonNull Resources resources,
            @NonNull XmlPullParser parser,
            @NonNull AttributeSet attrs,
            @Nullable Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Fills an already created drawable from the parser's attributes instead of choosing a
        // class from the tag.
        drawable.inflate(resources, parser, attrs, theme);
    }
}
