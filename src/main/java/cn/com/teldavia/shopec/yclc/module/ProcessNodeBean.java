/*
 * Describes one approval step, with its order, optional-approver flag, approval time and status
 * code. Its three constructors fill separate fields. One sets a display name and a delete lock;
 * another sets the node id, name and allowOptional. Everything a constructor does not set stays at
 * null, 0 or false.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.io.Serializable;

public class ProcessNodeBean implements Serializable {
    public String processName;
    public int id;
    public String nodesId;
    public String nodesName;
    public String content;
    public int nodeOrder;
    public int allowOptional;//是否允许自选人（0：不允许；1：允许）
    public String approveTime; //审批节点审批时间
    public int status; //0：未审批；1：已审批； 2：审批驳回;3:审批中
    public boolean cannotDel;

    public ProcessNodeBean(String processName, boolean cannotDel) {
        this.processName = processName;
        this.cannotDel = cannotDel;
    }

    public ProcessNodeBean(String nodesId, String nodesName, int allowOptional) {
        this.nodesId = nodesId;
        this.nodesName = nodesName;
        this.allowOptional = allowOptional;
    }

    public ProcessNodeBean() {
    }
}
