/*
 * Generic response status: a success flag, an int error code and a failure text, with a toString
 * for logging.
 */
package com.lg.sweetjujubeopera.bean;

import java.io.Serializable;

public class BaseResp implements Serializable {
    private boolean success;
    /**
     * Defaults to 0 when unset; this class gives no code any meaning.
     */
    private int errorCode;
    private String failDesc;

    public int getErrorCode() {
        return errorCode;
    }

    public String getFailDesc() {
        return failDesc;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setFailDesc(String failDesc) {
        this.failDesc = failDesc;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // The label reads BaseInfo, not the class name, and failDesc is wrapped in single quotes.
        // For example, success=false, errorCode=3, failDesc="x" gives BaseInfo{success=false,
        // errorCode=3, failDesc='x'}, and a null failDesc prints as 'null'.
        return "BaseInfo{" +
                "success=" + success +
                ", errorCode=" + errorCode +
                ", failDesc='" + failDesc + '\'' +
                '}';
    }
}
