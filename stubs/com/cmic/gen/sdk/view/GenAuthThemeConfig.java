// Stand-in for the CMCC (China Mobile) one-tap login SDK's GenAuthThemeConfig (not the library): the theme of
// the carrier's authorisation page, built by Builder. The builder and getter names are the minified names
// the app calls; what each holds is read from its call sites. No carrier page is shown on this host
// (see unnamed.QuickAuthHelper).
package com.cmic.gen.sdk.view;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.CheckResultCallback;
import unnamed.QuickLoginClickListener;

public class GenAuthThemeConfig {
    /** Called when the authorisation page is shown, with the SDK's result JSON. */
    public interface AuthPageListener { void onAuthPage(Context context, JSONObject result); }

    /** Called when the user ticks or unticks the agreement box. */
    public interface CheckedChangeListener { void onCheckedChanged(boolean checked); }

    /** Called when login is tapped with the box unticked; the app answers through callback. */
    public interface UncheckedLoginListener { void onUncheckedLogin(Context context, CheckResultCallback callback); }

    private final Map<String, Object> options;

    private GenAuthThemeConfig(Builder builder) { options = new HashMap<>(builder.options); }

    private <T> T get(String key, T fallback) {
        @SuppressWarnings("unchecked") T v = (T) options.get(key);
        return v != null ? v : fallback;
    }

    /** Index into AuthConstants.DEFAULT_TITLES of the clause page's default title. */
    public int c() { return get("clauseTitleIndex", 0); }

    /** Status and navigation bar colour; 0: not set. */
    public int e0() { return get("statusBarColor", 0); }

    /** Whether the clause page's WebView keeps DOM storage. */
    public boolean h0() { return get("domStorage", false); }

    /** Layout of the clause page's title bar; -1: the built-in one. */
    public int m() { return get("clauseLayout", -1); }

    /** Resource name of the close view inside that layout. */
    public String n() { return get("clauseCloseView", null); }

    /** Whether the status bar uses dark icons (light background). */
    public boolean p0() { return get("lightStatusBar", false); }

    public static class Builder {
        final Map<String, Object> options = new HashMap<>();

        private Builder put(String key, Object... values) {
            options.put(key, values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder N0(int statusBarColor, boolean lightStatusBar) {
            put("statusBarColor", statusBarColor);
            return put("lightStatusBar", lightStatusBar);
        }

        /** The app's own view laid over the page. */
        public Builder t0(View contentView) { return put("contentView", contentView); }

        public Builder H0(int numberSizeSp, boolean numberBold) { return put("numberText", numberSizeSp, numberBold); }

        public Builder G0(int numberColor) { return put("numberColor", numberColor); }

        public Builder E0(String text, int color, int sizeSp, boolean bold) { return put("loginButtonText", text, color, sizeSp, bold); }

        public Builder B0(String drawableName) { return put("loginButtonBackground", drawableName); }

        public Builder C0(int marginLeftDp, int marginRightDp) { return put("loginButtonMargins", marginLeftDp, marginRightDp); }

        public Builder z0(int widthDp, int heightDp) { return put("loginButtonSize", widthDp, heightDp); }

        public Builder u0(String checkedImage, String uncheckedImage, int widthDp, int heightDp) {
            return put("checkBox", checkedImage, uncheckedImage, widthDp, heightDp);
        }

        /** Agreement text ($$…$$ marks the carrier terms) and up to four named clause links. */
        public Builder I0(String text, String name1, String url1, String name2, String url2,
                          String name3, String url3, String name4, String url4) {
            return put("clauses", text, name1, url1, name2, url2, name3, url3, name4, url4);
        }

        public Builder M0(int sizeSp, int baseColor, int clauseColor, boolean bold, boolean bookTitleMarks) {
            return put("clauseText", sizeSp, baseColor, clauseColor, bold, bookTitleMarks);
        }

        public Builder J0(int marginLeftDp, int marginRightDp) { return put("clauseMargins", marginLeftDp, marginRightDp); }

        public Builder v0(int clauseLayoutRes, String closeViewName) {
            put("clauseLayout", clauseLayoutRes);
            return put("clauseCloseView", closeViewName);
        }

        public Builder A0(QuickLoginClickListener listener) { return put("loginClickListener", listener); }

        public Builder x0(AuthPageListener listener) { return put("authPageListener", listener); }

        public Builder y0(CheckedChangeListener listener) { return put("checkedChangeListener", listener); }

        public Builder w0(UncheckedLoginListener listener) { return put("uncheckedLoginListener", listener); }

        /** Offsets from the top, in dp, of the number, the login button and the agreement. */
        public Builder F0(int numberOffsetY) { return put("numberOffsetY", numberOffsetY); }

        public Builder D0(int loginButtonOffsetY) { return put("loginButtonOffsetY", loginButtonOffsetY); }

        public Builder K0(int clauseOffsetY) { return put("clauseOffsetY", clauseOffsetY); }

        /** Whether the agreement box starts ticked. */
        public Builder L0(boolean checked) { return put("clauseChecked", checked); }

        public GenAuthThemeConfig b0() { return new GenAuthThemeConfig(this); }
    }
}
