/*
 * Checks ArticleDetailActivity's fetch-and-clean path. The activity downloads the page at the
 * model's content link, keeps only the doulist-subject blocks, strips links, replies and inline
 * image styles, and loads the result into its WebView. A second test points at a closed port and
 * expects a failure toast and a dismissed loading dialog. Both tests poll the main looper with
 * short real sleeps, because the result arrives asynchronously.
 */
package kan.ri.ju.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import kan.ri.ju.R;
import kan.ri.ju.ad.AdConfig;
import kan.ri.ju.entity.DataModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    /**
     * The page mixes what must survive, the two subject blocks with their text and images, with
     * what must go: the outside paragraph, the link, the reply block and the style attributes.
     */
    private static final String PAGE = "<html><body><p>outside</p>"
            + "<div class=\"v-overflowHidden doulist-subject\"><a href=\"/x\">one</a>"
            + "<img src=\"a.jpg\" style=\"width:5px\"><div class=\"reply-read\">reply</div></div>"
            + "<div class=\"v-overflowHidden doulist-subject\"><img src=\"b.jpg\" style=\"float:left\">two</div>"
            + "</body></html>";

    private static ArticleDetailActivity open(String url) {
        // Ads off, so opening the activity shows no ad during the test.
        AdConfig.closeAd = true;
        DataModel model = new DataModel();
        model.title = "t";
        // content carries the link the activity fetches, not article text.
        model.content = url;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model);
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
    }

    @Test
    public void loadArticleKeepsCleanedSubjects() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            // Declaring UTF-8 lets the page be read with the charset it was encoded in.
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            ArticleDetailActivity activity = open("http://127.0.0.1:" + server.getAddress().getPort() + "/a");
            ShadowWebView web = shadowOf(activity.webView);
            // Up to 100 passes of 100 ms looper time, stopping as soon as WebView content has been
            // loaded.
            for (int i = 0; i < 100 && web.getLastLoadDataWithBaseURL() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertNotNull(web.getLastLoadDataWithBaseURL());
            String html = web.getLastLoadDataWithBaseURL().data;
            Document shown = Jsoup.parse(html);
            assertEquals(2, shown.getElementsByClass("doulist-subject").size());
            // Both images survive, including the one whose block also held a link and a reply.
            assertEquals(2, shown.getElementsByTag("img").size());
            for (Element img : shown.getElementsByTag("img")) {
                // Each image must be set to full width with automatic height, and its inline style
                // removed.
                assertEquals("100%", img.attr("width"));
                assertEquals("auto", img.attr("height"));
                assertFalse(img.hasAttr("style"));
            }
            assertTrue(shown.text().contains("one") && shown.text().contains("two"));
            // Checked on the raw HTML, so removed markup is caught and not only visible text.
            assertFalse(html.contains("href") || html.contains("reply") || html.contains("outside"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedLoadClosesTheDialogAndTells() throws Exception {
        String url;
        // The socket closes on leaving the block, so the port most likely has nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            url = "http://127.0.0.1:" + closed.getLocalPort() + "/a";
        }
        open(url);
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // The loading dialog must be dismissed on failure, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
