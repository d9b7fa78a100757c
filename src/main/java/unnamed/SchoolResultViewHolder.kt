/*
 * RecyclerView holder that keeps the school result item binding and uses its root as the item
 * view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.bramenia.android.metis.school.selector.databinding.ItemSchoolSelectorResultBinding

class SchoolResultViewHolder(
    val binding: ItemSchoolSelectorResultBinding
) : RecyclerView.ViewHolder(binding.root)
