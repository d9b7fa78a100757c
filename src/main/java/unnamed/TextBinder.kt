/*
 * Wraps one root view so texts can be set on its descendants by id through ViewBinder; setText
 * returns the binder so calls chain, and of gives Java callers a static factory.
 */
package unnamed

import android.view.View

/**
 * Sets texts on the views under one root, looked up by id (LiveTimeCounter's count and total
 * times).
 */
class TextBinder(val rootView: View) {

    fun findView(id: Int): View? = ViewBinder.findView(rootView, id)

    fun setText(id: Int, text: CharSequence?): TextBinder {
        ViewBinder.setTextById(rootView, id, text)
        return this
    }

    companion object {
        @JvmStatic
        fun of(view: View): TextBinder = TextBinder(view)
    }
}
