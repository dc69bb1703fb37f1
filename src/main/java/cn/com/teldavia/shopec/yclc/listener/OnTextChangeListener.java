package cn.com.teldavia.shopec.yclc.listener;

/**
 * 文本更改
 */
public interface OnTextChangeListener {

	/**
	 * 文本更改事件
	 * 
	 */
	public void onTextChanged();
	
}
