/*
 * Manages a small grid of photo slots where items with tag 0 are an add-photo button and other
 * items are uploaded images. Clicking an add slot passes its bean to the registered
 * OnItemClickListener so the caller can obtain a photo. update(String) then turns the trailing add
 * slot into that image and appends a new slot until msxSize items exist. The clear button removes
 * an image and keeps a trailing slot, while getUrls and getFormatUrls collect image URLs from the
 * same shared list.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.ValidateMugBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ValidateMugAdapter extends BaseQuickAdapter<ValidateMugBean> {
    public interface OnItemClickListener{
         void onClick(ValidateMugBean bean);
    }
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private List<ValidateMugBean> mData ;
    /**
     * Upper bound on the number of slots, the add slot included; defaults to 3.
     */
    private int msxSize = 3;
    public ValidateMugAdapter(@LayoutRes int layoutResId, @Nullable List<ValidateMugBean> data,Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.mData = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, ValidateMugBean item) {
        final ValidateMugBean bean = item;
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        // Tag 0 marks the add-photo placeholder, drawn from its resId and shown without a clear
        // button.
        if(item.tag == 0)
        {//添加拍照按钮
            Glide.with(mContext).load(item.resId)
                    .placeholder(item.resId)
                    .error(item.resId) .into(ivPicture);
                helper.setVisible(R.id.iv_clear,false);

        }
        else//显示网络图片
        {
            Glide.with(mContext).load(item.imgUrl)
                    .placeholder(R.mipmap.drive_back)
                    .error(R.mipmap.drive_back) .into(ivPicture);
            //添加的图片带有删除按钮
            helper.setVisible(R.id.iv_clear,true);
        }
        helper.setOnClickListener(R.id.iv_picture, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // Only add slots react to a picture click, and only once a listener is
                  // registered; image slots ignore it.
                  if(bean.tag == 0 && onItemClickListener != null)
                      onItemClickListener.onClick(bean);
            }
        });


        //删除图片
        helper.setOnClickListener(R.id.iv_clear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                         // After removal, an emptied list gets a new ValidateMugBean, and if the
                         // last remaining item is not an add slot, e.g. a full list of three
                         // images lost one, another new bean is appended.
                         mData.remove(bean);
                        if (mData.isEmpty())
                        mData.add(new ValidateMugBean());
                        if (mData.get(mData.size() - 1).tag != 0) {
                            mData.add(new ValidateMugBean());
                        }
                        notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getMsxSize() {
        return msxSize;
    }

    public void setMsxSize(int msxSize) {
        this.msxSize = msxSize;
    }

    public void update(String url){
        // With msxSize 3 the list grows [add] to [img, add] to [img, img, add]; at three items the
        // last slot is overwritten instead, giving [img, img, img]. The list must be non-empty
        // here.
        if(mData.size()==msxSize)
        {//已达上限, 最后一位加号替换为图片
            mData.get(msxSize-1).imgUrl = url;
            mData.get(msxSize-1).tag = 1;

        }else{//最后一位加号替换为图片, 并追加新的加号
            int last = mData.size()-1;
            mData.get(last).imgUrl = url;
            mData.get(last).tag = 1;
            mData.add(new ValidateMugBean());
        }
        notifyDataSetChanged();
    }

    public void update(List<ValidateMugBean> list){
        // Replaces the backing list, so later update and clear actions work on the new list.
        mData = list ;
        setNewData(mData);
        notifyDataSetChanged();
    }

    public List<ValidateMugBean> getmData() {
        return mData;
    }

    public List<String>getUrls(){
        List<String> urls = new ArrayList<>();
        urls.clear();
        for(ValidateMugBean bean : mData){
            // Skips add slots so only image URLs are returned.
            if(bean.tag != 0){
                urls.add(bean.imgUrl);
            }
        }
        return urls;
    }
    /**
     * Joins URLs with commas: ["a","b"] builds ",a,b" and replaceFirst drops the leading comma to
     * give "a,b"; with no images it returns "".
     */
    public String getFormatUrls(){
        if(getUrls().size()<1)return "";
        String imgs ="";
        for(String e : getUrls()){
            imgs+=","+e;
        }
        imgs = imgs.replaceFirst(",","");
        return  imgs;
    }
}
