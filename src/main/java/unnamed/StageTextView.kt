package unnamed

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

/**
 * The title of one composition step; the view keeps the TaskType it was built with.
 */
class StageTextView(context: Context, val process: TaskType) : AppCompatTextView(context)
