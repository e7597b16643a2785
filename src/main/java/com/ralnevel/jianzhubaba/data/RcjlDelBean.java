/*
 * Models a résumé detail response: code and message, a DataBean, and an InfoBean with 35 fields.
 * Many values come as pairs, a field and its *_value partner such as sex and sex_value; most pairs
 * have a setter only on the first half, and the address fields have none. InfoBean also travels
 * through an Android Parcel: writeToParcel writes every field in one fixed order, the Parcel
 * constructor reads them back in exactly that order, and CREATOR joins the two.
 */
package com.ralnevel.jianzhubaba.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 人才简历(求职)详情
 */
public class RcjlDelBean {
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
     * Wraps the InfoBean; a missing info key leaves it null.
     */
    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * 编辑时以 Parcelable 传给 ReleaseRcjlFragment
         */
        public static class InfoBean implements Parcelable {
            /**
             * id and user_id are ints, so absent values read as 0.
             */
            private int id;
            private int user_id;
            private String head_img;
            private String name;
            private String phone;
            private String sex;
            /**
             * Has a getter but no setter, so setSex does not touch it and after setSex the two can
             * disagree.
             */
            private String sex_value;
            private String work_type;//工作类型
            private String work_type_value;
            private String certificate_type;//证书类别
            private String certificate_type_value;
            private String professional;//专业
            private String professional_value;
            private String registration_status;//注册状态
            private String registration_status_value;
            private String certificate_utility;//证书用途
            private String certificate_utility_value;
            private String salary_category;//期望薪资
            private String salary_category_value;
            private String education;//学历
            private String education_value;
            private String certificate_address;//证书所在地
            /**
             * Province and city are held beside certificate_address, with nothing here keeping the
             * three consistent.
             */
            private String certificate_province;
            private String certificate_city;
            private String social_address;//社保所在地
            /**
             * Held beside social_address as separate strings, in the same way as the certificate
             * location fields.
             */
            private String social_security_province;
            private String social_security_city;
            private String other_certificate;
            private String other_certificate_value;
            private String other_professional;
            private String other_professional_value;
            private String info;//补充说明
            private List<String> attachement;//附件图片
            private boolean follows;//是否收藏
            private boolean is_grounding;//是否上架

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            /**
             * Getter only; no setter exists for sex_value.
             */
            public String getSex_value() {
                return sex_value;
            }

            public String getWork_type() {
                return work_type;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }

            public String getWork_type_value() {
                return work_type_value;
            }

            /**
             * The one *_value field with a setter, so both halves of the work_type pair can be
             * changed from code.
             */
            public void setWork_type_value(String work_type_value) {
                this.work_type_value = work_type_value;
            }

            public String getCertificate_type() {
                return certificate_type;
            }

            public void setCertificate_type(String certificate_type) {
                this.certificate_type = certificate_type;
            }

            /**
             * Getter only, as for the other *_value fields apart from work_type_value.
             */
            public String getCertificate_type_value() {
                return certificate_type_value;
            }

            public String getProfessional() {
                return professional;
            }

            public void setProfessional(String professional) {
                this.professional = professional;
            }

            public String getProfessional_value() {
                return professional_value;
            }

            public String getRegistration_status() {
                return registration_status;
            }

            public void setRegistration_status(String registration_status) {
                this.registration_status = registration_status;
            }

            public String getRegistration_status_value() {
                return registration_status_value;
            }

            public String getCertificate_utility() {
                return certificate_utility;
            }

            public void setCertificate_utility(String certificate_utility) {
                this.certificate_utility = certificate_utility;
            }

            public String getCertificate_utility_value() {
                return certificate_utility_value;
            }

            public String getSalary_category() {
                return salary_category;
            }

            public void setSalary_category(String salary_category) {
                this.salary_category = salary_category;
            }

            public String getSalary_category_value() {
                return salary_category_value;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getEducation_value() {
                return education_value;
            }

            /**
             * This getter and the five location getters after it have no setters, so code outside
             * the class cannot change these values.
             */
            public String getCertificate_address() {
                return certificate_address;
            }

            public String getCertificate_province() {
                return certificate_province;
            }

            public String getCertificate_city() {
                return certificate_city;
            }

            public String getSocial_address() {
                return social_address;
            }

            public String getSocial_security_province() {
                return social_security_province;
            }

            public String getSocial_security_city() {
                return social_security_city;
            }

            /**
             * other_certificate and the three getters after it have no setters either.
             */
            public String getOther_certificate() {
                return other_certificate;
            }

            public String getOther_certificate_value() {
                return other_certificate_value;
            }

            public String getOther_professional() {
                return other_professional;
            }

            public String getOther_professional_value() {
                return other_professional_value;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public List<String> getAttachement() {
                return attachement;
            }

            /**
             * Replaces the list reference; the list passed in is stored as it is.
             */
            public void setAttachement(List<String> attachement) {
                this.attachement = attachement;
            }

            public boolean isFollows() {
                return follows;
            }

            public void setFollows(boolean follows) {
                this.follows = follows;
            }

            public boolean isIs_grounding() {
                return is_grounding;
            }

            public void setIs_grounding(boolean is_grounding) {
                this.is_grounding = is_grounding;
            }

            /**
             * Declaring InfoBean(Parcel) removes Java's implicit no-argument constructor, so this
             * one restores new InfoBean() for building an empty object.
             */
            public InfoBean() {
            }

            /**
             * A Parcel has no field names, so reads must match writeToParcel in type and order.
             * Dropping one read shifts every later field: without the name read, phone would
             * receive the name string.
             */
            protected InfoBean(Parcel in) {
                // Two ints first, matching the first two writes.
                id = in.readInt();
                user_id = in.readInt();
                // Thirty strings follow, in the same order writeToParcel writes them.
                head_img = in.readString();
                name = in.readString();
                phone = in.readString();
                sex = in.readString();
                sex_value = in.readString();
                work_type = in.readString();
                work_type_value = in.readString();
                certificate_type = in.readString();
                certificate_type_value = in.readString();
                professional = in.readString();
                professional_value = in.readString();
                registration_status = in.readString();
                registration_status_value = in.readString();
                certificate_utility = in.readString();
                certificate_utility_value = in.readString();
                salary_category = in.readString();
                salary_category_value = in.readString();
                education = in.readString();
                education_value = in.readString();
                certificate_address = in.readString();
                certificate_province = in.readString();
                certificate_city = in.readString();
                social_address = in.readString();
                social_security_province = in.readString();
                social_security_city = in.readString();
                other_certificate = in.readString();
                other_certificate_value = in.readString();
                other_professional = in.readString();
                other_professional_value = in.readString();
                info = in.readString();
                // Pairs with writeStringList and returns a new ArrayList, or null when a null list
                // was written.
                attachement = in.createStringArrayList();
                // Each boolean is one byte; any nonzero byte reads back as true.
                follows = in.readByte() != 0;
                is_grounding = in.readByte() != 0;
            }

            /**
             * Writes all 35 fields in declaration order. A new field needs a write here and a read
             * at the same place in the Parcel constructor, or every field after it is read wrong.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Ints go first, matching the two readInt calls at the start of the constructor.
                dest.writeInt(id);
                dest.writeInt(user_id);
                dest.writeString(head_img);
                dest.writeString(name);
                dest.writeString(phone);
                dest.writeString(sex);
                dest.writeString(sex_value);
                dest.writeString(work_type);
                dest.writeString(work_type_value);
                dest.writeString(certificate_type);
                dest.writeString(certificate_type_value);
                dest.writeString(professional);
                dest.writeString(professional_value);
                dest.writeString(registration_status);
                dest.writeString(registration_status_value);
                dest.writeString(certificate_utility);
                dest.writeString(certificate_utility_value);
                dest.writeString(salary_category);
                dest.writeString(salary_category_value);
                dest.writeString(education);
                dest.writeString(education_value);
                dest.writeString(certificate_address);
                dest.writeString(certificate_province);
                dest.writeString(certificate_city);
                dest.writeString(social_address);
                dest.writeString(social_security_province);
                dest.writeString(social_security_city);
                dest.writeString(other_certificate);
                dest.writeString(other_certificate_value);
                dest.writeString(other_professional);
                dest.writeString(other_professional_value);
                dest.writeString(info);
                // Accepts a null list, which the reading side gets back as null.
                dest.writeStringList(attachement);
                // Stores the boolean as a byte, 1 for true and 0 for false.
                dest.writeByte((byte) (follows ? 1 : 0));
                dest.writeByte((byte) (is_grounding ? 1 : 0));
            }

            @Override
            public int describeContents() {
                // 0 means the contents include no special objects such as file descriptors.
                return 0;
            }

            /**
             * Android looks up this public static field by the name CREATOR to rebuild InfoBean
             * objects, so renaming it or making it non-static stops unparceling.
             */
            public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
                @Override
                public InfoBean createFromParcel(Parcel in) {
                    // Delegates to the protected constructor, which does all the reading.
                    return new InfoBean(in);
                }

                @Override
                public InfoBean[] newArray(int size) {
                    // Returns an array of the given size whose slots are all null.
                    return new InfoBean[size];
                }
            };
        }
    }
}
