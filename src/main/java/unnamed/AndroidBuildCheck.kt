package unnamed

/**
 * 判断是否有 Android Build
 */
object AndroidBuildCheck {
    
    /** 是否有 android.os.Build */
    val hasAndroidBuild = kotlin.runCatching { Class.forName("android.os.Build") }.isSuccess
}
