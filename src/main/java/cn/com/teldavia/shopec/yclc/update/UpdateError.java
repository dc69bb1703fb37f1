/*
 * Carries one outcome code and builds its message from a fixed Chinese text plus an optional
 * detail in parentheses. Codes in the 1000s are outcomes, the 2000s are check failures and the
 * 3000s are download failures. isError splits them at 2000.
 */
package cn.com.teldavia.shopec.yclc.update;

/**
 * Outcome of a check or download that ends the flow. Codes below 2000 are not errors.
 */
public class UpdateError extends Throwable {
    public static final int UPDATE_IGNORED = 1001;
    public static final int UPDATE_NO_NEWER = 1002;
    public static final int CHECK_NO_WIFI = 2001;
    public static final int CHECK_PARSE = 2002;
    public static final int DOWNLOAD_HTTP_STATUS = 3001;
    public static final int DOWNLOAD_NETWORK_IO = 3002;
    public static final int DOWNLOAD_VERIFY = 3003;

    public final int code;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String detail) {
        // E.g. code 3002 with detail "timeout" gives "下载失败：网络中断(timeout)"; a null detail adds
        // nothing.
        super(text(code) + (detail == null ? "" : "(" + detail + ")"));
        this.code = code;
    }

    public boolean isError() {
        return code >= 2000;
    }

    private static String text(int code) {
        switch (code) {
            case UPDATE_IGNORED: return "该版本已经忽略";
            case UPDATE_NO_NEWER: return "已经是最新版本";
            case CHECK_NO_WIFI: return "没有wifi";
            case CHECK_PARSE: return "查询更新失败：解析错误";
            case DOWNLOAD_HTTP_STATUS: return "下载失败：服务器错误";
            case DOWNLOAD_NETWORK_IO: return "下载失败：网络中断";
            case DOWNLOAD_VERIFY: return "下载失败：文件校验不通过";
            // Unknown codes fall back to a generic text.
            default: return "更新失败";
        }
    }
}
