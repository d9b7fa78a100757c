/*
 * Resolves attributes from a Context's theme into TypedValue objects and reads them as booleans,
 * ints or required values. resolveAttr is the shared step and returns null when the theme has no
 * value. The getters turn null or a wrongly typed value into the caller's fallback. The require
 * methods instead throw IllegalArgumentException, naming the component and the attribute's
 * resource name.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeAttributes {

    @Nullable
    public static TypedValue resolveAttr(@NonNull Context context, @AttrRes int attribute) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so an attribute that points at another resource yields
        // that resource's final value.
        if (context.getTheme().resolveAttribute(attribute, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean getBoolean(@NonNull Context context, @AttrRes int attribute, boolean fallbackValue) {
        TypedValue typedValue = resolveAttr(context, attribute);
        // TYPE_NULL or any other unexpected type is ignored.
        if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Booleans are stored as int data, and any nonzero value counts as true.
            return typedValue.data != 0;
        }
        return fallbackValue;
    }

    public static int getInt(@NonNull Context context, @AttrRes int attribute, int fallbackValue) {
        // Only values typed as decimal ints are accepted; hex ints, colors and other types return
        // the fallback.
        TypedValue typedValue = resolveAttr(context, attribute);
        // TYPE_NULL or any other unexpected type is ignored.
        if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
            return typedValue.data;
        }
        return fallbackValue;
    }

    @NonNull
    public static TypedValue requireTypedValue(
            @NonNull Context context, @AttrRes int attribute, @NonNull String componentClass) {
        TypedValue typedValue = resolveAttr(context, attribute);
        if (typedValue == null) {
            // getResourceName turns the attribute id into its readable resource name for the
            // message.
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. You "
                                    + "can either set the attribute in your theme or update your theme to inherit from "
                                    + "Theme.MaterialComponents (or a descendant).",
                            componentClass, context.getResources().getResourceName(attribute)));
        }
        return typedValue;
    }

    @NonNull
    public static TypedValue requireTypedValueForView(@NonNull View view, @AttrRes int attribute) {
        Context context = view.getContext();
        // The view's canonical class name serves as the component name in the error message; for
        // anonymous or local classes it is null.
        String className = view.getClass().getCanonicalName();
        return requireTypedValue(context, attribute, className);
    }

    public static int requireIntAttr(
            @NonNull Context context, @AttrRes int attribute, @NonNull String componentClass) {

        // Returns the raw data word without checking the value type, unlike getInt.
        return requireTypedValue(context, attribute, componentClass).data;
    }
}
