/*
 * Flat data holder for one monthly bill's header fields, all public and set directly.
 */
package cn.com.teldavia.shopec.yclc.module;

public class BillChildBean {

    // 账单ID
    public String monthlyBillsId;

    //关联订单编号
    public String companyOrderCarNo;

    //客户ID
    public String customerId;

    //账单编号
    public String billNumber;

    //租用起始日
    public String billingPeriodFrom;

    /**
     * Kept separately from billingPeriodFrom; nothing here derives one from the other.
     */
    public String billingPeriodFromStr;

    //租用结束日
    public String billingPeriodEnd;

    /**
     * Likewise independent of billingPeriodEnd.
     */
    public String billingPeriodEndStr;

    //租赁车辆
    public int vehiclesNumber;

    //账单生成时间
    public String billGenerationTime;

    //本期集团应收款项总计
    public String totalReceivables;

    //是否客户确认(0：已确认，1：确认中)
    public int customerConfirmation;

    public String customerName;

    public String companyName;




}
