/*
 * Single-method callback that receives an Android View and its int position.
 */
package cn.com.teldavia.shopec.yclc.listener;

import android.view.View;

public interface CustomOnItemClick {

	void onClick(View v,int position);
	
}
