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
    override val sessionHolder: SessionHolder
        get() = get(named("KOIN_NAME_ROM"))
    override val suspendLoader: SuspendLoader
        get() = get(named("KOIN_NAME_ROM"))

    override fun getRomUrl(): String {
        return config.url
    }

    override fun getRomFile(): File {
        return config.file
    }

    override fun getUpgradeMessage(): String {
        return "亲爱的用户，当前固件版本过低，已无法为您提供服务，建议您下载最新版本。"
    }

    override fun isReady(): Boolean {
        return config.isComplete
    }

    override fun getSource(): Source2 {
        return Source2.ROM
    }

    override fun getZipSuffix(): String {
        return ".zip"
    }

    /**
     * 获取当前 ROM 版本
     */
    fun getVersion() = config.md5

}
