/*
 * Models one image slot with a tag, a drawable resource and an optional image URL. Every instance
 * starts with the camera mipmap as resId. getValidateMugDatas builds a new list on each call
 * holding one default slot, with tag 0 and a null imgUrl.
 */
package cn.com.teldavia.shopec.yclc.module;

import cn.com.teldavia.shopec.yclc.R;

import java.util.ArrayList;
import java.util.List;

public class ValidateMugBean {
    public int tag = 0;
    public int resId;
    public String imgUrl;

    public ValidateMugBean(int tag, String imgUrl) {
        resId = R.mipmap.validate_car_camera;
        this.tag = tag;
        this.imgUrl = imgUrl;
    }

    public ValidateMugBean() {
        this(0, null);
    }

    public static List<ValidateMugBean> getValidateMugDatas() {
        List<ValidateMugBean> mlist = new ArrayList<>();
        mlist.add(new ValidateMugBean());
        return mlist;
    }
}
