/*
 * The CRC-64 check used for update downloads compares a file on disk with an expected value sent
 * as an unsigned decimal string. Each call is a suspend function run to completion with
 * runBlocking. The test writes a known nine-byte file and checks that only its exact value passes.
 * A value one higher, a blank string and a missing file all return false rather than throw.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The update download's integrity check: the file's CRC-64 against the server's unsigned decimal value. */
public class Crc64VerifierTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private boolean verify(String expected, File file) throws InterruptedException {
        // verifyCrc64 is a suspend function, so from Java it is called inside runBlocking with the
        // continuation passed in.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> Crc64Verifier.INSTANCE.verifyCrc64(expected, file, continuation));
    }

    @Test
    public void downloadedFileMatchesOnlyItsOwnCrc() throws Exception {
        File apk = folder.newFile("update.apk");
        Files.write(apk.toPath(), "123456789".getBytes(StandardCharsets.US_ASCII));
        // CRC-64/XZ of "123456789" is 0x995DC9BBDF1939FA, sent as an unsigned decimal above Long.MAX_VALUE
        assertTrue(verify("11051210869376104954", apk));
        // A value one higher than the real CRC fails.
        assertFalse(verify("11051210869376104955", apk));
        // A blank string is not a number, and the check reports false rather than throwing.
        assertFalse(verify(" ", apk));
        // Checking a file that does not exist returns false rather than throwing.
        assertFalse(verify("11051210869376104954", new File(folder.getRoot(), "missing.apk")));
    }
}
