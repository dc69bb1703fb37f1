/*
 * Shows the about page with a fixed version label, an update check and a link to feedback. An
 * update check runs through the presenter when the page opens and again when ll_checknew is
 * tapped. The result comes back through the AboutUsView callback checkSuccess. The first flag
 * separates the two checks. The opening check only updates the "new version" label. A tapped check
 * also toasts when nothing is newer and passes the model to UpdateManager, which drives the update
 * flow.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.UpdateBean;
import cn.com.teldavia.shopec.yclc.presenter.AboutUsPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.update.ICheckAgent;
import cn.com.teldavia.shopec.yclc.update.IUpdateChecker;
import cn.com.teldavia.shopec.yclc.update.IUpdateParser;
import cn.com.teldavia.shopec.yclc.update.UpdateInfo;
import cn.com.teldavia.shopec.yclc.update.UpdateManager;
import cn.com.teldavia.shopec.yclc.view.AboutUsView;

public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsView {
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_hasnew)
    TextView tvHasnew;
    @Bind(R.id.ll_checknew)
    LinearLayout llChecknew;
    /**
     * Given to UpdateManager.setUrl, but the checker below never fetches it.
     */
    String mCheckUrl ="http://203.0.113.10/api/checkForUpdate/checkForUpdate";
    /**
     * Stays true until the user taps check, and after that it is never set back to true.
     */
    private boolean first=true;

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("关于我们");
        // A fixed string, not read from the installed package.
        tvVersion.setText("v1.1.0");
        basePresenter.getData();
    }

    @Bind(R.id.ll_feedback)
    LinearLayout llFeedback;
    @OnClick({R.id.ll_checknew,R.id.ll_feedback})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_checknew:
                // Must be cleared before the request so that checkSuccess treats the reply as a
                // manual check.
                first=false;
                basePresenter.getData();
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }

    @Override
    public void checkSuccess(UpdateBean model) {
        if(model==null){
            return;
        }

        // A build number above 10 counts as newer. For example, build 11 shows the label, while
        // build 10 clears it and toasts only on a manual check.
        if(model.getBuild()>10){
            tvHasnew.setText("新版本来啦！");
        }else{
            if(!first){
                showToast("已经是最新版本了");
            }
            tvHasnew.setText("");
        }

        // The opening check ends here, so only the label changes.
        if(first){
            return;
        }

        // The UpdateManager chain is built only for manual checks, and always after the label has
        // been updated.
        UpdateManager.create(this)
                .setChecker(new IUpdateChecker() {
                    @Override
                    public void check(ICheckAgent agent, String url) {
                        Log.e("ezy.update", "checking");
                        // Sets empty info instead of contacting the url. The parser below builds
                        // its result from model and never reads its input.
                        agent.setInfo("");
                    }
                })
                .setWifiOnly(false)
                .setUrl(mCheckUrl)
                .setManual(false)
                .setNotifyId(998)
                .setParser(new IUpdateParser() {
                    @Override
                    public UpdateInfo parse(String source) throws Exception {
                        UpdateInfo updateInfo = new UpdateInfo();
                        // Repeats the same threshold of 10, so hasUpdate matches the label shown
                        // above.
                        updateInfo.hasUpdate = model.getBuild()>10;
                        updateInfo.updateContent = model.getChangelog();
                        updateInfo.versionCode = model.getBuild();
                        updateInfo.versionName = model.getVersion();
                        updateInfo.url = model.getUpdate_url();
                        updateInfo.md5 = model.getMd5();
                        // The cast comes before the multiplication, so the arithmetic is done in
                        // long. The value is treated as megabytes, so 5 becomes 5 × 1024 × 1024 =
                        // 5,242,880 bytes.
                        updateInfo.size =(long) model.getAdFileSize() * 1024 * 1024;
                        updateInfo.isForce = model.isForce();
                        // The user can neither skip this version nor have it installed silently.
                        updateInfo.isIgnorable = false;
                        updateInfo.isSilent = false;
                        return updateInfo;
                    }
                })
                .check();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }
}
