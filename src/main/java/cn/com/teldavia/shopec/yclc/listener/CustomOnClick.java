/*
 * Single-method callback that receives a string id and an int position.
 */
package cn.com.teldavia.shopec.yclc.listener;

/**
 * 
 * 类描述:通用 事件回掉
 */
public interface CustomOnClick {
	
	void onClick(String id,int pos);
	
}
