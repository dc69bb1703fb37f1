/*
 * Bill and invoice screens are exercised as member 2002, starting from the Home shortcuts. Each
 * test waits for a list to load, checks exact row text against the server's fixture data, and then
 * acts. Confirming a bill is checked through `server.state.bills`, and applying for an invoice
 * through `server.state.invoices`. The apply tests also pin the selection rules: only one contract
 * can hold chosen cars at a time, and committing with nothing chosen is refused.
 */
package cn.com.teldavia.shopec.yclc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.teldavia.shopec.yclc.ui.activities.ApplyInvoiceActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.ApplyInvoiceDetailActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.BillDetailActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.BillManagerActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.InvoiceDetailActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.InvoiceRecordActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State.InvoiceApply;

/** Bills (list, detail, confirm) and invoices (records, detail, apply). */
public class FinanceTest extends AppTest {

    @Test
    public void billsListDetailAndConfirm() {
        BillManagerActivity bills = bills();
        RecyclerView rcv = bills.findViewById(R.id.rcv);
        // The first row is the fixture's confirmed bill; the full text pins the field order,
        // including each label on its own line.
        assertEquals("2024-04-01至2024-04-30\n已确认\n¥6200.00\n账单编号：\nZD202404001\n生成时间：\n2024-05-01 08:00:00\n", allText(row(rcv, 0)));
        // The row text is the assertion message, so a mismatch shows what the list actually holds.
        assertTrue(allText(row(rcv, 1)), allText(row(rcv, 1)).startsWith("2024-05-01至2024-05-31\n未确认\n¥9500.00\n"));

        row(rcv, 1).performClick();
        BillDetailActivity detail = next(bills, BillDetailActivity.class);
        // The period text appearing shows the detail has loaded; `idle` then lets its list finish
        // binding.
        waitUntil("detail", () -> text(detail, R.id.tv_time).equals("账单周期:2024-05-01—2024-05-31"));
        idle();
        assertEquals("总应收金额（含税）:¥9500.00", text(detail, R.id.tv_money));
        RecyclerView contracts = detail.findViewById(R.id.rv_content);
        // The contract's total is the sum of its lines: 3200.00 + 3000.00 + 500.00 = 6700.00; the
        // count says 2台 although three lines are shown, since 京A23456 appears twice.
        assertEquals("合同   HT2024001\n2台\n¥6700.00\n京A12345\n2024-05-31\n¥3200.00\n京A23456\n2024-05-31\n¥3000.00\n"
                + "京A23456\n2024-05-18\n¥500.00\n", allText(row(contracts, 0)));
        assertTrue(allText(row(contracts, 1)).startsWith("合同   HT2024002\n1台\n¥2800.00\n京B34567\n"));
        // The confirm bar shows only for an unconfirmed bill.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());

        click(detail, R.id.tv_commit);
        confirm("确认订单吗？");
        // A successful confirmation closes the detail.
        waitUntil("confirmed", detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Bill 802 is the unconfirmed May bill; confirming it sets `customerConfirmation` from 0
        // to 1.
        assertEquals(1, server.state.bills.get("802").customerConfirmation);
        // Returning reloads the list, and the May row then reads 已确认.
        waitUntil("list reloaded", () -> rcv.getAdapter().getItemCount() == 2 && allText(row(rcv, 1)).contains("已确认"));
    }

    @Test
    public void confirmedBillHasNoConfirmBarAndCancelledConfirmSendsNothing() {
        BillManagerActivity bills = bills();
        RecyclerView rcv = bills.findViewById(R.id.rcv);
        row(rcv, 0).performClick();
        BillDetailActivity confirmed = next(bills, BillDetailActivity.class);
        waitUntil("detail", () -> text(confirmed, R.id.tv_money).contains("6200.00"));
        assertEquals(View.GONE, confirmed.findViewById(R.id.rl_bottom).getVisibility());

        row(rcv, 1).performClick();
        BillDetailActivity open = next(bills, BillDetailActivity.class);
        waitUntil("detail", () -> open.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        click(open, R.id.tv_commit);
        idle();
        // The dialog's cancel button closes it without sending anything, which the unchanged 0
        // below shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        idle();
        assertFalse(open.isFinishing());
        assertEquals(0, server.state.bills.get("802").customerConfirmation);
    }

    @Test
    public void invoiceRecordsDetailAndApply() {
        MainActivity main = startAs("2002");
        row(main.findViewById(R.id.rv_user), "开票申请").performClick();
        InvoiceRecordActivity records = next(main, InvoiceRecordActivity.class);
        RecyclerView rcv = records.findViewById(R.id.rcv);
        // The fixture holds one invoice record, id 901.
        waitUntil("records", () -> rcv.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("示例科技有限公司\n¥2800.00\n发票类型：\n增值税普通发票\n关联合同：\nHT2024002\n申请时间：\n2024-05-10 10:00:00\n", allText(row(rcv, 0)));

        row(rcv, 0).performClick();
        InvoiceDetailActivity record = next(records, InvoiceDetailActivity.class);
        waitUntil("record", () -> text(record, R.id.tv_money).equals("¥2800.00"));
        idle();
        assertEquals("增值税普通发票", text(record, R.id.tv_type));
        assertEquals("示例科技有限公司", text(record, R.id.tv_name));
        assertEquals("91110000MA00000001", text(record, R.id.tv_number));
        assertEquals("示例银行北京海淀支行", text(record, R.id.tv_bankname));
        assertEquals("2024-05-10 10:00:00", text(record, R.id.tv_applytime));
        assertEquals("HT2024002", text(record, R.id.tv_contract));
        String items = allText(record.findViewById(R.id.rv_content));
        // Line items show amounts with one decimal, while the record's header shows two.
        assertEquals("京B34567\n¥2800.0\n费用项目：\n4月租金\n费用所属期：2024-04-30\n", items);
        record.finish();

        // `mediumTitle` on the records screen is the entry to a new application.
        click(records, R.id.mediumTitle);
        ApplyInvoiceActivity apply = next(records, ApplyInvoiceActivity.class);
        RecyclerView groups = apply.findViewById(R.id.rv_content);
        waitUntil("receivables", () -> groups.getAdapter().getItemCount() == 2);
        // The keyword matches contract numbers by substring, so "2024001" keeps HT2024001 only.
        type(apply, R.id.edt_keyWords, "2024001");
        waitUntil("search", () -> groups.getAdapter().getItemCount() == 1);
        idle();
        assertTrue(allText(row(groups, 0)).startsWith("合同编号   HT2024001\n"));
        // Tapping a contract expands its cars; `idle` lets the nested list bind.
        row(groups, 0).performClick();
        idle();
        RecyclerView cars = row(groups, 0).findViewById(R.id.rv_content);
        assertEquals("京A12345\n示例租赁有限公司\n¥3200.0\n京A23456\n示例租赁有限公司\n¥3500.0\n", allText(cars));
        row(cars, 0).performClick();
        idle();
        // The group row is looked up again after `idle`, because the list can rebind its views
        // after the first tap.
        row(row(groups, 0).findViewById(R.id.rv_content), 1).performClick();
        idle();
        // Choosing both cars sums their amounts: 3200.0 + 3500.0 = 6700.0.
        assertEquals("您选中的2台车辆，可申请开票金额 ¥6700.0", text(row(groups, 0), R.id.tv_issue));

        click(apply, R.id.tv_commit);
        // The invoice sheet is opened for a result so the apply screen can close once it is
        // submitted.
        ApplyInvoiceDetailActivity sheet = nextForResult(apply, ApplyInvoiceDetailActivity.class);
        waitUntil("invoice header", () -> text(sheet, R.id.tv_name).equals("示例科技有限公司"));
        idle();
        assertEquals("增值税普通发票", text(sheet, R.id.tv_type));
        assertEquals("6222000000000001", text(sheet, R.id.tv_bankaccount));
        assertEquals("¥6700.0", text(sheet, R.id.tv_money));
        assertEquals("HT2024001", text(sheet, R.id.tv_contract));
        String chosen = allText(sheet.findViewById(R.id.rv_content));
        assertTrue(chosen, chosen.startsWith("京A12345\n¥3200.0\n费用项目：\n5月租金\n费用所属期：2024-05-31\n京A23456\n¥3500.0\n"));

        click(sheet, R.id.tv_commit);
        confirm("确定提交吗?");
        waitUntil("submitted", sheet::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Handing the sheet's result back to the apply screen is what makes it finish.
        returnResult(apply, sheet);
        assertTrue(apply.isFinishing());
        assertEquals(2, server.state.invoices.size());
        InvoiceApply made = null;
        // The new application is the only one whose id is not the fixture's 901.
        for (InvoiceApply a : server.state.invoices.values()) if (!a.invoiceApplyId.equals("901")) made = a;
        // Each chosen car contributes its bill number, joined by commas in selection order.
        assertEquals("HK2405001,HK2405002", made.billNos);
        assertEquals("6700.00", made.applyInvoiceAmount);
        assertEquals("2002", made.userId);
        waitUntil("records reloaded", () -> rcv.getAdapter().getItemCount() == 2);
        idle();
        assertTrue(allText(row(rcv, 0)), allText(row(rcv, 0)).startsWith("示例科技有限公司\n¥6700.00\n发票类型：\n增值税普通发票\n关联合同：\nHT2024001\n"));

        click(records, R.id.mediumTitle);
        ApplyInvoiceActivity again = next(records, ApplyInvoiceActivity.class);
        RecyclerView left = again.findViewById(R.id.rv_content);
        // Once HT2024001 is invoiced, only HT2024002 remains to apply for.
        waitUntil("receivables", () -> left.getAdapter().getItemCount() == 1);
        idle();
        assertTrue(allText(left), allText(row(left, 0)).startsWith("合同编号   HT2024002\n"));
    }

    @Test
    public void applySelectionRules() {
        MainActivity main = startAs("2002");
        row(main.findViewById(R.id.rv_user), "开票申请").performClick();
        InvoiceRecordActivity records = next(main, InvoiceRecordActivity.class);
        click(records, R.id.mediumTitle);
        ApplyInvoiceActivity apply = next(records, ApplyInvoiceActivity.class);
        RecyclerView groups = apply.findViewById(R.id.rv_content);
        waitUntil("receivables", () -> groups.getAdapter().getItemCount() == 2);
        idle();

        // nothing chosen: refused, nothing opened
        click(apply, R.id.tv_commit);
        // The refusal happens before any navigation, so no activity is started.
        assertEquals("请选择要开票的合同或车辆编号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(apply).getNextStartedActivity());

        // a whole contract, then a car of another contract: only one contract holds a selection
        click(row(groups, 1), R.id.iv_check);
        assertEquals("您选中的1台车辆，可申请开票金额 ¥2800.0", text(row(groups, 1), R.id.tv_issue));
        row(groups, 0).performClick();
        idle();
        row(row(groups, 0).findViewById(R.id.rv_content), 1).performClick();
        idle();
        // Choosing a car in the first contract clears the other contract's choice, so only one
        // contract's summary shows an amount.
        assertEquals("您选中的1台车辆，可申请开票金额 ¥3500.0", text(row(groups, 0), R.id.tv_issue));
        assertEquals("请选择车辆", text(row(groups, 1), R.id.tv_issue));
        // the whole contract checked and unchecked again: nothing chosen
        click(row(groups, 0), R.id.iv_check);
        assertEquals("您选中的2台车辆，可申请开票金额 ¥6700.0", text(row(groups, 0), R.id.tv_issue));
        // A second tap on `iv_check` unchecks every car of the contract, leaving nothing chosen.
        click(row(groups, 0), R.id.iv_check);
        click(apply, R.id.tv_commit);
        assertEquals("请选择要开票的合同或车辆编号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(apply).getNextStartedActivity());

        // a search without hits shows nothing
        type(apply, R.id.edt_keyWords, "HT2099");
        // Laid-out children are counted here, so the check is on what is shown.
        waitUntil("no hits", () -> groups.getChildCount() == 0);
        // Only the fixture invoice exists, so none of these steps submitted anything.
        assertEquals(1, server.state.invoices.size());
    }

    /** 李四 opens the bills from Home; the list once it shows both bills. */
    private BillManagerActivity bills() {
        MainActivity main = startAs("2002");
        row(main.findViewById(R.id.rv_user), "账单管理").performClick();
        BillManagerActivity bills = next(main, BillManagerActivity.class);
        RecyclerView rcv = bills.findViewById(R.id.rcv);
        // Two rows means both fixture bills are loaded; `idle` lets their views bind before
        // callers read them.
        waitUntil("bills", () -> rcv.getAdapter().getItemCount() == 2);
        idle();
        return bills;
    }

    private static void click(View root, int id) {
        // Clicks a view found under any root, including a row or an activity's decor, and then
        // runs pending main-looper work.
        root.findViewById(id).performClick();
        idle();
    }
}
