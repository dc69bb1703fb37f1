/*
 * Flat row for one invoice request. Amounts and dates are strings, while invoiceType is an int
 * code that this class does not constrain.
 */
package cn.com.teldavia.shopec.yclc.module;

public class InvoiceRecordBean {
    public String invoiceApplyId;
    public String applyTime; //申请日期
    public String applyInvoiceTitle;    //申请开票抬头
    public String applyInvoiceAmount;   //申请开票金额
    public int invoiceType;   //发票类型
    public String relatedContracts; //关联合同
    public String applyInvoiceTaxNo; //纳税人识别号
    public String applyId;
    public String customerId;
}
