/*
 * Shows an agreement as a PDF in a chain of steps. The "type" extra sets the title and is passed
 * to the presenter's getData. A non-empty body returned to getDataSuccess is handed to the
 * presenter's download. downloadSuccess then renders the local file.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.text.TextUtils;

import butterknife.Bind;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.presenter.PdfPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.view.PdfView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

public class PDFViewActivity extends BaseActivity<PdfPresenter> implements PdfView{

    @Bind(R.id.pdfView)
    PDFView pdfView;

    private int type;
    @Override
    protected PdfPresenter createPresenter() {
        return new PdfPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra gives -1, which shows no title but is still sent to the presenter.
        type = getIntent().getIntExtra("type",-1);
        if(type == 1){
            setPageTitle("隐私协议");
        }else if(type==2){
            setPageTitle("服务协议");
        }
        basePresenter.getData(type);

    }

    @Override
    public void downloadSuccess(String filePath) {
        // The file is rendered with annotations, a scroll handle and each page fitted to the
        // view's width.
        pdfView.fromFile(new File(filePath))
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .pageFitPolicy(FitPolicy.WIDTH)
                .load();
    }

    @Override
    public void getDataSuccess(String body) {
        // An empty body ends the chain, and no PDF is shown.
        if(!TextUtils.isEmpty(body)){
            basePresenter.download(body);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdfview;
    }
}
