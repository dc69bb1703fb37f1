/*
 * Holds twelve lookup lists of reference data, from provinces with their cities to clue states,
 * each a list of a small inner class with getters and setters. The bean is both Serializable and
 * Parcelable. writeToParcel writes the twelve lists in one fixed order, and the Parcel constructor
 * reads them back in that same order into new ArrayLists, so the two methods must change together.
 * The element classes are Serializable but not Parcelable, so inside a Parcel each element goes
 * through Java serialization. InteriorDefect is the one static nested class and parcels its own
 * fields by hand.
 */
package cn.com.teldavia.shopec.yclc.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 系统缓存原生数据 bean 数据量比较大
 */
public class ConfigBean implements Serializable,Parcelable{

	/**
	 * 省份列表
	 */
	private List<Province>provinces;
	
	/**
	 * 汽车品牌列表
	 */
	private List<CarBrands>carBrands;
	
	/**
	 * 车牌结构
	 */
	private List<CarStructures> carStructures;


	// 颜色
	private List<Corlour> corlour;


	// 线索来源
	private List<SourceType> sourceType;


	//座位
	private List<DictSeat> dictSeat;


	//车型数据
	private List<StyleModelType> styleModelType;

	//保险公司数据
	private List<SysInsuranceCompanys> sysInsuranceCompanys;

	//保险种类
	private List<InsuranceTypes> insuranceTypes;


	//车供应商
	private List<CarSuppliers> carSuppliers;

	//意向度
	private List<CustomerIntention> customerIntention;

	//线索状态
	private List<CluesState> cluesState;


	/**
	 * Getters return the stored list itself, not a copy, so callers that edit it change this
	 * bean's data.
	 */
	public List<CustomerIntention> getCustomerIntention() {
		return customerIntention;
	}

	/**
	 * Setters store the given reference as is, including null; the Parcel round trip replaces
	 * whatever list type was set with an ArrayList.
	 */
	public void setCustomerIntention(List<CustomerIntention> customerIntention) {
		this.customerIntention = customerIntention;
	}

	public List<CluesState> getCluesState() {
		return cluesState;
	}

	public void setCluesState(List<CluesState> cluesState) {
		this.cluesState = cluesState;
	}

	public List<CarSuppliers> getCarSuppliers() {
		return carSuppliers;
	}

	public void setCarSuppliers(List<CarSuppliers> carSuppliers) {
		this.carSuppliers = carSuppliers;
	}

	public List<StyleModelType> getStyleModelType() {
		return styleModelType;
	}

	public void setStyleModelType(List<StyleModelType> styleModelType) {
		this.styleModelType = styleModelType;
	}

	public List<DictSeat> getDictSeat() {
		return dictSeat;
	}

	public void setDictSeat(List<DictSeat> dictSeat) {
		this.dictSeat = dictSeat;
	}

	public List<SourceType> getSourceType() {
		return sourceType;
	}

	public void setSourceType(List<SourceType> sourceType) {
		this.sourceType = sourceType;
	}


	public List<Corlour> getCorlour() {
		return corlour;
	}

	public void setCorlour(List<Corlour> corlour) {
		this.corlour = corlour;
	}

	/**
	 * The public no-argument constructor leaves every list null until its setter is called.
	 */
	public ConfigBean() {
		super();
	}

	public List<SysInsuranceCompanys> getSysInsuranceCompanys() {
		return sysInsuranceCompanys;
	}

	public void setSysInsuranceCompanys(List<SysInsuranceCompanys> sysInsuranceCompanys) {
		this.sysInsuranceCompanys = sysInsuranceCompanys;
	}

	public List<InsuranceTypes> getInsuranceTypes() {
		return insuranceTypes;
	}

	public void setInsuranceTypes(List<InsuranceTypes> insuranceTypes) {
		this.insuranceTypes = insuranceTypes;
	}

	public List<Province> getProvinces() {
		return provinces;
	}

	public void setProvinces(List<Province> provinces) {
		this.provinces = provinces;
	}

	public List<CarBrands> getCarBrands() {
		return carBrands;
	}

	public void setCarBrands(List<CarBrands> carBrands) {
		this.carBrands = carBrands;
	}

	public List<CarStructures> getCarStructures() {
		return carStructures;
	}

	public void setCarStructures(List<CarStructures> carStructures) {
		this.carStructures = carStructures;
	}
	
	
	/**
	 * Returning 0 declares no special contents, such as file descriptors, in the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Writes the twelve lists in a fixed order that the Parcel constructor reads back one by one;
	 * inserting, removing or reordering a line here without the same change there shifts every
	 * later list onto the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each writeList call records the list size and then each element through
		// Parcel.writeValue, which uses Java serialization for these Serializable, non-Parcelable
		// element classes.
		dest.writeList(this.provinces);
		dest.writeList(this.carBrands);
		dest.writeList(this.carStructures);
		dest.writeList(this.corlour);
		dest.writeList(this.sourceType);
		dest.writeList(this.dictSeat);
		dest.writeList(this.styleModelType);
		dest.writeList(this.sysInsuranceCompanys);
		dest.writeList(this.insuranceTypes);
		dest.writeList(this.carSuppliers);
		dest.writeList(this.customerIntention);
		dest.writeList(this.cluesState);
	}
	
	
	
	/**
	 * Rebuilds the bean from a Parcel by reading the twelve lists in exactly the order
	 * writeToParcel wrote them.
	 */
	protected ConfigBean(Parcel in) {
        // Each list is created first because readList appends into the list it is given rather
        // than allocating one, so after a round trip every field is a non-null ArrayList.
        this.provinces = new ArrayList<>();
        // The loader passed here is the one Parcel uses to find the element classes while reading
        // them back.
        in.readList(this.provinces, Province.class.getClassLoader());
        this.carBrands = new ArrayList<>();
        in.readList(this.carBrands, CarBrands.class.getClassLoader());
        this.carStructures = new ArrayList<>();
        in.readList(this.carStructures, CarStructures.class.getClassLoader());
        this.corlour = new ArrayList<>();
        in.readList(this.corlour, Corlour.class.getClassLoader());
        this.sourceType = new ArrayList<>();
		in.readList(this.sourceType, SourceType.class.getClassLoader());
		this.dictSeat = new ArrayList<>();
		in.readList(this.dictSeat, DictSeat.class.getClassLoader());
		this.styleModelType = new ArrayList<>();
		in.readList(this.styleModelType, StyleModelType.class.getClassLoader());
		this.sysInsuranceCompanys = new ArrayList<>();
		in.readList(this.sysInsuranceCompanys, SysInsuranceCompanys.class.getClassLoader());
		this.insuranceTypes = new ArrayList<>();
		in.readList(this.insuranceTypes, InsuranceTypes.class.getClassLoader());
		this.carSuppliers = new ArrayList<>();
		in.readList(this.carSuppliers, CarSuppliers.class.getClassLoader());
		this.customerIntention = new ArrayList<>();
		in.readList(this.customerIntention, CustomerIntention.class.getClassLoader());
		this.cluesState = new ArrayList<>();
		in.readList(this.cluesState, CluesState.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: Android uses this CREATOR to rebuild ConfigBean
     * objects, and arrays of them, from a Parcel.
     */
    public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
        @Override
        public ConfigBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, so the read order lives in one place.
            return new ConfigBean(source);
        }

        @Override
        public ConfigBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new ConfigBean[size];
        }
    };

    /*省份bean*/
	public class Province implements Serializable{
		/**
		 * Like the other element classes except InteriorDefect, Province is a non-static inner
		 * class. Each instance holds a hidden reference to its enclosing ConfigBean, and Java
		 * serialization of a Province also writes that ConfigBean with all its lists.
		 */
		private String code; // 编码code
		private String name;// 省份名称
		
		/**
		 * Nests the second level of the hierarchy, so a province carries all its Citys whenever it
		 * is serialized or parcelled.
		 */
		private List<Citys> citys;// 城市

		
		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<Citys> getCitys() {
			return citys;
		}

		public void setCitys(List<Citys> citys) {
			this.citys = citys;
		}
		
		
	}
	
	/*城市*/
	public class Citys implements Serializable{
		private String cityCode;//城市编码
		private String cityName;// 城市name 
		
		
		/**
		 * This is the only constructor. As with any non-static inner class, calling it needs an
		 * enclosing ConfigBean, as in config.new Citys(code, name).
		 */
		public Citys(String code, String name) {
			this.cityCode=code;
			this.cityName=name;
		}
		
		public String getCityCode() {
			return cityCode;
		}
		public void setCityCode(String cityCode) {
			this.cityCode = cityCode;
		}
		public String getCityName() {
			return cityName;
		}
		public void setCityName(String cityName) {
			this.cityName = cityName;
		}
		
		
	}
	
	/* 汽车品牌列表*/
	public class CarBrands implements Serializable{
		/**
		 * Id and display name for one car brand, the same shape as CarStructures and CarSuppliers.
		 */
		private String carBrandId; //汽车品牌id

		private String carBrandName;// 汽车品牌name

		public String getCarBrandName() {
			return carBrandName;
		}

		public void setCarBrandName(String carBrandName) {
			this.carBrandName = carBrandName;
		}

		public String getCarBrandId() {
			return carBrandId;
		}

		public void setCarBrandId(String carBrandId) {
			this.carBrandId = carBrandId;
		}
		
		
	}
	
	/*汽车车牌结构*/
	public class CarStructures implements Serializable{
		private String carStructureId; //车牌结构id

		private String carStructureName;// 车牌结构name

		public String getCarStructureId() {
			return carStructureId;
		}

		public void setCarStructureId(String carStructureId) {
			this.carStructureId = carStructureId;
		}

		public String getCarStructureName() {
			return carStructureName;
		}

		public void setCarStructureName(String carStructureName) {
			this.carStructureName = carStructureName;
		}

		
		
		
	}

	/**
	 * 保险公司
	 */
	public class SysInsuranceCompanys implements Serializable{
		/**
		 * The four fields are independent strings with no validation or defaults; each stays null
		 * until its setter is called.
		 */
		private  String code;
		private  String type;
		private  String sysInsuranceCompanyId;
		private  String companyName;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getSysInsuranceCompanyId() {
			return sysInsuranceCompanyId;
		}

		public void setSysInsuranceCompanyId(String sysInsuranceCompanyId) {
			this.sysInsuranceCompanyId = sysInsuranceCompanyId;
		}

		public String getCompanyName() {
			return companyName;
		}

		public void setCompanyName(String companyName) {
			this.companyName = companyName;
		}
	}


	/**
	 * 保险种类
	 */
	public class InsuranceTypes implements Serializable{
		/**
		 * insuranceId and insuranceTypeId are kept apart, and nothing here links one to the other.
		 */
		private String insuranceId;
		private String insuranceTypeId;
		private String insuranceTypeName;

		public String getInsuranceId() {
			return insuranceId;
		}

		public void setInsuranceId(String insuranceId) {
			this.insuranceId = insuranceId;
		}

		public String getInsuranceTypeId() {
			return insuranceTypeId;
		}

		public void setInsuranceTypeId(String insuranceTypeId) {
			this.insuranceTypeId = insuranceTypeId;
		}

		public String getInsuranceTypeName() {
			return insuranceTypeName;
		}

		public void setInsuranceTypeName(String insuranceTypeName) {
			this.insuranceTypeName = insuranceTypeName;
		}
	}



	//线索来源
	public class SourceType implements Serializable{

		/**
		 * Selection flag, false on creation; it is serialized along with the id and value, so a
		 * parcelled copy keeps the selection it had.
		 */
		private boolean  isSelect;
		private String dictId;//线索来源id
		private String value;//线索来源name

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public String getDictId() {
			return dictId;
		}

		public void setDictId(String dictId) {
			this.dictId = dictId;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	//座位
	public class DictSeat implements Serializable{
		private boolean  isSelect;
		private String dictId;//座位id
		private String value;//座位name



		/**
		 * This is the only constructor; it leaves isSelect false and, like Citys, needs an
		 * enclosing ConfigBean to call.
		 */
		public DictSeat(String dictId, String value) {
			this.dictId = dictId;
			this.value = value;
		}

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public String getDictId() {
			return dictId;
		}

		public void setDictId(String dictId) {
			this.dictId = dictId;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	//型号
	public class StyleModelType implements Serializable{

		/**
		 * Id and name of one model style, plus a selection flag that starts false.
		 */
		private String styleModelId;//型号Id
		private String styleModelName;//型号name

		private boolean isSelect;

		public String getStyleModelName() {
			return styleModelName;
		}

		public void setStyleModelName(String styleModelName) {
			this.styleModelName = styleModelName;
		}

		public String getStyleModelId() {
			return styleModelId;
		}

		public void setStyleModelId(String styleModelId) {
			this.styleModelId = styleModelId;
		}

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}
	}

	//颜色
	public class Corlour implements Serializable{

		/**
		 * Selection flag, false on creation; the two strings below hold a colour's name and value
		 * side by side.
		 */
		private boolean isSelect;

		private String carModelCorlourName;//名称一
		private String carModelCorlourValue;//名称二

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public String getCarModelCorlourName() {
			return carModelCorlourName;
		}

		public void setCarModelCorlourName(String carModelCorlourName) {
			this.carModelCorlourName = carModelCorlourName;
		}

		public String getCarModelCorlourValue() {
			return carModelCorlourValue;
		}

		public void setCarModelCorlourValue(String carModelCorlourValue) {
			this.carModelCorlourValue = carModelCorlourValue;
		}
	}

	//车供应商
	public class CarSuppliers implements Serializable{
		private String carSupplierId;
		private String carSupplierName;

		public String getCarSupplierId() {
			return carSupplierId;
		}

		public void setCarSupplierId(String carSupplierId) {
			this.carSupplierId = carSupplierId;
		}

		public String getCarSupplierName() {
			return carSupplierName;
		}

		public void setCarSupplierName(String carSupplierName) {
			this.carSupplierName = carSupplierName;
		}
	}

	//意向度
	public class CustomerIntention implements Serializable{

		/**
		 * Unlike the private flags in the classes above, isSelect here (as in CluesState) has package
		 * access, so code in this package can change it without setSelect.
		 */
		boolean isSelect;  //是否选中
		private String customerIntentionId;
		private String customerIntentionName;

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public String getCustomerIntentionId() {
			return customerIntentionId;
		}

		public void setCustomerIntentionId(String customerIntentionId) {
			this.customerIntentionId = customerIntentionId;
		}

		public String getCustomerIntentionName() {
			return customerIntentionName;
		}

		public void setCustomerIntentionName(String customerIntentionName) {
			this.customerIntentionName = customerIntentionName;
		}
	}

	//线索状态
	public class CluesState implements Serializable{
		boolean isSelect;  //是否选中
		private String cluesStateId;
		private String cluesStateName;

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public String getCluesStateId() {
			return cluesStateId;
		}

		public void setCluesStateId(String cluesStateId) {
			this.cluesStateId = cluesStateId;
		}

		public String getCluesStateName() {
			return cluesStateName;
		}

		public void setCluesStateName(String cluesStateName) {
			this.cluesStateName = cluesStateName;
		}
	}

	/**
	 * 保障项目
	 */
	public static class InteriorDefect implements Parcelable,Serializable{


		/**
		 * Unlike the other nested classes it is static, so it needs no enclosing ConfigBean; it
		 * implements Parcelable itself with public fields and is not among the lists ConfigBean
		 * parcels.
		 */
		public boolean enadle = false;// 是否可选
		public int dictId;
		public String type;// 代码
		public int code;
		public String value;// 说明
		public int isLost;// 是否遗失


		/**
		 * Its only constructor reads from a Parcel in the order writeToParcel writes: dictId,
		 * type, code, value, isLost, then enadle.
		 */
		protected InteriorDefect(Parcel in) {
			this.dictId = in.readInt();
			this.type = in.readString();
			this.code = in.readInt();
			this.value = in.readString();
			this.isLost = in.readInt();
			// The boolean travels as one byte; any nonzero byte reads back as true, so the 1
			// written for true round-trips and 0 gives false.
			this.enadle = (in.readByte() == 0) ? false : true;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.dictId);
			dest.writeString(this.type);
			dest.writeInt(this.code);
			dest.writeString(this.value);
			dest.writeInt(this.isLost);
			// A byte of 1 or 0 stands for the flag, and it must stay last to match the
			// constructor's read order.
			dest.writeByte((byte) (this.enadle ? 1:0));
		}

		/**
		 * Lets Android rebuild InteriorDefect objects, and arrays of them, from a Parcel through
		 * the protected constructor.
		 */
		public static final Creator<InteriorDefect> CREATOR = new Creator<InteriorDefect>() {
			@Override
			public InteriorDefect createFromParcel(Parcel source) {
				return new InteriorDefect(source);
			}

			@Override
			public InteriorDefect[] newArray(int size) {
				return new InteriorDefect[size];
			}
		};
	}


}
