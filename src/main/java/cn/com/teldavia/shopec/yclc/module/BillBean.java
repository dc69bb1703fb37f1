/*
 * One page of monthly bills: a total count and the BillChildBean rows.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.util.List;

public class BillBean {

    // 总条数
    public int totalCount;

    //账单列表数据
    public List<BillChildBean> listMonthlyBills;

}
