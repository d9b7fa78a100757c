/*
 * A single predicate over EssayTaskType that callers use to tell guided essay stages from the
 * others.
 */
package com.bramenia.android.metis.thoth.api

import unnamed.EssayTaskType

/**
 * A guided stage is one the AI leads with its own start step (brainstorm, outline, article, the
 * argumentative topic/logic/article steps and unit essay selection); the question, "自己写" and
 * correction stages are not guided.
 */
fun isGuidedStage(stage: EssayTaskType?): Boolean = when (stage) {
    // Any stage not listed here, and also null, falls to else and gives false, so a new guided
    // EssayTaskType must be added to this branch to count.
    EssayTaskType.BRAINSTORM, EssayTaskType.ELEMENTARY_BRAINSTORM, EssayTaskType.SENIOR_NARRATIVE_BRAINSTORM,
    EssayTaskType.OUTLINE, EssayTaskType.SENIOR_NARRATIVE_OUTLINE,
    EssayTaskType.ARTICLE, EssayTaskType.ELEMENTARY_ARTICLE, EssayTaskType.UNIT_COMPOSITION_ARTICLE, EssayTaskType.SENIOR_NARRATIVE_ARTICLE,
    EssayTaskType.ARGUMENTATIVE_DEFINE_TOPIC, EssayTaskType.SENIOR_ARGUMENTATIVE_DEFINE_TOPIC,
    EssayTaskType.ARGUMENTATIVE_LOGIC_MATRIX, EssayTaskType.SENIOR_ARGUMENTATIVE_LOGIC_MATRIX,
    EssayTaskType.ARGUMENTATIVE_ARTICLE, EssayTaskType.SENIOR_ARGUMENTATIVE_ARTICLE,
    EssayTaskType.UNIT_COMPOSITION_ESSAY_SELECTION -> true
    else -> false
}
