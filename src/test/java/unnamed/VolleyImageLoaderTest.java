/*
 * Runs Glide's URL fetch through the app's Volley-based loader against a local HttpServer bound to
 * a free port. Each load builds a fetcher from VolleyUrlLoader$Factory, calls loadData on a
 * separate single-thread executor and pumps the main looper until that call returns. The load
 * helper hands back either the body bytes or the failure that loadData threw. Each test gets a
 * fresh server and stops it afterwards.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.pelmebex.core.base.glidemodule.VolleyUrlLoader$Factory;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Glide's URL loads go through the app's Volley loader: the body arrives as the stream, a failure as an error. */
@RunWith(RobolectricTestRunner.class)
public class VolleyImageLoaderTest {
    private HttpServer server;
    private final ExecutorService glideThread = Executors.newSingleThreadExecutor();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which load reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", exchange -> {
            // Fixed seven-byte body that the test compares byte for byte.
            byte[] body = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing.png", exchange -> {
            // A 404 with length -1 sends no body, so the loader sees a failed request.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // shutdownNow interrupts any fetch still blocked in loadData, so the thread does not
        // outlive the test.
        glideThread.shutdownNow();
    }

    private Object load(String path) throws Exception {
        DataFetcher<InputStream> fetcher = new VolleyUrlLoader$Factory(RuntimeEnvironment.getApplication())
                .build(RuntimeEnvironment.getApplication(), null)
                .getResourceFetcher(new GlideUrl("http://127.0.0.1:" + server.getAddress().getPort() + path), 10, 10);
        // Glide calls loadData on its own thread; Volley delivers on the main looper.
        Future<InputStream> result = glideThread.submit(() -> fetcher.loadData(Priority.HIGH));
        // Idles the main looper every 10 ms for up to 10 seconds; without idling, queued
        // main-looper work would not run and the fetch would wait until the deadline.
        long end = System.currentTimeMillis() + 10000;
        while (!result.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        try {
            // One more second covers a result that finishes right at the deadline; a timeout here
            // throws out of load.
            InputStream in = result.get(1, TimeUnit.SECONDS);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads the whole stream into a byte array so the contents can be compared.
            in.transferTo(out);
            return out.toByteArray();
        } catch (ExecutionException e) {
            // Returns the cause rather than the wrapper, so the test sees what loadData itself
            // threw.
            return e.getCause();
        }
    }

    @Test
    public void imageBodyArrivesAsTheStreamAndAFailedRequestAsAnError() throws Exception {
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}, (byte[]) load("/img.png"));
        // The 404 must come back as a failure object, not bytes; its text becomes the assertion
        // message.
        Object failed = load("/missing.png");
        assertTrue(String.valueOf(failed), failed instanceof ExecutionException);
    }
}
