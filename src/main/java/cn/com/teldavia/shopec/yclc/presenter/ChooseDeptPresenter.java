/*
 * Only ties a ChooseDeptView to BasePresenter; it issues no requests of its own.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.ChooseDeptView;

public class ChooseDeptPresenter extends BasePresenter<ChooseDeptView> {


    public ChooseDeptPresenter(ChooseDeptView impl) {
        super(impl);
    }


}
