/*
 * Holds the custom permission name string the app declares, as a compile-time constant.
 */
package cn.com.teldavia.shopec.yclc;

public final class Manifest {

    public static final class permission {
        /**
         * Custom permission name.
         */
        public static final String yclc = "getui.permission.GetuiService.cn.com.ldy.shopec.yclc";
    }
}
