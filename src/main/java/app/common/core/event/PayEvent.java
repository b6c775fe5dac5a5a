package app.common.core.event;

/**
 * EventBus event with a WeChat pay result code: 0 paid, -2 cancelled (also posted when the pay
 * dialog closes), -1 failed.
 */
public class PayEvent {
    private final int code;

    public PayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
