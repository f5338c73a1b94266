/*
 * Checks AudioDownloader end to end against a local HTTP server. Downloads land in the app's
 * ringtone folder as the title plus .mp3, and a second download of the same title reuses the file.
 * Failures of several kinds leave no file and report through onFailure on the main thread. The
 * request counter shows whether the downloader reached the server at all, which separates checks
 * made before the network call, such as the title and storage-access checks, from those made after
 * it.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import kan.ri.ju.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AudioDownloaderTest {
    /**
     * The bytes served for the audio route, compared byte for byte with the saved file.
     */
    private static final byte[] MP3 = "ID3 some mp3 bytes".getBytes();
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private String url;
    private Activity activity;
    private String result;
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onSuccess(String filePath) {
            result = filePath;
        }

        @Override
        public void onFailure() {
            // The listener records which thread called it, so a test that expects "failed" also
            // proves the failure came back on the main looper.
            result = Looper.myLooper() == Looper.getMainLooper() ? "failed" : "failed off the main thread";
        }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back when url is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.mp3", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, MP3.length);
            exchange.getResponseBody().write(MP3);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.mp3";
        // Registers an external storage directory with the Robolectric environment before the
        // activity is built.
        ShadowEnvironment.addExternalDir("storage");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every test starts with storage access allowed; storageDenied overrides it.
        setStorageAccess(AppOpsManager.MODE_ALLOWED);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void setStorageAccess(int mode) {
        shadowOf((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), activity.getPackageName(), mode);
    }

    /**
     * Each pass idles the main looper to deliver posted callbacks and then sleeps so the
     * background download can move on; 100 passes of 50 ms give about five seconds before null is
     * returned.
     */
    private String download(String title) throws InterruptedException {
        result = null;
        AudioDownloader.Companion.download(activity, url, title, listener);
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return result;
    }

    @Test
    public void downloadsOnceThenReusesTheFile() throws Exception {
        File file = new File(App.getContext().getRingtoneDir() + "song.mp3");
        // Deleting first sends the first call to the server, so a request count of 1 after two
        // calls shows the second call reused the file.
        file.delete();
        assertEquals(file.getPath(), download("song"));
        assertArrayEquals(MP3, Files.readAllBytes(file.toPath()));
        assertEquals(file.getPath(), download("song"));
        assertEquals(1, requests.get());
    }

    @Test
    public void unreachableServerFailsOnTheMainThread() throws Exception {
        // Binding port 0 and closing the socket at once leaves a port with most likely nothing
        // listening, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            url = "http://127.0.0.1:" + closed.getLocalPort() + "/a.mp3";
        }
        assertEquals("failed", download("unreachable"));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorStatusOrCutBodyLeavesNoFile() throws Exception {
        // A 404 that still carries a full body checks that the status is looked at, not just the
        // bytes.
        server.createContext("/missing.mp3", exchange -> {
            exchange.sendResponseHeaders(404, MP3.length);
            exchange.getResponseBody().write(MP3);
            exchange.close();
        });
        server.createContext("/cut.mp3", exchange -> {
            // Declares twice the length but writes one copy, so the body ends early and the
            // download must count as failed.
            exchange.sendResponseHeaders(200, MP3.length * 2);
            exchange.getResponseBody().write(MP3);
            exchange.close();
        });
        for (String name : new String[]{"missing", "cut"}) {
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name + ".mp3";
            assertEquals("failed", download(name));
            assertFalse(new File(App.getContext().getRingtoneDir() + name + ".mp3").exists());
        }
    }

    @Test
    public void titleLeavingTheFolderIsRefused() throws Exception {
        File outside = new File(App.getContext().getRingtoneDir() + "../x.mp3");
        // The title climbs out of the ringtone folder; the downloader must refuse before any
        // request, so the count stays 0.
        assertEquals("failed", download("../x"));
        assertFalse(outside.exists());
        assertEquals(0, requests.get());
    }

    @Test
    public void storageDenied() throws Exception {
        // With the storage op errored, the download must stop before the network call and before
        // the file is created.
        setStorageAccess(AppOpsManager.MODE_ERRORED);
        download("denied");
        assertFalse(new File(App.getContext().getRingtoneDir() + "denied.mp3").exists());
        assertEquals(0, requests.get());
        // The library calls onGranted(list, false) when only part of the request is granted.
        new StoragePermissionCallback("denied", activity, listener, url).onGranted(Collections.emptyList(), false);
        // Idling delivers the failure posted to the main looper before result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed", result);
        assertEquals("无法访问本地文件夹", ShadowToast.getTextOfLatestToast());
    }
}
