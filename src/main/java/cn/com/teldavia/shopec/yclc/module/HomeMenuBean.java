/*
 * Menu item model that can nest child items and carry a CallBack for its own handling. Six
 * constructors fill different subsets of fields, and any field a constructor skips keeps its
 * declared default. Only the (name, iconId, lyType) and (name, lyType) constructors create the
 * childs list, so items built another way return null from getChilds until setChilds is called.
 */
package cn.com.teldavia.shopec.yclc.module;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.listener.CallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The class is Serializable but CallBack does not extend Serializable. Serializing an item
 * therefore needs callBack to be null or an object that is itself Serializable; otherwise Java
 * serialization throws NotSerializableException.
 */
public class HomeMenuBean implements Serializable {

    private String name = "";
    /**
     * No constructor sets id; it stays empty until setId is called.
     */
    private String id = "";

    // 标注名称的文字内容
    private String count = "";
    // 图标路径
    private String defaultIcon = "";

    // 可以展示本地图标
    private int mdefaultIcon = R.mipmap.imgs;
    
    /**
     * 0:不去展示 1:绿色 2:红色 3:文字3
     */
    private int iconTp = 0;
    
    /**
     * Set by every constructor except the no-argument one.
     */
    private String lyType;

    /**
     * 自定义唯一定义 code
     */
    private String code;
    
    private List<HomeMenuBean> childs;

    private CallBack callBack;

    public HomeMenuBean() {
    }

    /**
     * 
     * 构造方法
     * 
     * @param name
     * @param iconId
     * @param lyType
     */
    public HomeMenuBean(String name, int iconId,String lyType) {
        super();
        this.name = name;
        this.mdefaultIcon = iconId;
        this.lyType = lyType;
        childs = new ArrayList<HomeMenuBean>();
    }

    public HomeMenuBean(String name,String lyType) {
        super();
        this.name = name;
        this.lyType = lyType;
        childs = new ArrayList<HomeMenuBean>();
    }

 
    /**
     * Unlike the three-argument and two-argument constructors, this one leaves childs null, and
     * callBack also stays null.
     */
    public HomeMenuBean(String name, String count,int mdefaultIcon, String lyType,String code) {
        super();
        this.name = name;
        this.count = count;
        this.mdefaultIcon = mdefaultIcon;
        this.lyType = lyType;
        this.code = code;
    }

    public HomeMenuBean(String name, String count,int mdefaultIcon, String lyType,String code, CallBack callback) {
        super();
        this.name = name;
        this.count = count;
        this.mdefaultIcon = mdefaultIcon;
        this.lyType = lyType;
        this.code = code;
        this.callBack = callback;
    }


    /**
     * The only constructor that sets the icon path and iconTp; every other constructor leaves the
     * path empty and iconTp at 0, alongside the local icon resource.
     */
    public HomeMenuBean(String name, String count,String defaultIconUrl,int mdefaultIcon,int iconType,String lyType,String code, CallBack callback) {
    	super();
    	this.name = name;
    	this.count = count;
        this.defaultIcon = defaultIconUrl;
    	this.mdefaultIcon = mdefaultIcon;
    	//显示类型set
    	this.iconTp = iconType;
    	this.lyType = lyType;
        this.code = code;
    	this.callBack = callback;
    }

    
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(String defaultIcon) {
        this.defaultIcon = defaultIcon;
    }


    public String getLyType() {
        return lyType;
    }

    public void setLyType(String lyType) {
        this.lyType = lyType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this item's children; it may be
     * null, depending on the constructor used.
     */
    public List<HomeMenuBean> getChilds() {
        return childs;
    }

    public void setChilds(List<HomeMenuBean> childs) {
        this.childs = childs;
    }

	public CallBack getCallBack() {
		return callBack;
	}

	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	public int getMdefaultIcon() {
		return mdefaultIcon;
	}

	public void setMdefaultIcon(int mdefaultIcon) {
		this.mdefaultIcon = mdefaultIcon;
	}

	public int getIconTp() {
		return iconTp;
	}

	public void setIconTp(int iconTp) {
		this.iconTp = iconTp;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
	
	

}
