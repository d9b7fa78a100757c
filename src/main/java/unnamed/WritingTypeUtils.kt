/*
 * Maps task enums to labels and step sequences. title gives each task type's display label.
 * typesOf lists the ordered steps for a writing type. toPrimaryType folds every essay task variant
 * onto one task type, so one essay task can be matched against those steps and labels.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.WritingTypeNew

/**
 * Task types without a branch here, such as QUESTION, CORRECT and DONE, get an empty title.
 */
internal fun TaskType.title() = when (this) {
    TaskType.BRAINSTORM, TaskType.ELEMENTARY_BRAINSTORM -> "头脑风暴"
    TaskType.OUTLINE-> "作文提纲"
    TaskType.ARTICLE, TaskType.ELEMENTARY_ARTICLE, TaskType.UNIT_COMPOSITION_ARTICLE -> "作文行文"
    TaskType.ARG_DEFINE_TOPIC -> "审题定论点"
    TaskType.ARG_LOGIC_MATRIX -> "理逻辑举证"
    TaskType.ARG_ARTICLE -> "析论据行文"
    TaskType.UNIT_COMPOSITION_ESSAY_SELECTION -> "作文选材"
    else -> ""
}

/**
 * The lists are in step order. Narrative and senior narrative share brainstorm, outline and
 * article. Both argumentative types share define topic, logic matrix and article. Any other
 * writing type gives an empty list.
 */
internal fun WritingTypeNew.typesOf() = when (this) {
    WritingTypeNew.NARRATIVE, WritingTypeNew.SENIOR_NARRATIVE -> listOf(TaskType.BRAINSTORM, TaskType.OUTLINE, TaskType.ARTICLE)
    WritingTypeNew.ARGUMENTATIVE, WritingTypeNew.SENIOR_ARGUMENTATIVE -> listOf(TaskType.ARG_DEFINE_TOPIC, TaskType.ARG_LOGIC_MATRIX, TaskType.ARG_ARTICLE)
    WritingTypeNew.ELEMENTARY_NARRATIVE -> listOf(TaskType.ELEMENTARY_BRAINSTORM, TaskType.ELEMENTARY_ARTICLE)
    WritingTypeNew.ELEMENTARY_UNIT_COMPOSITION -> listOf(TaskType.UNIT_COMPOSITION_ESSAY_SELECTION, TaskType.UNIT_COMPOSITION_ARTICLE)
    else -> emptyList<TaskType>()
}

/**
 * There is no else, so a new EssayTaskType value must be mapped here before this compiles. Each
 * _SELF variant and each senior variant maps to the same base task; for example,
 * SENIOR_ARGUMENTATIVE_ARTICLE_SELF gives ARG_ARTICLE.
 */
internal fun EssayTaskType.toPrimaryType(): TaskType = when (this) {
    EssayTaskType.QUESTION -> TaskType.QUESTION
    EssayTaskType.BRAINSTORM -> TaskType.BRAINSTORM
    EssayTaskType.OUTLINE,
    EssayTaskType.OUTLINE_SELF -> TaskType.OUTLINE
    EssayTaskType.ARTICLE,
    EssayTaskType.ARTICLE_SELF -> TaskType.ARTICLE
    EssayTaskType.SENIOR_NARRATIVE_QUESTION -> TaskType.QUESTION
    EssayTaskType.SENIOR_NARRATIVE_BRAINSTORM -> TaskType.BRAINSTORM
    EssayTaskType.SENIOR_NARRATIVE_OUTLINE,
    EssayTaskType.SENIOR_NARRATIVE_OUTLINE_SELF -> TaskType.OUTLINE
    EssayTaskType.SENIOR_NARRATIVE_ARTICLE,
    EssayTaskType.SENIOR_NARRATIVE_ARTICLE_SELF -> TaskType.ARTICLE
    EssayTaskType.ARGUMENTATIVE_QUESTION -> TaskType.ARG_QUESTION
    EssayTaskType.ARGUMENTATIVE_DEFINE_TOPIC,
    EssayTaskType.ARGUMENTATIVE_DEFINE_TOPIC_SELF -> TaskType.ARG_DEFINE_TOPIC
    EssayTaskType.ARGUMENTATIVE_LOGIC_MATRIX,
    EssayTaskType.ARGUMENTATIVE_LOGIC_MATRIX_SELF -> TaskType.ARG_LOGIC_MATRIX
    EssayTaskType.ARGUMENTATIVE_ARTICLE,
    EssayTaskType.ARGUMENTATIVE_ARTICLE_SELF -> TaskType.ARG_ARTICLE
    EssayTaskType.SENIOR_ARGUMENTATIVE_QUESTION -> TaskType.ARG_QUESTION
    EssayTaskType.SENIOR_ARGUMENTATIVE_DEFINE_TOPIC,
    EssayTaskType.SENIOR_ARGUMENTATIVE_DEFINE_TOPIC_SELF -> TaskType.ARG_DEFINE_TOPIC
    EssayTaskType.SENIOR_ARGUMENTATIVE_LOGIC_MATRIX,
    EssayTaskType.SENIOR_ARGUMENTATIVE_LOGIC_MATRIX_SELF -> TaskType.ARG_LOGIC_MATRIX
    EssayTaskType.SENIOR_ARGUMENTATIVE_ARTICLE,
    EssayTaskType.SENIOR_ARGUMENTATIVE_ARTICLE_SELF -> TaskType.ARG_ARTICLE
    // Elementary and unit composition values map one-to-one onto their own task types and have no
    // _SELF variants.
    EssayTaskType.ELEMENTARY_QUESTION -> TaskType.ELEMENTARY_QUESTION
    EssayTaskType.ELEMENTARY_BRAINSTORM -> TaskType.ELEMENTARY_BRAINSTORM
    EssayTaskType.ELEMENTARY_ARTICLE -> TaskType.ELEMENTARY_ARTICLE
    EssayTaskType.UNIT_COMPOSITION_ESSAY_SELECTION -> TaskType.UNIT_COMPOSITION_ESSAY_SELECTION
    EssayTaskType.UNIT_COMPOSITION_ARTICLE -> TaskType.UNIT_COMPOSITION_ARTICLE
    EssayTaskType.CORRECT -> TaskType.CORRECT
    EssayTaskType.DONE -> TaskType.DONE
}
