/*
 * Holds a set of fixed int tables, each a public int[] followed at once by int constants whose
 * values are slot numbers in that table. A reader picks a table by its field name and reads one
 * slot through the matching constant. For example,
 * StyleableAttrs.DashLineView[StyleableAttrs.DashLineView_lineSpace] is DashLineView[3], which is
 * 0x7f030461. No code runs beyond static initialisation, and no state changes apart from the array
 * contents. Many tables repeat the same values, and wherever a value appears in several tables
 * here, it sits under a constant with the same suffix; 0x7f030709, for instance, is always
 * view_radius.
 */
package unnamed;

/**
 * Every member is static final. Each int constant is set from a literal, so it is a compile-time
 * constant that Java inlines into the classes reading it, and a change here takes effect there
 * only after those classes are recompiled. The arrays are not inlined; every reader shares one
 * instance, so writing into an element changes what all readers see.
 */
public final class StyleableAttrs {
    /**
     * Eleven values in strictly ascending order. The eleven constants below run from 0 to 10 and
     * follow the alphabetical order of their suffixes. The constants are the only link between a
     * name and a slot, so inserting a value here shifts the slots after it, and each later
     * constant must be raised by one to stay aligned.
     */
    public static final int[] CustomShadowConstraintLayout = {
            0x7f0306fa, 0x7f030709, 0x7f03070a, 0x7f03070b,
            0x7f03070c, 0x7f03070d, 0x7f03070f, 0x7f030710,
            0x7f030711, 0x7f030724, 0x7f030725
    };
    /**
     * Example: CustomShadowConstraintLayout[CustomShadowConstraintLayout_view_blurRadius] reads
     * slot 0, 0x7f0306fa. Reading through view_radius (1) gives 0x7f030709, the same value the
     * RoundCorner tables keep under their own view_radius.
     */
    public static final int CustomShadowConstraintLayout_view_blurRadius = 0;
    public static final int CustomShadowConstraintLayout_view_radius = 1;
    public static final int CustomShadowConstraintLayout_view_radius_bottom_left = 2;
    public static final int CustomShadowConstraintLayout_view_radius_bottom_right = 3;
    public static final int CustomShadowConstraintLayout_view_radius_top_left = 4;
    public static final int CustomShadowConstraintLayout_view_radius_top_right = 5;
    /**
     * Slot 6 reads 0x7f03070f and slot 7 reads 0x7f030710. Neither appears in the RoundCorner
     * tables, while slots 1 to 5 and slot 8 do appear there under the same names.
     */
    public static final int CustomShadowConstraintLayout_view_shadowRadius = 6;
    public static final int CustomShadowConstraintLayout_view_shadow_color = 7;
    public static final int CustomShadowConstraintLayout_view_solid_color = 8;
    public static final int CustomShadowConstraintLayout_view_xOffset = 9;
    public static final int CustomShadowConstraintLayout_view_yOffset = 10;
    /**
     * Holds the same eleven values in the same order as CustomShadowConstraintLayout, but it is a
     * separate array built from its own literal. Editing one list leaves the other unchanged, so
     * both must be edited to keep them equal.
     */
    public static final int[] CustomShadowFrameLayout = {
            0x7f0306fa, 0x7f030709, 0x7f03070a, 0x7f03070b,
            0x7f03070c, 0x7f03070d, 0x7f03070f, 0x7f030710,
            0x7f030711, 0x7f030724, 0x7f030725
    };
    /**
     * Each index matches its counterpart in CustomShadowConstraintLayout. For example,
     * view_solid_color is 8 in both tables and reads 0x7f030711 in each.
     */
    public static final int CustomShadowFrameLayout_view_blurRadius = 0;
    public static final int CustomShadowFrameLayout_view_radius = 1;
    public static final int CustomShadowFrameLayout_view_radius_bottom_left = 2;
    public static final int CustomShadowFrameLayout_view_radius_bottom_right = 3;
    public static final int CustomShadowFrameLayout_view_radius_top_left = 4;
    public static final int CustomShadowFrameLayout_view_radius_top_right = 5;
    public static final int CustomShadowFrameLayout_view_shadowRadius = 6;
    public static final int CustomShadowFrameLayout_view_shadow_color = 7;
    public static final int CustomShadowFrameLayout_view_solid_color = 8;
    public static final int CustomShadowFrameLayout_view_xOffset = 9;
    public static final int CustomShadowFrameLayout_view_yOffset = 10;
    /**
     * This is the third copy of the same eleven-value list, again a distinct array whose constants
     * use identical indexes.
     */
    public static final int[] CustomShadowLayout = {
            0x7f0306fa, 0x7f030709, 0x7f03070a, 0x7f03070b,
            0x7f03070c, 0x7f03070d, 0x7f03070f, 0x7f030710,
            0x7f030711, 0x7f030724, 0x7f030725
    };
    public static final int CustomShadowLayout_view_blurRadius = 0;
    public static final int CustomShadowLayout_view_radius = 1;
    public static final int CustomShadowLayout_view_radius_bottom_left = 2;
    public static final int CustomShadowLayout_view_radius_bottom_right = 3;
    public static final int CustomShadowLayout_view_radius_top_left = 4;
    public static final int CustomShadowLayout_view_radius_top_right = 5;
    public static final int CustomShadowLayout_view_shadowRadius = 6;
    public static final int CustomShadowLayout_view_shadow_color = 7;
    public static final int CustomShadowLayout_view_solid_color = 8;
    public static final int CustomShadowLayout_view_xOffset = 9;
    public static final int CustomShadowLayout_view_yOffset = 10;
    /**
     * This is the fourth copy of the eleven-value CustomShadow list. view_yOffset at 10 reads
     * 0x7f030725, the last and largest value.
     */
    public static final int[] CustomShadowLinearLayout = {
            0x7f0306fa, 0x7f030709, 0x7f03070a, 0x7f03070b,
            0x7f03070c, 0x7f03070d, 0x7f03070f, 0x7f030710,
            0x7f030711, 0x7f030724, 0x7f030725
    };
    public static final int CustomShadowLinearLayout_view_blurRadius = 0;
    public static final int CustomShadowLinearLayout_view_radius = 1;
    public static final int CustomShadowLinearLayout_view_radius_bottom_left = 2;
    public static final int CustomShadowLinearLayout_view_radius_bottom_right = 3;
    public static final int CustomShadowLinearLayout_view_radius_top_left = 4;
    public static final int CustomShadowLinearLayout_view_radius_top_right = 5;
    public static final int CustomShadowLinearLayout_view_shadowRadius = 6;
    public static final int CustomShadowLinearLayout_view_shadow_color = 7;
    public static final int CustomShadowLinearLayout_view_solid_color = 8;
    public static final int CustomShadowLinearLayout_view_xOffset = 9;
    public static final int CustomShadowLinearLayout_view_yOffset = 10;
    /**
     * Four ascending values, indexed 0 to 3 by the constants below. blankSpace at 0 reads
     * 0x7f03007e, and lineSpace at 3 reads 0x7f030461.
     */
    public static final int[] DashLineView = {
            0x7f03007e, 0x7f030200, 0x7f030460, 0x7f030461
    };
    public static final int DashLineView_blankSpace = 0;
    public static final int DashLineView_dashLineColor = 1;
    public static final int DashLineView_lineOrientation = 2;
    public static final int DashLineView_lineSpace = 3;
    /**
     * FbFlowLayout and FbFlowLayout_LayoutParams are separate tables with no value in common. Each
     * constant indexes only the table whose name it begins with. Using
     * FbFlowLayout_horizontal_spacing (0) on the LayoutParams table would read 0x7f03040a, the
     * layout_break_line slot.
     */
    public static final int[] FbFlowLayout = {
            0x7f0302cb, 0x7f0303f4, 0x7f0303f6, 0x7f0306e8
    };
    public static final int FbFlowLayout_horizontal_spacing = 0;
    public static final int FbFlowLayout_item_align = 1;
    public static final int FbFlowLayout_item_gravity = 2;
    public static final int FbFlowLayout_vertical_spacing = 3;
    /**
     * A two-slot table. layout_break_line at 0 reads 0x7f03040a, and layout_horizontal_spacing at
     * 1 reads 0x7f030448, which differs from FbFlowLayout's horizontal_spacing value 0x7f0302cb
     * despite the similar name.
     */
    public static final int[] FbFlowLayout_LayoutParams = {
            0x7f03040a, 0x7f030448
    };
    public static final int FbFlowLayout_LayoutParams_layout_break_line = 0;
    public static final int FbFlowLayout_LayoutParams_layout_horizontal_spacing = 1;
    /**
     * Three ascending values. limitWidthOnly, maxFontSize and minFontSize map to slots 0, 1 and 2
     * in that order, reading 0x7f03045e, 0x7f0304c2 and 0x7f0304d8.
     */
    public static final int[] MetisUtilAutoResizeCheckedTextView = {
            0x7f03045e, 0x7f0304c2, 0x7f0304d8
    };
    public static final int MetisUtilAutoResizeCheckedTextView_limitWidthOnly = 0;
    public static final int MetisUtilAutoResizeCheckedTextView_maxFontSize = 1;
    public static final int MetisUtilAutoResizeCheckedTextView_minFontSize = 2;
    /**
     * Shares 0x7f030709 with the RoundCorner and CustomShadow tables, but here it sits at slot 2,
     * so view_radius is 2 in this table and 0 in RoundCornerView. A constant from one table cannot
     * stand in for another table's constant even when the suffixes match.
     */
    public static final int[] MetisUtilRoundCornerAndAspectImageView = {
            0x7f0306f9, 0x7f0306fd, 0x7f030709
    };
    public static final int MetisUtilRoundCornerAndAspectImageView_view_aspect = 0;
    public static final int MetisUtilRoundCornerAndAspectImageView_view_clip = 1;
    public static final int MetisUtilRoundCornerAndAspectImageView_view_radius = 2;
    /**
     * Twenty ascending values. Slots 0 to 4 run from 0x7f030709 to 0x7f03070d, and slots 5 to 19
     * run in unbroken steps of one from 0x7f030711 to 0x7f03071f. Four of the tables below repeat
     * exactly this list.
     */
    public static final int[] RoundCornerClipConstraintLayout = {
            0x7f030709, 0x7f03070a, 0x7f03070b, 0x7f03070c, 0x7f03070d, 0x7f030711, 0x7f030712, 0x7f030713,
            0x7f030714, 0x7f030715, 0x7f030716, 0x7f030717, 0x7f030718, 0x7f030719, 0x7f03071a, 0x7f03071b,
            0x7f03071c, 0x7f03071d, 0x7f03071e, 0x7f03071f
    };
    /**
     * Slots 0 to 4 hold the single radius followed by the four per-corner entries in the order
     * bottom_left, bottom_right, top_left, top_right. That order is alphabetical, not clockwise,
     * so the corners must be read by constant, not by assumed position.
     */
    public static final int RoundCornerClipConstraintLayout_view_radius = 0;
    public static final int RoundCornerClipConstraintLayout_view_radius_bottom_left = 1;
    public static final int RoundCornerClipConstraintLayout_view_radius_bottom_right = 2;
    public static final int RoundCornerClipConstraintLayout_view_radius_top_left = 3;
    public static final int RoundCornerClipConstraintLayout_view_radius_top_right = 4;
    /**
     * From slot 5 the names stay alphabetical. The gradient entries therefore come as center, end,
     * start (slots 7 to 9 for disable, 10 to 12 for normal), not in start-to-end order. Code that
     * needs start, center, end has to map each slot by its constant.
     */
    public static final int RoundCornerClipConstraintLayout_view_solid_color = 5;
    public static final int RoundCornerClipConstraintLayout_view_solid_disable_color = 6;
    public static final int RoundCornerClipConstraintLayout_view_solid_disable_gradient_center_color = 7;
    public static final int RoundCornerClipConstraintLayout_view_solid_disable_gradient_end_color = 8;
    public static final int RoundCornerClipConstraintLayout_view_solid_disable_gradient_start_color = 9;
    public static final int RoundCornerClipConstraintLayout_view_solid_gradient_center_color = 10;
    public static final int RoundCornerClipConstraintLayout_view_solid_gradient_end_color = 11;
    public static final int RoundCornerClipConstraintLayout_view_solid_gradient_start_color = 12;
    public static final int RoundCornerClipConstraintLayout_view_solid_pressed_color = 13;
    public static final int RoundCornerClipConstraintLayout_view_solid_selected_color = 14;
    public static final int RoundCornerClipConstraintLayout_view_stroke_color = 15;
    public static final int RoundCornerClipConstraintLayout_view_stroke_disable_color = 16;
    public static final int RoundCornerClipConstraintLayout_view_stroke_pressed_color = 17;
    public static final int RoundCornerClipConstraintLayout_view_stroke_selected_color = 18;
    /**
     * The last slot, 19, reads 0x7f03071f. The table length is 20, one more than this highest
     * index.
     */
    public static final int RoundCornerClipConstraintLayout_view_stroke_width = 19;
    /**
     * Holds the same twenty values as RoundCornerClipConstraintLayout in a separate array. Its
     * twenty constants use the same indexes, for example view_stroke_color at 15 reading
     * 0x7f03071b.
     */
    public static final int[] RoundCornerConstraintLayout = {
            0x7f030709, 0x7f03070a, 0x7f03070b, 0x7f03070c, 0x7f03070d, 0x7f030711, 0x7f030712, 0x7f030713,
            0x7f030714, 0x7f030715, 0x7f030716, 0x7f030717, 0x7f030718, 0x7f030719, 0x7f03071a, 0x7f03071b,
            0x7f03071c, 0x7f03071d, 0x7f03071e, 0x7f03071f
    };
    public static final int RoundCornerConstraintLayout_view_radius = 0;
    public static final int RoundCornerConstraintLayout_view_radius_bottom_left = 1;
    public static final int RoundCornerConstraintLayout_view_radius_bottom_right = 2;
    public static final int RoundCornerConstraintLayout_view_radius_top_left = 3;
    public static final int RoundCornerConstraintLayout_view_radius_top_right = 4;
    public static final int RoundCornerConstraintLayout_view_solid_color = 5;
    public static final int RoundCornerConstraintLayout_view_solid_disable_color = 6;
    public static final int RoundCornerConstraintLayout_view_solid_disable_gradient_center_color = 7;
    public static final int RoundCornerConstraintLayout_view_solid_disable_gradient_end_color = 8;
    public static final int RoundCornerConstraintLayout_view_solid_disable_gradient_start_color = 9;
    public static final int RoundCornerConstraintLayout_view_solid_gradient_center_color = 10;
    public static final int RoundCornerConstraintLayout_view_solid_gradient_end_color = 11;
    public static final int RoundCornerConstraintLayout_view_solid_gradient_start_color = 12;
    public static final int RoundCornerConstraintLayout_view_solid_pressed_color = 13;
    public static final int RoundCornerConstraintLayout_view_solid_selected_color = 14;
    public static final int RoundCornerConstraintLayout_view_stroke_color = 15;
    public static final int RoundCornerConstraintLayout_view_stroke_disable_color = 16;
    public static final int RoundCornerConstraintLayout_view_stroke_pressed_color = 17;
    public static final int RoundCornerConstraintLayout_view_stroke_selected_color = 18;
    public static final int RoundCornerConstraintLayout_view_stroke_width = 19;
    /**
     * Holds the same twenty-value list again. RoundCornerImageView_view_solid_pressed_color at 13
     * reads 0x7f030719, just as in the other twenty-slot tables.
     */
    public static final int[] RoundCornerImageView = {
            0x7f030709, 0x7f03070a, 0x7f03070b, 0x7f03070c, 0x7f03070d, 0x7f030711, 0x7f030712, 0x7f030713,
            0x7f030714, 0x7f030715, 0x7f030716, 0x7f030717, 0x7f030718, 0x7f030719,
            0x7f03071a, 0x7f03071b, 0x7f03071c, 0x7f03071d, 0x7f03071e, 0x7f03071f
    };
    public static final int RoundCornerImageView_view_radius = 0;
    public static final int RoundCornerImageView_view_radius_bottom_left = 1;
    public static final int RoundCornerImageView_view_radius_bottom_right = 2;
    public static final int RoundCornerImageView_view_radius_top_left = 3;
    public static final int RoundCornerImageView_view_radius_top_right = 4;
    public static final int RoundCornerImageView_view_solid_color = 5;
    public static final int RoundCornerImageView_view_solid_disable_color = 6;
    public static final int RoundCornerImageView_view_solid_disable_gradient_center_color = 7;
    public static final int RoundCornerImageView_view_solid_disable_gradient_end_color = 8;
    public static final int RoundCornerImageView_view_solid_disable_gradient_start_color = 9;
    public static final int RoundCornerImageView_view_solid_gradient_center_color = 10;
    public static final int RoundCornerImageView_view_solid_gradient_end_color = 11;
    public static final int RoundCornerImageView_view_solid_gradient_start_color = 12;
    public static final int RoundCornerImageView_view_solid_pressed_color = 13;
    public static final int RoundCornerImageView_view_solid_selected_color = 14;
    public static final int RoundCornerImageView_view_stroke_color = 15;
    public static final int RoundCornerImageView_view_stroke_disable_color = 16;
    public static final int RoundCornerImageView_view_stroke_pressed_color = 17;
    public static final int RoundCornerImageView_view_stroke_selected_color = 18;
    public static final int RoundCornerImageView_view_stroke_width = 19;
    /**
     * A one-slot table holding only 0x7f030709. Its single constant is 0, the same index
     * view_radius has in the twenty-slot RoundCorner tables.
     */
    public static final int[] RoundCornerLayout = {
            0x7f030709
    };
    public static final int RoundCornerLayout_view_radius = 0;
    /**
     * Holds the same twenty-value list as RoundCornerClipConstraintLayout, as a distinct array
     * with matching constants.
     */
    public static final int[] RoundCornerLinearLayout = {
            0x7f030709, 0x7f03070a, 0x7f03070b, 0x7f03070c, 0x7f03070d, 0x7f030711, 0x7f030712, 0x7f030713,
            0x7f030714, 0x7f030715, 0x7f030716, 0x7f030717, 0x7f030718, 0x7f030719,
            0x7f03071a, 0x7f03071b, 0x7f03071c, 0x7f03071d, 0x7f03071e, 0x7f03071f
    };
    public static final int RoundCornerLinearLayout_view_radius = 0;
    public static final int RoundCornerLinearLayout_view_radius_bottom_left = 1;
    public static final int RoundCornerLinearLayout_view_radius_bottom_right = 2;
    public static final int RoundCornerLinearLayout_view_radius_top_left = 3;
    public static final int RoundCornerLinearLayout_view_radius_top_right = 4;
    public static final int RoundCornerLinearLayout_view_solid_color = 5;
    public static final int RoundCornerLinearLayout_view_solid_disable_color = 6;
    public static final int RoundCornerLinearLayout_view_solid_disable_gradient_center_color = 7;
    public static final int RoundCornerLinearLayout_view_solid_disable_gradient_end_color = 8;
    public static final int RoundCornerLinearLayout_view_solid_disable_gradient_start_color = 9;
    public static final int RoundCornerLinearLayout_view_solid_gradient_center_color = 10;
    public static final int RoundCornerLinearLayout_view_solid_gradient_end_color = 11;
    public static final int RoundCornerLinearLayout_view_solid_gradient_start_color = 12;
    public static final int RoundCornerLinearLayout_view_solid_pressed_color = 13;
    public static final int RoundCornerLinearLayout_view_solid_selected_color = 14;
    public static final int RoundCornerLinearLayout_view_stroke_color = 15;
    public static final int RoundCornerLinearLayout_view_stroke_disable_color = 16;
    public static final int RoundCornerLinearLayout_view_stroke_pressed_color = 17;
    public static final int RoundCornerLinearLayout_view_stroke_selected_color = 18;
    public static final int RoundCornerLinearLayout_view_stroke_width = 19;
    /**
     * Twenty-six ascending values: the twenty of RoundCornerView, plus three values (0x7f030703 to
     * 0x7f030705) before them and three (0x7f030720 to 0x7f030722) after them.
     */
    public static final int[] RoundCornerTextView = {
            0x7f030703, 0x7f030704, 0x7f030705, 0x7f030709, 0x7f03070a, 0x7f03070b, 0x7f03070c, 0x7f03070d,
            0x7f030711, 0x7f030712, 0x7f030713, 0x7f030714, 0x7f030715, 0x7f030716, 0x7f030717, 0x7f030718,
            0x7f030719, 0x7f03071a, 0x7f03071b, 0x7f03071c, 0x7f03071d, 0x7f03071e, 0x7f03071f, 0x7f030720,
            0x7f030721, 0x7f030722
    };
    /**
     * The three icon entries take slots 0 to 2, so every name shared with RoundCornerView sits
     * three slots later here. view_radius is 3 here and 0 there, and both read 0x7f030709.
     */
    public static final int RoundCornerTextView_view_icon = 0;
    public static final int RoundCornerTextView_view_icon_padding = 1;
    public static final int RoundCornerTextView_view_icon_size = 2;
    public static final int RoundCornerTextView_view_radius = 3;
    public static final int RoundCornerTextView_view_radius_bottom_left = 4;
    public static final int RoundCornerTextView_view_radius_bottom_right = 5;
    public static final int RoundCornerTextView_view_radius_top_left = 6;
    public static final int RoundCornerTextView_view_radius_top_right = 7;
    public static final int RoundCornerTextView_view_solid_color = 8;
    public static final int RoundCornerTextView_view_solid_disable_color = 9;
    public static final int RoundCornerTextView_view_solid_disable_gradient_center_color = 10;
    public static final int RoundCornerTextView_view_solid_disable_gradient_end_color = 11;
    public static final int RoundCornerTextView_view_solid_disable_gradient_start_color = 12;
    public static final int RoundCornerTextView_view_solid_gradient_center_color = 13;
    public static final int RoundCornerTextView_view_solid_gradient_end_color = 14;
    public static final int RoundCornerTextView_view_solid_gradient_start_color = 15;
    public static final int RoundCornerTextView_view_solid_pressed_color = 16;
    public static final int RoundCornerTextView_view_solid_selected_color = 17;
    public static final int RoundCornerTextView_view_stroke_color = 18;
    public static final int RoundCornerTextView_view_stroke_disable_color = 19;
    public static final int RoundCornerTextView_view_stroke_pressed_color = 20;
    public static final int RoundCornerTextView_view_stroke_selected_color = 21;
    /**
     * view_stroke_width is 22 here and 19 in RoundCornerView, and both read 0x7f03071f. Slot 8
     * likewise reads 0x7f030711, matching view_solid_color at 5 elsewhere.
     */
    public static final int RoundCornerTextView_view_stroke_width = 22;
    /**
     * The three text colour slots, 23 to 25, read 0x7f030720 to 0x7f030722 and have no counterpart
     * in any other table here.
     */
    public static final int RoundCornerTextView_view_text_disable_color = 23;
    public static final int RoundCornerTextView_view_text_pressed_color = 24;
    public static final int RoundCornerTextView_view_text_selected_color = 25;
    /**
     * This is the last copy of the twenty-value RoundCorner list. view_radius at 0 through
     * view_stroke_width at 19 read 0x7f030709 through 0x7f03071f.
     */
    public static final int[] RoundCornerView = {
            0x7f030709, 0x7f03070a, 0x7f03070b, 0x7f03070c, 0x7f03070d, 0x7f030711, 0x7f030712, 0x7f030713,
            0x7f030714, 0x7f030715, 0x7f030716, 0x7f030717, 0x7f030718, 0x7f030719,
            0x7f03071a, 0x7f03071b, 0x7f03071c, 0x7f03071d, 0x7f03071e, 0x7f03071f
    };
    public static final int RoundCornerView_view_radius = 0;
    public static final int RoundCornerView_view_radius_bottom_left = 1;
    public static final int RoundCornerView_view_radius_bottom_right = 2;
    public static final int RoundCornerView_view_radius_top_left = 3;
    public static final int RoundCornerView_view_radius_top_right = 4;
    public static final int RoundCornerView_view_solid_color = 5;
    public static final int RoundCornerView_view_solid_disable_color = 6;
    public static final int RoundCornerView_view_solid_disable_gradient_center_color = 7;
    public static final int RoundCornerView_view_solid_disable_gradient_end_color = 8;
    public static final int RoundCornerView_view_solid_disable_gradient_start_color = 9;
    public static final int RoundCornerView_view_solid_gradient_center_color = 10;
    public static final int RoundCornerView_view_solid_gradient_end_color = 11;
    public static final int RoundCornerView_view_solid_gradient_start_color = 12;
    public static final int RoundCornerView_view_solid_pressed_color = 13;
    public static final int RoundCornerView_view_solid_selected_color = 14;
    public static final int RoundCornerView_view_stroke_color = 15;
    public static final int RoundCornerView_view_stroke_disable_color = 16;
    public static final int RoundCornerView_view_stroke_pressed_color = 17;
    public static final int RoundCornerView_view_stroke_selected_color = 18;
    public static final int RoundCornerView_view_stroke_width = 19;
    /**
     * Seven ascending values, none of them shared with the CustomShadow tables, even for similarly
     * named entries. blurRadius here reads 0x7f030080 at slot 0, while
     * CustomShadowLayout_view_blurRadius reads 0x7f0306fa.
     */
    public static final int[] ShadowConstraintLayout = {
            0x7f030080, 0x7f0301e8, 0x7f0305aa, 0x7f0305ab,
            0x7f0305ac, 0x7f030739, 0x7f03073a
    };
    public static final int ShadowConstraintLayout_blurRadius = 0;
    /**
     * cornersRadius at slot 1 reads 0x7f0301e8 and is the only radius entry in this family. These
     * tables have no per-corner slots, unlike slots 2 to 5 of the CustomShadow tables.
     */
    public static final int ShadowConstraintLayout_cornersRadius = 1;
    public static final int ShadowConstraintLayout_shadowBackground = 2;
    public static final int ShadowConstraintLayout_shadowForeground = 3;
    /**
     * shadowRadius is slot 4 here, while view_shadowRadius is slot 6 in the CustomShadow tables,
     * and the two read different values, 0x7f0305ac and 0x7f03070f.
     */
    public static final int ShadowConstraintLayout_shadowRadius = 4;
    public static final int ShadowConstraintLayout_xOffset = 5;
    public static final int ShadowConstraintLayout_yOffset = 6;
    /**
     * Holds the same seven values as ShadowConstraintLayout in its own array. Editing one list
     * leaves this one unchanged.
     */
    public static final int[] ShadowFrameLayout = {
            0x7f030080, 0x7f0301e8, 0x7f0305aa, 0x7f0305ab,
            0x7f0305ac, 0x7f030739, 0x7f03073a
    };
    public static final int ShadowFrameLayout_blurRadius = 0;
    public static final int ShadowFrameLayout_cornersRadius = 1;
    public static final int ShadowFrameLayout_shadowBackground = 2;
    public static final int ShadowFrameLayout_shadowForeground = 3;
    public static final int ShadowFrameLayout_shadowRadius = 4;
    public static final int ShadowFrameLayout_xOffset = 5;
    public static final int ShadowFrameLayout_yOffset = 6;
    /**
     * This is a third copy of the seven-value Shadow list. shadowBackground at 2 reads 0x7f0305aa,
     * and shadowForeground at 3 reads 0x7f0305ab.
     */
    public static final int[] ShadowLayout = {
            0x7f030080, 0x7f0301e8, 0x7f0305aa, 0x7f0305ab,
            0x7f0305ac, 0x7f030739, 0x7f03073a
    };
    public static final int ShadowLayout_blurRadius = 0;
    public static final int ShadowLayout_cornersRadius = 1;
    public static final int ShadowLayout_shadowBackground = 2;
    public static final int ShadowLayout_shadowForeground = 3;
    public static final int ShadowLayout_shadowRadius = 4;
    public static final int ShadowLayout_xOffset = 5;
    public static final int ShadowLayout_yOffset = 6;
    /**
     * This is the fourth copy of the seven-value Shadow list, with constants 0 to 6 matching the
     * other three.
     */
    public static final int[] ShadowLinearLayout = {
            0x7f030080, 0x7f0301e8, 0x7f0305aa, 0x7f0305ab,
            0x7f0305ac, 0x7f030739, 0x7f03073a
    };
    public static final int ShadowLinearLayout_blurRadius = 0;
    public static final int ShadowLinearLayout_cornersRadius = 1;
    public static final int ShadowLinearLayout_shadowBackground = 2;
    public static final int ShadowLinearLayout_shadowForeground = 3;
    public static final int ShadowLinearLayout_shadowRadius = 4;
    public static final int ShadowLinearLayout_xOffset = 5;
    /**
     * yOffset at 6 is the last slot in every table of this family and reads 0x7f03073a, the
     * largest value in the whole class.
     */
    public static final int ShadowLinearLayout_yOffset = 6;
}
