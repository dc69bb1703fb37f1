/*
 * Single-method callback that receives a string id, a position and a click-type code.
 */
package cn.com.teldavia.shopec.yclc.listener;

/**
 * 单击 双击事件
 */
public interface CustomDoubleOnClick {

	void onClick(String id, int pos, int clickType);
}
