/*
 * A notice screen with two tabs, "全部" and "未读". Each tab is a FragmentNotice created with the
 * member's customerId and a second argument of 100 or 0. initView reads the stored member, builds
 * the pager, and only then builds the indicator, because the indicator is bound to the pager. The
 * indicator's titles change colour as pages scroll and draw an underline under the current tab.
 * Tapping a title also switches the page. The layout must hold both ids that the generated binder
 * requires.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.MainFragmentAdapter;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.MyExamPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.ui.fragments.FragmentNotice;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.MyExamView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class NoticeActivity extends BaseActivity<MyExamPresenter> implements MyExamView{
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    private MemberBean memberBean;
    /**
     * Page order must match mTitleDataList: index 0 is the 100 page titled "全部", and index 1 is
     * the 0 page titled "未读".
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private List<String> mTitleDataList = new ArrayList<>();
    /**
     * Holds the customerId, or "" when no member is stored; it is passed to both fragments.
     */
    String id;
    @Override
    protected MyExamPresenter createPresenter() {
        return new MyExamPresenter(this);
    }
    @Override
    protected void initView() {
        super.initView();
        setPageTitle("公告");
        memberBean = SPUtil.getObject("member", MemberBean.class);
        id = memberBean!=null?memberBean.customerId:"";
        initViewPager();
        initMagicIndicator();
    }

    private void initViewPager() {
        // Clearing first keeps the list at exactly two pages even if this method runs again.
        fragments.clear();
        fragments.add(FragmentNotice.createFrag(id,100));
        fragments.add(FragmentNotice.createFrag(id,0));
        // The limit of 3 exceeds the two pages, so both fragments stay alive once created and are
        // not rebuilt when the user swipes back.
        mViewPager.setOffscreenPageLimit(3);
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(),fragments,null);
        mViewPager.setAdapter(mainFragmentAdapter);
    }

    private void initMagicIndicator() {
        mTitleDataList.add("全部");
        mTitleDataList.add("未读");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getTitleView is asked for indexes 0 to count minus 1, so the count decides how
                // many tabs are drawn.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_1c));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue_00));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                // A title click moves the pager, and the bind call below carries pager movement
                // back to the indicator.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.blue_00));
                // MODE_MATCH_EDGE stretches the line to the full width of the title.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                // Converts 2 dp into pixels for the device density.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myexam;
    }

    public void setFirstCount(int count) {

    }

    public void setSecondCount(int count) {

    }
}
