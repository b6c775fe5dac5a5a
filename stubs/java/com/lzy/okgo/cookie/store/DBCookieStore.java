// Stand-in for OkGo's DBCookieStore (com.lzy.okgo.cookie.store), not served: keeps cookies in memory
// and the persistent ones in SharedPreferences "okgo_cookie" (one string set per cookie domain).
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore {
    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public DBCookieStore(Context context) {
        // Cookies persist to a SharedPreferences file here, not to the SQLite database that OkGo's
        // DBCookieStore uses.
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            HttpUrl domainUrl = HttpUrl.parse("http://" + entry.getKey() + "/");
            if (domainUrl == null || !(entry.getValue() instanceof Set)) {
                continue;
            }
            for (Object text : (Set<?>) entry.getValue()) {
                Cookie cookie = Cookie.parse(domainUrl, String.valueOf(text));
                if (cookie != null) {
                    cookies.put(key(cookie), cookie);
                }
            }
        }
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    /**
     * Takes no url, unlike OkGo's saveCookie(HttpUrl, List).
     */
    public synchronized void saveCookie(List<Cookie> newCookies) {
        Set<String> domains = new HashSet<>();
        for (Cookie cookie : newCookies) {
            cookies.put(key(cookie), cookie);
            domains.add(cookie.domain());
        }
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        for (String domain : domains) {
            Set<String> persistent = new HashSet<>();
            for (Cookie cookie : cookies.values()) {
                if (cookie.domain().equals(domain) && cookie.persistent() && cookie.expiresAt() > now) {
                    persistent.add(cookie.toString());
                }
            }
            editor.putStringSet(domain, persistent);
        }
        editor.apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : new ArrayList<>(cookies.values())) {
            if (cookie.expiresAt() <= now) {
                cookies.remove(key(cookie));
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
