// Stand-in for Tiny's base callback interface (com.zxy.tiny.callback.Callback, here under the first commit's
// obfuscated package com.zxy.tiny.d as c_2): every compression callback extends it.
package com.zxy.tiny.d;

public interface c_2 {
}
