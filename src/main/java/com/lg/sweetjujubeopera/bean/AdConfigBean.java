/*
 * Wrapper that pairs a success flag with an AdPositionCfg result and carries no logic; result
 * stays null when none was set.
 */
package com.lg.sweetjujubeopera.bean;

import java.io.Serializable;

/**
 * Desc: Ad 配置
 */

public class AdConfigBean implements Serializable {

    private AdPositionCfg result;
    private boolean success;

    public AdPositionCfg getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResult(AdPositionCfg result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
