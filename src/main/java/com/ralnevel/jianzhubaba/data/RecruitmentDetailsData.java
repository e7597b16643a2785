/*
 * Models the detail response for a single item: code and message, then a DataBean that wraps one
 * InfoBean holding the item's fields and a nested UserBean for its publisher. InfoBean and
 * UserBean are Parcelable, so an InfoBean can be packed into a Parcel and rebuilt in another
 * component. InfoBean writes its own fields and then hands the publisher to UserBean's
 * writeToParcel through writeParcelable. In each class the Parcel constructor and writeToParcel
 * form a pair that must read and write the same fields in the same order.
 */
package com.ralnevel.jianzhubaba.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 招工 / 找工人 / 班组 / 项目详情
 */
public class RecruitmentDetailsData {
    private int code;
    private String message;
    /**
     * Null until set; the detail payload is reached as getData().getInfo(), and both links can be
     * null.
     */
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

    public static class DataBean {
        /**
         * A single item, not a list as in the list responses; null when never set.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * 编辑时以 Parcelable 传给发布页 (FbZgrFragment / FbBzjlFragment)
         */
        public static class InfoBean implements Parcelable {
            private int id;
            private int user_id;
            private String title;
            private String main;//负责人
            private String name;//联系人
            private String phone;
            private String work_type;//工种
            /**
             * Array form of the work types, kept beside the work_type String; it crosses the
             * Parcel through writeStringArray and createStringArray, which keep a null array null.
             */
            private String[] work_type_value;
            private String num;//人数
            private String address;
            /**
             * Province and city are stored as ints, separate from the address text.
             */
            private int province;
            private int city;
            private String settlement;//结算方式
            /**
             * Like mine_pro, remarks, exp, user_guanzhu and user_fensi, this field has a getter
             * but no setter here, so within this class only the Parcel constructor assigns it;
             * otherwise it keeps its default.
             */
            private String settlement_value;
            private String mine_pro;//个人介绍
            private String remarks;//要求
            private String exp;//项目经验, JSON 数组字符串
            private String attachement;//附件图片, 逗号分隔
            /**
             * The publisher's follow and fan counts are stored on the item itself, not on
             * UserBean.
             */
            private int user_guanzhu;//发布人关注数
            private int user_fensi;//发布人粉丝数
            /**
             * Defaults to false; each of the three booleans crosses the Parcel as one byte.
             */
            private boolean follows;//是否收藏
            private boolean follows_user;//是否关注发布人
            private boolean is_grounding;//是否上架
            private UserBean user;//发布人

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMain() {
                return main;
            }

            public void setMain(String main) {
                this.main = main;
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

            public String getWork_type() {
                return work_type;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }

            public String[] getWork_type_value() {
                return work_type_value;
            }

            public void setWork_type_value(String[] work_type_value) {
                this.work_type_value = work_type_value;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getProvince() {
                return province;
            }

            public void setProvince(int province) {
                this.province = province;
            }

            public int getCity() {
                return city;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public String getSettlement() {
                return settlement;
            }

            public void setSettlement(String settlement) {
                this.settlement = settlement;
            }

            public String getSettlement_value() {
                return settlement_value;
            }

            public String getMine_pro() {
                return mine_pro;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getExp() {
                return exp;
            }

            public String getAttachement() {
                return attachement;
            }

            public void setAttachement(String attachement) {
                this.attachement = attachement;
            }

            public int getUser_guanzhu() {
                return user_guanzhu;
            }

            public int getUser_fensi() {
                return user_fensi;
            }

            public boolean isFollows() {
                return follows;
            }

            public void setFollows(boolean follows) {
                this.follows = follows;
            }

            public boolean isFollows_user() {
                return follows_user;
            }

            public void setFollows_user(boolean follows_user) {
                this.follows_user = follows_user;
            }

            public boolean isIs_grounding() {
                return is_grounding;
            }

            public void setIs_grounding(boolean is_grounding) {
                this.is_grounding = is_grounding;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Builds an InfoBean to be filled by setters; every field keeps its default (0, null
             * or false) until set.
             */
            public InfoBean() {
            }

            /**
             * Rebuilds an InfoBean by reading values strictly in the order writeToParcel wrote
             * them. A Parcel holds no field names, so reading one field out of place shifts every
             * later read: swapping the province and city reads would put the city value into
             * province.
             */
            protected InfoBean(Parcel in) {
                id = in.readInt();
                user_id = in.readInt();
                title = in.readString();
                main = in.readString();
                name = in.readString();
                phone = in.readString();
                work_type = in.readString();
                work_type_value = in.createStringArray();
                num = in.readString();
                address = in.readString();
                province = in.readInt();
                city = in.readInt();
                settlement = in.readString();
                settlement_value = in.readString();
                mine_pro = in.readString();
                remarks = in.readString();
                exp = in.readString();
                attachement = in.readString();
                user_guanzhu = in.readInt();
                user_fensi = in.readInt();
                // Any nonzero byte reads as true, and writeToParcel writes only 1 for true and 0
                // for false, so a true follows goes out as byte 1 and comes back as true.
                follows = in.readByte() != 0;
                follows_user = in.readByte() != 0;
                is_grounding = in.readByte() != 0;
                // Uses UserBean's class loader so the Parcel can find UserBean.CREATOR; a null
                // user written by writeParcelable comes back as null.
                user = in.readParcelable(UserBean.class.getClassLoader());
            }

            /**
             * Writes every field in the exact order the Parcel constructor reads them: ints,
             * strings, the string array, booleans as bytes, and the publisher last; flags are
             * passed on to the nested UserBean.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(user_id);
                dest.writeString(title);
                dest.writeString(main);
                dest.writeString(name);
                dest.writeString(phone);
                dest.writeString(work_type);
                dest.writeStringArray(work_type_value);
                dest.writeString(num);
                dest.writeString(address);
                dest.writeInt(province);
                dest.writeInt(city);
                dest.writeString(settlement);
                dest.writeString(settlement_value);
                dest.writeString(mine_pro);
                dest.writeString(remarks);
                dest.writeString(exp);
                dest.writeString(attachement);
                dest.writeInt(user_guanzhu);
                dest.writeInt(user_fensi);
                dest.writeByte((byte) (follows ? 1 : 0));
                dest.writeByte((byte) (follows_user ? 1 : 0));
                dest.writeByte((byte) (is_grounding ? 1 : 0));
                // Writes the UserBean's class name so that readParcelable can rebuild it, then
                // UserBean writes its own four fields.
                dest.writeParcelable(user, flags);
            }

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel looks up this static CREATOR field to rebuild InfoBean objects;
             * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
             * array of nulls.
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

            /**
             * Publisher data nested inside InfoBean; unlike Recruitment's UserBean it has an id,
             * and its Parcel layout is one int followed by three strings.
             */
            public static class UserBean implements Parcelable {
                private int id;
                private String username;
                private String nickname;
                private String head_img;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }

                public UserBean() {
                }

                /**
                 * Reads id, username, nickname and head_img in the order writeToParcel writes
                 * them; changing either order alone corrupts every later field.
                 */
                protected UserBean(Parcel in) {
                    id = in.readInt();
                    username = in.readString();
                    nickname = in.readString();
                    head_img = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(username);
                    dest.writeString(nickname);
                    dest.writeString(head_img);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by InfoBean's readParcelable call to create the nested publisher.
                 */
                public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                    @Override
                    public UserBean createFromParcel(Parcel in) {
                        return new UserBean(in);
                    }

                    @Override
                    public UserBean[] newArray(int size) {
                        return new UserBean[size];
                    }
                };
            }
        }
    }
}
