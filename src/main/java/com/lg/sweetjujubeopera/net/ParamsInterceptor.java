/*
 * Adds the channel and version to each backend call that lacks them as it passes through the
 * OkHttp chain. Both values are read once, in the constructor, from the installed package and its
 * manifest meta-data, and reused for every request. Requests with no "m" query parameter go on
 * untouched.
 */
package com.lg.sweetjujubeopera.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds channel and version to every backend call ("m=" in the query) that does not carry them.
 */
public class ParamsInterceptor implements Interceptor {

    private String channel = "";
    private String version = "";

    public ParamsInterceptor(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // versionName can be null when the manifest sets none; intercept skips the version
            // then.
            version = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null && appInfo.metaData.getString("UMENG_CHANNEL") != null) {
                channel = appInfo.metaData.getString("UMENG_CHANNEL");
                // Leading underscores are stripped, so "__abc" becomes "abc"; a channel made only
                // of underscores ends up "".
                while (channel.startsWith("_")) {
                    channel = channel.substring(1);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On failure, channel and version keep whatever was read before the exception, "" by
            // default.
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // Only backend method calls carry "m", so other addresses, such as images, are not
        // changed.
        if (url.queryParameter("m") == null) {
            return chain.proceed(request);
        }
        HttpUrl.Builder builder = url.newBuilder();
        if (url.queryParameter("channel") == null) {
            // The channel is added even when it is "", so the backend always receives the key.
            builder.addQueryParameter("channel", channel);
        }
        if (url.queryParameter("version") == null && version != null) {
            builder.addQueryParameter("version", version);
        }
        // A new request with the extended address replaces the original, whose headers and body
        // are kept.
        return chain.proceed(request.newBuilder().url(builder.build()).build());
    }
}
