/*
 * Describes one order or application row: applicant, approver, dispatcher, car, route coordinates
 * and timing, mostly as strings. Status fields use integer codes. Two constructors give either a
 * blank instance or one carrying only an id.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.io.Serializable;

public class MystartBean  implements Serializable {
    public String id;
    public String instanceId;
    public String isSendMe;
    public String customerId;
    public String approveId;//审批人
    public String sendId;//发送人
    public String sendName;
    public String modelName;
    public String customerName;
    public String approvalName;
    public String approvalId;//操作人
    public String approvalNo;

    /**
     * 0:待审批
     * 2：审批中
     * 4：已完成
     * 5：任务中
     * 3：已作废
     */
    public int orderStatus;
    public String estimateTime;//预计时间
    public String rideAddress;
    /**
     * Coordinates are strings here, whereas UseCarCommitBean stores the departure pair as doubles,
     * so moving values between the two needs parsing.
     */
    public String depatchLat;
    public String depatchLng;
    public String rideTypeId;
    public int rideUserCount;//用车人数
    public String colleagueUser;
    public String useReason;//申请原因
    public String userId;
    public String applyName;
    public String applyPhone;
    public String assignName;//调度名
    public String assignId;//调度id
    public String carBrandName;
    public String carSeriesName;
    public String carModelName;
    public String carPlate;
    public String carId;//车id
    public String carModelId;
    public String destinationLat;
    public String destinationLng;
    public String returnCarTime;//租赁时长
    public String statusStr;//审批状态描述
    public String applyId;
    public String applyTime;
    public String personOrderId;
    /**
     * Here 1 means unread, which is the reverse of NoticeBean.isRead, where 1 means read.
     */
    public int isRead;//1:未读 0:已读
    public String orgName;
    public String createTime;
    public String depatchCarTime;
    public String dealStr;
    public String dealtStr;
    /**
     * dealStatus and dealtStatus share the documented 0/1 meaning but differ in type, int versus
     * String, so "1".equals(dealtStatus) corresponds to dealStatus == 1.
     */
    public int dealStatus;//是否处理（1:处理 0：未处理）
    public String dealtStatus;//是否处理（1:处理 0：未处理）
    public int isDriver;// 是否有驾驶证（0：无 1：有）
    public String actualTime; //实际用车时长
    public String actualPickTime;
    public String actualReturnTime;
    public String dealContant;

    public MystartBean(){

    }

    /**
     * Sets only id; every other field keeps its default of null or 0.
     */
    public MystartBean(String id) {
        this.id = id;
    }
}
