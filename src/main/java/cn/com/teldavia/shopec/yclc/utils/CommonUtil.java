package cn.com.teldavia.shopec.yclc.utils;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import cn.com.teldavia.shopec.yclc.app.MyApplication;

public class CommonUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.appContext, msg, Toast.LENGTH_SHORT).show();
    }

    /** The time from start to end, e.g. "9小时30分" or "1天2小时0分". */
    public static String formatDuration(Date end, Date start) {
        long minutes = Math.max(0, end.getTime() - start.getTime()) / DateUtils.MINUTE_IN_MILLIS;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        String s = hours + "小时" + minutes % 60 + "分";
        return days > 0 ? days + "天" + s : s;
    }

    /** "a,b,c" to a list that can be changed; "" or null to an empty list. */
    public static List<String> string2List(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(str.split(",")));
    }

    public static String list2String(List<String> list) {
        return TextUtils.join(",", list);
    }

    /** 6 to 20 letters or digits. */
    public static boolean isPsd(String psd) {
        return psd != null && psd.matches("^[A-Za-z0-9]{6,20}$");
    }
}
