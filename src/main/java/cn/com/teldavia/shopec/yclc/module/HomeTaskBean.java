/*
 * Pairs task counters (AppTaskVo) with one vehicle's plate, status and order ids (AppUseCarVo).
 * Both are non-static inner classes, so each instance needs an enclosing HomeTaskBean.
 */
package cn.com.teldavia.shopec.yclc.module;

public class HomeTaskBean {

    public AppTaskVo appTaskVo;

    public AppUseCarVo appUseCarVo;


    public class AppUseCarVo {

        public String carPlate;
        /***
         *1号车辆等待审批 2号车辆领车审批异常 3号车辆待还车 4号车辆待校验 5号车辆待还证
         */
        public int status;
        // 车辆订单ID
        public String orderId;
        //个人订单ID
        public String personOrderId;

    }


    public class AppTaskVo {
        //指定车辆
        public int assignCount;
        //我批复的
        public int approveCount;
        //抄送我的
        public int copyCount;


    }


}
