package app.net.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

/**
 * The screens' door to OkGo: starts a POST and cancels the requests sent under a tag (a screen
 * cancels its own when it closes).
 */
public class RequestManager {
    private static final RequestManager instance = new RequestManager();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return instance;
    }

    public static <T> PostRequest<T> post(String url) {
        return OkGo.<T>post(url);
    }

    public void cancelTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
