/*
 * Checks that the app's start contacts only the host given by the host_api string. A default
 * ProxySelector installed before the class records the URI of every connection the JVM opens. The
 * test then starts the splash, follows its next intent into MainActivity and waits out the
 * HTTP-DNS probe calls. Finally it compares each recorded URI, probe entry, master home URL and
 * domain with that host.
 */
package com.pelmebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pelmebex.doubleball.MainActivity;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import main.com.advertisement.UniAdSplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Constants;
import unnamed.HostSelector;
import unnamed.MasterApi;

/**
 * The app, started as the program starts (application, splash, MainActivity), asks only the host
 * its settings give: every connection it opens, the HTTP-DNS probe list and the web hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHostsTest {
    /**
     * Synchronized because connections can be opened off the test thread, such as by the probe
     * client's dispatcher; iterating it still needs the lock the test takes below.
     */
    static final List<URI> asked = Collections.synchronizedList(new ArrayList<>());
    static ProxySelector previous;

    /** Every connection of the JVM asks the default proxy selector first: it records them. */
    @BeforeClass
    public static void recordConnections() throws IOException {
        // the server answers the HTTP-DNS probe, so its failure log is not sent
        unnamed.TestServer.start();
        previous = ProxySelector.getDefault();
        // Returning NO_PROXY sends every connection direct, so recording the URI is this
        // selector's only effect.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                asked.add(uri);
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @AfterClass
    public static void restore() {
        ProxySelector.setDefault(previous);
    }

    @Test
    public void theStartAsksOnlyTheSettingsHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getAuthority keeps any port, so a URI on the same host but another port fails the
        // comparisons below.
        String host = Uri.parse(app.getString(R.string.host_api)).getAuthority();
        UniAdSplashActivity splash = Robolectric.buildActivity(UniAdSplashActivity.class).setup().get();
        // Advances the main looper's clock by 800 ms so the splash's posted work up to then runs
        // before its next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // The HTTP-DNS probe walks its list on its own client.
        HostSelector selector = HostSelector.INSTANCE;
        long deadline = System.currentTimeMillis() + 10000;
        // One round always runs; each gives the main looper and the client's threads 100 ms, until
        // no call is running or ten seconds pass.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        } while (selector.client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < deadline);

        assertFalse(asked.isEmpty());
        synchronized (asked) {
            for (URI uri : asked) {
                assertEquals(uri.toString(), host, uri.getAuthority());
            }
        }
        for (Object probe : selector.hosts) {
            assertEquals(host, Uri.parse((String) probe).getAuthority());
        }
        assertEquals(host, Uri.parse(MasterApi.getMasterHomeUrl()).getAuthority());
        assertEquals(host, Uri.parse(Constants.instance.domain).getAuthority());
        // The trailing slash keeps a host that merely begins with the expected one from passing.
        assertTrue(Constants.instance.lotteryHtmlUrl.startsWith("http://" + host + "/"));
    }
}
