/*
 * Holds one invoice request's details: a title block in an InvoiceRise object, plus the receivable
 * records linked to it. Amounts and times are kept as strings.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.io.Serializable;
import java.util.List;

public class InvoiceDetailBean  implements Serializable {
    public InvoiceRise invoiceRise;
    public List<ApplyInvoiceDListBean.ListReceivables> listInvoiceRecord;
    /**
     * Non-static inner class, so each instance is tied to an enclosing InvoiceDetailBean; both
     * classes are Serializable.
     */
    public class InvoiceRise implements Serializable{
        public String  applyTime;//申请时间
        public String  applyInvoiceAmount;//申请开票金额
        public int  invoiceType;//发票类型
        public String  invoiceRiseName;//发票抬头
        public String  taxpayerIdentificationNumber;//纳税人识别号
        public String  address;
        public String  contactTel;//注册电话
        public String  openingBank;//开户行
        public String  account;//银行账号
        public String  carCount;//关联车辆
        public String  companyName;
    }

}
