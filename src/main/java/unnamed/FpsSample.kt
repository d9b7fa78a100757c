/*
 * Carries an average frame rate and reports it as an fps sample, passing avgFps through the
 * inherited decimalFormat and back to Float.
 */
package unnamed

import com.bramenia.android.apm.model.BaseSampleBean
import com.bramenia.android.apm.model.FpsSampleBean

class FpsSample(pageName: String) : BaseEvent(pageName) {

    override val eventType: String
        get() = "fps"

    override fun createSampleBean(): BaseSampleBean {
        val bean = FpsSampleBean()
        bean.avgFps = decimalFormat.format(avgFps).toFloat()
        return bean
    }

    var avgFps = 0.0

    var sampling = true
}
