/*
 * Pairs a product id with a variant id as one value.
 */
package com.bramenia.tutor.model.common.product

import com.vallenix.tutor.common.model.BaseData

data class ProductVariant(val productId: Int, val variantId : Int) : BaseData()
