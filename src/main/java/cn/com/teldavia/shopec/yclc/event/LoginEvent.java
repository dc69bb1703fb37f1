package cn.com.teldavia.shopec.yclc.event;

/**
 * Posted on RxBus when the member logs in (true) or the login ends (false).
 */
public class LoginEvent {
    public final boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
