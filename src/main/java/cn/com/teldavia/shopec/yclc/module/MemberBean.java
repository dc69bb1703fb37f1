/*
 * Carries a member's profile as plain public fields, plus an AuthorityDto of per-feature
 * permission entries. The whole object, nested permissions included, is Serializable, so it can be
 * written out in one piece. Role and most identifiers are strings, while status is an int code.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.io.Serializable;

public class MemberBean implements Serializable {
    public String id;
    public String name;
    public String customerName;
    public String customerId;
    public String position;
    /**
     * Role is a string code rather than an int, so comparisons need string equality, for example
     * "2".equals(role) for the combined role.
     */
    public String role;//0：普通用户 1：车贩子  2：车管+车贩子
    public String roleName;
    public String desc;//角色描述
    public String token;
    public String tel;
    public String pwd;
    public String email;//邮箱
    public String timeLogin;
    public String orgId;
    public String orgName;
    public String account;
    /**
     * Unlike role, status is an int, and 1 and 2 are the only values listed.
     */
    public int status;//状态(1:正常 2:禁用)
    /**
     * Left null unless assigned, so readers of permissions should check it first.
     */
    public AuthorityDto authData;
    public String userOrgParentId;
    public String userPhoto;

    /**
     * Non-static inner class, so each instance is tied to an enclosing MemberBean; serializing an
     * AuthorityDto therefore also writes that MemberBean. Each field is one permission key held as
     * a String, and sub-actions are named with an underscore suffix such as user_save or
     * task_assign.
     */
    public class AuthorityDto implements Serializable{
        public String menuUrl;// 菜单权限//APP端
        public String user;// 人员管理
        public String user_save;
        public String user_update;
        public String user_delete;
        public String dept;// 部门管理
        public String dept_save;
        public String dept_update;
        public String dept_delete;
        public String dept_enable;// 部门启用
        public String dept_disable;// 部门停用
        public String role;// 角色管理
        public String role_save;
        public String role_update;
        public String role_delete;
        public String organization;// 组织机构
        public String car;
        public String carList;// 车辆列表
        public String car_view;
        public String carDemand;// 出车需求
        public String rent_apply;
        public String demand_view;
        public String demand_save;
        public String demand_cancel;
        public String task;// 车辆任务
        public String task_assign;
        public String task_view;
        public String task_approve;
        public String task_pick;
        public String task_useEnd;
        public String task_cancel;
        public String bill_list;// 车辆账单
        public String bill_view;
        public String invoiceApply;// 发票申请
        public String invoice;// 发票信息
        public String finance;// 财务总览
        public String platform;// 平台列表
        public String approvaler_set;// 审批人配置
        public String carmanage_set;// 车管配置
        public String sender_set;// 分发人配置
        public String condition_set;// 分发条件配置
        public String myOrder;// 我的订单
        public String myOrder_view;
        public String myCopyCount;// 抄送数
        public String notice_list;// 公告列表
        public String notice_manage;// 公告管理
        public String notice_view;
        public String notice_pub;
        public String notice_add;
        public String notice_update;
        public String notice_cancel;
        public String approval;
        public String orderList;// 订单列表
        public String order_view;
        public String dealtTask;// 订单待办
        public String toAudit;//我的审批
        public String toAppointed;//调度任务清单
        public String appMyOrder;

    }
}
