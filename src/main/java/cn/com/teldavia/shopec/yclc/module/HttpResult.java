package cn.com.teldavia.shopec.yclc.module;

/**
 * The server's envelope: code 1 or 3 is success, -500 an expired login, anything else an error
 * whose msg is shown.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
