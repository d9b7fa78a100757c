package unnamed

/**
 * The tutor chat's summary by stage; a stage not reached yet is null. genreType is the WritingTypeNew code.
 */
data class CompositionSummary(
    val genreType: String?,
    val question: TitleSummary?,
    val brainstorm: BrainstormSummary?,
    val selectMaterial: BrainstormSummary?,
    val outline: InputState?,
    val defineTopic: Composer?,
    val logicMatrix: LogicMatrixSummary?,
    val article: ArticleSummary?,
) : CheckableItem()
