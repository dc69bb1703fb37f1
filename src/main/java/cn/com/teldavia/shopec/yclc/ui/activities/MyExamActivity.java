/*
 * Shows one of three approval lists chosen by the "type" extra: 1, 2 and 3 set the page title, the
 * two status codes given to the two FragmentMyExam pages and the two tab titles. initView builds
 * the pager first and then the indicator. ViewPagerHelper ties the indicator to the pager, so
 * swipes move the indicator and title taps move the pager.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.MainFragmentAdapter;
import cn.com.teldavia.shopec.yclc.presenter.MyExamPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.ui.fragments.FragmentMyExam;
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

public class MyExamActivity extends BaseActivity<MyExamPresenter> implements MyExamView {
    @Bind(R.id.magic_indicator) MagicIndicator magicIndicator;
    @Bind(R.id.view_pager) ViewPager mViewPager;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitleDataList = new ArrayList<>();
    /**
     * Status codes for the first and second page; type 1 or 2 gives 1 and 2, type 3 gives 2 and 0,
     * and any other type leaves both 0.
     */
    private int first, second;
    /**
     * Read from the intent's "type" extra, -1 when absent; only 1, 2 and 3 set a title and tab
     * names.
     */
    private int type;

    @Override
    protected MyExamPresenter createPresenter() {
        return new MyExamPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getIntExtra("type", -1);
        if(type == 1){
            setPageTitle("我审批的");
        }else if(type == 2){
            setPageTitle("待指派的");
        }else if(type == 3){
            setPageTitle("抄送我的");
        }
        initViewPager();
        initMagicIndicator();
    }

    private void initViewPager() {
        fragments.clear();
        // Types 1 and 2 share the same codes and differ only in the type passed to each fragment.
        if(type == 1 || type == 2){
            first = 1;
            second = 2;
        }else if(type == 3){
            first = 2;
            second = 0;
        }
        fragments.add(FragmentMyExam.createFrag(first, type, true));
        fragments.add(FragmentMyExam.createFrag(second, type, false));
        // A limit of 3 exceeds the two pages, so both fragments stay alive while switching.
        mViewPager.setOffscreenPageLimit(3);
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);
    }

    private void initMagicIndicator() {
        // For a type other than 1 to 3 no titles are added, so getCount returns 0 and the
        // indicator is empty while the pager still has two pages.
        if(type == 1 || type == 2){
            mTitleDataList.add("待办理的");
            mTitleDataList.add("已办理的");
        }else if(type == 3){
            mTitleDataList.add("全部");
            mTitleDataList.add("未读");
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of scrolling
        // them.
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_1c));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue_00));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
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
                // MODE_MATCH_EDGE makes the underline as wide as the title view, drawn 2 dp high.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Registers the indicator with the pager so scrolling and page changes move the line and
        // the title colors.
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
