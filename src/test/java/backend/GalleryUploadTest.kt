/*
 * Checks that a picture uploaded through ImageHelper lands on the backend replacement and comes
 * back intact. The test starts a server, writes a 3x2 PNG to a temp file and hands it to
 * downloadImage with callbacks that both record into one list. It then pumps the main looper until
 * a result arrives or 10 s pass. The single result must be an ImageMeta matching the file, and
 * fetching the base URL plus its id must return the same bytes.
 */
package backend

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.vgo.commonwebapi.webapi.data.ImageMeta
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ImageHelper

/**
 * The host setting reaches a host other than the API's: a picture the app uploads through its gallery uploader
 * (ImageHelper, as the web pages' uploadImage does) is taken by the backend replacement, answered with its id,
 * size and format, and served back by that id.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryUploadTest {

    /**
     * Nullable, so stop() also runs when the test fails before the server starts.
     */
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    @Test
    fun uploadedPictureIsServedByItsId() {
        server = BackendServer.startForApp()
        val file = File.createTempFile("photo", ".png")
        ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", file)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The success and the failure callback both add here, so single() fails if no answer came
        // and the cast fails if the failure callback ran.
        val results = CopyOnWriteArrayList<Any>()
        val baseUrl = ImageHelper.getImageBaseUrl()
        ImageHelper.downloadImage(baseUrl, activity, file, false, { results.add(it) }, { results.add(it) })
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            // Idling runs the work queued on Robolectric's paused main looper; the sleep gives the
            // upload's other threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val meta = results.single() as ImageMeta
        assertTrue(baseUrl, baseUrl.startsWith(server!!.baseUrl))
        assertEquals(listOf(3, 2, file.length(), "png"), listOf(meta.width, meta.height, meta.size, meta.format))
        assertArrayEquals(file.readBytes(), URL(baseUrl + meta.imageId).readBytes())
    }
}
