/*
 * Holds app-wide keys, status codes, a permission request code and the external-storage image
 * directory, plus an enum pairing web page titles with their addresses. Other code reads these
 * values statically. The enum's setters let a title or address be changed at runtime for the whole
 * app.
 */
package cn.com.teldavia.shopec.yclc.app;

import android.os.Environment;

import java.io.File;

public class Constants {
    public static final String VERIFICATIONCODE_KEY = "YOUR_VERIFICATION_CODE_KEY";
    public static final String SIGN_VALUE = "YOUR_SIGN_VALUE";

    public static final String KEY_HOME_ACTION = "key_home_action";

    /* 0:返回主页面 1：返回主页，重走App的流程  */
    public static final int ACTION_BACK_TO_HOME = 0;
    /**
     * Action codes stored under KEY_HOME_ACTION: 0 returns to the home page and 1 returns home and
     * restarts the app flow.
     */
    public static final int ACTION_RESTART_APP = 1;

    /* -1:当被意外关闭，或者被杀掉 */
    public static final int STATUS_FORCE_KILLED = -1;
    /* 2:App 正常 */
    public static final int STATUS_NORMAL = 2;
    //网络请求各种图片
    public static final String CAR_PHOTO = "ldy_images";
    public static final int REQUEST_CODE_ACCESS_COARSE_LOCATION=100;

        //初始化的key
    public static final String AES_APPKEY = "YOUR_AES_KEY_16B";
    /**
     * Computed once at class initialization as external storage root plus shopec/img/, ending in a
     * separator so file names can be appended directly.
     */
    public static final String ROOT_DIR_IMG = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shopec" + File.separator + "img" + File.separator;

    /**
     * Each constant pairs a display title with a page location, one a bare file name and the other
     * an absolute address; the setters mutate these shared enum instances.
     */
    public enum WEBVIEWURL{
        REGISTER("用户协议","kuguo.html"),USER_PRIVATE("隐私政策","http://203.0.113.1/file-server/ys/dist/index.html");
        private String name; //名字
        private String mUrl; //地址
        WEBVIEWURL(String name,String url){
            this.name = name;
            this.mUrl = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getmUrl() {
            return mUrl;
        }

        public void setmUrl(String mUrl) {
            this.mUrl = mUrl;
        }
    }
}
