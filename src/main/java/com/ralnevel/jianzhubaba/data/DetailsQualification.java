/*
 * Describes a qualification listing response: a status code and message around a DataBean that
 * carries the listing itself. DataBean is directly Parcelable, unlike the recruitment and
 * job-search details, where the parcelable part sits one level deeper. Its Parcel constructor and
 * writeToParcel must mirror each other field for field. follows and likes are the only fields with
 * setters, so they are the two states a caller can flip and still carry through a parcel.
 */
package com.ralnevel.jianzhubaba.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 资质详情
 */
public class DetailsQualification {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private int id;
        private int user_id;
        private String title;
        private String qualification_type;
        private String qualification_type_value;
        private String safety_permit;
        /**
         * The price is kept as a string with a separate *_value string, like qualification_type.
         * Neither is parsed to a number here.
         */
        private String sell_price;
        private String sell_price_value;
        private String province;
        private String city;
        private String address;
        private String name;
        private String phone;
        private String qualification_info;
        /**
         * updated_at is a plain string; this type does no date parsing.
         */
        private String updated_at;
        private List<String> attachement;
        private boolean is_grounding;
        private boolean follows;
        private boolean likes;

        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getQualification_type() {
            return qualification_type;
        }

        public String getQualification_type_value() {
            return qualification_type_value;
        }

        public String getSafety_permit() {
            return safety_permit;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getSell_price_value() {
            return sell_price_value;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getQualification_info() {
            return qualification_info;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public List<String> getAttachement() {
            return attachement;
        }

        public boolean isIs_grounding() {
            return is_grounding;
        }

        public boolean isFollows() {
            return follows;
        }

        public void setFollows(boolean follows) {
            this.follows = follows;
        }

        public boolean isLikes() {
            return likes;
        }

        public void setLikes(boolean likes) {
            this.likes = likes;
        }

        /**
         * The read order here must match writeToParcel: two ints, thirteen strings, the string
         * list, then three bytes for is_grounding, follows and likes. Any one-sided change
         * misaligns every later field.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            user_id = in.readInt();
            title = in.readString();
            qualification_type = in.readString();
            qualification_type_value = in.readString();
            safety_permit = in.readString();
            sell_price = in.readString();
            sell_price_value = in.readString();
            province = in.readString();
            city = in.readString();
            address = in.readString();
            name = in.readString();
            phone = in.readString();
            qualification_info = in.readString();
            updated_at = in.readString();
            attachement = in.createStringArrayList();
            is_grounding = in.readByte() != 0;
            follows = in.readByte() != 0;
            // Each flag reads one byte, and any non-zero byte means true.
            likes = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(user_id);
            dest.writeString(title);
            dest.writeString(qualification_type);
            dest.writeString(qualification_type_value);
            dest.writeString(safety_permit);
            dest.writeString(sell_price);
            dest.writeString(sell_price_value);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(address);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(qualification_info);
            dest.writeString(updated_at);
            // A null attachment list is written as a marker and comes back null, not empty.
            dest.writeStringList(attachement);
            dest.writeByte((byte) (is_grounding ? 1 : 0));
            dest.writeByte((byte) (follows ? 1 : 0));
            // Flags are written as 1/0 bytes in the order is_grounding, follows, likes, the same
            // order the constructor reads them.
            dest.writeByte((byte) (likes ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * CREATOR lets the framework rebuild DataBean from a Parcel through the protected
         * constructor.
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
    }
}
