/*
 * Contract for objects that can report whether they are valid.
 */
package com.bramenia.android.metis.data.common

interface ICheckable {

   fun isValid(): Boolean

}
