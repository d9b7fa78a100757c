/*
 * Holds an availability flag with title and description texts; the defaults describe the available
 * case.
 */
package com.bramenia.tutor.model.common.payment

import com.vallenix.tutor.common.model.BaseData

data class ExpressAvailability(val available: Boolean = true,
                               val notAvailableTitle: String = "",
                               val notAvailableDescription: String = "") : BaseData() {
}
