package cn.com.teldavia.shopec.yclc.module;

public class HomeStatusBean {

    /**
     * 点击事件类型
     * 进店：0102
     * 未保养：0101
     * 保养中：0103
     * 保养完成：0104
     * 审车准备中：0201
     * 审车异常：0202
     * 待审车：0203
     * 审车中：0205
     * 待外观检查：0301
     * 待发车：0302
     * 已发车：0303
     */
    public int type;
    /**
     * 数量
     */
    public int count;
    public int resId;

    /**
     * Stores the values as given; nothing checks type against the codes listed above.
     */
    public HomeStatusBean(int type, int count, int resId) {
        this.type = type;
        this.count = count;
        this.resId = resId;
    }
}
