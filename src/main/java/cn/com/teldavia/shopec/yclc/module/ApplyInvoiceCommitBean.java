package cn.com.teldavia.shopec.yclc.module;

/**
 * Plain field holder; a field left unset goes out as null, or 0 for invoiceType and
 * applyInvoiceAmount.
 */
public class ApplyInvoiceCommitBean {

    // 申请人
    public String userId;

    //发票抬头
    public String invoiceRiseName;
    //税号
    public String taxpayerIdentificationNumber;
    //发票类型
    public int invoiceType;
    /**
     * 划扣信息
     */
    //划扣单号
    public String billNo;
    // 申请金额
    public double applyInvoiceAmount;
    // 承租人
    public String userName;
    // 合同编号
    public String contractNo;
    // 客户id
    public String customerId;


}
