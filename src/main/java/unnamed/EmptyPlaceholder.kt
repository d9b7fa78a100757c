/*
 * An open subclass of LoadingDialogFragment that adds no members.
 */
package unnamed

open class EmptyPlaceholder : LoadingDialogFragment()
