package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HTTP-DNS host list: a host that can't be reached or answers too few entries gives way to the next. */
@RunWith(RobolectricTestRunner.class)
public class HostSelectorTest {
    @Test
    public void anUnreachableHostAndAShortListGiveWayToTheNextHost() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            String body = path.equals("/short.json")
                    ? "{\"a\":\"1\",\"b\":\"2\"}"
                    : "{\"api\":\"1\",\"user\":\"2\",\"trade\":\"3\",\"push\":\"4\",\"config\":\"5\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        HostSelector selector = HostSelector.INSTANCE;
        ArrayList appHosts = selector.hosts;
        // The settings' dynamic config gives the list, so the built-in mirrors are not in it.
        assertEquals(Collections.singletonList("http://localhost:8080/host.json"), appHosts);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ArrayList hosts = new ArrayList();
        hosts.add("http://127.0.0.1:" + closedPort + "/host.json");
        hosts.add(base + "/short.json");
        hosts.add(base + "/host.json");
        try {
            selector.hosts = hosts;
            selector.tryHostAt(0);
            long deadline = System.currentTimeMillis() + 10000;
            // "user" is a key only this test's list gives (the app's own probe at its start may answer too)
            while (!"2".equals(selector.cache.get("user"))) {
                assertTrue(System.currentTimeMillis() < deadline);
                Thread.sleep(20);
            }
        } finally {
            selector.hosts = appHosts;
            server.stop(0);
        }
        assertEquals("/short.json", asked.get(0));
        assertTrue(asked.contains("/host.json"));
        // the short list's keys were not taken
        assertFalse(selector.cache.containsKey("a"));
    }
}
