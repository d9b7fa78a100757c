package unnamed

import java.io.Serializable

/** The outcome PaymentActivity returns under the "PaymentResult" extra: 200 paid, 201 cancelled, 202 confirming, others failed. */
data class PaymentResult(@JvmField val code: Int, @JvmField val msg: String?) : Serializable
