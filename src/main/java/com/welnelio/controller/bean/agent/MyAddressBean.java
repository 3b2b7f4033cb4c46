/*
 * Holds one address so it can be passed between Android components as a Parcelable. The
 * constructor fills ten fields, setters add the three display names afterwards, and writeToParcel
 * and the Parcel constructor move all thirteen Strings in one fixed order. Reading must mirror
 * writing exactly, because Parcel data is positional: adding or reordering a field on one side
 * without the other shifts every later value. CREATOR is what the platform calls to rebuild
 * instances and arrays from a Parcel.
 */
package com.welnelio.controller.bean.agent;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAddressBean implements Parcelable {
    private String name;
    private String tel;
    private String area;
    private String address;
    private String defaultStatus;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String label;
    private String addressId;
    private String provinceName;
    private String cityName;
    private String areaName;

    /**
     * Leaves provinceName, cityName and areaName null; callers set them afterwards through their
     * setters.
     */
    public MyAddressBean(String name, String tel, String area, String address, String defaultStatus,
                         String provinceCode, String cityCode, String areaCode, String label, String addressId) {
        this.name = name;
        this.tel = tel;
        this.area = area;
        this.address = address;
        this.defaultStatus = defaultStatus;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
        this.label = label;
        this.addressId = addressId;
    }

    /**
     * Reads the same thirteen Strings in the order writeToParcel writes them; for example, the
     * eleventh string read becomes provinceName because provinceName was the eleventh written.
     */
    protected MyAddressBean(Parcel in) {
        name = in.readString();
        tel = in.readString();
        area = in.readString();
        address = in.readString();
        defaultStatus = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
        areaCode = in.readString();
        label = in.readString();
        addressId = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        areaName = in.readString();
    }

    /**
     * The platform looks up this static field by name when unmarshalling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<MyAddressBean> CREATOR = new Creator<MyAddressBean>() {
        @Override
        public MyAddressBean createFromParcel(Parcel in) {
            return new MyAddressBean(in);
        }

        @Override
        public MyAddressBean[] newArray(int size) {
            return new MyAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null field written here is read back as null by the
        // Parcel constructor.
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(defaultStatus);
        dest.writeString(provinceCode);
        dest.writeString(cityCode);
        dest.writeString(areaCode);
        dest.writeString(label);
        dest.writeString(addressId);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(areaName);
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getLabel() {
        return label;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
