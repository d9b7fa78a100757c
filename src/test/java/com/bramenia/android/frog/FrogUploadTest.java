/*
 * Runs the Frog client end to end against an in-process HttpServer standing in for the collector.
 * The handler gunzips each upload, parses it as a FrogBatch and keeps only /test/ URLs. Its call
 * counter decides the answer: 500 for the first upload, 200 after that. On the second call it also
 * snapshots what the Room store still holds. The test initialises Frog with that server, logs one
 * event, flushes until the first upload arrives, waits for the retry, then waits for the store to
 * empty.
 */
package com.bramenia.android.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.room.Room;
import com.bramenia.android.frog.model.FrogData;
import com.bramenia.android.frog.persistence.FrogItem;
import com.bramenia.android.frog.persistence.StorageDatabase;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DeviceInfo;
import unnamed.Frog;
import unnamed.FrogBatch;
import unnamed.FrogConfig;

/**
 * The Frog tracking client: a logged event is cached, flushed to the collector, kept in the Room
 * store (frog_item) when the upload fails, and sent again from there on the next upload tick, after
 * which the stored row is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class FrogUploadTest {

    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void failedUploadIsStoredThenSentAgainAndRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test reads rows through its own instance of frog.db. Main-thread queries are allowed
        // because both the server thread and the test thread query the DAO directly.
        StorageDatabase db = Room.databaseBuilder(app, StorageDatabase.class, "frog.db").allowMainThreadQueries().build();
        List<String> uploadedUrls = new CopyOnWriteArrayList<>();
        List<String> storedAtRetry = new CopyOnWriteArrayList<>();
        AtomicInteger calls = new AtomicInteger();
        // Port 0 lets the OS pick a free port, which the config below reads back through
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/frog/v3/upload", exchange -> {
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // events that other screens left in the shared queue are not this test's
                FrogBatch.parseFrom(out.toByteArray()).getFrogsList().stream().map(e -> e.getUrl())
                        .filter(u -> u.startsWith("/test/")).forEach(uploadedUrls::add);
            }
            // Read before the increment at the end, so n is 0 on the first upload and 1 on the
            // second.
            int n = calls.get();
            if (n == 1) {
                // the second upload is the retry from the store: the batch is still in frog_item
                try {
                    // Reads up to the 10 oldest rows. Any exception is recorded as text, so the
                    // assertion on storedAtRetry shows it.
                    for (FrogItem row : db.getFrogDao().getOldest(10)) {
                        FrogBatch.parseFrom(row.getData()).getFrogsList().stream().map(e -> e.getUrl())
                                .filter(u -> u.startsWith("/test/")).forEach(storedAtRetry::add);
                    }
                } catch (Throwable t) {
                    storedAtRetry.add(t.toString());
                }
            }
            // the first upload fails, later ones succeed
            exchange.sendResponseHeaders(n == 0 ? 500 : 200, -1);
            exchange.close();
            calls.incrementAndGet();
        });
        server.start();

        FrogConfig config = new FrogConfig("http://localhost:" + server.getAddress().getPort(), 10,
                64 * 1024, false, 3_600_000L, 1_000L, 100, 512 * 1024, 5_000L, 2, 5_000L);
        Frog.init(app, System::currentTimeMillis, "frog-test", "token", true, false, null, 0, null, null,
                new DeviceInfo(app), config);
        Frog.log(new FrogData(1, "1.0", "/test/event", 7L, Collections.emptyMap()));

        try {
            // the record reaches the cache once the client is set up; a flush hands it to the uploader
            long deadline = System.currentTimeMillis() + 15_000;
            // Flushes repeatedly until the server sees a call, for at most 15 s, because an early
            // flush may find nothing cached yet.
            while (calls.get() == 0 && System.currentTimeMillis() < deadline) {
                Frog.flush();
                Thread.sleep(200);
            }
            // the failed batch is kept in the store and sent again on an upload tick
            deadline = System.currentTimeMillis() + 15_000;
            while (calls.get() < 2 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            // Exactly two uploads carry the event: the failed one and the retry from the store.
            assertEquals(List.of("/test/event", "/test/event"), uploadedUrls);
            assertEquals(List.of("/test/event"), storedAtRetry);
            // the 200 answer removes it from the store
            deadline = System.currentTimeMillis() + 5_000;
            // Removal follows the 200 answer asynchronously, so the store is polled for up to 5 s
            // before the final check.
            while (!db.getFrogDao().getOldest(10).isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            assertTrue(db.getFrogDao().getOldest(10).isEmpty());
        } finally {
            db.close();
        }
    }
}
