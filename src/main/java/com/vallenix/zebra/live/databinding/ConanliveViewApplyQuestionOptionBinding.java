/*
 * Keeps direct references to the six views of the conanlive_view_apply_question_option layout: a
 * FrameLayout, a CheckableImageView, a MetisTextView, a TextView, a CheckableProgressBar and a
 * RoundCornerTextView. The layout's views are inflated straight into a parent the caller supplies,
 * and that parent serves as the binding's root. bind collects each child from it by id. Binding is
 * all or nothing: either all six views are found, or a NullPointerException names the first id
 * that was absent.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.CheckableImageView;
import com.bramenia.android.metis.util.ui.view.CheckableProgressBar;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewApplyQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout optionBg;

  @NonNull
  public final CheckableImageView optionIvName;

  @NonNull
  public final MetisTextView optionTvName;

  @NonNull
  public final TextView resultRate;

  @NonNull
  public final CheckableProgressBar resultRateProgress;

  @NonNull
  public final RoundCornerTextView resultRealAnswerTag;

  private ConanliveViewApplyQuestionOptionBinding(@NonNull View rootView,
      @NonNull FrameLayout optionBg, @NonNull CheckableImageView optionIvName,
      @NonNull MetisTextView optionTvName, @NonNull TextView resultRate,
      @NonNull CheckableProgressBar resultRateProgress,
      @NonNull RoundCornerTextView resultRealAnswerTag) {
    this.rootView = rootView;
    this.optionBg = optionBg;
    this.optionIvName = optionIvName;
    this.optionTvName = optionTvName;
    this.resultRate = resultRate;
    this.resultRateProgress = resultRateProgress;
    this.resultRealAnswerTag = resultRealAnswerTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewApplyQuestionOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each lookup so the error path below knows which view failed. For example,
    // if option_tv_name and result_rate are both absent, the break happens at option_tv_name and
    // only that name is reported.
    missingId: {
      id = LiveViewIds.option_bg;
      FrameLayout optionBg = ViewBindings.findChildViewById(rootView, id);
      if (optionBg == null) {
        break missingId;
      }

      id = LiveViewIds.option_iv_name;
      CheckableImageView optionIvName = ViewBindings.findChildViewById(rootView, id);
      if (optionIvName == null) {
        break missingId;
      }

      id = LiveViewIds.option_tv_name;
      MetisTextView optionTvName = ViewBindings.findChildViewById(rootView, id);
      if (optionTvName == null) {
        break missingId;
      }

      id = LiveViewIds.result_rate;
      TextView resultRate = ViewBindings.findChildViewById(rootView, id);
      if (resultRate == null) {
        break missingId;
      }

      id = LiveViewIds.result_rate_progress;
      CheckableProgressBar resultRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultRateProgress == null) {
        break missingId;
      }

      id = LiveViewIds.result_real_answer_tag;
      RoundCornerTextView resultRealAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (resultRealAnswerTag == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to get an instance, and every field it
      // sets has already been checked as non-null.
      return new ConanliveViewApplyQuestionOptionBinding(rootView, optionBg, optionIvName,
          optionTvName, resultRate, resultRateProgress, resultRealAnswerTag);
    }
    // Resolves the failing id to its resource name for the message; if these resources do not know
    // the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConanliveViewApplyQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag adds the views to parent directly.
    // Because the parent is bound afterwards, a second inflate into the same parent can find the
    // first copy's views.
    inflater.inflate(ConanLiveResourceIds.conanlive_view_apply_question_option, parent);
    return bind(parent);
  }
}
