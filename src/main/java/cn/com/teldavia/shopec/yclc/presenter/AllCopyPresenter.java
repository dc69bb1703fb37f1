/*
 * Binds an AllCopyView to the base presenter without adding any requests of its own.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.AllCopyView;

public class AllCopyPresenter extends BasePresenter<AllCopyView> {
    public AllCopyPresenter(AllCopyView aView) {
        super(aView);
    }
}
