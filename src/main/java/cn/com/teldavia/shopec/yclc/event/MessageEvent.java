package cn.com.teldavia.shopec.yclc.event;

/**
 * EventBus message telling other screens to reload ("withdraw", "notice", "updateUser", ...).
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
