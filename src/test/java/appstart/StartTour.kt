/*
 * Runs the app's start from its launcher intent with the gates left closed. It prints and
 * snapshots each screen AppDriver.follow passes through, then reports the screen where it stopped.
 * AppDriver.boot runs before follow.
 */
package appstart

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B -o test -Dtest=StartTour`): starts the app as a device would, against the backend
 * replacement, prints each screen's class, writes its PNG to target/screens/, and stops at the first screen that waits
 * for the user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTour {

    @Test
    fun tour() {
        AppDriver.boot()
        val waiting = AppDriver.follow(AppDriver.launcherIntent(), passGates = false) {
            println("screen: ${it.javaClass.name} -> ${AppDriver.snap(it)}")
        }
        println("waits for the user: ${waiting.javaClass.name}")
    }
}
