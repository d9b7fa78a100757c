/*
 * Koin makes a new instance each time DownloadRecord resolves here, and every value below is
 * recomputed on each call.
 */
package unnamed

import com.bramenia.android.metis.upgrade.custom.UpgradeInitializer
import org.koin.core.annotation.Factory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import java.io.File

/**
 * The firmware (ROM) package: its file in the app's files folder, whose MD5 is the installed ROM version, and the url
 * the stored ROM version offers it from, so a completed download of that url is told apart from the apk's.
 */
@Factory(binds = [DownloadRecord::class])
class RomDownloadRecord : DownloadRecord, KoinComponent {

    override fun getFile(): File = File(UpgradeInitializer.context.filesDir, "rom/rom.zip")

    /**
     * Hashes the whole file on every call. A missing file, or a path that is a directory, gives an
     * empty string.
     */
    override fun getMd5(): String = getFile().takeIf { it.isFile }?.inputStream()?.use { HashUtils.md5Stream(it) }.orEmpty()

    /**
     * Empty when the session, its current version or the url is null.
     */
    override fun getUrl(): String =
        get<SessionHolder>(named("KOIN_NAME_ROM")).getSession()?.currentVersion?.url.orEmpty()

    override fun isComplete(): Boolean = getFile().isFile
}
