// Stand-in for RxHttp's rxhttp.wrapper.cookie.CookieStore (the library is not served): an OkHttp CookieJar
// that keeps its cookies in one file, a line per cookie, read on first use.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class CookieStore implements CookieJar {
    private final File file;
    private List<Cookie> cookies;

    public CookieStore(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        load();
        for (Cookie cookie : newCookies) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            cookies.add(cookie);
        }
        removeExpired();
        // Each line: the cookie's domain, a tab, and the cookie as a Set-Cookie header value.
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            for (Cookie cookie : cookies) {
                sink.writeUtf8(cookie.domain()).writeUtf8("\t").writeUtf8(cookie.toString()).writeUtf8("\n");
            }
        } catch (IOException e) {
            // the cookies stay in memory for this run
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        removeExpired();
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    private void load() {
        if (cookies != null) {
            return;
        }
        cookies = new ArrayList<>();
        if (!file.exists()) {
            return;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            String line;
            while ((line = source.readUtf8Line()) != null) {
                int tab = line.indexOf('\t');
                HttpUrl url = new HttpUrl.Builder().scheme("https").host(line.substring(0, tab)).build();
                Cookie cookie = Cookie.parse(url, line.substring(tab + 1));
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException e) {
            // an unreadable file holds no cookies
        }
    }

    private void removeExpired() {
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            if (it.next().expiresAt() < now) {
                it.remove();
            }
        }
    }
}
