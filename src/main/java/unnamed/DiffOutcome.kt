/*
 * Pairs a DiffUtil.DiffResult with a hasOverlap flag that callers read together.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class DiffOutcome(
    val diff: DiffUtil.DiffResult,
    val hasOverlap: Boolean
)
