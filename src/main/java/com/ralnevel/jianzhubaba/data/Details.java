/*
 * Wraps a company recruitment detail response: a status code and message around DataBean, whose
 * single InfoBean holds the posting. InfoBean implements Parcelable so the posting can be passed
 * between Android components. Its Parcel constructor and writeToParcel must read and write the
 * same fields in the same order, and CREATOR ties them together for the framework. Only the
 * follows flag has a setter, so it is the one field a caller can change after the object is
 * filled, and a changed value is carried through parceling.
 */
package com.ralnevel.jianzhubaba.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 企业招聘（自招人才）详情
 */
public class Details {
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

    /**
     * Only InfoBean is parcelable; the outer Details and this wrapper are not. If only the info is
     * passed on, code and message do not travel with it.
     */
    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean implements Parcelable {
            private int id;
            private int user_id;
            private String recruitments_job;
            private String company_name;
            private String certificate_type;
            /**
             * Each of the type, professional, registration_status and salary_category fields has a
             * *_value twin. Both halves are stored and parceled as separate strings.
             */
            private String certificate_type_value;
            private String professional;
            private String professional_value;
            private String registration_status;
            private String registration_status_value;
            private String salary_category;
            private String salary_category_value;
            private String province;
            private String city;
            private String address;
            private String phone;
            private String info;
            /**
             * Attachment list. If it is null, writeStringList records that, and
             * createStringArrayList returns null again on the other side.
             */
            private List<String> attachement;
            private boolean is_grounding;
            private boolean follows;

            /**
             * The no-argument constructor leaves every field at its default (0, null, false) until
             * something fills it.
             */
            public InfoBean() {
            }

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getRecruitments_job() {
                return recruitments_job;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCertificate_type() {
                return certificate_type;
            }

            public String getCertificate_type_value() {
                return certificate_type_value;
            }

            public String getProfessional() {
                return professional;
            }

            public String getProfessional_value() {
                return professional_value;
            }

            public String getRegistration_status() {
                return registration_status;
            }

            public String getRegistration_status_value() {
                return registration_status_value;
            }

            public String getSalary_category() {
                return salary_category;
            }

            public String getSalary_category_value() {
                return salary_category_value;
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

            public String getPhone() {
                return phone;
            }

            public String getInfo() {
                return info;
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

            /**
             * Reads fields in exactly the order writeToParcel writes them: two ints, fifteen
             * strings, the string list, then two bytes. Adding, removing or reordering a field
             * here without the same change there shifts every later read onto the wrong value.
             */
            protected InfoBean(Parcel in) {
                id = in.readInt();
                user_id = in.readInt();
                recruitments_job = in.readString();
                company_name = in.readString();
                certificate_type = in.readString();
                certificate_type_value = in.readString();
                professional = in.readString();
                professional_value = in.readString();
                registration_status = in.readString();
                registration_status_value = in.readString();
                salary_category = in.readString();
                salary_category_value = in.readString();
                province = in.readString();
                city = in.readString();
                address = in.readString();
                phone = in.readString();
                info = in.readString();
                attachement = in.createStringArrayList();
                // Each boolean travels as one byte, and any non-zero byte reads back as true. So
                // the 1 written by writeToParcel becomes true and 0 becomes false.
                is_grounding = in.readByte() != 0;
                follows = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(user_id);
                dest.writeString(recruitments_job);
                dest.writeString(company_name);
                dest.writeString(certificate_type);
                dest.writeString(certificate_type_value);
                dest.writeString(professional);
                dest.writeString(professional_value);
                dest.writeString(registration_status);
                dest.writeString(registration_status_value);
                dest.writeString(salary_category);
                dest.writeString(salary_category_value);
                dest.writeString(province);
                dest.writeString(city);
                dest.writeString(address);
                dest.writeString(phone);
                dest.writeString(info);
                dest.writeStringList(attachement);
                // true is written as 1 and false as 0, matching the != 0 test in the Parcel
                // constructor.
                dest.writeByte((byte) (is_grounding ? 1 : 0));
                dest.writeByte((byte) (follows ? 1 : 0));
            }

            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds no file descriptors; every field is an int, a
                // string, a string list or a byte.
                return 0;
            }

            /**
             * The framework uses this to rebuild InfoBean objects from a Parcel. newArray supplies
             * a typed array of the given size with null entries.
             */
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
        }
    }
}
