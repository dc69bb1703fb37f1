/*
 * Binds a MyExamView to BasePresenter and defines no requests; only the constructor is present.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.MyExamView;

public class MyExamPresenter extends BasePresenter<MyExamView> {


    public MyExamPresenter(MyExamView impl) {
        super(impl);
    }


}
