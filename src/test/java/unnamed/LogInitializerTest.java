/*
 * Sets up logging in a directory under the app's cache, logs one line before start and one after,
 * flushes, and reads live.log in that directory. The check is that only the line logged after
 * start reached the file.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.vallenix.engine.common.Logger;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start's log set-up (ApplicationInitHelper → LogInitializer): the live engine is initialised with
 * the log directory, and once started the engine's local log lines land in the live log file there.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInitializerTest {

    @Test
    public void engineLogLinesGoToTheLiveLogFileOnceStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "liveFile");
        // init only takes the directory; the file read below is live.log inside it.
        LogInitializer.INSTANCE.init(app, dir);

        Logger.i("LogInitializerTest", "before start");
        LogInitializer.INSTANCE.start();
        Logger.i("LogInitializerTest", "after start");
        // Flushed before the read so that buffered lines are in the file.
        LogInitializer.INSTANCE.flush();

        String text = new String(Files.readAllBytes(new File(dir, "live.log").toPath()), StandardCharsets.UTF_8);
        // Passing the text as the message prints the whole log on failure.
        assertTrue(text, text.contains("LogInitializerTest: after start"));
        assertTrue(text, !text.contains("before start"));
    }
}
