/*
 * Route configuration whose defaults are an empty item list and the plain Fragment class in all
 * five fragment slots. These vals are not open, so subclasses cannot override them.
 */
package unnamed

import androidx.fragment.app.Fragment

open class FragmentRouteConfig : RouteConfig {
    val defaultItems: List<Any> = emptyList()
    val primaryFragmentClass: Class<out Fragment> = Fragment::class.java
    val secondaryFragmentClass: Class<out Fragment> = Fragment::class.java
    val tertiaryFragmentClass: Class<out Fragment> = Fragment::class.java
    val quaternaryFragmentClass: Class<out Fragment> = Fragment::class.java
    val quinaryFragmentClass: Class<out Fragment> = Fragment::class.java
}
