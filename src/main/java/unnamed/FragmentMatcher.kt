/*
 * Supplies a FragmentFilter set to the base Fragment class, with an empty exclusion list.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * 按 Fragment 进行页面过滤
 */
class FragmentMatcher : FragmentFilter {

    override val excludedObjects: List<Any> = emptyList()

    override val fragmentClass: Class<out Fragment> = Fragment::class.java

}
