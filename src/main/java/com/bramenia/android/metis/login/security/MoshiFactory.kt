/*
 * Supplies a Moshi instance built from RetrofitFactory's builder, for use as a lazy initializer.
 */
package com.bramenia.android.metis.login.security

import com.squareup.moshi.Moshi
import unnamed.RetrofitFactory

object MoshiFactory : () -> Moshi {

    override fun invoke(): Moshi = RetrofitFactory
        .createMoshiBuilder()
        .build()
}
