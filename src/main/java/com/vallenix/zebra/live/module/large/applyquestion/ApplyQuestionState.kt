/*
 * A closed set of screen states for a classroom question. LiveApplyQuestionViewModel emits them
 * and LiveApplyQuestionModelView renders them. The three result-type states also carry the
 * previous data snapshot, so the view can tell when a published answer first appears.
 */
package com.vallenix.zebra.live.module.large.applyquestion

import unnamed.ApplyQuestionData

sealed class ApplyQuestionState

internal class QuestionState(val applyQuestionData: ApplyQuestionData) : ApplyQuestionState()

internal object SubmittingState : ApplyQuestionState()

internal class ResultState(
    val applyQuestionData: ApplyQuestionData,
    val lastApplyQuestionData: ApplyQuestionData?
) : ApplyQuestionState()

internal class NoAnswerState(
    val applyQuestionData: ApplyQuestionData,
    val lastApplyQuestionData: ApplyQuestionData?
) : ApplyQuestionState()

internal class AnsweredState(
    val applyQuestionData: ApplyQuestionData,
    val lastApplyQuestionData: ApplyQuestionData?
) : ApplyQuestionState()

internal object IdleState : ApplyQuestionState()
