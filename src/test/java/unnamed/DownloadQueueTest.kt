/*
 * The download queue starts task groups by priority. Two groups, NORMAL and UI, are handed to the
 * queue with NORMAL listed first. Each group's file is already on disk, so its task ends at once
 * through onError with fileExisted true and adds "name:true" to finished. The test idles the main
 * looper in a polling loop until both entries are in. It then checks that the UI group finished
 * first.
 */
package unnamed

import android.os.Looper
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The live room's download queue (DownloadProgressCallback): a UI group is started before a NORMAL
 * one queued with it, and the NORMAL one starts when the UI task finishes. Both files are already
 * on disk, so the tasks finish without a request.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {
    private val finished = mutableListOf<String>()

    /**
     * A one-task group. Its resource URL is built from its name, so each group downloads to its
     * own file.
     */
    private inner class Group(priority: DownloadProgressCallback.Priority, val name: String, private val id: Int) :
        DownloadProgressCallback.TaskGroup(priority) {
        var done = false
        val resource = AvatarResource("https://resource.invalid/room/$name.png", 1)

        // Reports the group as startable until its task has finished, so the queue does not start
        // it again.
        override fun canStart() = !done

        override fun createTask(): BaseDownloadTask<*> = FileDownloadTask(resource, id, object : DownloadProgressCallback.NoOpTaskCallback() {
            // A task whose file already exists reports through onError with fileExisted true. The
            // group is marked done and its name and flag are recorded.
            override fun onError(requestTypeValue: Int, toDownload: FileResource, reason: String, fileExisted: Boolean) {
                done = true
                finished.add("$name:$fileExisted")
            }
        })

        override fun getTaskId() = id
    }

    /** The tasks' API is built on the API host; here it points at this machine (nothing is requested). */
    @Before
    fun setUp() {
        // Set before any task is created, since the tasks' API is built on this host. tearDown
        // resets it so other tests see it unset.
        HostConfig.apiHost = "http://localhost/"
    }

    @After
    fun tearDown() {
        HostConfig.apiHost = null
    }

    @Test
    fun uiGroupIsDownloadedBeforeNormalGroup() {
        val normal = Group(DownloadProgressCallback.Priority.NORMAL, "normal", 1)
        val ui = Group(DownloadProgressCallback.Priority.UI, "ui", 2)
        for (group in listOf(normal, ui)) {
            // The task's local path comes from UrlUtils.toFileName of the URL, so writing a file
            // there makes the task find it already on disk.
            File(UrlUtils.toFileName(group.resource.downloadUrl)).writeText("x")
        }

        // NORMAL is listed first, so finishing UI first can only come from the queue's priority
        // order.
        DownloadProgressCallback.updateTaskGroups(listOf(normal, ui), emptyList())

        // Tasks report back through the main looper, so the loop idles it every 20 ms until both
        // groups are recorded or 10 seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (finished.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Both groups found their files on disk, and UI finished before NORMAL.
        assertEquals(listOf("ui:true", "normal:true"), finished)
    }
}
