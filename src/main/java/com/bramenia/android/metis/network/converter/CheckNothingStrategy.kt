/*
 * Passes every result through unchanged and ignores the type argument.
 */
package com.bramenia.android.metis.network.converter

import java.lang.reflect.Type

internal class CheckNothingStrategy : CheckNetworkResultStrategy {

    override fun <T> check(result: T?, type: Type?): T? {
        return result
    }
}
