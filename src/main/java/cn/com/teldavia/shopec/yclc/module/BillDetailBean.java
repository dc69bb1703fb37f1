/*
 * Bill detail: a BillChildBean header and per-contract groups, each holding DetailsList rows and a
 * hidden flag.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.util.List;

public class BillDetailBean {

    public BillChildBean tMonthlyBills;

    public List<MonthlyBillsDetailsList> monthlyBillsDetailsList;


    public class MonthlyBillsDetailsList {

        public String contractNo;

        public int carCount;

        public String receivableCount;

        public List<DetailsList> detailsList;

        public boolean hidden;
    }


}
