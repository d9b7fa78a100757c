/*
 * Initialises the engine SDK with a logger that records each line as its level and message joined
 * by a space. It then logs a warning through the engine's own Logger and checks that the line was
 * recorded.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.api.EngineSdk;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live engine's short app init: the engine's log lines reach the logger the app passes. */
@RunWith(RobolectricTestRunner.class)
public class EngineSdkLoggerTest {

    @Test
    public void engineLogLinesReachTheAppsLogger() {
        // A copy-on-write list lets lines be added from whatever thread the engine logs on while
        // the assertion reads it.
        List<String> lines = new CopyOnWriteArrayList<>();
        EngineSdk.onAppInit(RuntimeEnvironment.getApplication(), (level, message) -> lines.add(level + " " + message));

        Logger.w("EngineSdkLoggerTest", "a warning");

        // The message arrives prefixed with its tag and a colon, at level 2; the list itself is
        // the failure text, so a mismatch shows what was logged.
        assertTrue(lines.toString(), lines.contains("2 EngineSdkLoggerTest: a warning"));
    }
}
