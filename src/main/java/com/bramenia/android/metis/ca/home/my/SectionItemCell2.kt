/*
 * A list cell that reads its icon, title and subtitle from the MyCoursesView styleable attributes
 * once at construction and shows them. Afterwards only the subtitle can be changed, and the title
 * is what it reports as trace info.
 */
package com.bramenia.android.metis.ca.home.my

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bramenia.android.metis.ca.databinding.ViewSectionItemCell2Binding
import unnamed.ActivityUtils
import unnamed.Styleable
import unnamed.TraceInfoProvider

class SectionItemCell2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TraceInfoProvider {

    val title: String?

    private var binding = ViewSectionItemCell2Binding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * This block runs after binding is inflated, because that property initializer comes first in
     * the class; moving it above binding would make the block write to an unset binding.
     */
    init {
        context.obtainStyledAttributes(attrs, Styleable.MyCoursesView).run {
            title = getString(Styleable.MyCoursesView_course_title)
            val subTitle = getString(Styleable.MyCoursesView_course_subTitle)
            val icon = ActivityUtils.getDrawableCompat(this, context, Styleable.MyCoursesView_course_icon)
            recycle()
            binding.icon.setImageDrawable(icon)
            binding.title.text = title
            binding.subTitle.text = subTitle
        }
    }

    fun setSubTitle(text: String) {
        binding.subTitle.text = text
    }

    /**
     * If the title attribute is missing, title stays null and the trace string becomes "null".
     */
    override fun getTraceInfo(): String = title.toString()
}
