/*
 * Extension predicates that classify essay task types by whether they open a task and writing
 * types by whether they belong to the pre-tutor genre sets kept on WritingTypeNew's companion.
 */
package com.bramenia.android.metis.thoth.api

import unnamed.EssayTaskType

/**
 * Six listed task types count as first stage; any other value falls to else, so hasPrecedingStage
 * is true for it.
 */
fun EssayTaskType.isFirstStage(): Boolean =
    when (this) {
        EssayTaskType.QUESTION, EssayTaskType.UNIT_COMPOSITION_ESSAY_SELECTION,
        EssayTaskType.ARGUMENTATIVE_QUESTION, EssayTaskType.ELEMENTARY_QUESTION,
        EssayTaskType.SENIOR_NARRATIVE_QUESTION, EssayTaskType.SENIOR_ARGUMENTATIVE_QUESTION -> true
        else -> false
    }

fun EssayTaskType.hasPrecedingStage(): Boolean {
    return !isFirstStage()
}

fun WritingTypeNew.supportPreTutor(): Boolean {
    return WritingTypeNew.genresSupportPretutor.contains(this)
}

fun WritingTypeNew.supportPreTutorSelection(): Boolean {
    return WritingTypeNew.genresSupportPretutorSelection.contains(this)
}
