// Stand-in for OkGo 3.x (com.lzy.okgo.cache.CacheMode): the cache policy the project hands to OkGo.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Every request goes to the network; nothing is cached. */
    NO_CACHE
}
