/*
 * Wraps a list of OptionItem in a Serializable holder.
 */
package unnamed

import java.io.Serializable

class DataList(val datas: List<OptionItem>) : Serializable
