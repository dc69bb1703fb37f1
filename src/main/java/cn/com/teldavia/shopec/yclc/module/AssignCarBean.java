/*
 * Car model entry with a selection flag and its list of plates.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.util.List;

public class AssignCarBean {

    public boolean select;
    public String carBrandName;//汽车品牌名称
    public String carCount;//数量 是否关联了订单
    public String carSeriesName;//汽车系列名称"
    public String carModelName;//车型名称
    public String carTypeName;//"车款名称

    public List<PlatNo> listPlate;

    /**
     * Non-static inner class, so each PlatNo needs an enclosing AssignCarBean to be created.
     */
    public class PlatNo {

        public String carPlate;////关联车辆车牌

        public boolean check;
    }

}
