/*
 * Single callback that receives an UpdateError when something fails.
 */
package cn.com.teldavia.shopec.yclc.update;

public interface OnFailureListener {

    void onFailure(UpdateError err);
}
