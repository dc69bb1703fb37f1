/*
 * Pairs a totalCount with a list of InvoiceRecordBean rows.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.util.List;

public class InvoiceListRecordBean {
    public int totalCount;
    public List<InvoiceRecordBean> applyEntityList;
}
