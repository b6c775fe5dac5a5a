// Stand-in for OkGo's CacheMode (com.lzy.okgo.cache), not served: no cache is kept.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
