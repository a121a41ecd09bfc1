// Stand-in for com.zxy.tiny.callback.FileBatchCallback (Tiny, not served by the registry), the name lib_common_view's
// TuyaActivity and lib_net's NetManage use; the first commit holds the same callback, obfuscated, as
// com.zxy.tiny.d.f_2.
package com.zxy.tiny.callback;

import com.zxy.tiny.d.f_2;

public interface FileBatchCallback extends f_2 {
}
