/*
 * Attaches a MainView to BasePresenter; it adds no methods of its own beyond the constructor.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.MainView;

public class MainPresenter extends BasePresenter<MainView> {


    public MainPresenter(MainView impl) {
        super(impl);
    }


}
