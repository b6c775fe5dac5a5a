package com.lg.sweetjujubeopera.utlis;

import com.lg.sweetjujubeopera.net.AppConfig;

/**
 * Oldest name of the backend address; callers append "/xiqu?m=method".
 */
public class Config {

    public static final String HOST = AppConfig.HOST;
}
