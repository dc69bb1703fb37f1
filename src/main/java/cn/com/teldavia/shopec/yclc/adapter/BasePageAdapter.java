/*
 * Generic ViewPager adapter whose subclasses supply a layout id and fill each page in bindData.
 * instantiateItem inflates the layout, binds ButterKnife fields to this adapter, then calls
 * bindData. During that call, the subclass's bound fields point at the page being built. itemView
 * is overwritten for every page. Each page is keyed by its own root view, and any data change
 * rebuilds all pages.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePageAdapter<T> extends PagerAdapter {
    public Activity activity;
    private View itemView;
    private List<T> data_list = new ArrayList<>();

    /**
     * Receives the whole list and the page's position. It is called after ButterKnife.bind, so the
     * bound fields refer to the page just inflated.
     */
    protected abstract void bindData(List<T> list, int position);

    protected abstract int getLayoutId();

    public BasePageAdapter(Activity activity) {
        this.activity = activity;
    }

    public List<T> getData_list() {
        return this.data_list;
    }

    /**
     * Replacing the list does not notify the pager, so callers must call notifyDataSetChanged. A
     * null list gives zero pages.
     */
    public void setData_list(List<T> list) {
        this.data_list = list;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        List<T> list = this.data_list;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object obj) {
        if (getCount() > 0) {
            // Returning POSITION_NONE makes ViewPager destroy and rebuild every page on each
            // notifyDataSetChanged, as long as any data exists.
            return POSITION_NONE;
        }
        return super.getItemPosition(obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The layout is inflated with a null parent, so the root XML's layout_ attributes are not
        // applied against viewGroup.
        this.itemView = LayoutInflater.from(this.activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, this.itemView);
        bindData(this.data_list, position);
        viewGroup.addView(this.itemView);
        return this.itemView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == obj;
    }
}
