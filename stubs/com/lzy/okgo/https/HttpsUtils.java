// Stand-in for OkGo 3.x (com.lzy.okgo.https.HttpsUtils). The project only imports it (HttpHelper);
// its TLS set-up is done on the OkHttpClient.Builder directly.
package com.lzy.okgo.https;

public class HttpsUtils {
}
