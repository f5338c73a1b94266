// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpFormParam (the library is not served): a form
// request sent through OkHttp, its JSON body parsed with Gson, delivered by RxJava.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpFormParam extends RxHttp {
    private final FormBody.Builder form = new FormBody.Builder();

    RxHttpFormParam(String url) {
        super(url);
    }

    public RxHttpFormParam add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type))
                .subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        FormBody body = form.build();
        String requestUrl = absoluteUrl(url);
        StringBuilder key = new StringBuilder("POST ").append(requestUrl);
        StringBuilder fields = new StringBuilder();
        for (int i = 0; i < body.size(); i++) {
            fields.append(i == 0 ? "" : "&").append(body.name(i)).append('=').append(body.value(i));
            if (!RxHttpPlugins.getExcludeCacheKeys().contains(body.name(i))) {
                key.append(' ').append(body.name(i)).append('=').append(body.value(i));
            }
        }
        boolean cached = RxHttpPlugins.getCacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        log("--> POST " + requestUrl + "\n" + fields);
        Request request = new Request.Builder().url(requestUrl).post(body).build();
        String text;
        try (Response response = client.newCall(request).execute()) {
            text = response.body().string();
            log("<-- " + response.code() + " " + requestUrl + "\n" + text);
            // A non-2xx reply throws a plain IOException in this stub, whereas RxHttp throws its
            // own HttpStatusCodeException.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
        } catch (IOException e) {
            String cachedText = cached ? RxHttpPlugins.readCache(key.toString()) : null;
            if (cachedText == null) {
                throw e;
            }
            log("<-- cache " + requestUrl + "\n" + cachedText);
            return cachedText;
        }
        if (cached) {
            RxHttpPlugins.writeCache(key.toString(), text);
        }
        return text;
    }
}
