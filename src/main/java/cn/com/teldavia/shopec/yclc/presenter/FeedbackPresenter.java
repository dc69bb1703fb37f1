/*
 * Connects a FeedbackView to BasePresenter and defines no requests beyond what the base class
 * provides.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.FeedbackView;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {


    public FeedbackPresenter(FeedbackView impl) {
        super(impl);
    }


}
