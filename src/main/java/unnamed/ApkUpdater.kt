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

    override fun getApkStore(): SessionHolder {
        return get<SessionHolder>(named("KOIN_NAME_APK"))
    }

    override fun getApkRepository(): SuspendLoader{
        return get<SuspendLoader>(named("KOIN_NAME_APK"))
    }

    override fun getApkName(): String {
        return romInfo().apkName()
    }

    /**
     * The file path depends on the current version, so each version gets its own file.
     */
    override fun getApkFile(): File {
        return romInfo().apkFile(currentVersion())
    }

    /**
     * Message shown when the installed client is too old to be served.
     */
    override fun getTooOldMessage(): String {
        return "亲爱的用户，当前客户端版本过低，已无法为您提供服务，建议您下载最新版本客户端。"
    }

    override fun isForceUpdate(): Boolean {
        return romInfo().isForceUpdate()
    }

    override fun getAppType(): Source2 {
        return Source2.METIS_APP
    }

    override fun getFileExtension(): String {
        return ".apk"
    }
}
