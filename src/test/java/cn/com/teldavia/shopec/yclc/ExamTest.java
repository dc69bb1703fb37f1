/*
 * Approval, car assignment and copy reading are driven end to end against the test server held by
 * AppTest. Orders are set up through the server's own endpoints with `post`, signed with the
 * acting member's token, before the app is started as another member with `startAs`. The UI is
 * then driven through MyExamActivity and the screens it opens. Each step is checked both on screen
 * and on the live `Order` objects in `server.state`, whose fields the server updates as requests
 * arrive. The status values the tests rely on are 1 after approval, 6 after an approver's
 * rejection, 3 after assignment and 8 after a dispatcher's refusal.
 */
package cn.com.teldavia.shopec.yclc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.teldavia.shopec.yclc.ui.activities.ApplyDetailActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.AssignCarActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MainActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MyExamActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.RejectActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.SearchCarActivity;
import cn.com.teldavia.shopec.yclc.ui.fragments.FragmentMyExam;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State.Order;

/** Approvals, car assignment and copies: from Home, through MyExamActivity and the screens it opens. */
public class ExamTest extends AppTest {

    @Test
    public void approverApprovesOneAndRejectsAnother() {
        // Both orders are posted by the applicant before the approver's app starts, so the first
        // Home load already counts them.
        Order a = apply("2030-06-01 09:00", "2030-06-01 12:00", "客户拜访"), b = apply("2030-06-02 09:00", "2030-06-02 12:00", "团建");
        MainActivity main = startAs("2002");
        // The tile's text puts the counter first, so a prefix check reads the count, as in
        // "2\n我审批的\n".
        assertTrue(tile(main, "我审批的").startsWith("2"));
        MyExamActivity exam = tasks(main, "我审批的", 2);
        RecyclerView todo = page(exam, 0);
        // `allText` ends each text with a newline, so "同意\n拒绝" means the two buttons sit next to
        // each other in the pending row.
        assertTrue(allText(row(todo, "客户拜访")).contains("同意\n拒绝"));

        // Approving also goes through RejectActivity; the remark typed there ends up as the
        // content of the order's approval node.
        decide(exam, row(todo, "客户拜访").findViewById(R.id.tv_agree), "按时还车");
        // The server mutates the same `Order` instance the test holds, so waiting on its field
        // observes the request without another query.
        waitUntil("approved", () -> a.orderStatus == 1);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("按时还车", a.node("审批", 3).content);
        RecyclerView done = page(exam, 1);
        // The done tab already held two rows, so one approval moves the counts from 2/2 to 1/3.
        waitUntil("lists reloaded", () -> count(todo) == 1 && count(done) == 3);
        assertFalse(allText(done).contains("同意"));
        // An approved order's detail reads 待指派, the state that hands it on to a dispatcher.
        assertEquals("待指派", text(detail(exam, done, "客户拜访"), R.id.tv_state));

        decide(exam, row(todo, "团建").findViewById(R.id.tv_reject), "行程取消");
        // A rejection by the approver ends at status 6, unlike the dispatcher's refusal, which
        // ends at 8.
        waitUntil("rejected", () -> b.orderStatus == 6);
        assertEquals("行程取消", b.node("审批", 2).content);
        waitUntil("pending list empty", () -> count(todo) == 0 && count(done) == 4);
        // The done tab tells outcomes apart only by the resource behind `iv_approval`, so the
        // check compares resource ids, not text.
        assertEquals(R.mipmap.reject, shadowOf(((ImageView) row(done, "团建").findViewById(R.id.iv_approval)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.agree, shadowOf(((ImageView) row(done, "客户拜访").findViewById(R.id.iv_approval)).getDrawable()).getCreatedFromResId());
        waitUntil("home counter", () -> tile(main, "我审批的").startsWith("0"));
    }

    @Test
    public void dispatcherAssignsAFreeCarAndRefusesAnother() {
        // The two orders overlap from 10:00 to 12:00, which is what later keeps the assigned car
        // off the second order's list.
        Order a = approved(apply("2030-06-01 09:00", "2030-06-01 12:00", "客户拜访"));
        Order b = approved(apply("2030-06-01 10:00", "2030-06-01 15:00", "团建"));
        MainActivity main = startAs("2003");
        assertTrue(tile(main, "待指派的").startsWith("2"));
        MyExamActivity exam = tasks(main, "待指派的", 2);
        RecyclerView todo = page(exam, 0);

        AssignCarActivity assign = assignment(exam, todo, "客户拜访", "京A23456");
        RecyclerView cars = assign.findViewById(R.id.rv_content);
        // The cars are grouped by model, with a count line before the plates; both fixture cars
        // are free before any assignment.
        assertEquals("帕萨特 330TSI\n2辆\n京A12345\n京A23456\n", allText(cars));
        click(assign, R.id.tv_commit);
        // Committing with no plate chosen gives only a toast, and no confirmation dialog is shown.
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A plate is picked in the list first so the search result can be seen to replace it.
        row(cars.findViewById(R.id.rv), "京A12345").performClick();
        click(assign, R.id.tv_content);
        // Robolectric records the started-for-result intent without running the activity, so the
        // search screen is built from that intent by hand.
        Intent search = shadowOf(assign).getNextStartedActivityForResult().intent;
        SearchCarActivity searchCar = Robolectric.buildActivity(SearchCarActivity.class, search).setup().get();
        // "A234" narrows the search to the one plate that contains it.
        type(searchCar, R.id.et_search, "A234");
        RecyclerView found = searchCar.findViewById(R.id.rcv);
        waitUntil("search result", () -> count(found) == 1);
        found.getChildAt(0).performClick();
        assertTrue(searchCar.isFinishing());
        // The search screen's result intent is fed back to the waiting assign screen by hand, the
        // same way the platform would return it.
        shadowOf(assign).receiveResult(search, Activity.RESULT_OK, shadowOf(searchCar).getResultIntent());
        idle();
        // After the result, only the searched plate shows the selected background, so selection is
        // single: picking 京A23456 deselects 京A12345.
        assertEquals(R.drawable.shape_blue_sel, shadowOf(row(cars.findViewById(R.id.rv), "京A23456").findViewById(R.id.tv_carno).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_blue_selno, shadowOf(row(cars.findViewById(R.id.rv), "京A12345").findViewById(R.id.tv_carno).getBackground()).getCreatedFromResId());
        click(assign, R.id.tv_commit);
        confirm("确定指派吗？");
        waitUntil("assigned", () -> a.orderStatus == 3);
        assertEquals("京A23456", a.carPlate);
        assertEquals("指派成功", ShadowToast.getTextOfLatestToast());
        // A successful assignment leads back to MainActivity rather than just finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(assign).getNextStartedActivity().getComponent().getClassName());
        waitUntil("list reloaded", () -> count(todo) == 1);

        // the other order overlaps: the car just assigned is no longer offered for it
        AssignCarActivity other = assignment(exam, todo, "团建", "京A12345");
        // The assigned car's booking now blocks the overlapping window, so the server no longer
        // offers it for the second order.
        assertFalse(allText(other.findViewById(R.id.rv_content)).contains("京A23456"));
        other.finish();

        // On a dispatcher's row `tv_reject` refuses the order, and `decide` picks the refusal
        // confirmation because the button is not `tv_agree`.
        decide(exam, row(todo, "团建").findViewById(R.id.tv_reject), "无空闲车辆");
        waitUntil("refused", () -> b.orderStatus == 8);
        // A refusal records the refusing dispatcher as `assignId`.
        assertEquals("2003", b.assignId);
        waitUntil("lists reloaded", () -> count(todo) == 0 && count(page(exam, 1)) == 3);
        waitUntil("home counter", () -> tile(main, "待指派的").startsWith("0"));
    }

    @Test
    public void carTakenMeanwhileIsRefusedAndTheScreenStays() {
        Order a = approved(apply("2030-06-01 09:00", "2030-06-01 12:00", "客户拜访"));
        Order b = approved(apply("2030-06-01 10:00", "2030-06-01 15:00", "团建"));
        MainActivity main = startAs("2003");
        MyExamActivity exam = tasks(main, "待指派的", 2);
        RecyclerView todo = page(exam, 0);
        AssignCarActivity assign = assignment(exam, todo, "客户拜访", "京A23456");
        RecyclerView cars = assign.findViewById(R.id.rv_content);
        // another dispatcher gives the car to the overlapping order
        post("2003", "web/pltask/dealtTaskAssign", "id=" + b.id + "&carPlate=" + enc("京A23456") + "&assignId=2003");

        row(cars.findViewById(R.id.rv), "京A23456").performClick();
        click(assign, R.id.tv_commit);
        confirm("确定指派吗？");
        // The server answers with the occupancy message, and the test waits for that toast rather
        // than a status change.
        waitUntil("answer", () -> "该车辆在用车时段内已被占用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, a.orderStatus);
        // On refusal the screen neither finishes nor navigates, so the dispatcher can pick another
        // car.
        assertFalse(assign.isFinishing());
        assertNull(shadowOf(assign).getNextStartedActivity());
    }

    @Test
    public void copyRecipientReadsACopy() {
        Order a = apply("2030-06-01 09:00", "2030-06-01 12:00", "客户拜访");
        MainActivity main = startAs("2002");
        // The applicant's order names 2002 as a copy recipient, so the new copy raises the counter
        // to 1.
        assertTrue(tile(main, "抄送我的").startsWith("1"));
        tileView(main, "抄送我的").performClick();
        MyExamActivity exam = next(main, MyExamActivity.class);
        RecyclerView all = page(exam, 0), unread = page(exam, 1);
        // The all tab holds three copies, two from the fixture and the new one; only the new one
        // is unread.
        waitUntil("copies", () -> count(all) == 3 && count(unread) == 1);
        assertTrue(allText(unread).contains("客户拜访"));
        // `iv_read` is shown on unread copies only: visible for the new one, gone for an older
        // fixture copy.
        assertEquals(View.VISIBLE, row(all, "客户拜访").findViewById(R.id.iv_read).getVisibility());
        assertEquals(View.GONE, row(all, "团队外出调研").findViewById(R.id.iv_read).getVisibility());

        ApplyDetailActivity detail = detail(exam, all, "客户拜访");
        assertEquals("张三", text(detail, R.id.tv_name));
        assertEquals("待审批", text(detail, R.id.tv_state));
        // Opening the detail records the read on the server: the copy entry for 2002 becomes 1,
        // while 0 marks it unread.
        assertEquals(Integer.valueOf(1), a.copies.get("2002"));
        detail.onBackPressed();
        // Returning from the detail reloads both tabs, which empties the unread tab while the all
        // tab keeps its three rows.
        waitUntil("unread list empty", () -> count(unread) == 0 && count(all) == 3);
        waitUntil("home counter", () -> tile(main, "抄送我的").startsWith("0"));
    }

    // ------------------------------------------------------------------ helpers

    /** 张三 applies for a 帕萨特 (model 401) through the server's endpoint; the new order. */
    private Order apply(String start, String end, String reason) {
        // The applicant 2001 posts the form as the server's apply endpoint expects, with each
        // free-text value URL-encoded.
        post("2001", "web/plOrder/vehicleUseApply", "userId=2001&modelId=401&rentCarSTime=" + enc(start) + "&rentCarETime=" + enc(end)
                + "&useReason=" + enc(reason));
        // The new order is found by its reason, so each test uses reasons that differ from every
        // fixture order; the first match wins.
        for (Order o : server.state.orders.values()) if (reason.equals(o.useReason)) return o;
        throw new AssertionError("no order " + reason);
    }

    /** 李四 approves the order through the server's endpoint. */
    private Order approved(Order o) {
        post("2002", "web/pltask/dealtTaskApproval", "id=" + o.id + "&dealStatus=1&userId=2002");
        // The post reads the response before it returns, so the server has already applied the
        // approval when this check runs.
        assertEquals(1, o.orderStatus);
        return o;
    }

    private void post(String userId, String path, String form) {
        try {
            // The path has no leading slash and is appended to `baseUrl()` as given.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            // The token comes from the member's JSON record, so the request runs with that
            // member's rights.
            c.setRequestProperty("token", member(userId).get("token").getAsString());
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // The response must be a JSON object with code 1; on failure, the whole answer becomes
            // the assertion message.
            JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        } catch (java.io.IOException e) {
            // I/O failures are rethrown unchecked so test methods need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        // Spaces become '+' and other reserved or non-ASCII characters become UTF-8 percent
        // escapes, for example "2030-06-01 09:00" becomes "2030-06-01+09%3A00".
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** The Home tile (counter and label) with the label. */
    private static View tileView(MainActivity main, String label) {
        return row(main.findViewById(R.id.rv_task), label);
    }

    private static String tile(MainActivity main, String label) {
        return allText(tileView(main, label));
    }

    /** Taps the Home tile and waits for the first tab of the list it opens to hold the rows. */
    private static MyExamActivity tasks(MainActivity main, String label, int rows) {
        tileView(main, label).performClick();
        MyExamActivity exam = next(main, MyExamActivity.class);
        // Waiting on the row count makes sure the list has loaded before the caller looks up rows
        // by text.
        waitUntil("pending rows", () -> count(page(exam, 0)) == rows);
        return exam;
    }

    /** Taps 指派 in the order's row and waits for AssignCarActivity to offer the plate. */
    private static AssignCarActivity assignment(MyExamActivity exam, RecyclerView todo, String reason, String plate) {
        // On a dispatcher's pending row, `tv_agree` is the assign button.
        row(todo, reason).findViewById(R.id.tv_agree).performClick();
        AssignCarActivity assign = next(exam, AssignCarActivity.class);
        // Waits until the plate is listed, because the car list loads after the activity starts.
        waitUntil("free cars", () -> allText(assign.findViewById(R.id.rv_content)).contains(plate));
        return assign;
    }

    /** The list of MyExamActivity's page (0 first tab, 1 second tab). */
    private static RecyclerView page(MyExamActivity exam, int index) {
        // The list sits inside the FragmentMyExam page at that index of MyExamActivity's pager.
        return page(exam, FragmentMyExam.class, index).findViewById(R.id.rcv);
    }

    private static int count(RecyclerView list) {
        // Reads the adapter's item count rather than laid-out children, so rows scrolled out of
        // view still count.
        return list.getAdapter().getItemCount();
    }

    /** Taps the row with the text and brings up the detail it opens. */
    private static ApplyDetailActivity detail(MyExamActivity exam, RecyclerView list, String text) {
        row(list, text).performClick();
        ApplyDetailActivity detail = next(exam, ApplyDetailActivity.class);
        // The detail loads after it opens; a reason equal to the tapped row's text shows it has
        // loaded the right order.
        waitUntil("detail", () -> text(detail, R.id.tv_reason).equals(text));
        return detail;
    }

    /** Taps 同意/拒绝 (or 拒绝 on an assignment) in a row, writes the remark and confirms. */
    private static void decide(MyExamActivity exam, View button, String remark) {
        button.performClick();
        RejectActivity reject = next(exam, RejectActivity.class);
        type(reject, R.id.et_carRemark, remark);
        click(reject, R.id.tv_commit);
        // The confirmation text differs for approving and for rejecting or refusing, so a wrong
        // button fails here.
        confirm(button.getId() == R.id.tv_agree ? "确定审批通过吗？" : "拒绝后流程将结束，确认拒绝吗？");
    }
}
