/*
 * Lists car models for assignment. Each row can expand to a three-column grid of plate numbers
 * that allows one selected plate per model. select expands the row and turns the arrow to 180
 * degrees. A tap in the grid marks only the tapped plate as checked in that model's listPlate and
 * refreshes the grid. It then reports the model row's position and the chosen plate through
 * OnSelectListener. Plates in other models keep their check flags.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.AssignCarBean;
import cn.com.teldavia.shopec.yclc.widget.FullyGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssignCarAdapter extends BaseQuickAdapter<AssignCarBean> {
    private Context mContext;
    private List<AssignCarBean> mData;
    private final OnSelectListener listener;

    /**
     * position is the model row's adapter position at the time of the tap.
     */
    public interface OnSelectListener {
        void onSelect(int position, String carPlate);
    }

    public AssignCarAdapter(List<AssignCarBean> list, Context context, OnSelectListener onSelectListener) {
        super(R.layout.item_assigncar, list);
        this.mContext = context;
        this.mData = list;
        this.listener = onSelectListener;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(final BaseViewHolder baseViewHolder, final AssignCarBean assignCarBean) {
        baseViewHolder.setText(R.id.tv_carname, TextUtils.isEmpty(assignCarBean.carModelName) ? "--" : assignCarBean.carModelName);
        baseViewHolder.setText(R.id.tv_count, assignCarBean.carCount + "辆");
        baseViewHolder.setVisible(R.id.ll_child, assignCarBean.select);
        ImageView imageView = baseViewHolder.getView(R.id.iv_arrow);
        if (assignCarBean.select) {
            imageView.setRotation(180.0f);
        } else {
            imageView.setRotation(0.0f);
        }
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv);
        // The child adapter shares listPlate with the bean. The check flags written on a tap are
        // therefore what it draws after notifyDataSetChanged.
        final AssignCarChildAdapter assignCarChildAdapter = new AssignCarChildAdapter(assignCarBean.listPlate, this.mContext);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this.mContext, 3));
        recyclerView.setAdapter(assignCarChildAdapter);
        assignCarChildAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnRecyclerViewItemClickListener
            public void onItemClick(View view, int position) {
                // Every plate's flag is rewritten. For example, with three plates and a tap on
                // index 1, the flags become false, true, false.
                for (int i = 0; i < assignCarBean.listPlate.size(); i++) {
                    assignCarBean.listPlate.get(i).check = position == i;
                }
                assignCarChildAdapter.notifyDataSetChanged();
                // The listener may be null; the selection still shows in the grid.
                if (AssignCarAdapter.this.listener != null) {
                    AssignCarAdapter.this.listener.onSelect(baseViewHolder.getAdapterPosition(), assignCarBean.listPlate.get(position).carPlate);
                }
            }
        });
    }
}
