/*
 * Wraps a job-seeker detail response: a status code and message around DataBean, whose single
 * InfoBean holds the résumé. InfoBean is both Parcelable and Serializable, so it can be sent in
 * either form. The two forms use separate mechanisms, and only the Parcel path depends on the
 * hand-written read and write order. follows is its only field with a setter, so it is the one
 * value a caller can change after the object is filled.
 */
package com.ralnevel.jianzhubaba.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 求职（人才简历）详情
 */
public class JobSearchDetails {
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

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * Java serialization of this class covers all its instance fields by default. It works
         * only if the runtime List held in attachement is itself serializable, and the static
         * CREATOR is not part of that form.
         */
        public static class InfoBean implements Parcelable, Serializable {
            private int id;
            private int user_id;
            private String head_img;
            private String name;
            private String sex;
            private String phone;
            /**
             * Unlike the recruitment details, these type fields have no *_value twins; each one is
             * a single string.
             */
            private String work_type;
            private String certificate_type;
            private String professional;
            private String registration_status;
            private String certificate_utility;
            private String certificate_address;
            private String social_address;
            private String education;
            private String salary_category;
            private String other_certificate;
            private String other_professional;
            private String info;
            /**
             * A null attachment list survives parceling as null, because writeStringList marks it
             * and createStringArrayList returns null for that mark.
             */
            private List<String> attachement;
            private boolean is_grounding;
            private boolean follows;

            /**
             * The no-argument constructor leaves every field at its default until something fills
             * it.
             */
            public InfoBean() {
            }

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getPhone() {
                return phone;
            }

            public String getWork_type() {
                return work_type;
            }

            public String getCertificate_type() {
                return certificate_type;
            }

            public String getProfessional() {
                return professional;
            }

            public String getRegistration_status() {
                return registration_status;
            }

            public String getCertificate_utility() {
                return certificate_utility;
            }

            public String getCertificate_address() {
                return certificate_address;
            }

            public String getSocial_address() {
                return social_address;
            }

            public String getEducation() {
                return education;
            }

            public String getSalary_category() {
                return salary_category;
            }

            public String getOther_certificate() {
                return other_certificate;
            }

            public String getOther_professional() {
                return other_professional;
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
             * Reads in the same order writeToParcel writes: two ints, sixteen strings, the string
             * list, then two bytes. A field added to only one side shifts every later value onto
             * the wrong field.
             */
            protected InfoBean(Parcel in) {
                id = in.readInt();
                user_id = in.readInt();
                head_img = in.readString();
                name = in.readString();
                sex = in.readString();
                phone = in.readString();
                work_type = in.readString();
                certificate_type = in.readString();
                professional = in.readString();
                registration_status = in.readString();
                certificate_utility = in.readString();
                certificate_address = in.readString();
                social_address = in.readString();
                education = in.readString();
                salary_category = in.readString();
                other_certificate = in.readString();
                other_professional = in.readString();
                info = in.readString();
                attachement = in.createStringArrayList();
                // A non-zero byte reads as true, and writeToParcel emits only 1 or 0.
                is_grounding = in.readByte() != 0;
                follows = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(user_id);
                dest.writeString(head_img);
                dest.writeString(name);
                dest.writeString(sex);
                dest.writeString(phone);
                dest.writeString(work_type);
                dest.writeString(certificate_type);
                dest.writeString(professional);
                dest.writeString(registration_status);
                dest.writeString(certificate_utility);
                dest.writeString(certificate_address);
                dest.writeString(social_address);
                dest.writeString(education);
                dest.writeString(salary_category);
                dest.writeString(other_certificate);
                dest.writeString(other_professional);
                dest.writeString(info);
                // The attachment list goes after all the strings and before the flags, and the
                // constructor reads it at the same position.
                dest.writeStringList(attachement);
                dest.writeByte((byte) (is_grounding ? 1 : 0));
                // follows is written last, so a value changed through setFollows before parceling
                // is what the receiver sees.
                dest.writeByte((byte) (follows ? 1 : 0));
            }

            @Override
            public int describeContents() {
                // Returns 0 because nothing parceled here is a file descriptor.
                return 0;
            }

            /**
             * Framework entry point that rebuilds InfoBean from a Parcel. newArray returns an
             * array of nulls of the requested size.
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
