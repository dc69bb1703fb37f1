/*
 * Serializable holder for a customer's chosen brand, series and car model, each kept as an id and
 * a name.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.io.Serializable;

public class CarModelBean implements Serializable {

    public String customerId;

    //品牌ID
    public String carBrandId;
    public String carBrandName;

    //系列ID
    public String carSeriesId;
    public String carSeriesName;

    //车款Id
    public String carModelId;
    public String carModelName;
}
