/*
 * Callback interface that receives a HomeMenuBean; HomeMenuBean itself stores one in its callBack
 * field.
 */
package cn.com.teldavia.shopec.yclc.listener;

import cn.com.teldavia.shopec.yclc.module.HomeMenuBean;

/**
 * 
 * 类描述:点击事件回掉
 */
public interface CallBack {
	
	void callBack(HomeMenuBean menuBean);
	
}
