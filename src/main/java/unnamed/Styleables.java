/*
 * Re-exports from the app's R class the attribute tables of ClearableEditText, SectionItemCell,
 * TitleBar and TitleBarWithPlanet. Each int[] is passed to obtainStyledAttributes, and every int
 * with the same prefix is a position in the TypedArray that call returns, so an index must be read
 * against its own table. All values come straight from R, so renaming or removing an attribute in
 * the resources stops this class from compiling.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's attribute tables that callers name through this holder; each value is the app R id of the same name. */
public final class Styleables {
    public static final int[] ClearableEditText = R.styleable.ClearableEditText;
    public static final int ClearableEditText_clearIcon = R.styleable.ClearableEditText_clearIcon;
    public static final int ClearableEditText_clearIconPressed = R.styleable.ClearableEditText_clearIconPressed;
    /**
     * SectionItemCell has the largest table here, and every index from cellArrow to labelTextStyle
     * belongs to it.
     */
    public static final int[] SectionItemCell = R.styleable.SectionItemCell;
    public static final int SectionItemCell_cellArrow = R.styleable.SectionItemCell_cellArrow;
    public static final int SectionItemCell_cellArrowIcon = R.styleable.SectionItemCell_cellArrowIcon;
    public static final int SectionItemCell_cellAvatar = R.styleable.SectionItemCell_cellAvatar;
    public static final int SectionItemCell_cellDesc = R.styleable.SectionItemCell_cellDesc;
    public static final int SectionItemCell_cellDivider = R.styleable.SectionItemCell_cellDivider;
    public static final int SectionItemCell_cellHasSwitch = R.styleable.SectionItemCell_cellHasSwitch;
    public static final int SectionItemCell_cellHeaderColor = R.styleable.SectionItemCell_cellHeaderColor;
    public static final int SectionItemCell_cellHeaderText = R.styleable.SectionItemCell_cellHeaderText;
    public static final int SectionItemCell_cellHint = R.styleable.SectionItemCell_cellHint;
    public static final int SectionItemCell_cellHintTextColor = R.styleable.SectionItemCell_cellHintTextColor;
    public static final int SectionItemCell_cellHintTextSize = R.styleable.SectionItemCell_cellHintTextSize;
    public static final int SectionItemCell_cellIcon = R.styleable.SectionItemCell_cellIcon;
    public static final int SectionItemCell_cellImgPaddingLeft = R.styleable.SectionItemCell_cellImgPaddingLeft;
    public static final int SectionItemCell_cellImgPaddingRight = R.styleable.SectionItemCell_cellImgPaddingRight;
    public static final int SectionItemCell_cellLabelTextColor = R.styleable.SectionItemCell_cellLabelTextColor;
    public static final int SectionItemCell_cellLabelTextSize = R.styleable.SectionItemCell_cellLabelTextSize;
    /**
     * cellLable keeps the spelling of its resource name, so it must be referenced with that
     * spelling.
     */
    public static final int SectionItemCell_cellLable = R.styleable.SectionItemCell_cellLable;
    /**
     * hintTextStyle and labelTextStyle lack the cell prefix in the attribute name, but they still
     * index into the SectionItemCell table.
     */
    public static final int SectionItemCell_hintTextStyle = R.styleable.SectionItemCell_hintTextStyle;
    public static final int SectionItemCell_labelTextStyle = R.styleable.SectionItemCell_labelTextStyle;
    /**
     * TitleBar and TitleBarWithPlanet are separate tables: TitleBarWithPlanet_titleImg indexes
     * only the TitleBarWithPlanet array, and the TitleBar_ indices below index only the TitleBar
     * array.
     */
    public static final int[] TitleBar = R.styleable.TitleBar;
    public static final int[] TitleBarWithPlanet = R.styleable.TitleBarWithPlanet;
    public static final int TitleBarWithPlanet_titleImg = R.styleable.TitleBarWithPlanet_titleImg;
    public static final int TitleBar_bottomDivider = R.styleable.TitleBar_bottomDivider;
    public static final int TitleBar_isRightText = R.styleable.TitleBar_isRightText;
    public static final int TitleBar_leftDrawable = R.styleable.TitleBar_leftDrawable;
    public static final int TitleBar_leftTextColor = R.styleable.TitleBar_leftTextColor;
    public static final int TitleBar_leftVisible = R.styleable.TitleBar_leftVisible;
    public static final int TitleBar_rightDrawable = R.styleable.TitleBar_rightDrawable;
    public static final int TitleBar_rightText = R.styleable.TitleBar_rightText;
    public static final int TitleBar_rightTextColor = R.styleable.TitleBar_rightTextColor;
    public static final int TitleBar_rightVisible = R.styleable.TitleBar_rightVisible;
    public static final int TitleBar_titleText = R.styleable.TitleBar_titleText;
    public static final int TitleBar_titleVisible = R.styleable.TitleBar_titleVisible;

    /**
     * Private so the holder is never instantiated; only its static fields are used.
     */
    private Styleables() {
    }
}
