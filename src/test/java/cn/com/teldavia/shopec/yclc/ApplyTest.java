/*
 * Drives the car application screens against the replacement server as member 2001. The tests
 * cover the full path through AddApplyActivity and its choosers to a stored order, refusal of
 * incomplete submits, the rendering of a fixed copy node with no names, and the time picker's
 * memory of the confirmed pair. pickTimes and pickPerson wrap the multi-step wheel and
 * organisation-tree flows so the tests can share them.
 */
package cn.com.teldavia.shopec.yclc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import cn.com.teldavia.shopec.yclc.pickerview.widget.PickerView;
import cn.com.teldavia.shopec.yclc.ui.activities.AddApplyActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.AllCopyActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.ChooseDeptActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.ChoosePositionActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MainActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MyStartActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.OrganizActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.SearchPoiActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.SelCarModelActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Applying for a car from Home. */
public class ApplyTest extends AppTest {
    /**
     * Formats the picked day as yyyy-MM-dd, the prefix of the depatchCarTime and returnCarTime
     * values checked on the stored order.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Test
    public void applyForACar() {
        MainActivity main = startAs("2001");
        // My applications is opened first so its reload after the submit can be checked at the
        // end.
        row(main.findViewById(R.id.rv_user), "我的订单").performClick();
        MyStartActivity myStart = next(main, MyStartActivity.class);
        // Waits for a seeded order's reason, so the list is known to be loaded before the new
        // order exists.
        waitUntil("my applications", () -> allText(myStart.findViewById(R.id.rcv)).contains("机场接客户"));
        // iv_add is clicked on main, so the started AddApplyActivity is read from main's started
        // intents.
        click(main, R.id.iv_add);
        AddApplyActivity add = next(main, AddApplyActivity.class);
        assertEquals("用车申请", text(add, R.id.tv_title));
        // The approval chain arrives asynchronously; the name 王五 marks that it has been rendered.
        waitUntil("the approval chain", () -> allText(add.findViewById(R.id.rv_process)).contains("王五"));
        assertTrue(allText(add.findViewById(R.id.rv_process)).contains("审批人\n\n李四"));

        String date = pickTimes(add);
        // For a day yyyy-MM-dd, the field shows MM月dd日 followed by two spaces and 09:00.
        // substring(5,7) is the month and substring(8) is the day.
        assertEquals(date.substring(5, 7) + "月" + date.substring(8) + "日  09:00", text(add, R.id.tv_starttime));

        // start: the nearest place; one more stop: the second nearby place
        click(add, R.id.tv_start_address);
        // The chooser is started for result, and returnResult hands the chosen place back to add.
        ChoosePositionActivity choose = nextForResult(add, ChoosePositionActivity.class);
        row(choose.findViewById(R.id.rv_positions), "示例科技大厦").performClick();
        returnResult(add, choose);
        assertEquals("示例科技大厦", text(add, R.id.tv_start_address));
        click(add, R.id.ll_add_address);
        choose = nextForResult(add, ChoosePositionActivity.class);
        row(choose.findViewById(R.id.rv_positions), "海淀创业园A座").performClick();
        returnResult(add, choose);
        // destination: another city, by keyword
        click(add, R.id.tv_end_address);
        ChoosePositionActivity choose2 = nextForResult(add, ChoosePositionActivity.class);
        // Waits until the region shows 北京 before switching it to 上海.
        waitUntil("the located city", () -> "北京".equals(text(choose2, R.id.tv_region)));
        click(choose2, R.id.tv_region);
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks the dialog item whose text is 上海, found by its index in the dialog's item list.
        shadowOf(cities).clickOnItem(Arrays.asList(shadowOf(cities).getItems()).indexOf("上海"));
        assertEquals("上海", text(choose2, R.id.tv_region));
        click(choose2, R.id.tv_content);
        SearchPoiActivity search = nextForResult(choose2, SearchPoiActivity.class);
        type(search, R.id.et_search, "示例");
        View hongqiao = row(search.findViewById(R.id.rcv), "虹桥示例商务中心");
        // The keyword search must not list 国贸 once the region is 上海.
        assertFalse(allText(search.findViewById(R.id.rcv)).contains("国贸"));
        hongqiao.performClick();
        // Results unwind in order: the search returns to the destination chooser, and then the
        // chooser returns to the form.
        returnResult(choose2, search);
        returnResult(add, choose2);
        assertEquals("虹桥示例商务中心", text(add, R.id.tv_end_address));
        // The extra stop sits in ll_address_other; the stored route later lists it after the
        // destination.
        assertTrue(allText(add.findViewById(R.id.ll_address_other)).contains("海淀创业园A座"));

        // companions
        click(add, R.id.tv_together);
        AllCopyActivity with = nextForResult(add, AllCopyActivity.class);
        assertEquals("添加同行人", text(with, R.id.tv_commit));
        // Adds 李四 through the 行政部 level of the organisation tree.
        pickPerson(with, "行政部", "李四");
        assertEquals("同行1人", text(with, R.id.tv_count));
        // The back press finishes the screen with its result, which returnResult needs because it
        // asserts isFinishing.
        with.onBackPressed();
        returnResult(add, with);
        assertEquals("李四", text(add, R.id.tv_together));

        type(add, R.id.et_all_people, "2");
        click(add, R.id.tv_driver);
        // The driver choice is a list dialog; picking 是 is stored as isDriver 1 below.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), "是").performClick();
        assertEquals("是", text(add, R.id.tv_driver));
        click(add, R.id.tv_cartype);
        SelCarModelActivity model = nextForResult(add, SelCarModelActivity.class);
        row(model.findViewById(R.id.rcv), "凯美瑞 2.0G").performClick();
        returnResult(add, model);
        assertEquals("凯美瑞 2.0G", text(add, R.id.tv_cartype));
        type(add, R.id.et_carRemark, "客户拜访");

        // one more copy recipient on the 抄送 node
        row(add.findViewById(R.id.rv_process), "抄送人").findViewById(R.id.ll_showall).performClick();
        AllCopyActivity copy = nextForResult(add, AllCopyActivity.class);
        assertEquals("抄送1人", text(copy, R.id.tv_count));
        // 王五 is reached through two levels, 车管部 and then 调度组.
        pickPerson(copy, "车管部", "调度组", "王五");
        assertEquals("抄送2人", text(copy, R.id.tv_count));
        copy.onBackPressed();
        returnResult(add, copy);
        assertTrue(allText(add.findViewById(R.id.rv_process)).contains("抄送人\n\n+李四"));

        // Counts the orders first, so exactly one new order is expected after the submit.
        int before = server.state.orders.size();
        click(add, R.id.tv_commit);
        // The submit asks for confirmation in the common dialog before anything is sent.
        confirm("确定下单吗？");
        waitUntil("the screen to close", add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        assertEquals(before + 1, server.state.orders.size());
        // A reduce that keeps its second argument yields the last value in the map's iteration
        // order, taken here as the new order.
        State.Order o = server.state.orders.values().stream().reduce((a, b) -> b).get();
        // Status 2 is also the status addOrder uses for an order whose 审批 node is current.
        assertEquals(2, o.orderStatus);
        assertEquals("2001", o.applyId);
        assertEquals(date + " 09:00", o.depatchCarTime);
        assertEquals(date + " 18:00", o.returnCarTime);
        // The route is start, destination and then the extra stop, joined with arrows.
        assertEquals("示例科技大厦 → 虹桥示例商务中心 → 海淀创业园A座", o.rideAddress);
        assertEquals("李四", o.colleagueUser);
        // 2002 is the id stored for 李四, the companion picked above.
        assertEquals("2002", o.colleagueId);
        assertEquals(2, o.rideUserCount);
        assertEquals(1, o.isDriver);
        assertEquals("402", o.carModelId);
        assertEquals("客户拜访", o.useReason);
        // The recipient already present, 2002, stays, and 王五's id 2003 is appended.
        assertEquals("2002,2003", o.node("抄送", -1).nodesId);
        assertEquals(1, o.node("审批", -1).status);
        // The copies map gains an entry for the added recipient 2003.
        assertTrue(o.copies.containsKey("2003"));

        // Home and My applications reload
        waitUntil("Home to show the new order", () -> "待审批".equals(text(main, R.id.tv_orderstate)));
        waitUntil("My applications to list it", () -> allText(myStart.findViewById(R.id.rcv)).contains("客户拜访"));
    }

    @Test
    public void aSubmitWithoutARequiredValueIsRefused() {
        MainActivity main = startAs("2001");
        row(main.findViewById(R.id.rv_user), "用车申请").performClick();
        AddApplyActivity add = next(main, AddApplyActivity.class);
        waitUntil("the approval chain", () -> allText(add.findViewById(R.id.rv_process)).contains("王五"));
        int before = server.state.orders.size();
        // Records the latest dialog before submitting; if it is unchanged afterwards, no
        // confirmation dialog was opened.
        Dialog none = ShadowDialog.getLatestDialog();

        click(add, R.id.tv_commit);
        assertEquals("请选择品牌车型", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_cartype);
        SelCarModelActivity model = nextForResult(add, SelCarModelActivity.class);
        row(model.findViewById(R.id.rcv), "GL8 653T").performClick();
        returnResult(add, model);
        click(add, R.id.tv_commit);
        assertEquals("请选择取车时间", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(none, ShadowDialog.getLatestDialog());
        // A refused submit leaves the server's order count unchanged.
        assertEquals(before, server.state.orders.size());

        // the picker refuses a return time not later than the pickup time
        click(add, R.id.tv_starttime);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the wheels as they opened is refused with the return-time message; the picker
        // stays open and the start field stays empty.
        picker.findViewById(R.id.pickerview_confirm).performClick();
        assertEquals("还车时间需晚于取车时间", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        assertEquals("", text(add, R.id.tv_starttime));
    }

    @Test
    public void aFixedCopyNodeWithoutNamesShowsNoOne() {
        // Before the app loads the process, its third node (the copy node) becomes fixed with no
        // names.
        State.Node copy = server.state.process.get(2);
        copy.allowOptional = 0;
        copy.nodesName = copy.nodesId = null;
        MainActivity main = startAs("2001");
        click(main, R.id.iv_add);
        AddApplyActivity add = next(main, AddApplyActivity.class);
        waitUntil("the approval chain", () -> allText(add.findViewById(R.id.rv_process)).contains("王五"));
        idle();
        // With no names, the 抄送人 row adds only blank lines after 王五 and shows no name.
        assertTrue(allText(add.findViewById(R.id.rv_process)).endsWith("王五\n抄送人\n\n\n"));
    }

    @Test
    public void theTimePickerReopensAtTheConfirmedPair() {
        MainActivity main = startAs("2001");
        click(main, R.id.iv_add);
        AddApplyActivity add = next(main, AddApplyActivity.class);
        // Confirms 09:00 to 18:00 first, as the pair the picker should remember.
        pickTimes(add);
        // a return time scrolled to and then dismissed is not confirmed later
        click(add, R.id.tv_endtime);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = picker.findViewById(R.id.pickerview_wheels);
        ((PickerView) wheels.getChildAt(3)).selectPosition(20);
        // Cancelling must discard that scroll.
        picker.cancel();
        // The earlier picker and wheels are used again after reopening, so the app must reuse one
        // dialog instance.
        click(add, R.id.tv_starttime);
        ((PickerView) wheels.getChildAt(3)).selectPosition(10);
        // A start of 10:00 against the kept end of 18:00 gives 8小时0分, which shows that 20:00 was
        // dropped.
        assertEquals("8小时0分", text(picker, R.id.pickerview_title));
        picker.findViewById(R.id.pickerview_confirm).performClick();
        assertTrue(text(add, R.id.tv_starttime).endsWith("10:00"));
        assertTrue(text(add, R.id.tv_endtime).endsWith("18:00"));
    }

    /** Picks next year's day, 09:00 to 18:00, on the wheels (year, month, day, hour, minute) and confirms; returns the day. */
    private static String pickTimes(AddApplyActivity add) {
        click(add, R.id.tv_starttime);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = picker.findViewById(R.id.pickerview_wheels);
        // The five wheels are year, month, day, hour and minute.
        assertEquals(5, wheels.getChildCount());
        ((PickerView) wheels.getChildAt(0)).selectPosition(1);
        ((PickerView) wheels.getChildAt(3)).selectPosition(9);
        ((PickerView) wheels.getChildAt(4)).selectPosition(0);
        // Switches the wheels from the pickup time to the return time.
        picker.findViewById(R.id.pickerview_ll_end).performClick();
        ((PickerView) wheels.getChildAt(3)).selectPosition(18);
        ((PickerView) wheels.getChildAt(4)).selectPosition(0);
        // 18:00 minus 09:00 shows as 9小时0分 in the title.
        assertEquals("9小时0分", text(picker, R.id.pickerview_title));
        picker.findViewById(R.id.pickerview_confirm).performClick();
        assertFalse(picker.isShowing());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, 1);
        // Returns the same day the wheels chose, formatted like the stored order times.
        return DAY.format(day.getTime());
    }

    /** In AllCopyActivity: add a person through ChooseDeptActivity and the organisation levels. */
    private static void pickPerson(AllCopyActivity copy, String... path) {
        // tv_commit opens the department chooser for result.
        click(copy, R.id.tv_commit);
        ChooseDeptActivity dept = nextForResult(copy, ChooseDeptActivity.class);
        click(dept, R.id.rl_organiz);
        // Each organisation level is its own OrganizActivity, started for result by the previous
        // screen.
        Activity[] levels = new Activity[path.length];
        Activity from = dept;
        for (int i = 0; i < path.length; i++) {
            levels[i] = nextForResult(from, OrganizActivity.class);
            row(levels[i].findViewById(R.id.rcv), path[i]).performClick();
            from = levels[i];
        }
        // Unwinds from the deepest level first, passing each level's result to its parent, then to
        // the department chooser and finally to the copy list.
        for (int i = path.length - 1; i > 0; i--) returnResult(levels[i - 1], levels[i]);
        returnResult(dept, levels[0]);
        returnResult(copy, dept);
    }
}
