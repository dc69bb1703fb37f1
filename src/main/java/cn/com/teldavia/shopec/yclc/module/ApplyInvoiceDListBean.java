/*
 * Serializable data holder for one group of receivable rows (ListReceivables) plus group-level
 * fields for selection and totals. Nothing here computes checkCount, hasCheck or hasCheckAllAmount
 * from the rows' check flags, so code that changes a row's selection must update those totals too.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.io.Serializable;
import java.util.List;

public class ApplyInvoiceDListBean implements Serializable {

    /**
     * 划扣信息
     */
    //划扣单号
    public String billNos;

    //合同编号
    public String contractNo;
    //能否展开更多
    public boolean spread;

    //选中的数量
    public int checkCount;

    //括扣信息
    public List<ListReceivables> listReceivables;
    //选中的合计金额
    public double hasCheckAllAmount;

    //是否有选中
    public int hasCheck;

    //客户ID
    public String customerId;


    /**
     * Static nested, so rows can be built or deserialized without an enclosing
     * ApplyInvoiceDListBean; it is Serializable so that the outer list can be serialized too.
     */
    public static class ListReceivables implements Serializable {
        //合同编号
        public String contractNo;

        // 客户id
        public String customerId;
        /**
         * 划扣信息
         */
        //划扣单号
        public String billNo;
        //划扣状态(1：待申请开票，2:已申请开票，3:已开票，4：部分已开票)
        public String billingStatus;
        //本期应收金额
        public String receivable;
        //剩余可开票金额
        public double amountNotInvoiced;
        //开始时间
        public String bookingSatrtTime;
        //结束时间
        public String bookingEndTime;
        //申请记录Id
        public String applyId;
        //划扣单号
        public String billNos;
        //是否被选中了
        public boolean check;
        public String invoicedAmount;
        //备注
        public String remark;
        //车牌号
        public String carPlateNo;
        //业务日期
        public String businessDate;

        //租赁名称
        public String lessorName;

    }
}
