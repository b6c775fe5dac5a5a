// Stand-in for OkGo's Request (com.lzy.okgo.request.base), not served: collects params and runs the
// call on OkHttp, handing the answer to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    // isReplace is taken as true (the default): a key holds its last value.
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    // Values of any type: VideoActivity passes a HashMap<String, Object>.
    @SuppressWarnings("unchecked")
    public R params(Map<String, ?> map, boolean... isReplace) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    params(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest();

    /**
     * onStart is never called here, where OkGo calls it on the main thread before sending; the
     * answer comes as onSuccess or onError, then onFinish, posted to the main thread.
     */
    public void execute(final StringCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int retryCount = OkGo.getInstance().getRetryCount();
        OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).enqueue(new Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried here, where OkGo retries only a
                // SocketTimeoutException; with a retry count of 2, a failing call is sent up to
                // three times.
                if (!call.isCanceled() && retried < retryCount) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                deliver(mainHandler, callback, new Response<String>(null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String body = response.body() != null ? response.body().string() : null;
                    if (response.isSuccessful()) {
                        deliver(mainHandler, callback, new Response<>(body, null), true);
                    } else {
                        deliver(mainHandler, callback, new Response<>(body,
                                new IOException("HTTP " + response.code() + " " + response.message())), false);
                    }
                } catch (IOException e) {
                    deliver(mainHandler, callback, new Response<String>(null, e), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(Handler handler, final StringCallback callback,
                                final Response<String> response, final boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
