package unnamed

/** What a select dialog hands back: [isSuccess] is false when the user cancelled; [data] is the picked items. */
class SelectDialogResult<T>(val isSuccess: Boolean, val data: List<T>?)
