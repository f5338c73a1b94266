/*
 * Checks PrivacyActivity for types 0 to 2: each shows its title and loads its page from
 * android_asset. The last page's web view must have JavaScript on, and finishing that page must
 * evaluate the two app-naming scripts in order. A second test checks the about screen's title and
 * version text. The ScriptsWebView shadow records each evaluated script for the first test.
 */
package kan.ri.ju.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kan.ri.ju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Issue 6: the policy pages and the about page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /** Keeps every script the page evaluates, not only the last. */
    @Implements(WebView.class)
    public static class ScriptsWebView extends ShadowWebView {
        /**
         * Static and shared between tests; cleared just before the page-finished call, so only the
         * scripts from that call are compared.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Still calls the superclass so its own handling of the script stays in place.
            super.evaluateJavascript(script, callback);
        }
    }

    @Test
    @Config(shadows = ScriptsWebView.class)
    public void eachTypeLoadsItsPageAndNamesTheApp() {
        String[][] pages = {{"隐私政策", "privacy_policy.html"}, {"用户协议", "user_agreement.html"}, {"购买须知", "vip.html"}};
        WebView web = null;
        // The type extra indexes pages: row type holds the expected title and asset file.
        for (int type = 0; type < pages.length; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(pages[type][0], privacy.topBar.getTitleView().getText().toString());
            web = privacy.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + pages[type][1], shadowOf(web).getLastLoadedUrl());
        }
        // Only the last web view, for type 2, is checked for JavaScript and scripts.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        ScriptsWebView.scripts.clear();
        // onPageFinished is called directly on the page's WebViewClient, since the shadow never
        // loads a page.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Exactly these two scripts, in this order.
        assertEquals(Arrays.asList("setCompany('看日剧工作室')", "textModify('看日剧')"), ScriptsWebView.scripts);
    }

    @Test
    public void aboutShowsVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", about.topBar.getTitleView().getText().toString());
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }
}
