/*
 * Runs the app's launch flow inside a Robolectric sandbox. boot starts BackendServer and creates
 * the providers, and launcherIntent and resolve turn intents into explicit activity intents.
 * follow then builds each activity in turn from the intent the previous one started. Progress is
 * read from the shadow application's queue of started activities, which nextStarted takes one
 * entry at a time, while settle idles the main looper in 20 ms steps until something appears or
 * time runs out. boot has to run before follow so that the providers and the backend exist when
 * the first activity starts.
 */
package appstart

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.bramenia.android.metislive.activity.UserPrivacyAgreementActivity
import com.bramenia.android.metislive.activity.YouthProtectionActivity
import com.bramenia.android.metislive.teacher.R
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test-side driver of the app's start under Robolectric: does what a device does and Robolectric doesn't (creates the
 * manifest's providers), starts the launcher activity and follows each activity the app starts, clicking through the
 * gates (privacy agreement, age) with their own buttons when asked, up to the first screen that waits for the user.
 */
object AppDriver {

    /** Starts the backend replacement (the app's hosts point at it) and creates the manifest's providers. */
    fun boot(): BackendServer {
        val server = BackendServer.startForApp()
        val app = RuntimeEnvironment.getApplication()
        // Each provider is built by class name and given its own ProviderInfo, so its authority
        // matches the manifest. A package with no providers yields null, and nothing runs.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        return server
    }

    /** The manifest's launcher intent. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the run unless exactly one activity answers the launcher intent.
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return main.setClassName(app.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** [intent] as the system hands it on: the activity the manifest's intent filters resolve it to. */
    fun resolve(intent: Intent): Intent {
        val app = RuntimeEnvironment.getApplication()
        // An intent that resolves to no activity fails at once on the !!.
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // The copy leaves the caller's intent unchanged.
        return Intent(intent).setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Starts [intent] and each activity started after it; with [passGates] clicks 同意 on the privacy page and
     * 已满14周岁 on the age gate. [onScreen] sees every screen. Returns the first screen that starts nothing further.
     */
    fun follow(intent: Intent, passGates: Boolean = true, onScreen: (Activity) -> Unit = {}): Activity {
        var next = intent
        while (true) {
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            // setup() drives create, start, postCreate, resume and visible, so the screen is fully
            // shown before it is inspected.
            val activity = Robolectric.buildActivity(cls, next).setup().get()
            // The condition is always false, so this idles for the full default 300 ms and lets
            // posted work run.
            settle { false }
            onScreen(activity)
            // Only the first queued intent is taken; any later ones stay for the following rounds.
            var started = nextStarted()
            // Gates are clicked only when the screen started nothing by itself. If the age gate
            // shows no dialog, nothing is clicked, but the 5 s wait still runs.
            if (started == null && passGates) {
                when (activity) {
                    is UserPrivacyAgreementActivity -> activity.findViewById<View>(R.id.tv_agree).performClick()
                    is YouthProtectionActivity -> dialogs(activity).firstOrNull()?.findViewById<View>(R.id.btn_positive)?.performClick()
                }
                started = settle(5_000)
            }
            // If nothing has started yet, one more second is allowed; only then is this screen
            // returned as the one waiting for the user. For example, the privacy page starts
            // nothing at first, the click starts the age gate within 5 s, and the loop continues
            // with that intent.
            next = started ?: settle(1_000) ?: return activity
        }
    }

    /** Boots and follows the launcher through the gates: the login page signed out, home signed in. */
    fun start(onScreen: (Activity) -> Unit = {}): Activity {
        boot()
        return follow(launcherIntent(), true, onScreen)
    }

    /** Runs the main looper (and lets background work post to it) until an activity is started or [ms] pass. */
    fun settle(ms: Long): Intent? {
        var started: Intent? = null
        // The lambda keeps the intent it polls, because reading it removes it from the queue.
        settle(ms) { nextStarted().also { started = it } != null }
        return started
    }

    /**
     * Uses wall-clock time. Each round idles the main looper, checks done, then sleeps 20 ms so
     * background threads can post. With ms 300 that is about 15 rounds, and done is always checked
     * at least once.
     */
    private fun settle(ms: Long = 300, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Each read removes the intent from Robolectric's queue of started activities, so every call
     * sees a new entry or null.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The showing dialogs of an activity's dialog fragments. */
    fun dialogs(activity: Activity): List<Dialog> = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.mapNotNull { (it as? DialogFragment)?.dialog }?.filter { it.isShowing }.orEmpty()

    /** Writes target/screens/NAME.png: the activity's window with its showing dialogs drawn over it (centred). */
    fun snap(activity: Activity, name: String = activity.javaClass.simpleName): File {
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from failing when the window was laid out at zero
        // size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (dialog in dialogs(activity)) {
            val view = dialog.window!!.decorView
            canvas.save()
            // Dialog windows are not part of the activity's decor and are drawn over it, centred:
            // a 200 px wide dialog on a 1000 px wide root starts at x 400.
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory of the run, and mkdirs creates the folder
        // if it is missing.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
