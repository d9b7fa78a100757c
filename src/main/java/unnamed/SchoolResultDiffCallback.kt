/*
 * Lets DiffUtil match school rows across list updates by id.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/** Schools are the same row when their ids match, and unchanged when name and region match too. */
class SchoolResultDiffCallback : DiffUtil.ItemCallback<SchoolReport>() {
    override fun areItemsTheSame(oldItem: SchoolReport, newItem: SchoolReport): Boolean =
        oldItem.id == newItem.id

    /**
     * Highlights are not compared, so a change in them alone does not rebind the row.
     */
    override fun areContentsTheSame(oldItem: SchoolReport, newItem: SchoolReport): Boolean =
        oldItem.name == newItem.name && oldItem.regionFullName == newItem.regionFullName
}
