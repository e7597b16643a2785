/*
 * Holds the response for a list of hire and rent device listings: a numeric code, a message and a
 * data object that wraps the list of device entries. Each entry carries the listing fields as
 * received, plus one local flag that marks the entry as ticked while the list is being edited.
 * Nothing here checks or converts values: prices and work days stay strings exactly as received,
 * and the hire type stays a raw int.
 */
package com.ralnevel.jianzhubaba.bean;

import java.util.List;

/**
 * 设备出租/求租列表（含我的发布、我的收藏）
 */
public class HireListBean {

    private int code;
    private String message;
    /**
     * Stays null until setData runs or the field is filled directly, so callers must check it
     * before reading the device list.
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
         * Has a getter but no setter, so only code that writes the field directly can fill it. It
         * stays null otherwise, which is not the same as an empty list.
         */
        private List<DeviceInfoBean> device_info;

        public List<DeviceInfoBean> getDevice_info() {
            return device_info;
        }

        public static class DeviceInfoBean {

            /**
             * Listing id, kept as a string rather than parsed to a number.
             */
            private String id;
            /**
             * A list of strings, one per picture. It may be null when the response leaves it out.
             */
            private List<String> image;//设备图片（出租）
            private String device_name;//设备名称
            /**
             * Stored as a plain int: a value other than the two listed ones is kept as is, and an
             * absent value reads as 0.
             */
            private int device_hire_type;//1:出租 2:出售
            /**
             * A string, so any formatting or unit text from the response is kept unchanged.
             */
            private String device_price;//出租价格
            private String rent_price;//求租价格
            private String work_days;//工期
            private String pay_type;//付款方式
            private String user_image;//发布者头像
            private String created_at;//发布时间
            private String address;//地址
            /**
             * Primitive int, so an absent view count reads as 0 rather than null.
             */
            private int view;//浏览次数
            /**
             * Marked transient, so serializers that honour the modifier neither read nor write it.
             * It starts false on every new instance, including each entry built from a response.
             */
            private transient boolean isCheck;//编辑状态下是否选中

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }

            public String getDevice_name() {
                return device_name;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            public int getDevice_hire_type() {
                return device_hire_type;
            }

            public void setDevice_hire_type(int device_hire_type) {
                this.device_hire_type = device_hire_type;
            }

            public String getDevice_price() {
                return device_price;
            }

            public void setDevice_price(String device_price) {
                this.device_price = device_price;
            }

            public String getRent_price() {
                return rent_price;
            }

            public void setRent_price(String rent_price) {
                this.rent_price = rent_price;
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

            public String getUser_image() {
                return user_image;
            }

            public void setUser_image(String user_image) {
                this.user_image = user_image;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getView() {
                return view;
            }

            public void setView(int view) {
                this.view = view;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Named setCheck to pair with isCheck(), so the bean-style property name is "check",
             * not "isCheck".
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}
