// Stand-in for Tiny's CallbackDispatcher (obfuscated in the first commit as com.zxy.tiny.d.d_2): hands a
// compression result to a callback; e_2 is the first commit's implementation.
package com.zxy.tiny.d;

public interface d_2<T> {
    void a(T result, Throwable t);
}
