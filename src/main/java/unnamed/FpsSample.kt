package unnamed

import com.bramenia.android.apm.model.BaseSampleBean
import com.bramenia.android.apm.model.FpsSampleBean

class FpsSample(pageName: String) : BaseEvent(pageName) {

    override fun getType(): String {
        return "fps"
    }

    override fun createSampleBean(): BaseSampleBean {
        val bean = FpsSampleBean()
        // Rounds the average through DECIMAL_FORMAT and back to a float before reporting.
        bean.avgFps = DECIMAL_FORMAT.format(avgFps).toFloat()
        return bean
    }

    var avgFps = 0.0

    var sampling = true
}
