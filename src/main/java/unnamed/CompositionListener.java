/*
 * Callback that receives a LottieComposition through its single method.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

public interface CompositionListener {
    void onCompositionLoaded(LottieComposition lottieComposition);
}
