/*
 * Describes one company notice with its read flag, title, content and publishing details. isRead
 * uses 0 for unread and 1 for read, and publishStatus documents codes 0, 1, 3 and 4.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    public int isRead;//是否已读（0：否；1：是）
    public String noticeId;
    public String noticeNo;
    public String noticeTitle;
    public String noticeContent;
    public String customerId;
    public String customerName;
    public String orgName;
    public String publishTime;//发布时间
    public String publishName;//发布人
    public int publishStatus;//发布状态（0：草稿；1：发布；3：作废；4：更新公告）
}
