/*
 * Holds one ride-type dictionary entry: id, name, value, type, remark and code as strings, plus an
 * int orderNum.
 */
package cn.com.teldavia.shopec.yclc.module;

public class UseCarTypeBean {

    public String id;
    public String name;
    public String value;
    public String type;
    public String remark;
    public String code;
    public int orderNum;
}
