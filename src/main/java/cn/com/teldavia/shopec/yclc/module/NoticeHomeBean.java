/*
 * Pairs a totalCount with the listCompanyNotice list of NoticeBean entries.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.util.List;

public class NoticeHomeBean {
    public int totalCount;
    public List<NoticeBean> listCompanyNotice;
}
