package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.bramenia.android.common.webview.bean.PreviewImageBean
import com.bramenia.android.vgo.commonwebapi.webapi.data.ImageMeta
import java.io.File
import kotlin.Unit

/**
 * 图片桥接接口
 * 
 * 定义图片相关操作的抽象接口。
 * 包含图片获取、上传、调整大小、选择、预览等功能。
 * 
 */
interface ImageBridge {
    /**
     * 获取图片
     * 
     * 从指定URL获取图片位图。
     * 
     * @param activity Activity实例
     * @param url 图片URL
     * @param success 成功回调，参数为获取到的位图
     * @param fail 失败回调
     */
    fun loadBitmap(
        activity: Activity,
        url: String,
        success: (Bitmap) -> Unit,
        fail: () -> Unit
    )

    /**
     * 上传图片
     * 
     * 上传本地图片文件。
     * 
     * @param token 授权令牌
     * @param activity Activity实例
     * @param file 本地图片文件
     * @param success 成功回调，参数为图片元数据
     * @param fail 失败回调，参数为异常信息
     */
    fun uploadImage(
        token: String,
        activity: Activity,
        file: File,
        needNewEdu: Boolean,
        success: (ImageMeta) -> Unit,
        fail: (Exception) -> Unit
    )

    /**
     * 调整图片大小
     * 
     * @param activity Activity实例
     * @param defaultWidth 默认宽度
     * @param defaultHeight 默认高度
     */
    fun resizeImage(activity: Activity, defaultWidth: Int, defaultHeight: Int)
    
    /**
     * 启动图片选择器
     * 
     * 打开图片选择界面。
     * 
     * @param activity Activity实例
     * @param reqCode 请求码，用于识别选择结果
     */
    fun startPicker(activity: Activity, reqCode: Int)

    /**
     * 预览图片
     * 
     * 打开图片预览界面。
     * 
     * @param activity Activity实例
     * @param previewImageBean 预览图片参数
     */
    fun previewImage(activity: Activity, previewImageBean: PreviewImageBean)
    
    /**
     * 获取缓存路径
     * 
     * @return 图片缓存目录路径
     */
    fun getCachePath(): String
    
    /**
     * 从Intent获取图片路径
     * 
     * 解析图片选择结果Intent，获取单个图片路径。
     * 
     * @param data 包含图片选择结果的Intent
     * @return 图片文件路径
     */
    fun getImagePath(data: Intent?): String?
    
    /**
     * 从Intent获取多个图片路径
     * 
     * 解析图片选择结果Intent，获取多个图片路径。
     * 
     * @param data 包含图片选择结果的Intent
     * @return 图片文件路径数组
     */
    fun getImagePaths(data: Intent): Array<String>?
}
