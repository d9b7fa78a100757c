/*
 * Binds the scored summary layout to typed fields. `inflate` loads one layout resource, and `bind`
 * walks the tree for 27 child ids. It keeps plain views directly and hands five included subtrees
 * to their own binding classes. The three demand rows share one binding type and are bound one
 * after another, each from its own subtree. The writing type switch and the special tag go to two
 * further binding classes. A missing view among these ids, or inside a demand row, aborts the
 * whole `bind` with a `NullPointerException` naming that id, so no partly filled instance is
 * returned.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.thoth.mvvm.correctDetail.CompositionCorrectAudioView;
import com.bramenia.android.metis.thoth.view.DimensionScoreGridView;
import com.bramenia.android.metis.thoth.view.SpiderView;
import com.bramenia.android.metis.thoth.view.WaterMarkView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.SlideShineView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding implements ViewBinding {
  /**
   * The same object as `rootConstraintLayout`, since both are set from the view passed to `bind`.
   */
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final CompositionCorrectAudioView audioContainer;

  /**
   * A `ConstraintLayout` helper, looked up and required like every other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * A nested binding rather than a view. The row's views are reached through its fields, and the
   * included view itself through its `getRoot`.
   */
  @NonNull
  public final MetisThothViewCorrectCompositionDetailScoreDemandBinding correctCompositionDetailScoreDemand1;

  /**
   * The same type as the first row but bound to a different included subtree. Its `tvTitle` and
   * the first row's are therefore different views.
   */
  @NonNull
  public final MetisThothViewCorrectCompositionDetailScoreDemandBinding correctCompositionDetailScoreDemand2;

  @NonNull
  public final MetisThothViewCorrectCompositionDetailScoreDemandBinding correctCompositionDetailScoreDemand3;

  @NonNull
  public final LinearLayout demandHeader;

  @NonNull
  public final DimensionScoreGridView dimensionGridScoreView;

  @NonNull
  public final FrameLayout dimensionScoreContainer;

  /**
   * Typed as plain `View`, so `bind` only checks that some view carries this id, whatever its
   * class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCompositionTypeHelp;

  /**
   * A nested binding built from the view found under the switch layout's id, not the view itself.
   */
  @NonNull
  public final MetisThothLlSwitchWritingTypeLayoutBinding llSwitchWritingTypeLayout;

  @NonNull
  public final LinearLayout llUnitDemands;

  @NonNull
  public final WaterMarkView metisThothWaterMark;

  /**
   * Not found by id: it is the root itself, taken by cast in `bind`.
   */
  @NonNull
  public final RoundCornerConstraintLayout rootConstraintLayout;

  @NonNull
  public final ConstraintLayout scoreArea;

  @NonNull
  public final LinearLayout scoreHeader;

  @NonNull
  public final SlideShineView slideShineView;

  @NonNull
  public final SpiderView spiderView;

  @NonNull
  public final MetisTextView tvCompositionType;

  @NonNull
  public final MetisTextView tvRating;

  @NonNull
  public final MetisTextView tvScore;

  @NonNull
  public final MetisTextView tvScoreDiff;

  @NonNull
  public final MetisTextView tvScoreLabel;

  /**
   * Holds a nested binding, not a text view, so its views are reached through that binding's
   * fields.
   */
  @NonNull
  public final MetisThothSpecialTypeTagBinding tvSpecialTypeTag;

  @NonNull
  public final MetisTextView tvWritingScore;

  @NonNull
  public final MetisTextView tvWritingScoreLabel;

  @NonNull
  public final ConstraintLayout unitScoreContainer;

  /**
   * Private, so only `bind` creates instances. Arguments follow the field order, so adding a view
   * means changing the field, this signature and the call in `bind` together.
   */
  private MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding(
      @NonNull RoundCornerConstraintLayout rootView,
      @NonNull CompositionCorrectAudioView audioContainer, @NonNull Barrier barrier,
      @NonNull ConstraintLayout contentContainer,
      @NonNull MetisThothViewCorrectCompositionDetailScoreDemandBinding correctCompositionDetailScoreDemand1,
      @NonNull MetisThothViewCorrectCompositionDetailScoreDemandBinding correctCompositionDetailScoreDemand2,
      @NonNull MetisThothViewCorrectCompositionDetailScoreDemandBinding correctCompositionDetailScoreDemand3,
      @NonNull LinearLayout demandHeader, @NonNull DimensionScoreGridView dimensionGridScoreView,
      @NonNull FrameLayout dimensionScoreContainer, @NonNull View divider,
      @NonNull ImageView ivCompositionTypeHelp,
      @NonNull MetisThothLlSwitchWritingTypeLayoutBinding llSwitchWritingTypeLayout,
      @NonNull LinearLayout llUnitDemands, @NonNull WaterMarkView metisThothWaterMark,
      @NonNull RoundCornerConstraintLayout rootConstraintLayout,
      @NonNull ConstraintLayout scoreArea, @NonNull LinearLayout scoreHeader,
      @NonNull SlideShineView slideShineView, @NonNull SpiderView spiderView,
      @NonNull MetisTextView tvCompositionType, @NonNull MetisTextView tvRating,
      @NonNull MetisTextView tvScore, @NonNull MetisTextView tvScoreDiff,
      @NonNull MetisTextView tvScoreLabel,
      @NonNull MetisThothSpecialTypeTagBinding tvSpecialTypeTag,
      @NonNull MetisTextView tvWritingScore, @NonNull MetisTextView tvWritingScoreLabel,
      @NonNull ConstraintLayout unitScoreContainer) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.barrier = barrier;
    this.contentContainer = contentContainer;
    this.correctCompositionDetailScoreDemand1 = correctCompositionDetailScoreDemand1;
    this.correctCompositionDetailScoreDemand2 = correctCompositionDetailScoreDemand2;
    this.correctCompositionDetailScoreDemand3 = correctCompositionDetailScoreDemand3;
    this.demandHeader = demandHeader;
    this.dimensionGridScoreView = dimensionGridScoreView;
    this.dimensionScoreContainer = dimensionScoreContainer;
    this.divider = divider;
    this.ivCompositionTypeHelp = ivCompositionTypeHelp;
    this.llSwitchWritingTypeLayout = llSwitchWritingTypeLayout;
    this.llUnitDemands = llUnitDemands;
    this.metisThothWaterMark = metisThothWaterMark;
    this.rootConstraintLayout = rootConstraintLayout;
    this.scoreArea = scoreArea;
    this.scoreHeader = scoreHeader;
    this.slideShineView = slideShineView;
    this.spiderView = spiderView;
    this.tvCompositionType = tvCompositionType;
    this.tvRating = tvRating;
    this.tvScore = tvScore;
    this.tvScoreDiff = tvScoreDiff;
    this.tvScoreLabel = tvScoreLabel;
    this.tvSpecialTypeTag = tvSpecialTypeTag;
    this.tvWritingScore = tvWritingScore;
    this.tvWritingScoreLabel = tvWritingScoreLabel;
    this.unitScoreContainer = unitScoreContainer;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets default layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so layout params match the parent while the layout's
    // own root is returned. Attaching is done by hand afterwards, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(unnamed.LayoutRes.metis_thoth_view_correct_composition_detail_score_summary_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding bind(
      @NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each null lookup breaks to the throw after this block with id still set to the missing id.
    // Lookups run in field order. For example, if `audio_container` and `tv_score` are both
    // absent, only `audio_container` is reported.
    missingId: {
      id = ViewIds4.audio_container;
      CompositionCorrectAudioView audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = ViewIds4.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds4.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The included row's root carries this id. The found view goes to the row binding, which
      // searches only beneath it for `ll_stars`, `tv_content` and `tv_title`. If one of those is
      // missing, the exception thrown there names the inner id, for example `tv_title`, and this
      // block is never left through its break.
      id = ViewIds4.correct_composition_detail_score_demand1;
      View correctCompositionDetailScoreDemand1;
      correctCompositionDetailScoreDemand1 = ViewBindings.findChildViewById(rootView, id);
      if (correctCompositionDetailScoreDemand1 == null) {
        break missingId;
      }
      MetisThothViewCorrectCompositionDetailScoreDemandBinding correctCompositionDetailScoreDemand1Binding = MetisThothViewCorrectCompositionDetailScoreDemandBinding.bind(correctCompositionDetailScoreDemand1);

      // The same pattern for the second row. Because each row binding searches from its own root,
      // the identical inner ids of the three rows do not collide.
      id = ViewIds4.correct_composition_detail_score_demand2;
      View correctCompositionDetailScoreDemand2;
      correctCompositionDetailScoreDemand2 = ViewBindings.findChildViewById(rootView, id);
      if (correctCompositionDetailScoreDemand2 == null) {
        break missingId;
      }
      MetisThothViewCorrectCompositionDetailScoreDemandBinding correctCompositionDetailScoreDemand2Binding = MetisThothViewCorrectCompositionDetailScoreDemandBinding.bind(correctCompositionDetailScoreDemand2);

      // The third row, bound last among the rows. A gap in it is reported only after the first two
      // rows have bound successfully.
      id = ViewIds4.correct_composition_detail_score_demand3;
      View correctCompositionDetailScoreDemand3;
      correctCompositionDetailScoreDemand3 = ViewBindings.findChildViewById(rootView, id);
      if (correctCompositionDetailScoreDemand3 == null) {
        break missingId;
      }
      MetisThothViewCorrectCompositionDetailScoreDemandBinding correctCompositionDetailScoreDemand3Binding = MetisThothViewCorrectCompositionDetailScoreDemandBinding.bind(correctCompositionDetailScoreDemand3);

      id = ViewIds4.demand_header;
      LinearLayout demandHeader = ViewBindings.findChildViewById(rootView, id);
      if (demandHeader == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike its neighbours, so a rename in the layout must
      // keep the generated constant in step.
      id = ViewIds4.dimensionGridScoreView;
      DimensionScoreGridView dimensionGridScoreView = ViewBindings.findChildViewById(rootView, id);
      if (dimensionGridScoreView == null) {
        break missingId;
      }

      id = ViewIds4.dimension_score_container;
      FrameLayout dimensionScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (dimensionScoreContainer == null) {
        break missingId;
      }

      id = ViewIds4.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds4.iv_composition_type_help;
      ImageView ivCompositionTypeHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivCompositionTypeHelp == null) {
        break missingId;
      }

      // Only the absence of the included root is handled by this block. What the nested class's
      // `bind` does with the view it receives happens inside that call.
      id = ViewIds4.ll_switch_writing_type_layout;
      View llSwitchWritingTypeLayout;
      llSwitchWritingTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchWritingTypeLayout == null) {
        break missingId;
      }
      MetisThothLlSwitchWritingTypeLayoutBinding llSwitchWritingTypeLayoutBinding = MetisThothLlSwitchWritingTypeLayoutBinding.bind(llSwitchWritingTypeLayout);

      id = ViewIds4.ll_unit_demands;
      LinearLayout llUnitDemands = ViewBindings.findChildViewById(rootView, id);
      if (llUnitDemands == null) {
        break missingId;
      }

      id = ViewIds4.metis_thoth_water_mark;
      WaterMarkView metisThothWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (metisThothWaterMark == null) {
        break missingId;
      }

      // The root is not searched for by id, since the lookups run over its children. It is taken
      // by casting rootView, which throws `ClassCastException` if the layout's root is another
      // type.
      RoundCornerConstraintLayout rootConstraintLayout = (RoundCornerConstraintLayout) rootView;

      id = ViewIds4.score_area;
      ConstraintLayout scoreArea = ViewBindings.findChildViewById(rootView, id);
      if (scoreArea == null) {
        break missingId;
      }

      id = ViewIds4.score_header;
      LinearLayout scoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (scoreHeader == null) {
        break missingId;
      }

      id = ViewIds4.slide_shine_view;
      SlideShineView slideShineView = ViewBindings.findChildViewById(rootView, id);
      if (slideShineView == null) {
        break missingId;
      }

      id = ViewIds4.spider_view;
      SpiderView spiderView = ViewBindings.findChildViewById(rootView, id);
      if (spiderView == null) {
        break missingId;
      }

      id = ViewIds4.tv_composition_type;
      MetisTextView tvCompositionType = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionType == null) {
        break missingId;
      }

      id = ViewIds4.tv_rating;
      MetisTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = ViewIds4.tv_score;
      MetisTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = ViewIds4.tv_score_diff;
      MetisTextView tvScoreDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDiff == null) {
        break missingId;
      }

      id = ViewIds4.tv_score_label;
      MetisTextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      // Resolved as a plain `View` first, because the nested binding, not this method, turns it
      // into typed fields.
      id = ViewIds4.tv_special_type_tag;
      View tvSpecialTypeTag;
      tvSpecialTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTypeTag == null) {
        break missingId;
      }
      MetisThothSpecialTypeTagBinding tvSpecialTypeTagBinding = MetisThothSpecialTypeTagBinding.bind(tvSpecialTypeTag);

      id = ViewIds4.tv_writing_score;
      MetisTextView tvWritingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingScore == null) {
        break missingId;
      }

      id = ViewIds4.tv_writing_score_label;
      MetisTextView tvWritingScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingScoreLabel == null) {
        break missingId;
      }

      id = ViewIds4.unit_score_container;
      ConstraintLayout unitScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (unitScoreContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as `rootConstraintLayout`, so
      // `getRoot` and that field return the same object.
      return new MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding((RoundCornerConstraintLayout) rootView, audioContainer, barrier,
          contentContainer, correctCompositionDetailScoreDemand1Binding,
          correctCompositionDetailScoreDemand2Binding, correctCompositionDetailScoreDemand3Binding,
          demandHeader, dimensionGridScoreView, dimensionScoreContainer, divider,
          ivCompositionTypeHelp, llSwitchWritingTypeLayoutBinding, llUnitDemands,
          metisThothWaterMark, rootConstraintLayout, scoreArea, scoreHeader, slideShineView,
          spiderView, tvCompositionType, tvRating, tvScore, tvScoreDiff, tvScoreLabel,
          tvSpecialTypeTagBinding, tvWritingScore, tvWritingScoreLabel, unitScoreContainer);
    }
    // id holds the last id assigned before the break, which is the one that was not found.
    // `getResourceName` turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
