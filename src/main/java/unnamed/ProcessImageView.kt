/*
 * Image view that carries the TaskType given at construction as a read-only property.
 */
package unnamed

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

class ProcessImageView @JvmOverloads constructor(context: Context, val process: TaskType) : AppCompatImageView(context)
