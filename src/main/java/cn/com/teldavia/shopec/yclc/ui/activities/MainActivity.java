/*
 * Hosts the two-page home screen: initView reads the saved member, decides from its rent_apply
 * value whether the add button and the middle add tab appear, starts a one-shot location fix and
 * builds the pager and bottom bar. With the add tab shown, tab positions run one ahead of pager
 * pages after the middle tab, so onTabSelected maps tab to page and setCurrentPosition maps page
 * to tab. onNewIntent can restart through WelcomeActivity or jump to a page, and a second back
 * press within two seconds ends the process.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.MainFragmentAdapter;
import cn.com.teldavia.shopec.yclc.app.Constants;
import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.MainPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.ui.fragments.FragmentHome;
import cn.com.teldavia.shopec.yclc.ui.fragments.FragmentMember;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.MainView;
import cn.com.teldavia.shopec.yclc.widget.NoScrollViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView, ViewPager.OnPageChangeListener {
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.iv_add)
    ImageView iv_add;
    @Bind(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;
    /**
     * The order fixes the page indexes used by the tab and intent mapping: 0 is home, 1 is member.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Pager page, not tab position, of the last handled selection; it starts at 0 to match the
     * initial pager item and tab.
     */
    private int currentTabIndex;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;
    private String TAG = MainActivity.class.getSimpleName();
    private MemberBean memberBean;
    private boolean hasAdd;
    private int defaultIndex;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isTabNotWhite() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        memberBean = SPUtil.getObject("member", MemberBean.class);
        // hasAdd is true only when a saved member has authData with a non-empty rent_apply; a
        // missing member counts as no permission.
        hasAdd = memberBean != null && memberBean.authData != null && !TextUtils.isEmpty(memberBean.authData.rent_apply);
        iv_add.setVisibility(hasAdd ? View.VISIBLE : View.GONE);
        initLocationOption();//初始化定位
        initViewPager();
        initTabLayout();//初始化底部选项卡
    }

    @Override
    protected void restartApp() {
        Log.e(TAG, "restartApp ==>应用被回收重启");
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // ACTION_RESTART_APP under KEY_HOME_ACTION sends the user back through WelcomeActivity.
        if (intent.getIntExtra(Constants.KEY_HOME_ACTION, Constants.ACTION_BACK_TO_HOME) == Constants.ACTION_RESTART_APP) {
            restartApp();
        }
        // Only positive indexes move the screen; 0 and the default -1 leave the current page.
        defaultIndex = intent.getIntExtra("index", -1);
        if (defaultIndex > 0) {
            setCurrentPosition(defaultIndex);
        }
    }

    private void initViewPager() {
        fragments.clear();
        fragments.add(new FragmentHome());
        fragments.add(new FragmentMember());
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), fragments, null);
        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
    }

    private void initTabLayout() {
        final AHBottomNavigationItem navigationItem0 = new AHBottomNavigationItem(R.string.tab0, R.mipmap.tab0, R.color.gray_cb);
        final AHBottomNavigationItem navigationItem1 = new AHBottomNavigationItem(R.string.tab1, R.mipmap.tab2, R.color.gray_cb);
        final AHBottomNavigationItem navigationItem2 = new AHBottomNavigationItem(R.string.tab2, R.mipmap.tab2, R.color.gray_cb);
        bottomNavigation.addItem(navigationItem0);
        if (hasAdd) {
            bottomNavigation.addItem(navigationItem1);
        }
        bottomNavigation.addItem(navigationItem2);
        bottomNavigation.setColored(false);
        // Disable the tint colors
        bottomNavigation.setForceTint(false);
        bottomNavigation.setBehaviorTranslationEnabled(true);
        // Change colors 字体颜色
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setAccentColor(getResources().getColor(R.color.blue_15));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.gray_ce));
        bottomNavigation.setNotificationTextColor(getResources().getColor(R.color.gray_ce));
        // Tab 0 and pager item 0 both start on home, matching the initial currentTabIndex.
        bottomNavigation.setCurrentItem(0);
        bottomNavigation.setDefaultBackgroundColor(getResources().getColor(R.color.tab_bg));
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // the middle "add" tab has no page of its own
                if (hasAdd) {
                    // With hasAdd the tabs are home, add, member while the pages are home, member:
                    // tab 1 returns false so the bar keeps its current tab and the pager stays
                    // put, and tab 2 becomes page 1.
                    if (position == 1)
                        return false;
                    else if (position >= 2)
                        position--;
                }
                // Skips setCurrentItem when the page already shown is tapped again.
                if (currentTabIndex != position) {
                    viewpager.setCurrentItem(position);
                }
                currentTabIndex = position;
                return true;
            }
        });
    }

    @OnClick({R.id.iv_add})
    public void OnClick(View view) {
        if (view.getId() == R.id.iv_add) {
            // iv_add is hidden when hasAdd is false; the toast covers a click that arrives without
            // the permission.
            if(hasAdd){
                startActivity(new Intent(this, AddApplyActivity.class));
            }else{
                showToast("抱歉，您没有新增权限");
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 ms and 11500 ms; the first shows the toast and sets exitTime,
        // and the second is 1500 ms later and exits, while a press at 12500 ms would show the
        // toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 高德地图定位
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 定位成功后回调函数
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    Log.e(TAG, "onReceiveLocation lat==>" + amapLocation.getLatitude());
                    Log.e(TAG, "onReceiveLocation lon==>" + amapLocation.getLongitude());
                    Log.e(TAG, "onReceiveLocation city==>" + amapLocation.getCity());
                    MyApplication.latitude = amapLocation.getLatitude();
                    MyApplication.longitude = amapLocation.getLongitude();
                    MyApplication.nowCityName = amapLocation.getCity();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 开始定位
     */
    private void initLocationOption() {
        // The listener is attached before startLocation so the first result reaches it.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per startLocation, taking the latest rather than the first, with address lookup
        // on so getCity is filled and the cache off so no stored position is returned.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Sends the page index to the pager and its tab, one further on past the add tab, to the tab bar.
     */
    public void setCurrentPosition(int index) {
        // Returns without effect when the views are not bound.
        if (viewpager != null && bottomNavigation != null) {
            viewpager.setCurrentItem(index);
            // Example with hasAdd: index 1 selects pager page 1 and tab 2; without the add tab
            // both get 1.
            bottomNavigation.setCurrentItem(hasAdd && index >= 1 ? index + 1 : index);
        }
    }
}
