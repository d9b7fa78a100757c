package unnamed

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.bramenia.android.apm.model.BaseSampleBean
import java.text.DecimalFormat

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseEvent(
        val pageName: String
) {
    companion object {
        /**
         * Keeps at most two decimals, e.g. 1.256 formats as "1.26".
         */
        val decimalFormat = DecimalFormat("#.##")
    }

    abstract val eventType: String
    /**
     * 返回本质上也是一个事件。
     * */
    abstract fun createSampleBean() : BaseSampleBean
    var value: Int = 0

    /**
     * 填入时间戳、页面和类型后返回 BaseSampleBean，给上层使用
     * */
    fun buildSampleBean(): BaseSampleBean {
        val bean = createSampleBean()
        bean?.timestamp = TimeUtils.getSyncedTime() //采用时间同步的时间戳

        bean?.page = pageName
        bean?.type= eventType
        return bean
    }

    /**
     * createSampleBean is called up to twice here, so it should have no side effects; returns an empty
     * string on failure.
     */
    override fun toString(): String {
        createSampleBean()?: return ""

        try{
            val  json = Gson().toJson(createSampleBean())
            return json
        } catch (e: JsonIOException){
            LogFacade.error(javaClass.simpleName, "SampleEvent toString failed", e)
        }
        return ""
    }
}
