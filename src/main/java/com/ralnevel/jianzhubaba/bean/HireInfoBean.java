/*
 * Models the equipment hire detail response. A code and a message wrap a DataBean made of a
 * HeadBean (publisher, device, hire type, prices, favourite flag), an InfoBean (year, count,
 * contact, address, coordinate, work dates, payment), a remark and an image list. DataBean and all
 * three nested beans implement Parcelable, so the data can travel in a Bundle. Each bean writes
 * its nested beans through writeParcelable, which calls their own writeToParcel. Each reading
 * constructor reads values in exactly the order its writeToParcel wrote them. The outer wrapper is
 * not Parcelable.
 */
package com.ralnevel.jianzhubaba.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 设备出租/求租详情（DataBean 可放入 Bundle 供编辑页使用）
 */
public class HireInfoBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Parcel layout: head, info, the remark string, then the image list. Reading follows the same
     * order. A new field must be added at the same position in both writeToParcel and the Parcel
     * constructor; otherwise every later value is read from the wrong slot.
     */
    public static class DataBean implements Parcelable {

        private HeadBean head;
        private InfoBean info;
        private String divice_info;//备注
        private List<String> image;//设备图片

        /**
         * Leaves every field null.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // readParcelable needs a class loader that can see HeadBean, so the class's own loader
            // is passed in order to find its CREATOR. A null written by writeParcelable reads back
            // as null.
            head = in.readParcelable(HeadBean.class.getClassLoader());
            info = in.readParcelable(InfoBean.class.getClassLoader());
            divice_info = in.readString();
            // Pairs with writeStringList: a null list comes back as null, and an empty list comes
            // back empty.
            image = in.createStringArrayList();
        }

        /**
         * Android looks up this public static CREATOR field to rebuild the bean. createFromParcel
         * runs the Parcel constructor, and newArray only allocates an array of the given size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the concrete class before the nested bean's own fields.
            // flags are passed on unchanged.
            dest.writeParcelable(head, flags);
            dest.writeParcelable(info, flags);
            // writeString accepts null and readString returns it as null, so an absent remark
            // survives the round trip.
            dest.writeString(divice_info);
            dest.writeStringList(image);
        }

        /**
         * head has no setter; in this class only the Parcel constructor assigns it.
         */
        public HeadBean getHead() {
            return head;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getDivice_info() {
            return divice_info;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it change this bean.
         */
        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        /**
         * Parcel layout: seven strings from user_id to device_hire_type, the nested
         * DeviceHireKeyUnitBean, four price strings, then is_follow as one byte. These thirteen
         * writes are matched one for one by the reading constructor.
         */
        public static class HeadBean implements Parcelable {

            private String user_id;//发布者id
            private String head_img;//发布者头像
            private String nickname;//发布者昵称
            private String device_name;//设备名称
            private String device_value;//设备类型值
            private String device_int;//品牌型号
            private String device_hire_type;//出租类型 1:出租 2:出售
            private DeviceHireKeyUnitBean device_hire_key_unit;//出租类型名称及单位
            private String device_price;//出租价格（带单位）
            private String device_type_price_value;//出租价格数值
            private String rent_price;//求租价格（带单位）
            private String rent_price_value;//求租价格数值
            private boolean is_follow;//是否已收藏

            public HeadBean() {
            }

            protected HeadBean(Parcel in) {
                user_id = in.readString();
                head_img = in.readString();
                nickname = in.readString();
                device_name = in.readString();
                device_value = in.readString();
                device_int = in.readString();
                device_hire_type = in.readString();
                // Read with DeviceHireKeyUnitBean's own class loader; null if null was written.
                device_hire_key_unit = in.readParcelable(DeviceHireKeyUnitBean.class.getClassLoader());
                device_price = in.readString();
                device_type_price_value = in.readString();
                rent_price = in.readString();
                rent_price_value = in.readString();
                // The boolean travels as a byte: true is written as 1 and false as 0, and any
                // non-zero byte reads back as true.
                is_follow = in.readByte() != 0;
            }

            public static final Creator<HeadBean> CREATOR = new Creator<HeadBean>() {
                @Override
                public HeadBean createFromParcel(Parcel in) {
                    return new HeadBean(in);
                }

                @Override
                public HeadBean[] newArray(int size) {
                    return new HeadBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(user_id);
                dest.writeString(head_img);
                dest.writeString(nickname);
                dest.writeString(device_name);
                dest.writeString(device_value);
                dest.writeString(device_int);
                dest.writeString(device_hire_type);
                dest.writeParcelable(device_hire_key_unit, flags);
                dest.writeString(device_price);
                dest.writeString(device_type_price_value);
                dest.writeString(rent_price);
                dest.writeString(rent_price_value);
                dest.writeByte((byte) (is_follow ? 1 : 0));
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getDevice_name() {
                return device_name;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            /**
             * device_value, device_int, device_hire_key_unit, device_type_price_value and
             * rent_price_value have getters only. In this class the Parcel constructor is their
             * only writer.
             */
            public String getDevice_value() {
                return device_value;
            }

            public String getDevice_int() {
                return device_int;
            }

            public String getDevice_hire_type() {
                return device_hire_type;
            }

            public void setDevice_hire_type(String device_hire_type) {
                this.device_hire_type = device_hire_type;
            }

            public DeviceHireKeyUnitBean getDevice_hire_key_unit() {
                return device_hire_key_unit;
            }

            public String getDevice_price() {
                return device_price;
            }

            public void setDevice_price(String device_price) {
                this.device_price = device_price;
            }

            public String getDevice_type_price_value() {
                return device_type_price_value;
            }

            public String getRent_price() {
                return rent_price;
            }

            public void setRent_price(String rent_price) {
                this.rent_price = rent_price;
            }

            public String getRent_price_value() {
                return rent_price_value;
            }

            public boolean isIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                // Changes only this bean in memory. A Parcel written earlier still holds the old
                // value.
                this.is_follow = is_follow;
            }

            /**
             * Parcel layout: key, value and unit as three strings, written and read in that order.
             * Each field has a setter and is null until set.
             */
            public static class DeviceHireKeyUnitBean implements Parcelable {

                private String key;//出租类型名称
                private String value;
                private String unit;//计价单位

                public DeviceHireKeyUnitBean() {
                }

                protected DeviceHireKeyUnitBean(Parcel in) {
                    key = in.readString();
                    value = in.readString();
                    unit = in.readString();
                }

                public static final Creator<DeviceHireKeyUnitBean> CREATOR = new Creator<DeviceHireKeyUnitBean>() {
                    @Override
                    public DeviceHireKeyUnitBean createFromParcel(Parcel in) {
                        return new DeviceHireKeyUnitBean(in);
                    }

                    @Override
                    public DeviceHireKeyUnitBean[] newArray(int size) {
                        return new DeviceHireKeyUnitBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(key);
                    dest.writeString(value);
                    dest.writeString(unit);
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }

        /**
         * Parcel layout: eleven strings from year to pay_value in declaration order, mirrored by
         * the reading constructor. Because every slot is a string, reordering one side but not the
         * other swaps values without any error.
         */
        public static class InfoBean implements Parcelable {

            private String year;//出厂年限
            private String number;//机械数量
            private String user_name;//联系人
            private String tel;//联系电话（脱敏）
            private String phone;//联系电话
            private String address;//设备地址
            /**
             * Kept as one string; nothing in this class splits it into numbers.
             */
            private String coordinate;//坐标 经度,纬度
            /**
             * Kept as a String; this class does no time conversion.
             */
            private String work_start_time;//施工日期（时间戳）
            private String work_days;//施工工期（天）
            private String pay_type;//付款方式
            private String pay_value;//付款方式值

            public InfoBean() {
            }

            protected InfoBean(Parcel in) {
                year = in.readString();
                number = in.readString();
                user_name = in.readString();
                tel = in.readString();
                phone = in.readString();
                address = in.readString();
                coordinate = in.readString();
                work_start_time = in.readString();
                work_days = in.readString();
                pay_type = in.readString();
                pay_value = in.readString();
            }

            public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
                @Override
                public InfoBean createFromParcel(Parcel in) {
                    return new InfoBean(in);
                }

                @Override
                public InfoBean[] newArray(int size) {
                    return new InfoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(year);
                dest.writeString(number);
                dest.writeString(user_name);
                dest.writeString(tel);
                dest.writeString(phone);
                dest.writeString(address);
                dest.writeString(coordinate);
                dest.writeString(work_start_time);
                dest.writeString(work_days);
                dest.writeString(pay_type);
                dest.writeString(pay_value);
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getNumber() {
                return number;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * coordinate, work_start_time, number and pay_value have getters only, so in this
             * class only the Parcel constructor assigns them.
             */
            public String getCoordinate() {
                return coordinate;
            }

            public String getWork_start_time() {
                return work_start_time;
            }

            public String getWork_days() {
                return work_days;
            }

            public void setWork_days(String work_days) {
                this.work_days = work_days;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getPay_value() {
                return pay_value;
            }
        }
    }
}
