package cn.com.teldavia.shopec.yclc.module;

import java.io.Serializable;

public class UseCarCommitBean implements Serializable {
    public String rentCarETime;//还车时间
    public String rentCarSTime;//取车时间
    public String orgName;
    public String orgId;
    //同行人
    public String colleagueUser;
    public String colleagueId;
    public int rideCount;//乘车人数
    //是否需要驾驶证 0：需要 2：不需要
    public String isDriver;
    public String useReason;//用车原因
    public String customerId; //所属公司
    public String customerName; //所属公司名称
    public String userId;
    public String applyName; //申请人姓名
    public String applyPhone;//申请人电话
    //出发地址（长地址）
    public String depatchAddress;
    //出发地经度
    public double depatchLng;
    //出发地纬度
    public double depatchLat;
    //目的地址（长地址）
    public String destinationAddress;
    //目的地经度
    public String destinationLng;
    //目的地纬度
    public String destinationLat;
    //需求车型(车型id)
    public String modelId;
    //需求车型(车型name)
    public String modelName;
    //流程key
    //单个审批节点（single）
    //多个审批节点（mulitvalue）-默认
    public String processKey;

    public String applyId; //申请人Id
    public String nodeCopyId;//抄送人Id
    public String nodeCopyName;//抄送人名称
}
