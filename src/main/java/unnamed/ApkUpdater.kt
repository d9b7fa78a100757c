package unnamed

import android.annotation.SuppressLint
import org.koin.core.component.get
import org.koin.core.qualifier.named
import java.io.File

/**
 * Singleton updater for the apk package; its store and repository come from Koin under the
 * "KOIN_NAME_APK" qualifier.
 */
@SuppressLint("StaticFieldLeak")
object ApkUpdater : BaseRomUpdater() {

    override fun getVersionStore(): SessionHolder {
        return get<SessionHolder>(named("KOIN_NAME_APK"))
    }

    override fun getRemoteApi(): SuspendLoader{
        return get<SuspendLoader>(named("KOIN_NAME_APK"))
    }

    fun getApkName(): String {
        return getPrompter().apkName
    }

    /**
     * The cached apk file, in the host's cache folder or the internal files folder.
     */
    fun getApkFile(): File {
        return ApkStorageHost.ApkStorageHelper.getApkFile(getPrompter(), getAppContext())
    }

    /**
     * Message shown when the installed client is too old to be served.
     */
    override fun getForceUpdateText(): String {
        return "亲爱的用户，当前客户端版本过低，已无法为您提供服务，建议您下载最新版本客户端。"
    }

    fun isForceUpdate(): Boolean {
        return getPrompter().isForceUpdate
    }

    override fun getUpgradeTheme(): Source {
        return Source.METIS_APP
    }

    fun getFileExtension(): String {
        return ".apk"
    }

    /**
     * The installed app's version name, which a newer server version is compared with.
     */
    override val text: String
        get() = getAppContext().packageManager.getPackageInfo(getAppContext().packageName, 0).versionName.orEmpty()

    /**
     * Only network (http or https) package urls are downloaded.
     */
    override fun getAllowedUrlPrefix(): String = "http"

    override fun getDownloadDir(): File = getApkFile().parentFile!!

    override fun canCheckUpgrade(): Boolean = isEnabled()
}
