/*
 * Home is checked for each member role: the applicant 2001, member 2002 and the dispatcher 2003
 * each get different bottom tabs, counters and shortcuts. Taps are checked by inspecting the
 * intent each one starts, including the `type` extra MyExamActivity receives. One test follows the
 * current trip on Home, from its detail to picking the car up, with the server order's status as
 * proof. Another opens an unread notice and checks that the read reaches the server and both
 * notice lists.
 */
package cn.com.teldavia.shopec.yclc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.com.teldavia.shopec.yclc.ui.activities.AddApplyActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.ApplyDetailActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.BillManagerActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.InvoiceRecordActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MainActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MyExamActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MyStartActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.NoticeActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.NoticeDetailActivity;
import cn.com.teldavia.shopec.yclc.ui.fragments.FragmentHome;
import cn.com.teldavia.shopec.yclc.ui.fragments.FragmentMember;
import cn.com.teldavia.shopec.yclc.ui.fragments.FragmentNotice;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Home, the current trip on Home (its end: MyStartTest) and notices. */
public class HomeTest extends AppTest {

    private static View home(MainActivity main) {
        // Home is the FragmentHome page at index 0 of MainActivity's pager.
        return page(main, FragmentHome.class, 0);
    }

    /** Taps the row of a list that shows the text. */
    private static void tapRow(View list, String shown) {
        row(list, shown).performClick();
        idle();
    }

    private static Intent started(Activity from, Class<? extends Activity> type) {
        // Reads the recorded intent without running the activity and asserts its target, returning
        // the intent so callers can check extras.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void homeShowsTabsCountersAndShortcutsOfTheMember() {
        MainActivity main = startAs("2001");
        AHBottomNavigation nav = main.findViewById(R.id.bottom_navigation);
        // The applicant gets three tabs, with 申请 in the middle.
        assertEquals(3, nav.getItemsCount());
        assertEquals("申请", nav.getItem(1).getTitle(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_add).getVisibility());
        click(main, R.id.iv_add);
        // The add button opens the apply form, which is closed again so Home stays in front.
        next(main, AddApplyActivity.class).finish();

        View home = home(main);
        waitUntil("home counters", () -> allText(home.findViewById(R.id.rv_task)).contains("抄送我的"));
        // The applicant's only counter is for copies, and it starts at 0.
        assertEquals("0\n抄送我的\n", allText(home.findViewById(R.id.rv_task)));
        assertEquals("用车申请\n我的订单\n", allText(home.findViewById(R.id.rv_user)));
        // the server's count, after a pull to refresh
        server.state.orders.get("3002").copies.put("2001", 0);
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh(0);
        waitUntil("reloaded count", () -> allText(home.findViewById(R.id.rv_task)).startsWith("1\n"));

        tapRow(home.findViewById(R.id.rv_task), "抄送我的");
        // The copies tile opens MyExamActivity with type 3, against 1 for approvals and 2 for
        // assignments in the next test.
        assertEquals(3, started(main, MyExamActivity.class).getIntExtra("type", 0));
        tapRow(home.findViewById(R.id.rv_user), "用车申请");
        started(main, AddApplyActivity.class);
        tapRow(home.findViewById(R.id.rv_user), "我的订单");
        next(main, MyStartActivity.class).finish();

        // a new intent for the Me page selects its tab past the add tab; Home's tab then shows Home again
        ViewPager pager = main.findViewById(R.id.viewpager);
        // `onNewIntent` is protected, so it is called by reflection; index 1 names the second
        // page.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, new Intent().putExtra("index", 1)));
        idle();
        assertEquals(2, nav.getCurrentItem());
        // The navigation has the add tab at 1, which has no pager page, so navigation item 2 maps
        // to pager page 1.
        assertEquals(1, pager.getCurrentItem());
        nav.setCurrentItem(0);
        idle();
        assertEquals(0, pager.getCurrentItem());

        // the Me tab
        nav.setCurrentItem(2);
        idle();
        assertEquals(1, pager.getCurrentItem());
        View me = page(main, FragmentMember.class, 0);
        waitUntil("member page", () -> text(me, R.id.tv_username).contains("张三"));
    }

    @Test
    public void membersWithoutRentApplySeeTheirOwnCountersAndNoAdd() {
        MainActivity main = startAs("2002");
        AHBottomNavigation nav = main.findViewById(R.id.bottom_navigation);
        // Without the apply right there are two tabs and no add button, so 我的 is item 1.
        assertEquals(2, nav.getItemsCount());
        assertEquals("我的", nav.getItem(1).getTitle(main));
        assertEquals(View.GONE, main.findViewById(R.id.iv_add).getVisibility());
        View home = home(main);
        waitUntil("counters", () -> !allText(home.findViewById(R.id.rv_user)).isEmpty());
        assertEquals("0\n我审批的\n0\n抄送我的\n", allText(home.findViewById(R.id.rv_task)));
        assertEquals("账单管理\n开票申请\n", allText(home.findViewById(R.id.rv_user)));
        tapRow(home.findViewById(R.id.rv_task), "我审批的");
        assertEquals(1, started(main, MyExamActivity.class).getIntExtra("type", 0));
        tapRow(home.findViewById(R.id.rv_user), "账单管理");
        started(main, BillManagerActivity.class);
        tapRow(home.findViewById(R.id.rv_user), "开票申请");
        started(main, InvoiceRecordActivity.class);

        // Approving order 3002 on the server gives the dispatcher exactly one order to assign.
        server.state.orders.get("3002").orderStatus = 1;
        MainActivity dispatcher = startAs("2003");
        View home3 = home(dispatcher);
        waitUntil("counters", () -> !allText(home3.findViewById(R.id.rv_task)).isEmpty());
        assertEquals("1\n待指派的\n", allText(home3.findViewById(R.id.rv_task)));
        // The dispatcher has no shortcuts, so the list's text is empty.
        assertEquals("", allText(home3.findViewById(R.id.rv_user)));
        tapRow(home3.findViewById(R.id.rv_task), "待指派的");
        assertEquals(2, started(dispatcher, MyExamActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void currentTripOpensItsDetailAndIsPickedUp() {
        // Order 3005 is added at status 3, assigned, which Home shows as the current trip awaiting
        // pickup.
        addOrder("3005", 3);
        MainActivity main = startAs("2001");
        View home = home(main);
        waitUntil("current trip", () -> text(home, R.id.tv_orderstate).equals("待取车"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_hascar).getVisibility());
        assertEquals("京A12345", text(home, R.id.tv_carno));
        assertEquals("取车", text(home, R.id.tv_car_state));

        click(main, R.id.ll_order);
        ApplyDetailActivity detail = next(main, ApplyDetailActivity.class);
        waitUntil("detail", () -> text(detail, R.id.tv_no).equals("YC202405063005"));
        detail.onBackPressed();

        click(main, R.id.tv_car_state);
        // The pickup moves the order to status 4, which Home shows as 用车中.
        confirm("确定取车吗？");
        waitUntil("in use", () -> text(home, R.id.tv_orderstate).equals("用车中"));
        assertEquals(4, server.state.orders.get("3005").orderStatus);
        // its end, from here: MyStartTest
        assertEquals("用车结束", text(home, R.id.tv_car_state));
    }

    @Test
    public void openingAnUnreadNoticeMarksItRead() {
        MainActivity main = startAs("2001");
        click(main, R.id.iv_notice);
        NoticeActivity notices = next(main, NoticeActivity.class);
        assertEquals("全部\n未读\n", allText(notices.findViewById(R.id.magic_indicator)));
        View all = page(notices, FragmentNotice.class, 0).findViewById(R.id.rcv);
        View unread = page(notices, FragmentNotice.class, 1).findViewById(R.id.rcv);
        // Both tabs load on their own, so the wait covers the all list and the unread list.
        waitUntil("lists", () -> allText(all).contains("五一假期") && allText(unread).contains("车辆年检安排"));
        // 五一假期 is already read in the fixture, so it appears only under 全部.
        assertFalse(allText(unread).contains("五一假期"));

        tapRow(unread, "车辆年检安排");
        NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
        assertEquals("车辆年检安排", text(detail, R.id.tv_title));
        assertEquals("京A12345、京A23456 将于下周送检，期间暂停派车。", text(detail, R.id.tv_content));
        assertEquals("2024-05-08 15:00:00", text(detail, R.id.tv_time));
        // Opening the detail records the read on the server by adding the member to the notice's
        // `readBy`.
        waitUntil("read on the server", () -> server.state.notices.get("702").readBy.contains("2001"));

        detail.onBackPressed();
        waitUntil("unread list reloaded", () -> !allText(unread).contains("车辆年检安排"));
        assertTrue(allText(unread).contains("关于规范公务用车申请的通知"));
        // Back on the all tab, the read notice loses its unread dot.
        waitUntil("no unread dot", () -> row(all, "车辆年检安排").findViewById(R.id.iv_unread).getVisibility() == View.GONE);
    }
}
