/*
 * Builds a car-use request form around one UseCarCommitBean that every input handler writes into.
 * The signed-in member is read from SPUtil, times come from a two-ended TimePicker, and addresses,
 * car model, companions and approval nodes come back from child screens through onActivityResult,
 * keyed by request code. AddApplyPresenter loads the approval process into processDataList, which
 * processAdapter shows, and later submits the bean. initView must run first, because the handlers
 * rely on the bean, the picker, the adapter and the three address slots it creates.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.AddApplyProcessAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.CarModelBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.module.OrganizBean;
import cn.com.teldavia.shopec.yclc.module.ProcessNodeBean;
import cn.com.teldavia.shopec.yclc.module.UseCarCommitBean;
import cn.com.teldavia.shopec.yclc.module.UseCarTypeBean;
import cn.com.teldavia.shopec.yclc.pickerview.picker.BasePicker;
import cn.com.teldavia.shopec.yclc.pickerview.picker.TimePicker;
import cn.com.teldavia.shopec.yclc.pickerview.util.DateUtil;
import cn.com.teldavia.shopec.yclc.pickerview.widget.BasePickerView;
import cn.com.teldavia.shopec.yclc.pickerview.widget.DefaultCenterDecoration;
import cn.com.teldavia.shopec.yclc.pickerview.widget.PickerView;
import cn.com.teldavia.shopec.yclc.presenter.AddApplyPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.CommonUtil;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.AddApplyView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增申请
 */
public class AddApplyActivity extends BaseActivity<AddApplyPresenter> implements AddApplyView, BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    @Bind(R.id.tv_starttime)
    TextView tvStarttime;
    @Bind(R.id.tv_endtime)
    TextView tvEndtime;
    @Bind(R.id.tv_start_address)
    TextView tvStartAddress;
    @Bind(R.id.tv_end_address)
    TextView tvEndAddress;
    @Bind(R.id.tv_together)
    TextView tvTogether;
    @Bind(R.id.et_carRemark)
    EditText etCarRemark;
    @Bind(R.id.et_all_people)
    EditText et_all_people;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    //    选择的时间
    private Date selStartDate, selEndDate;

    private TimePicker mTimePicker;
    public static final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat mDateFormat2 = new SimpleDateFormat("MM月dd日  HH:mm", Locale.CHINA);
    public static final SimpleDateFormat mDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private TimePicker.Builder builder;
    /**
     * These draft values are what the picker edits; they become selStartDate and selEndDate only
     * when the dialog is confirmed.
     */
    private Date startDate_pre, endDate_pre;//保存用户滑动结束时的即时时间值
    DefaultCenterDecoration decoration;
    Calendar starCalendar;
    private boolean pickerview_hasHead = true;
    /**
     * True while the picker's start end is active, so scroll stops write startDate_pre; false
     * routes them to endDate_pre.
     */
    private boolean selLeft = true;
    private PoiItem startPoi;
    /**
     * Fixed three slots: index 0 is the main destination from tv_end_address, and indexes 1 and 2
     * are optional extra stops; empty slots hold null instead of being removed.
     */
    private List<PoiItem> selAddressList = new ArrayList<>();
    private List<OrganizBean> withPeople = new ArrayList<>();
    @Bind({R.id.tv_mydept})
    TextView tvMydept;
    private MemberBean memberBean;
    @Bind(R.id.tv_cartype)
    TextView tvCartype;
    private Calendar calendar;
    private ArrayList<String> carTypeString = new ArrayList<>();
    private ArrayList<String> driverString = new ArrayList<>();
    private UseCarCommitBean useCarCommitBean;
    private List<ProcessNodeBean> processDataList = new ArrayList<>();
    private AddApplyProcessAdapter processAdapter;
    @Bind(R.id.rv_process)
    RecyclerView rvProcess;
    @Bind(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @Bind(R.id.ll_address_other)
    LinearLayout llAddressOther;
    /**
     * Node last touched in the process list; the 1008 result appends a member to it.
     */
    private ProcessNodeBean selProcessNode;
    /**
     * nodesName of the last node in the process response as first loaded, passed to the copy
     * screen as originData.
     */
    private String lastNodesName;
    private String sourceTime;
    @Bind(R.id.tv_driver)
    TextView tvDriver;
    @Bind(R.id.tv_showall)
    TextView tv_showall;

    @Override
    protected AddApplyPresenter createPresenter() {
        return new AddApplyPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("用车申请");
        // With no stored member the bean's identity fields stay unset, and OnClick refuses to
        // submit later.
        memberBean = SPUtil.getObject("member", MemberBean.class);
        useCarCommitBean = new UseCarCommitBean();
        if (memberBean != null) {
            useCarCommitBean.customerId = memberBean.customerId;
            useCarCommitBean.customerName = memberBean.customerName;
            useCarCommitBean.orgId = memberBean.orgId;
            useCarCommitBean.orgName = memberBean.orgName;
            useCarCommitBean.applyId = memberBean.id;
            useCarCommitBean.applyName = memberBean.name;
            useCarCommitBean.applyPhone = memberBean.tel;
            useCarCommitBean.processKey = "useCar";
            useCarCommitBean.userId = memberBean.id;
        }
        // Three null entries create the slots that set(0..2) in onActivityResult overwrite;
        // without them set would throw IndexOutOfBoundsException.
        selAddressList.add(null);
        selAddressList.add(null);
        selAddressList.add(null);
        tvMydept.setText(memberBean != null ? memberBean.orgName : "");
        initTimePicker();
        initListener();

        // The adapter is created before getProcessData is requested, because that callback calls
        // processAdapter.notifyDataSetChanged.
        processAdapter = new AddApplyProcessAdapter(processDataList, this);
        rvProcess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProcess.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        processAdapter.setOnRecyclerViewItemChildClickListener(this);
        rvProcess.setAdapter(processAdapter);

        basePresenter.getDriveData();
        // An empty customer id is sent when no member is stored.
        basePresenter.getProcessData(memberBean != null ? memberBean.customerId : "");

    }

    private void initListener() {
        etCarRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps useReason in step with every edit, so OnClick validates the trimmed text
                // without reading the field again.
                useCarCommitBean.useReason = etCarRemark.getText().toString().trim();
            }
        });

        et_all_people.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String trim = et_all_people.getText().toString().trim();
                // An empty field maps rideCount to 0; OnClick still rejects an empty field
                // separately before submitting.
                if (!TextUtils.isEmpty(trim)) {
                    useCarCommitBean.rideCount = Integer.parseInt(et_all_people.getText().toString().trim());
                } else {
                    useCarCommitBean.rideCount = 0;
                }
            }
        });
    }

    private void initTimePicker() {
        // calendar is moved 10 years ahead to serve as the upper bound of the selectable range
        // below.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 10);
        startDate_pre = new Date();
        endDate_pre = new Date();
        starCalendar = Calendar.getInstance();
        decoration = new DefaultCenterDecoration(this);
        decoration
                .setLineColor(ContextCompat.getColor(this, R.color.white))
                .setLineWidth(1f);
        builder = new TimePicker.Builder(this,
                31,
                new TimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimePicker picker, Date time) {
                        // The time argument is ignored; the confirmed values are the drafts kept
                        // by onScrollStop, so both ends are saved in one step.
                        selStartDate = startDate_pre;
                        selEndDate = endDate_pre;
                        tvStarttime.setText(mDateFormat2.format(selStartDate));
                        tvEndtime.setText(mDateFormat2.format(selEndDate));
                        useCarCommitBean.rentCarSTime = mDateFormat3.format(selStartDate);
                        useCarCommitBean.rentCarETime = mDateFormat3.format(selEndDate);
                    }

                    @Override
                    public void onScrollStop(TimePicker picker, Date time) {
                        // Example: the drafts are 10:00 to 09:00 after scrolling the start to
                        // 10:00, so the end is pulled up to 10:00, keeping the start at or before
                        // the end while it is being edited.
                        if (selLeft) {
                            startDate_pre = time;
                            mTimePicker.getTopBar().getStartTime().setText(mDateFormat2.format(startDate_pre));
                            if (startDate_pre.getTime() > endDate_pre.getTime()) {
                                endDate_pre = startDate_pre;
                                mTimePicker.getTopBar().getEndTime().setText(mDateFormat2.format(endDate_pre));
                            }
                        } else {
                            endDate_pre = time;
                            mTimePicker.getTopBar().getEndTime().setText(mDateFormat2.format(endDate_pre));
                        }
                        // The title shows the span between the drafts, with end passed first and
                        // start second.
                        mTimePicker.getTopBar().getTitleView().setText(CommonUtil.formatDuration(endDate_pre, startDate_pre));
                    }

                    @Override
                    public void onLeftClick() {
                        selLeft = true;
                        // Switching ends moves the wheels to that end's draft, and the shaded
                        // background marks which end is active.
                        mTimePicker.setSelectedDate(startDate_pre.getTime());
                        mTimePicker.getTopBar().getLLStart().setBackgroundColor(ContextCompat.getColor(AddApplyActivity.this, R.color.gray_e5));
                        mTimePicker.getTopBar().getLLEnd().setBackgroundColor(ContextCompat.getColor(AddApplyActivity.this, R.color.gray_fa));
                    }

                    @Override
                    public void onRightClick() {
                        selLeft = false;
                        mTimePicker.setSelectedDate(endDate_pre.getTime());
                        mTimePicker.getTopBar().getLLStart().setBackgroundColor(ContextCompat.getColor(AddApplyActivity.this, R.color.gray_fa));
                        mTimePicker.getTopBar().getLLEnd().setBackgroundColor(ContextCompat.getColor(AddApplyActivity.this, R.color.gray_e5));
                    }
                }).setInterceptor(new BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView view, LinearLayout.LayoutParams layoutParams) {
                view.setCenterDecoration(decoration);
                view.setTextSize(16, 18);
                view.setColor(ContextCompat.getColor(AddApplyActivity.this, R.color.black_1c)
                        , ContextCompat.getColor(AddApplyActivity.this, R.color.gray_a0));
                view.setOnSelectedListener(new BasePickerView.OnSelectedListener() {
                    @Override
                    public void onSelected(BasePickerView pickerView, int position) {
                    }
                });
            }
        })
                .setRangDate(Calendar.getInstance().getTimeInMillis(), calendar.getTimeInMillis())
                .setContainsStarDate(true)//若设置了此方法与上方的 setRangDate方法，则会根据是否包含起始时间来重新设范围
                .setContainsEndDate(true)
                .setTimeMinuteOffset(1)//设置分钟间隔
                .setSelectedDate(starCalendar.getTimeInMillis())
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int itemType, int row, long time) {
                        // Only the mixed date column is relabelled: a day offset of 0 from now
                        // shows 今天, 1 shows 明天, and any other day falls back to yyyy-MM-dd; other
                        // columns use the default text.
                        if (itemType == TimePicker.TYPE_MIXED_DATE) {
                            int dayOffset = DateUtil.getDayOffset(time, System.currentTimeMillis());
                            if (dayOffset == 0) {
                                return "今天";
                            }
                            if (dayOffset == 1) {
                                return "明天";
                            }
                            return mDateFormat.format(time);
                        }
                        return super.format(picker, itemType, row, time);
                    }
                });
        mTimePicker = builder.create();
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.setOnPickerChooseListener(new BasePicker.OnPickerChooseListener() {
            @Override
            public boolean onConfirm() {
                // Returning false keeps the dialog open; the end must be strictly later, so equal
                // times are refused as well.
                if (endDate_pre.getTime() > startDate_pre.getTime()) {
                    return true;
                } else {
                    showToast("还车时间需晚于取车时间");
                    return false;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // The top bar starts with both ends at the current time, the drafts set at the top of this
        // method.
        mTimePicker.getTopBar().getStartTime().setText(mDateFormat2.format(startDate_pre));
        mTimePicker.getTopBar().getEndTime().setText(mDateFormat2.format(endDate_pre));
        mTimePicker.getTopBar().hasHead(pickerview_hasHead);
    }

    @OnClick({R.id.tv_starttime, R.id.tv_endtime, R.id.tv_start_address, R.id.tv_end_address, R.id.tv_together, R.id.tv_commit, R.id.tv_cartype, R.id.ll_add_address, R.id.tv_driver, R.id.tv_showall})
    public void OnClick(View view) {
        int requestCode = -1;
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_showall:
            case R.id.tv_together://同行人
                // tv_together and tv_showall open the same companion screen, seeded with the
                // current comma-joined ids and names; the result returns as request 1003.
                ProcessNodeBean processNodeBean = new ProcessNodeBean(useCarCommitBean.colleagueId, useCarCommitBean.colleagueUser, 1);
                intent = new Intent(this, AllCopyActivity.class);
                intent.putExtra("data", processNodeBean);
                intent.putExtra("title", "同行");
                intent.putExtra("isWith", true);
                startActivityForResult(intent, 1003);
                break;
            case R.id.tv_driver:
                driverString.clear();
                driverString.add("是");
                driverString.add("否");
                DialogUtil.showBottomListDialog(mContext, driverString, new DialogUtil.OnConfirmListener() {
                    @Override
                    public void onConfirm(int position) {
                        tvDriver.setText(driverString.get(position));
                        // Position 0 is the first list item, so it maps to "1", and any other
                        // position maps to "0".
                        useCarCommitBean.isDriver = position == 0 ? "1" : "0";
                    }
                });
                break;
            case R.id.tv_start_address:
                // 1001 fills the start address straight into the bean; 1002 fills slot 0 of
                // selAddressList.
                Intent startIntent = new Intent(this, ChoosePositionActivity.class);
                startActivityForResult(startIntent, 1001);
                break;
            case R.id.tv_end_address:
                Intent endIntent = new Intent(this, ChoosePositionActivity.class);
                startActivityForResult(endIntent, 1002);
                break;

            case R.id.tv_starttime:
                selLeft = true;
                // After an earlier confirm, the drafts are reset to the confirmed times, dropping
                // any scrolling that was cancelled; before that, the current drafts are kept.
                if (selStartDate != null && selEndDate != null) {
                    startDate_pre = selStartDate;
                    endDate_pre = selEndDate;
                    mTimePicker.setSelectedDate(selStartDate.getTime());
                    mTimePicker.getTopBar().getStartTime().setText(mDateFormat2.format(selStartDate));
                    mTimePicker.getTopBar().getEndTime().setText(mDateFormat2.format(selEndDate));
                    mTimePicker.getTopBar().getTitleView().setText(CommonUtil.formatDuration(selEndDate, selStartDate));
                } else {
                    mTimePicker.setSelectedDate(startDate_pre.getTime());
                }
                mTimePicker.getTopBar().getLLStart().setBackgroundColor(ContextCompat.getColor(AddApplyActivity.this, R.color.gray_e5));
                mTimePicker.getTopBar().getLLEnd().setBackgroundColor(ContextCompat.getColor(AddApplyActivity.this, R.color.gray_fa));
                mTimePicker.show();
                break;
            case R.id.tv_endtime:
                selLeft = false;
                // The same as the start case, but the wheels open on the end time and the end bar
                // is highlighted.
                if (selStartDate != null && selEndDate != null) {
                    endDate_pre = selEndDate;
                    startDate_pre = selStartDate;
                    mTimePicker.setSelectedDate(selEndDate.getTime());
                    mTimePicker.getTopBar().getStartTime().setText(mDateFormat2.format(selStartDate));
                    mTimePicker.getTopBar().getEndTime().setText(mDateFormat2.format(selEndDate));
                    mTimePicker.getTopBar().getTitleView().setText(CommonUtil.formatDuration(selEndDate, selStartDate));
                } else {
                    mTimePicker.setSelectedDate(endDate_pre.getTime());
                }
                mTimePicker.getTopBar().getLLStart().setBackgroundColor(ContextCompat.getColor(AddApplyActivity.this, R.color.gray_fa));
                mTimePicker.getTopBar().getLLEnd().setBackgroundColor(ContextCompat.getColor(AddApplyActivity.this, R.color.gray_e5));
                mTimePicker.show();
                break;
            case R.id.ll_add_address:
                // The button fills the first empty extra slot: 1004 for slot 1 while it is null,
                // otherwise 1005 for slot 2. setAddressView hides the button once both are set.
                requestCode = selAddressList.get(1) == null ? 1004 : 1005;
                intent = new Intent(this, ChoosePositionActivity.class);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.tv_cartype:
                intent = new Intent(this, SelCarModelActivity.class);
                startActivityForResult(intent, 1010);
                break;
            // The checks run in form order and stop at the first failure with a toast;
            // setAddressData both checks the main destination and writes the joined destination
            // fields into the bean.
            case R.id.tv_commit:
                if (memberBean == null) {
                    showToast("登录数据异常");
                    return;
                }
                if (TextUtils.isEmpty(useCarCommitBean.modelId) || TextUtils.isEmpty(useCarCommitBean.modelName)) {
                    showToast("请选择品牌车型");
                    return;
                }
                if (TextUtils.isEmpty(useCarCommitBean.rentCarSTime)) {
                    showToast("请选择取车时间");
                    return;
                }
                if (TextUtils.isEmpty(useCarCommitBean.rentCarETime)) {
                    showToast("请选择还车时间");
                    return;
                }
                if (TextUtils.isEmpty(useCarCommitBean.depatchAddress)) {
                    showToast("请选择起始地址");
                    return;
                }
                if (!setAddressData()) {
                    return;
                }
                if (TextUtils.isEmpty(et_all_people.getText().toString().trim())) {
                    showToast("请输入乘车人数");
                    return;
                }
                if (TextUtils.isEmpty(useCarCommitBean.useReason)) {
                    showToast("请输入用车原因");
                    return;
                }
                if (processDataList == null || processDataList.isEmpty()) {
                    showToast("审批流程数据异常");
                    return;
                }


                // The last node of the process list becomes the copy node sent with the request;
                // its fields are taken as they are now, after any edits from 1008 or 1009.
                ProcessNodeBean cs = processDataList.get(processDataList.size() - 1);
                if (cs != null) {
                    useCarCommitBean.nodeCopyId = cs.nodesId;
                    useCarCommitBean.nodeCopyName = cs.nodesName;
                }
                // The submit only goes ahead after the confirm dialog; success arrives in
                // commitSuccess.
                DialogUtil.showCommonDialog("提示", "确定下单吗？", new DialogUtil.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        basePresenter.commit(useCarCommitBean);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen usually returns no data, so every branch below is skipped.
        if (data == null) {
            return;
        }
        PoiItem poiItem = null;
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            startPoi = data.getParcelableExtra("data");
            if (startPoi != null) {
                tvStartAddress.setText(startPoi.getTitle());
                useCarCommitBean.depatchAddress = startPoi.getTitle();
                useCarCommitBean.depatchLat = startPoi.getLatLonPoint().getLatitude();
                useCarCommitBean.depatchLng = startPoi.getLatLonPoint().getLongitude();
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            poiItem = data.getParcelableExtra("data");
            if (poiItem != null) {
                selAddressList.set(0, poiItem);
                tvEndAddress.setText(poiItem.getTitle());
            }
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            ProcessNodeBean serializableExtra = (ProcessNodeBean) data.getSerializableExtra("data");
            useCarCommitBean.colleagueId = serializableExtra.nodesId;
            useCarCommitBean.colleagueUser = serializableExtra.nodesName;
            if (!TextUtils.isEmpty(useCarCommitBean.colleagueUser)) {
                tvTogether.setHint("");
                // Several companions arrive comma-joined; for "A,B" the field shows "+A", and
                // tv_showall appears so the full list can be opened.
                if (useCarCommitBean.colleagueUser.contains(",")) {
                    tv_showall.setVisibility(View.VISIBLE);
                    int i = useCarCommitBean.colleagueUser.indexOf(",");
                    tvTogether.setText('+' + useCarCommitBean.colleagueUser.substring(0, i));
                } else {
                    tvTogether.setText(useCarCommitBean.colleagueUser);
                    tv_showall.setVisibility(View.GONE);
                }
            } else {
                // An empty selection restores the hint and hides the show-all link.
                tv_showall.setVisibility(View.GONE);
                tvTogether.setText("");
                tvTogether.setHint("请选择");
            }
        } else if ((requestCode == 1004 || requestCode == 1006) && resultCode == RESULT_OK) {
            poiItem = data.getParcelableExtra("data");
            if (poiItem != null) {
                selAddressList.set(1, poiItem);
                setAddressView();
            }
        } else if ((requestCode == 1005 || requestCode == 1007) && resultCode == RESULT_OK) {
            poiItem = data.getParcelableExtra("data");
            if (poiItem != null) {
                selAddressList.set(2, poiItem);
                setAddressView();
            }
        } else if (requestCode == 1008 && resultCode == RESULT_OK) {
            OrganizBean serializableExtra = (OrganizBean) data.getSerializableExtra("data");
            // The selected member is appended to the node's comma lists unless their id is already
            // listed; for example, nodesId "u1" plus member u2 becomes "u1,u2". A duplicate
            // returns before the adapter is refreshed.
            if (selProcessNode != null) {
                int index = processDataList.indexOf(selProcessNode);
                String nodesName = processDataList.get(index).nodesName;
                String nodesId = processDataList.get(index).nodesId;
                if (!TextUtils.isEmpty(nodesId)) {
                    if (CommonUtil.string2List(nodesId).contains(serializableExtra.orgUserId)) {
                        return;
                    }
                    processDataList.get(index).nodesName = nodesName + "," + serializableExtra.name;
                    processDataList.get(index).nodesId = nodesId + "," + serializableExtra.orgUserId;
                } else {
                    processDataList.get(index).nodesName = serializableExtra.name;
                    processDataList.get(index).nodesId = serializableExtra.orgUserId;
                }
                processAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1009 && resultCode == RESULT_OK) {
            ProcessNodeBean serializableExtra = (ProcessNodeBean) data.getSerializableExtra("data");
            // The returned node replaces names and ids of the first list node with the same
            // nodeOrder; if none matches, nothing changes.
            for (int i = 0; i < processDataList.size(); i++) {
                ProcessNodeBean processNodeBean = processDataList.get(i);
                if (processNodeBean.nodeOrder == serializableExtra.nodeOrder) {
                    processNodeBean.nodesName = serializableExtra.nodesName;
                    processNodeBean.nodesId = serializableExtra.nodesId;
                    break;
                }
            }
            processAdapter.notifyDataSetChanged();
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            CarModelBean carModelBean = (CarModelBean) data.getSerializableExtra("data");
            if (carModelBean != null) {
                tvCartype.setText(carModelBean.carModelName);
                useCarCommitBean.modelId = carModelBean.carModelId;
                useCarCommitBean.modelName = carModelBean.carModelName;
            }
        }
    }

    /**
     * Joins the non-null slots in index order. For slots A, null, C each item is appended as ",A"
     * and ",C", and replaceFirst drops the leading comma, giving "A,C"; latitudes and longitudes
     * are joined the same way, so the three lists stay aligned.
     */
    private boolean setAddressData() {
        if (selAddressList.get(0) == null) {
            showToast("请选择目的地址");
            return false;
        }
        StringBuilder addresss = new StringBuilder();
        StringBuilder lat = new StringBuilder();
        StringBuilder lng = new StringBuilder();
        for (int i = 0; i < selAddressList.size(); i++) {
            PoiItem item = selAddressList.get(i);
            if (item == null) {
                continue;
            }
            addresss.append("," + item.getTitle());
            lat.append("," + item.getLatLonPoint().getLatitude());
            lng.append("," + item.getLatLonPoint().getLongitude());
        }
        useCarCommitBean.destinationAddress = addresss.toString().replaceFirst(",", "");
        useCarCommitBean.destinationLat = lat.toString().replaceFirst(",", "");
        useCarCommitBean.destinationLng = lng.toString().replaceFirst(",", "");
        return true;
    }

    private void setAddressView() {
        // The container is rebuilt from scratch on each call, so deleting or replacing a stop
        // needs only a slot change followed by this method.
        llAddressOther.removeAllViews();
        for (int i = 0; i < selAddressList.size(); i++) {
            PoiItem poiItem = selAddressList.get(i);
            // Slot 0 is skipped here because the main destination is shown in tv_end_address.
            if (poiItem == null || i == 0) {
                continue;
            }
            View view = View.inflate(this, R.layout.item_add_address, null);
            TextView tv_address_add = view.findViewById(R.id.tv_address_add);
            tv_address_add.setText(poiItem.getTitle());
            // The loop index is copied into a local so the click listeners below see this row's
            // slot.
            int index = i;
            tv_address_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int requestCode = -1;
                    if (index == 1) {
                        requestCode = 1006;
                    } else if (index == 2) {
                        requestCode = 1007;
                    }
                    Intent intent = new Intent(AddApplyActivity.this, ChoosePositionActivity.class);
                    startActivityForResult(intent, requestCode);
                }
            });
            view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting nulls the slot and rebuilds, which also shows the add button again.
                    selAddressList.set(index, null);
                    setAddressView();
                }
            });
            llAddressOther.addView(view);
        }

        // The add button is hidden only when both extra slots are filled.
        if (selAddressList.get(1) != null && selAddressList.get(2) != null) {
            llAddAddress.setVisibility(View.GONE);
        } else {
            llAddAddress.setVisibility(View.VISIBLE);
        }
    }

    private List<UseCarTypeBean> carTypeBeans;

    @Override
    public void getDataSuccess(List<UseCarTypeBean> useCarTypeBeans) {
        // An empty or null list leaves the previous car types in place.
        if (useCarTypeBeans == null || useCarTypeBeans.isEmpty()) {
            return;
        }
        carTypeBeans = useCarTypeBeans;
        carTypeString.clear();
        for (UseCarTypeBean useCarTypeBean : carTypeBeans) {
            carTypeString.add(useCarTypeBean.value);
        }
    }

    @Override
    public void commitSuccess(Object o) {
        // Posts a "withdraw" MessageEvent so other screens subscribed on EventBus can react, then
        // closes the form.
        EventBus.getDefault().post(new MessageEvent("withdraw"));
        showToast("提交成功");
        finish();
    }

    @Override
    public void getProcessData(List<ProcessNodeBean> response) {
        if (response == null || response.isEmpty()) {
            return;
        }
        // The last node's original name is captured before the list is replaced, so later edits to
        // that node do not change lastNodesName.
        lastNodesName = response.get(response.size() - 1).nodesName;
        processDataList.clear();
        processDataList.addAll(response);
        processAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Every child click records the node, but only the show-all row of a node whose
        // processName is 抄送 opens the copy screen; its edit returns as request 1009.
        selProcessNode = processDataList.get(i);
        if (view.getId() == R.id.ll_showall && "抄送".equals(selProcessNode.processName)) {
            Intent intent = new Intent(this, AllCopyActivity.class);
            intent.putExtra("data", selProcessNode);
            intent.putExtra("originData", lastNodesName);
            intent.putExtra("title", "抄送");
            startActivityForResult(intent, 1009);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addapply;
    }
}
