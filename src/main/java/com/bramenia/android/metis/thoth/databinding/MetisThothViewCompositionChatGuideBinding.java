/*
 * Binds the views of the composition chat guide layout to typed final fields, so callers reach
 * each widget without calling findViewById themselves. Either inflate overload inflates the layout
 * resource and hands the new root to bind, and bind can also be called alone on a root that was
 * inflated elsewhere. bind looks up thirty views by ID in a fixed order and stops at the first one
 * it cannot find, throwing with that ID's resource name. An instance therefore exists only when
 * every view was found. The header robot slot is wrapped in its own nested binding rather than
 * kept as a raw view, and the object holds no state beyond these final references.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

/**
 * 作文对话引导页的布局 Binding。
 * 仅按 ID 查找并绑定视图，不处理任何业务逻辑。
 */
public final class MetisThothViewCompositionChatGuideBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached only through getRoot; it is typed as
     * ConstraintLayout because bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is final and set once from a successful lookup in bind, so none is
     * null while the binding exists and callers can use them without null checks.
     */
    @NonNull
    public final MetisTextView btnClearInput;

    @NonNull
    public final MetisButton btnInputCamera;

    @NonNull
    public final MetisButton btnInputUnit;

    @NonNull
    public final MetisButton btnStartChat;

    /**
     * The two EditText fields are the editable inputs bound here; their text is read and written
     * through them by callers, and this class never touches it.
     */
    @NonNull
    public final EditText etInputTitle;

    @NonNull
    public final EditText etInputUnit;

    @NonNull
    public final ConstraintLayout freeInputTitleBar;

    /**
     * Unlike the other fields, this is a nested binding rather than a view: bind finds the
     * header_robot child and passes it to that binding's own bind, so its inner views are reached
     * through this object.
     */
    @NonNull
    public final MetisThothViewCompositionChatRobotBinding headerRobot;

    @NonNull
    public final ConstraintLayout homeworkContainer;

    /**
     * Held as a plain View because bind requests no more specific type for it; a caller that needs
     * a subtype must cast it itself.
     */
    @NonNull
    public final View maskHomeworkTitle;

    @NonNull
    public final View maskInputTitle;

    @NonNull
    public final ConstraintLayout questionInputCard;

    @NonNull
    public final FrameLayout questionInputContainer;

    @NonNull
    public final ConstraintLayout titleAndWritingTypeContainer;

    @NonNull
    public final RoundCornerConstraintLayout titleContainer;

    /**
     * Typed as the platform TextView while the other text fields use MetisTextView; this type must
     * stay in step with the type bind requests for tv_disclaimer.
     */
    @NonNull
    public final TextView tvDisclaimer;

    @NonNull
    public final MetisTextView tvHelloSubtitle;

    @NonNull
    public final MetisTextView tvHelloTitle;

    @NonNull
    public final MetisTextView tvHomeworkMaterialTip;

    @NonNull
    public final MetisTextView tvHomeworkStartTip;

    @NonNull
    public final MetisTextView tvHomeworkTitle;

    @NonNull
    public final MetisTextView tvInputTitle;

    @NonNull
    public final MetisTextView tvInputTitleFlag;

    @NonNull
    public final MetisTextView tvSpeechNoteTip;

    @NonNull
    public final MetisTextView tvWritingTypeArgumentative;

    @NonNull
    public final MetisTextView tvWritingTypeFixed;

    @NonNull
    public final MetisTextView tvWritingTypeNarrative;

    @NonNull
    public final RoundCornerConstraintLayout writingGenreCard;

    @NonNull
    public final ConstraintLayout writingGenreCardContainer;

    @NonNull
    public final RoundCornerConstraintLayout writingTypeOptions;

    /**
     * Private, so an instance can only come from bind, which has already checked every argument
     * for null; the parameter order follows the field order and the lookup order.
     */
    private MetisThothViewCompositionChatGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull MetisTextView btnClearInput, @NonNull MetisButton btnInputCamera,
            @NonNull MetisButton btnInputUnit, @NonNull MetisButton btnStartChat,
            @NonNull EditText etInputTitle, @NonNull EditText etInputUnit,
            @NonNull ConstraintLayout freeInputTitleBar,
            @NonNull MetisThothViewCompositionChatRobotBinding headerRobot,
            @NonNull ConstraintLayout homeworkContainer, @NonNull View maskHomeworkTitle,
            @NonNull View maskInputTitle, @NonNull ConstraintLayout questionInputCard,
            @NonNull FrameLayout questionInputContainer,
            @NonNull ConstraintLayout titleAndWritingTypeContainer,
            @NonNull RoundCornerConstraintLayout titleContainer, @NonNull TextView tvDisclaimer,
            @NonNull MetisTextView tvHelloSubtitle, @NonNull MetisTextView tvHelloTitle,
            @NonNull MetisTextView tvHomeworkMaterialTip,
            @NonNull MetisTextView tvHomeworkStartTip, @NonNull MetisTextView tvHomeworkTitle,
            @NonNull MetisTextView tvInputTitle, @NonNull MetisTextView tvInputTitleFlag,
            @NonNull MetisTextView tvSpeechNoteTip,
            @NonNull MetisTextView tvWritingTypeArgumentative,
            @NonNull MetisTextView tvWritingTypeFixed,
            @NonNull MetisTextView tvWritingTypeNarrative,
            @NonNull RoundCornerConstraintLayout writingGenreCard,
            @NonNull ConstraintLayout writingGenreCardContainer,
            @NonNull RoundCornerConstraintLayout writingTypeOptions) {
        // Plain assignments with no checks of their own, because the non-null rule is enforced in
        // bind before this constructor runs.
        this.rootView = rootView;
        this.btnClearInput = btnClearInput;
        this.btnInputCamera = btnInputCamera;
        this.btnInputUnit = btnInputUnit;
        this.btnStartChat = btnStartChat;
        this.etInputTitle = etInputTitle;
        this.etInputUnit = etInputUnit;
        this.freeInputTitleBar = freeInputTitleBar;
        this.headerRobot = headerRobot;
        this.homeworkContainer = homeworkContainer;
        this.maskHomeworkTitle = maskHomeworkTitle;
        this.maskInputTitle = maskInputTitle;
        this.questionInputCard = questionInputCard;
        this.questionInputContainer = questionInputContainer;
        this.titleAndWritingTypeContainer = titleAndWritingTypeContainer;
        this.titleContainer = titleContainer;
        this.tvDisclaimer = tvDisclaimer;
        this.tvHelloSubtitle = tvHelloSubtitle;
        this.tvHelloTitle = tvHelloTitle;
        this.tvHomeworkMaterialTip = tvHomeworkMaterialTip;
        this.tvHomeworkStartTip = tvHomeworkStartTip;
        this.tvHomeworkTitle = tvHomeworkTitle;
        this.tvInputTitle = tvInputTitle;
        this.tvInputTitleFlag = tvInputTitleFlag;
        this.tvSpeechNoteTip = tvSpeechNoteTip;
        this.tvWritingTypeArgumentative = tvWritingTypeArgumentative;
        this.tvWritingTypeFixed = tvWritingTypeFixed;
        this.tvWritingTypeNarrative = tvWritingTypeNarrative;
        this.writingGenreCard = writingGenreCard;
        this.writingGenreCardContainer = writingGenreCardContainer;
        this.writingTypeOptions = writingTypeOptions;
    }

    /**
     * Returns the layout root, the view to place in a window or parent; every bound field lives
     * inside this view's hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload for use with no parent: the layout root gets no layout params from a parent and is
     * not attached anywhere.
     */
    @NonNull
    public static MetisThothViewCompositionChatGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewCompositionChatGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When a parent is given, it only lets the inflater
        // build layout params for the root, and attaching is done by hand below, so bind always
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(Layouts.metis_thoth_view_composition_chat_guide, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView is called on
        // null and a NullPointerException is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing, bind throws even though
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, a ConstraintLayout with every required ID among
     * its descendants; the binding is built only when all thirty lookups succeed.
     */
    @NonNull
    public static MetisThothViewCompositionChatGuideBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; because it is assigned before each search, after
        // a break it names exactly the view that was not found.
        int id;
        // Labeled block used as an early exit: any failed lookup breaks to the error code after
        // the block, while full success returns from inside it, so the throw is reached only
        // through a break.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so when several views are
            // absent only the first is reported; for example, btn_clear_input is reported ahead of
            // btn_input_camera.
            id = ViewIds4.btn_clear_input;
            // findChildViewById searches below rootView, and its result is cast to the requested
            // type, so a view of another class under this ID causes a ClassCastException rather
            // than a null.
            MetisTextView btnClearInput = ViewBindings.findChildViewById(rootView, id);
            if (btnClearInput == null) {
                break missingId;
            }
            id = ViewIds4.btn_input_camera;
            MetisButton btnInputCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnInputCamera == null) {
                break missingId;
            }
            id = ViewIds4.btn_input_unit;
            MetisButton btnInputUnit = ViewBindings.findChildViewById(rootView, id);
            if (btnInputUnit == null) {
                break missingId;
            }
            id = ViewIds4.btn_start_chat;
            MetisButton btnStartChat = ViewBindings.findChildViewById(rootView, id);
            if (btnStartChat == null) {
                break missingId;
            }
            id = ViewIds4.et_input_title;
            EditText etInputTitle = ViewBindings.findChildViewById(rootView, id);
            if (etInputTitle == null) {
                break missingId;
            }
            id = ViewIds4.et_input_unit;
            EditText etInputUnit = ViewBindings.findChildViewById(rootView, id);
            if (etInputUnit == null) {
                break missingId;
            }
            id = ViewIds4.free_input_title_bar;
            ConstraintLayout freeInputTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (freeInputTitleBar == null) {
                break missingId;
            }
            // Fetched as a plain View because it is not stored; it is only handed to the nested
            // binding.
            id = ViewIds4.header_robot;
            View headerRobot = ViewBindings.findChildViewById(rootView, id);
            if (headerRobot == null) {
                break missingId;
            }
            // Runs before the remaining lookups and is given the found child, not rootView, so
            // anything it throws surfaces before the later IDs below are checked.
            MetisThothViewCompositionChatRobotBinding bindingHeaderRobot = MetisThothViewCompositionChatRobotBinding.bind(headerRobot);
            id = ViewIds4.homework_container;
            ConstraintLayout homeworkContainer = ViewBindings.findChildViewById(rootView, id);
            if (homeworkContainer == null) {
                break missingId;
            }
            id = ViewIds4.mask_homework_title;
            View maskHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
            if (maskHomeworkTitle == null) {
                break missingId;
            }
            id = ViewIds4.mask_input_title;
            View maskInputTitle = ViewBindings.findChildViewById(rootView, id);
            if (maskInputTitle == null) {
                break missingId;
            }
            id = ViewIds4.question_input_card;
            ConstraintLayout questionInputCard = ViewBindings.findChildViewById(rootView, id);
            if (questionInputCard == null) {
                break missingId;
            }
            id = ViewIds4.question_input_container;
            FrameLayout questionInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionInputContainer == null) {
                break missingId;
            }
            id = ViewIds4.title_and_writing_type_container;
            ConstraintLayout titleAndWritingTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleAndWritingTypeContainer == null) {
                break missingId;
            }
            id = ViewIds4.title_container;
            RoundCornerConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }
            id = ViewIds4.tv_disclaimer;
            TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimer == null) {
                break missingId;
            }
            id = ViewIds4.tv_hello_subtitle;
            MetisTextView tvHelloSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHelloSubtitle == null) {
                break missingId;
            }
            id = ViewIds4.tv_hello_title;
            MetisTextView tvHelloTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHelloTitle == null) {
                break missingId;
            }
            id = ViewIds4.tv_homework_material_tip;
            MetisTextView tvHomeworkMaterialTip = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeworkMaterialTip == null) {
                break missingId;
            }
            id = ViewIds4.tv_homework_start_tip;
            MetisTextView tvHomeworkStartTip = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeworkStartTip == null) {
                break missingId;
            }
            id = ViewIds4.tv_homework_title;
            MetisTextView tvHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeworkTitle == null) {
                break missingId;
            }
            id = ViewIds4.tv_input_title;
            MetisTextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInputTitle == null) {
                break missingId;
            }
            id = ViewIds4.tv_input_title_flag;
            MetisTextView tvInputTitleFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvInputTitleFlag == null) {
                break missingId;
            }
            id = ViewIds4.tv_speech_note_tip;
            MetisTextView tvSpeechNoteTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeechNoteTip == null) {
                break missingId;
            }
            id = ViewIds4.tv_writing_type_argumentative;
            MetisTextView tvWritingTypeArgumentative = ViewBindings.findChildViewById(rootView, id);
            if (tvWritingTypeArgumentative == null) {
                break missingId;
            }
            id = ViewIds4.tv_writing_type_fixed;
            MetisTextView tvWritingTypeFixed = ViewBindings.findChildViewById(rootView, id);
            if (tvWritingTypeFixed == null) {
                break missingId;
            }
            id = ViewIds4.tv_writing_type_narrative;
            MetisTextView tvWritingTypeNarrative = ViewBindings.findChildViewById(rootView, id);
            if (tvWritingTypeNarrative == null) {
                break missingId;
            }
            // Visibility plays no part in these checks: a view that is present but hidden still
            // counts as found, and only an absent ID fails.
            id = ViewIds4.writing_genre_card;
            RoundCornerConstraintLayout writingGenreCard = ViewBindings.findChildViewById(rootView, id);
            if (writingGenreCard == null) {
                break missingId;
            }
            id = ViewIds4.writing_genre_card_container;
            ConstraintLayout writingGenreCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (writingGenreCardContainer == null) {
                break missingId;
            }
            id = ViewIds4.writing_type_options;
            RoundCornerConstraintLayout writingTypeOptions = ViewBindings.findChildViewById(rootView, id);
            if (writingTypeOptions == null) {
                break missingId;
            }

            // Reached only when all thirty lookups have succeeded; the cast assumes the layout
            // root is a ConstraintLayout, and any other root type throws ClassCastException here.
            return new MetisThothViewCompositionChatGuideBinding((ConstraintLayout) rootView,
                    btnClearInput, btnInputCamera, btnInputUnit, btnStartChat, etInputTitle,
                    etInputUnit, freeInputTitleBar, bindingHeaderRobot, homeworkContainer,
                    maskHomeworkTitle, maskInputTitle, questionInputCard, questionInputContainer,
                    titleAndWritingTypeContainer, titleContainer, tvDisclaimer, tvHelloSubtitle,
                    tvHelloTitle, tvHomeworkMaterialTip, tvHomeworkStartTip, tvHomeworkTitle,
                    tvInputTitle, tvInputTitleFlag, tvSpeechNoteTip, tvWritingTypeArgumentative,
                    tvWritingTypeFixed, tvWritingTypeNarrative, writingGenreCard,
                    writingGenreCardContainer, writingTypeOptions);
        }
        // Turns the numeric ID into its full resource name, in the package:type/entry form that
        // getResourceName returns, so the error message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled as a NullPointerException, so code catching layout mismatches must
        // catch that type; no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
