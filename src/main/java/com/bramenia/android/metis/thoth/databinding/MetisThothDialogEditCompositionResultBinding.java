/*
 * Binds the views of the edit-composition-result dialog layout to typed, final fields so callers
 * can reach each widget without repeated lookups. A caller gets an instance from either inflate
 * overload, which inflates LayoutRes.metis_thoth_dialog_edit_composition_result and passes its
 * root to bind, or from bind called directly on a view that is already inflated. bind looks up
 * every required child by its ViewIds4 id and wraps the eight score-item children in their own
 * MetisThothViewScoreItemBinding. Only after all of that does it call the private constructor, so
 * a constructed binding never has a null field. The first id that cannot be found stops binding
 * with a NullPointerException that names that resource.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.bramenia.android.metis.thoth.view.SpiderView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerClipConstraintLayout;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

/**
 * Each instance is tied to one view tree and holds no state beyond fields assigned once in the
 * constructor. Because bind always creates a new object, binding the same root twice gives two
 * independent holders over the same views.
 */
public final class MetisThothDialogEditCompositionResultBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. bind casts the root it is given to ConstraintLayout, so
   * any other root type fails before this field can be set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisButton btnCancel;

  @NonNull
  public final MetisButton btnConfirm;

  /**
   * Unlike the plain view fields, the eight score items are held as nested bindings over the child
   * view that was found. Their inner widgets are therefore reached through these objects rather
   * than looked up from the root.
   */
  @NonNull
  public final MetisThothViewScoreItemBinding editDimensionScoreView1;

  @NonNull
  public final MetisThothViewScoreItemBinding editDimensionScoreView2;

  @NonNull
  public final MetisThothViewScoreItemBinding editDimensionScoreView3;

  @NonNull
  public final MetisThothViewScoreItemBinding editDimensionScoreView4;

  @NonNull
  public final MetisThothViewScoreItemBinding editDimensionScoreView5;

  @NonNull
  public final MetisThothViewScoreItemBinding editDimensionScoreView6;

  @NonNull
  public final MetisThothViewScoreItemBinding editDimensionScoreViewS1;

  @NonNull
  public final MetisThothViewScoreItemBinding editDimensionScoreViewS2;

  @NonNull
  public final ConstraintLayout editScoreView;

  @NonNull
  public final Guideline guidelineTotalScore;

  @NonNull
  public final ImageView ivScoreDecrease;

  @NonNull
  public final ImageView ivScoreIncrease;

  @NonNull
  public final LinearLayout llSwitchWritingType;

  @NonNull
  public final LinearLayout llUnitDemands;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShadowConstraintLayout operationLayout;

  @NonNull
  public final SpiderView spiderView;

  @NonNull
  public final RoundCornerClipConstraintLayout spiderViewContainer;

  @NonNull
  public final View splitLine;

  @NonNull
  public final MetisTextView totalScore;

  @NonNull
  public final ConstraintLayout totalScoreContainer;

  @NonNull
  public final MetisTextView totalTitle;

  @NonNull
  public final MetisTextView tvScore;

  @NonNull
  public final MetisTextView tvScoreTitle;

  @NonNull
  public final MetisTextView tvSpiderTip;

  @NonNull
  public final TextView tvSwitchWritingType;

  @NonNull
  public final MetisTextView tvTitle;

  /**
   * The constructor is private, so bind creates every instance and does so only after all lookups
   * succeed. The arguments are positional, so the call in bind must keep this exact order. This
   * matters most among the eight same-typed score bindings and the many MetisTextView parameters,
   * where a swap would still compile.
   */
  private MetisThothDialogEditCompositionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisButton btnCancel, @NonNull MetisButton btnConfirm,
      @NonNull MetisThothViewScoreItemBinding editDimensionScoreView1,
      @NonNull MetisThothViewScoreItemBinding editDimensionScoreView2,
      @NonNull MetisThothViewScoreItemBinding editDimensionScoreView3,
      @NonNull MetisThothViewScoreItemBinding editDimensionScoreView4,
      @NonNull MetisThothViewScoreItemBinding editDimensionScoreView5,
      @NonNull MetisThothViewScoreItemBinding editDimensionScoreView6,
      @NonNull MetisThothViewScoreItemBinding editDimensionScoreViewS1,
      @NonNull MetisThothViewScoreItemBinding editDimensionScoreViewS2,
      @NonNull ConstraintLayout editScoreView, @NonNull Guideline guidelineTotalScore,
      @NonNull ImageView ivScoreDecrease, @NonNull ImageView ivScoreIncrease,
      @NonNull LinearLayout llSwitchWritingType, @NonNull LinearLayout llUnitDemands,
      @NonNull NestedScrollView nestedScrollView, @NonNull ShadowConstraintLayout operationLayout,
      @NonNull SpiderView spiderView, @NonNull RoundCornerClipConstraintLayout spiderViewContainer,
      @NonNull View splitLine, @NonNull MetisTextView totalScore,
      @NonNull ConstraintLayout totalScoreContainer, @NonNull MetisTextView totalTitle,
      @NonNull MetisTextView tvScore, @NonNull MetisTextView tvScoreTitle,
      @NonNull MetisTextView tvSpiderTip, @NonNull TextView tvSwitchWritingType,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editDimensionScoreView1 = editDimensionScoreView1;
    this.editDimensionScoreView2 = editDimensionScoreView2;
    this.editDimensionScoreView3 = editDimensionScoreView3;
    this.editDimensionScoreView4 = editDimensionScoreView4;
    this.editDimensionScoreView5 = editDimensionScoreView5;
    this.editDimensionScoreView6 = editDimensionScoreView6;
    this.editDimensionScoreViewS1 = editDimensionScoreViewS1;
    this.editDimensionScoreViewS2 = editDimensionScoreViewS2;
    this.editScoreView = editScoreView;
    this.guidelineTotalScore = guidelineTotalScore;
    this.ivScoreDecrease = ivScoreDecrease;
    this.ivScoreIncrease = ivScoreIncrease;
    this.llSwitchWritingType = llSwitchWritingType;
    this.llUnitDemands = llUnitDemands;
    this.nestedScrollView = nestedScrollView;
    this.operationLayout = operationLayout;
    this.spiderView = spiderView;
    this.spiderViewContainer = spiderViewContainer;
    this.splitLine = splitLine;
    this.totalScore = totalScore;
    this.totalScoreContainer = totalScoreContainer;
    this.totalTitle = totalTitle;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvSpiderTip = tvSpiderTip;
    this.tvSwitchWritingType = tvSwitchWritingType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its concrete ConstraintLayout type, as a covariant override of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static MetisThothDialogEditCompositionResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogEditCompositionResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false. LayoutInflater uses a non-null parent only to
    // build layout params for the root. Attaching is done separately below, because attaching
    // inside inflate would return the parent, and bind would then get the parent instead of the
    // layout's own root.
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_edit_composition_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogEditCompositionResultBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before every lookup. When a lookup fails
    // and the block is left, id still holds the id that failed, which the message below needs.
    int id;
    // Each break leaves this block at the first missing view, and views later in the order are
    // never looked up. For example, if btn_cancel is found but btn_confirm is not, id holds
    // ViewIds4.btn_confirm and the error names only that id, even if later views are missing too.
    missingId: {
      id = ViewIds4.btn_cancel;
      // findChildViewById returns null when nothing matches, and that null is what triggers the
      // break. The generic result is checked against the local's declared type on assignment, so a
      // view of another type fails here with a ClassCastException rather than a break.
      MetisButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds4.btn_confirm;
      MetisButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds4.edit_dimension_score_view1;
      // Score items are found as plain View, because only the view itself is needed to build the
      // nested binding.
      View viewScoreItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreItem1 == null) {
        break missingId;
      }
      MetisThothViewScoreItemBinding editDimensionScoreView1;
      // The nested binding is built right after its view is found, so anything thrown by the
      // item's own bind propagates before the remaining outer ids are checked.
      editDimensionScoreView1 = MetisThothViewScoreItemBinding.bind(viewScoreItem1);

      id = ViewIds4.edit_dimension_score_view2;
      View viewScoreItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreItem2 == null) {
        break missingId;
      }
      MetisThothViewScoreItemBinding editDimensionScoreView2;
      editDimensionScoreView2 = MetisThothViewScoreItemBinding.bind(viewScoreItem2);

      id = ViewIds4.edit_dimension_score_view3;
      View viewScoreItem3 = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreItem3 == null) {
        break missingId;
      }
      MetisThothViewScoreItemBinding editDimensionScoreView3;
      editDimensionScoreView3 = MetisThothViewScoreItemBinding.bind(viewScoreItem3);

      id = ViewIds4.edit_dimension_score_view4;
      View viewScoreItem4 = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreItem4 == null) {
        break missingId;
      }
      MetisThothViewScoreItemBinding editDimensionScoreView4;
      editDimensionScoreView4 = MetisThothViewScoreItemBinding.bind(viewScoreItem4);

      id = ViewIds4.edit_dimension_score_view5;
      View viewScoreItem5 = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreItem5 == null) {
        break missingId;
      }
      MetisThothViewScoreItemBinding editDimensionScoreView5;
      editDimensionScoreView5 = MetisThothViewScoreItemBinding.bind(viewScoreItem5);

      id = ViewIds4.edit_dimension_score_view6;
      View viewScoreItem6 = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreItem6 == null) {
        break missingId;
      }
      MetisThothViewScoreItemBinding editDimensionScoreView6;
      editDimensionScoreView6 = MetisThothViewScoreItemBinding.bind(viewScoreItem6);

      // The S1 and S2 items are found and bound the same way as the six numbered ones. The local
      // names viewScoreItem7 and viewScoreItem8 only reflect their position in this sequence.
      id = ViewIds4.edit_dimension_score_view_s1;
      View viewScoreItem7 = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreItem7 == null) {
        break missingId;
      }
      MetisThothViewScoreItemBinding editDimensionScoreViewS1;
      editDimensionScoreViewS1 = MetisThothViewScoreItemBinding.bind(viewScoreItem7);

      id = ViewIds4.edit_dimension_score_view_s2;
      View viewScoreItem8 = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreItem8 == null) {
        break missingId;
      }
      MetisThothViewScoreItemBinding editDimensionScoreViewS2;
      editDimensionScoreViewS2 = MetisThothViewScoreItemBinding.bind(viewScoreItem8);

      id = ViewIds4.edit_score_view;
      ConstraintLayout editScoreView = ViewBindings.findChildViewById(rootView, id);
      if (editScoreView == null) {
        break missingId;
      }

      id = ViewIds4.guideline_total_score;
      // A Guideline is a View too, so it is found like any visible widget, and a layout without it
      // fails binding just as one missing a button would.
      Guideline guidelineTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTotalScore == null) {
        break missingId;
      }

      id = ViewIds4.iv_score_decrease;
      ImageView ivScoreDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreDecrease == null) {
        break missingId;
      }

      id = ViewIds4.iv_score_increase;
      ImageView ivScoreIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreIncrease == null) {
        break missingId;
      }

      id = ViewIds4.ll_switch_writing_type;
      LinearLayout llSwitchWritingType = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchWritingType == null) {
        break missingId;
      }

      id = ViewIds4.ll_unit_demands;
      LinearLayout llUnitDemands = ViewBindings.findChildViewById(rootView, id);
      if (llUnitDemands == null) {
        break missingId;
      }

      id = ViewIds4.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds4.operation_layout;
      ShadowConstraintLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = ViewIds4.spider_view;
      SpiderView spiderView = ViewBindings.findChildViewById(rootView, id);
      if (spiderView == null) {
        break missingId;
      }

      id = ViewIds4.spider_view_container;
      RoundCornerClipConstraintLayout spiderViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (spiderViewContainer == null) {
        break missingId;
      }

      id = ViewIds4.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = ViewIds4.total_score;
      MetisTextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = ViewIds4.total_score_container;
      ConstraintLayout totalScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreContainer == null) {
        break missingId;
      }

      id = ViewIds4.total_title;
      MetisTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = ViewIds4.tv_score;
      MetisTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = ViewIds4.tv_score_title;
      MetisTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = ViewIds4.tv_spider_tip;
      MetisTextView tvSpiderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpiderTip == null) {
        break missingId;
      }

      id = ViewIds4.tv_switch_writing_type;
      TextView tvSwitchWritingType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchWritingType == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when every required view was found. The cast requires the root
      // to be a ConstraintLayout; otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new MetisThothDialogEditCompositionResultBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, editDimensionScoreView1, editDimensionScoreView2, editDimensionScoreView3,
          editDimensionScoreView4, editDimensionScoreView5, editDimensionScoreView6,
          editDimensionScoreViewS1, editDimensionScoreViewS2, editScoreView, guidelineTotalScore,
          ivScoreDecrease, ivScoreIncrease, llSwitchWritingType, llUnitDemands, nestedScrollView,
          operationLayout, spiderView, spiderViewContainer, splitLine, totalScore,
          totalScoreContainer, totalTitle, tvScore, tvScoreTitle, tvSpiderTip, tvSwitchWritingType,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and these fields surfaces as an unchecked
    // NullPointerException, so callers get no compile-time prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
