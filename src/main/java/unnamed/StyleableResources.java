/*
 * Attribute tables for custom views in the Android styleable pattern: each int[] lists attribute
 * resource IDs in a fixed order, and each companion int gives one attribute's position in that
 * array, for reading values from the TypedArray that obtainStyledAttributes returns for it.
 */
package unnamed;

public final class StyleableResources {
   public static final int CompatAutoCompleteTextView_view_fontWeightType = 0;
   public static final int CompatAutoCompleteTextView_view_lineHeightCompat = 1;
   /**
    * CompatButton, CompatEditText and MetisTextView hold this same pair, so their fontWeightType
    * and lineHeightCompat indices are likewise 0 and 1.
    */
   public static final int[] CompatAutoCompleteTextView = new int[]{2130904831, 2130904839};
   public static final int CompatButton_view_fontWeightType = 0;
   public static final int CompatButton_view_lineHeightCompat = 1;
   public static final int[] CompatButton = new int[]{2130904831, 2130904839};
   public static final int CompatEditText_view_fontWeightType = 0;
   public static final int CompatEditText_view_lineHeightCompat = 1;
   public static final int[] CompatEditText = new int[]{2130904831, 2130904839};
   public static final int GradientMaskView_view_gradient_end_color = 0;
   public static final int GradientMaskView_view_gradient_mid_color = 1;
   public static final int GradientMaskView_view_gradient_start_color = 2;
   public static final int GradientMaskView_view_orientation = 3;
   public static final int GradientMaskView_view_radius = 4;
   /**
    * Index constants must follow array order: GradientMaskView_view_radius is 4 because its ID is
    * the fifth entry; reordering the array without renumbering makes reads return the wrong
    * attribute.
    */
   public static final int[] GradientMaskView = new int[]{2130904832, 2130904833, 2130904834, 2130904840, 2130904841};
   public static final int MetisButton_android_enabled = 0;
   public static final int MetisButton_android_textSize = 1;
   public static final int MetisButton_android_text = 2;
   public static final int MetisButton_view_buttonType = 3;
   public static final int MetisButton_view_gradient_end_color = 4;
   public static final int MetisButton_view_gradient_mid_color = 5;
   public static final int MetisButton_view_gradient_start_color = 6;
   public static final int MetisButton_view_leftIcon = 7;
   public static final int MetisButton_view_rightIcon = 8;
   /**
    * The three android_ attributes occupy positions 0 to 2, so the view_ attributes start at index
    * 3 with view_buttonType.
    */
   public static final int[] MetisButton = new int[]{16842766, 16842901, 16843087, 2130904827, 2130904832, 2130904833, 2130904834, 2130904838, 2130904846};
   public static final int MetisCircleImageButton_android_enabled = 0;
   public static final int MetisCircleImageButton_android_layout_width = 1;
   public static final int MetisCircleImageButton_android_layout_height = 2;
   public static final int MetisCircleImageButton_view_buttonType = 3;
   public static final int MetisCircleImageButton_view_icon = 4;
   /**
    * Shares positions 0 and 3, enabled and buttonType, with MetisButton, but every other entry
    * differs.
    */
   public static final int[] MetisCircleImageButton = new int[]{16842766, 16842996, 16842997, 2130904827, 2130904835};
   public static final int MetisSwitch_view_checked_color = 0;
   public static final int MetisSwitch_view_cursor_color = 1;
   public static final int MetisSwitch_view_unchecked_color = 2;
   /**
    * MetisSwitch_view_unchecked_color is 2 because its ID is the last of the three entries.
    */
   public static final int[] MetisSwitch = new int[]{2130904828, 2130904830, 2130904867};
   public static final int MetisTextView_view_fontWeightType = 0;
   public static final int MetisTextView_view_lineHeightCompat = 1;
   public static final int[] MetisTextView = new int[]{2130904831, 2130904839};
}
