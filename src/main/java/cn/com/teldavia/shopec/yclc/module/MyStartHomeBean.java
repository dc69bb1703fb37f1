/*
 * Pairs a totalCount with a list of MystartBean orders held in listWebOrder.
 */
package cn.com.teldavia.shopec.yclc.module;

import java.util.List;

public class MyStartHomeBean {
    public int totalCount;
    public List<MystartBean> listWebOrder;
}
