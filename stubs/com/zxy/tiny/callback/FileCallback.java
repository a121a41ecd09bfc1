// Stand-in for com.zxy.tiny.callback.FileCallback (Tiny, not served by the registry), the name lib_common_view's
// TuyaActivity uses; the first commit holds the same callback, obfuscated, as com.zxy.tiny.d.g_2.
package com.zxy.tiny.callback;

import com.zxy.tiny.d.g_2;

public interface FileCallback extends g_2 {
}
