/*
 * The constants carry no data of their own, only which part changed.
 */
package unnamed

/**
 * The part of a teacher homework row that changed, handed from the list diff to
 * TeaHomeworkListDelegate.partialBind so only that part is bound again.
 */
enum class HomeworkPayload {
    HOMEWORK,
    TITLE,
    TIME
}
