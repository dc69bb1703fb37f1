package cn.com.teldavia.shopec.yclc.module;

import java.io.Serializable;
import java.util.List;

public class HomeWorkBean implements Serializable {


    public List<Commission> commission;
    public List<Rentsale> rentsale;
    public List<FTool> tool;



    /**
     * The nested classes are non-static and Serializable, so serializing any of them also
     * serializes its enclosing HomeWorkBean.
     */
    public class FTool implements Serializable {

        public String roleType;//角色标识
        public List<Tool> tool;

        public FTool(String roleType, List<Tool> tool) {
            this.roleType = roleType;
            this.tool = tool;
        }
    }

    public class Tool implements Serializable {
        public String toolValue;//Tool中文展示
        public int toolCode;
        public int toolCount;//修复保障数量

        /**
         * toolCount is not set here and stays 0 until assigned.
         */
        public Tool(String toolValue, int toolCode) {
            this.toolValue = toolValue;
            this.toolCode = toolCode;
        }
    }

    public class Rentsale implements Serializable {
        public int longRentCode;
        /**
         * 小微企业:
         * 1,待处理：0级
         * 10,待签约：1级
         * 20,待交车：2级
         * 30,取消：3级
         * <p>
         * 1，待处理：0级（付定金、配车、全款付款、待报价）
         * 2，已配车：1级
         * 3，待交车：2级（提车、支付首付款）
         * 4，已交车：已完成不处理
         * 5，取消：3级
         * 107，退货：3级
         */
        public String longRentName;
        public int longRentSum;

    }

    public class Commission implements Serializable {
        //// 佣金角色标识（  1司机,  2零售,  3推广人,  4渠道销售,  5项目经理,  6区域总监,  7车辆交车人）

        public int commissionCode;
        //待上传与待收款总数量（销售）
        public int commissionCount;
        //佣金角色中文（司机 销售 推广人 渠道销售 项目经理 （代客户处理）区域总监 车辆交车人）
        public String commissionValue;

    }

}
