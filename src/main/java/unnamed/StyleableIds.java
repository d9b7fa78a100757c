/*
 * Re-exports the attribute tables of CommonPercentTextView and SimplePickerView from the app's R
 * class. Each int[] is the table handed to obtainStyledAttributes, and each int after it is an
 * index into the TypedArray that call returns.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's attribute tables that callers name through this holder; each value is the app R id of the same name. */
public final class StyleableIds {
    /**
     * The three tutor_font_size indices below are valid only against a TypedArray obtained with
     * this table, not with SimplePickerView.
     */
    public static final int[] CommonPercentTextView = R.styleable.CommonPercentTextView;
    public static final int CommonPercentTextView_tutor_font_size_height_percent = R.styleable.CommonPercentTextView_tutor_font_size_height_percent;
    public static final int CommonPercentTextView_tutor_font_size_line_height_ratio = R.styleable.CommonPercentTextView_tutor_font_size_line_height_ratio;
    public static final int CommonPercentTextView_tutor_font_size_width_percent = R.styleable.CommonPercentTextView_tutor_font_size_width_percent;
    public static final int[] SimplePickerView = R.styleable.SimplePickerView;
    public static final int SimplePickerView_spvLineColor = R.styleable.SimplePickerView_spvLineColor;
    public static final int SimplePickerView_spvSelectedTextColor = R.styleable.SimplePickerView_spvSelectedTextColor;
    public static final int SimplePickerView_spvShowSize = R.styleable.SimplePickerView_spvShowSize;
    public static final int SimplePickerView_spvTextColor = R.styleable.SimplePickerView_spvTextColor;
    public static final int SimplePickerView_spvTextSize = R.styleable.SimplePickerView_spvTextSize;

    private StyleableIds() {
    }
}
