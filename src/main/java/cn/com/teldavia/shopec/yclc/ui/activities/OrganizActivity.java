/*
 * Browses an organisation tree one level per activity instance. Each level lists OrganizBean nodes
 * in one request, using intentId as orgUserId. The isWith flag chooses between two endpoints. A
 * node with status 1 opens a nested OrganizActivity for that node, carrying select and isWith
 * down. A node with status 2, in select mode, is returned as "data" with RESULT_OK. Each parent
 * forwards a successful result from its child and finishes, so a pick deep in the tree unwinds the
 * whole chain to the first caller.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.teldavia.shopec.yclc.adapter.OrganizAdapter;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.module.OrganizBean;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseListActivity;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class OrganizActivity extends BaseListActivity<OrganizBean, OrganizBean> {
    private MemberBean memberBean;
    /**
     * Set inside gettitle from the "title" extra, which only nested levels receive.
     */
    private String title;
    private String intentId;
    /**
     * When false, status 2 nodes can be viewed but not picked.
     */
    private boolean select;
    /**
     * Chooses the endpoint in getUrl and is handed down to every nested level.
     */
    private boolean isWith;

    @Override
    protected BaseQuickAdapter getadapter(List<OrganizBean> dataList) {
        return new OrganizAdapter(dataList, this);
    }

    @Override
    protected void initView() {
        super.initView();
        memberBean = SPUtil.getObject("member", MemberBean.class);
        // The first level gets the member's parent organisation id (empty without a member).
        intentId = getIntent().getStringExtra("intentId");
        select = getIntent().getBooleanExtra("select", false);
        isWith = getIntent().getBooleanExtra("isWith", false);
    }

    @Override
    protected String gettitle() {
        title = getIntent().getStringExtra("title");
        // The first level has no "title" extra and falls back to "组织架构"; deeper levels show the
        // opened node's name.
        return TextUtils.isEmpty(title) ? "组织架构" : title;
    }

    @Override
    protected String getUrl() {
        if (isWith) {
            return "app/work/appRentPeersData";
        }
        return "app/work/queryAppOrgUserData";
    }

    @Override
    protected Map<String, Object> getParam() {
        // With no stored member, customerId and companyUserId are sent as empty strings.
        return new ParamUtil("customerId", "orgUserId", "companyUserId").setValues(memberBean != null ? memberBean.customerId : "", intentId, memberBean != null ? memberBean.id : "").getParamMap();
    }

    @Override
    protected boolean hasLoadMore() {
        // Each level is fetched whole, with no further pages.
        return false;
    }

    @Override
    protected Type gettype() {
        // The response is a JSON array decoded straight into List<OrganizBean>, which is also this
        // list's page data type.
        return new TypeToken<List<OrganizBean>>() {
        }.getType();
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);

        OrganizBean organizBean = dataList.get(position);
        // Nodes whose status is neither 1 nor 2 do nothing when tapped.
        if (1 == organizBean.status) {
            Intent intent = new Intent(this, OrganizActivity.class);
            intent.putExtra("intentId", organizBean.orgUserId);
            intent.putExtra("title", organizBean.name);
            intent.putExtra("select", select);
            intent.putExtra("isWith", isWith);
            // Request code 1001 is the one onActivityResult checks before forwarding.
            startActivityForResult(intent, 1001);
        } else if (2 == organizBean.status) {
            if (select) {
                // Reusing the incoming intent returns the caller's own extras along with "data".
                Intent intent = getIntent();
                intent.putExtra("data", organizBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: the user goes A → B → C and picks a leaf in C. C finishes with OK, B forwards
        // C's intent and finishes, then A does the same, so the caller receives C's "data". A
        // cancelled child leaves this level open for another choice.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
