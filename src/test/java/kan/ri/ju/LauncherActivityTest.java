/*
 * Drives LauncherActivity against a local config server and checks both where it goes and what it
 * leaves in AdConfig.closeAd. Each test points the app at a server through the kan.ri.ju.baseUrl
 * system property before building the launcher, then waits up to 20 seconds for MainActivity to be
 * started. The cases cover explicit on and off answers, the -1 answer decided by a version field,
 * an unknown key, a failing server, and a launch that only brings the task to the front.
 */
package kan.ri.ju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import kan.ri.ju.activty.LauncherActivity;
import kan.ri.ju.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 3: the start, from LauncherActivity's config request to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private static void launchToMain(String baseUrl) throws InterruptedException {
        // Set before the activity is built, so its config request goes to this server.
        System.setProperty("kan.ri.ju.baseUrl", baseUrl);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, StartApp.launcherIntent()).setup().get();
        Intent next = StartApp.nextStarted(launcher, 20);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    /** Starts with this answer for the app's key (null: the stored one) and checks the ads decision. */
    private static void start(String json, boolean adsOff) throws Exception {
        ConfigServer server = ConfigServer.start(0);
        try {
            if (json != null) server.put("kan.ri.ju", json);
            // Preset to the opposite of the expected value, so the assertion can pass only if the
            // launcher wrote closeAd.
            AdConfig.closeAd = !adsOff;
            launchToMain(server.baseUrl());
            assertEquals(adsOff, AdConfig.closeAd);
        } finally {
            server.stop();
        }
    }

    /**
     * closeAd is a number in the answer; the tests show 1 turning ads off, 0 keeping them on, and
     * -1 leaving the decision to the huawei version field.
     */
    private static String config(int closeAd, String huawei) {
        return "{\"code\":200,\"closeAd\":" + closeAd + ",\"obj\":{\"appName\":\"看日剧\",\"huawei\":\"" + huawei
                + "\",\"vivo\":\"1.1\"}}";
    }

    @Test
    public void adsOffGoesStraightToMain() throws Exception {
        start(config(1, "1.0"), true);
    }

    @Test
    public void adsOnSplashNoFillThenMain() throws Exception {
        // Cleared, so the later check proves the app name came from the stored answer.
        AdConfig.setAppName(null);
        start(null, false);
        assertEquals("看日剧", AdConfig.getAppName());
    }

    @Test
    public void channelVersionDecidesOnlyWhenCloseAdIsMinusOne() throws Exception {
        // With -1, a huawei version of 1.1 turns ads off and 1.0 keeps them on; with 0, the same
        // 1.1 keeps ads on.
        start(config(-1, "1.1"), true);
        start(config(-1, "1.0"), false);
        start(config(0, "1.1"), false);
    }

    @Test
    public void unknownKeyTurnsAdsOn() throws Exception {
        start("{\"code\":0,\"msg\":\"没有该配置\"}", false);
    }

    @Test
    public void serverDownRetriesTwiceThenMain() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Every request fails with 500, and the -1 length means no body is sent.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        down.start();
        try {
            AdConfig.closeAd = true;
            launchToMain("http://127.0.0.1:" + down.getAddress().getPort() + "/m/");
            // Three requests are the first try plus two retries, after which the launcher still
            // goes to MainActivity.
            assertEquals(3, requests.get());
            // closeAd was preset true and stays true, so exhausted retries do not turn ads on.
            assertTrue(AdConfig.closeAd);
        } finally {
            down.stop(0);
        }
    }

    @Test
    public void broughtToFrontOnlyCloses() throws Exception {
        ConfigServer server = ConfigServer.start(0);
        System.setProperty("kan.ri.ju.baseUrl", server.baseUrl());
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a launch that only resumes an existing task; the
        // launcher must finish at once and start nothing within two seconds.
        Intent intent = StartApp.launcherIntent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        assertTrue(launcher.isFinishing());
        assertNull(StartApp.nextStarted(launcher, 2));
        server.stop();
    }
}
