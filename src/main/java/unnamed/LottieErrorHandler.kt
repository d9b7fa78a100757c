package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener

private val errorListener = LottieListener<Throwable?> { e ->
    logError(e)
}

private fun logError(e: Throwable?) {
    AppLog.d("catch_lottie", e.toString())
}

// Replaces the view's failure listener (field "failureListener") with one that only logs.
fun LottieAnimationView.setErrorListener() {
    try {
        // The field name is tied to this Lottie build; if it is absent, the view keeps its own
        // listener.
        val field = LottieAnimationView::class.java.getDeclaredField("failureListener")
        field.setAccessible(true)
        // From now on, load failures are only logged.
        field[this] = errorListener
    } catch (e: Throwable) {
        AppLog.d("catch_lottie", e.toString())
    }

}
