package com.lg.sweetjujubeopera.net;

import java.util.Map;

/**
 * Older name of the backend address, kept for the classes that still use it.
 */
public class Api {

    public static final String BASE_URL = AppConfig.BASE_URL;

    public static Map<String, String> getCommonParams() {
        return AppConfig.getCommonParams();
    }
}
