/*
 * Supplies the ROM-package details to the shared BaseRomUpdater flow. The session store and remote
 * loader are resolved from Koin under the KOIN_NAME_ROM qualifier. The url, target file, readiness
 * and installed version all come from the injected DownloadRecord, and the version reported is
 * that record's MD5 value. Update checks run only once the record reports complete.
 */
package unnamed

import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import java.io.File

/**
 * 固件包 升级 信息提供者
 * 主要是针对 ROM 包的信息的
 */
object RomUpdateProvider : BaseRomUpdater() {

    private val config: DownloadRecord by inject()  // 下载方的配置

    // 会话实例持有者
    override fun getVersionStore(): SessionHolder = get(named("KOIN_NAME_ROM"))
    override fun getRemoteApi(): SuspendLoader = get(named("KOIN_NAME_ROM"))

    fun getRomUrl(): String {
        return config.getUrl()
    }

    fun getRomFile(): File {
        return config.getFile()
    }

    override fun getForceUpdateText(): String {
        return "亲爱的用户，当前固件版本过低，已无法为您提供服务，建议您下载最新版本。"
    }

    override fun canCheckUpgrade(): Boolean {
        return config.isComplete()
    }

    override fun getUpgradeTheme(): Source {
        return Source.ROM
    }

    fun getZipSuffix(): String {
        return ".zip"
    }

    /**
     * The installed ROM version, which a newer server version is compared with.
     */
    override val text: String
        get() = getVersion()

    /**
     * Only network (http or https) package urls are downloaded.
     */
    override fun getAllowedUrlPrefix(): String = "http"

    /**
     * Downloads go into the directory that holds the ROM file, and the !! throws if that file has
     * no parent.
     */
    override fun getDownloadDir(): File = getRomFile().parentFile!!

    /**
     * 获取当前 ROM 版本
     */
    fun getVersion() = config.getMd5()

}
