package app.common.core.event;

/**
 * EventBus event posted once a WeChat login has been stored.
 */
public class LoginSuccessEvent {
}
