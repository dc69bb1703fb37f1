/*
 * One person entry in the organization data, linking a user id to department and company ids, with
 * an int status where 1 is normal and 2 is disabled.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.io.Serializable;

public class OrganizBean implements Serializable{
    public String companyOrgId;//部门ID
    public String customerId;//公司ID
    public String orgUserId;//人员Id
    public String name;
    public String position;
    public String userPhoto;//用户头像
    public int status;//状态(1:正常 2:禁用)
}
