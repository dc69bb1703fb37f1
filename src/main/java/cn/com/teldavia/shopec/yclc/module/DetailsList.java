package cn.com.teldavia.shopec.yclc.module;

public class DetailsList {

    public String amount; // 应收金额
    public String businessGenerationDate; // 业务发生日期
    public String remarks; //备注
    public String companyCustomerId;//客户ID
    public String receivable; //应收合计

    /**
     * Holds only monthlyBillsDetailsId, with no name comment; the amount fields here are all
     * Strings, not numbers.
     */
    public String monthlyBillsDetailsId;
    public String companyOrderCarNo; //关联订单
    //选填
    public String createTime; //创建时间
    //选填
    public String billingPeriodFrom; //计费周期（日） 开始日期
    //选填
    public String billingPeriodEnd; //计费周期（日）结束日期
    //选填
    public String billNumber; //账单编号
    //选填
    public String contractNo; //合同编号
    //选填
    public String carPlateNo; //车牌号

    //分类：-1:未关联订单，0:租赁 1:事故车、 2:救援费、 3:维护费、 4:违章、 5:套餐取消费、6：车务费、7：客户违约金 8:保险费 9：其他、10：救助金，11：剩余租金，12：保证金，13：一次性费用（仅一次） 14: 已开票金额
    public int summary;
    //分类名称
    public String summaryName;

    public String taxAmount;


}
