/*
 * Holds the device hire dictionary response: a code, a message, and a data object with four lists
 * used to fill pickers. Machine types form two levels, where each top entry has a name, a value
 * and child entries with their own name and value. Hot devices, pay types and hire types are flat
 * lists, and hire types add a pricing unit. Only the top-level machine type carries a local
 * selection flag, which is not part of the response.
 */
package com.ralnevel.jianzhubaba.bean.sbzldictionary;

import java.util.List;

/**
 * 设备租赁字典：机械类型（两级）、热门设备、付款方式、出租类型
 */
public class SbzlDictionaryBean {

    private int code;
    private String message;
    /**
     * Null until setData runs or the field is filled directly.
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
         * Top-level machine types, each of which may hold a list of child types.
         */
        private List<DeviceNameBean> device_name;//机械类型
        private List<HotDeviceBean> hot_device;//热门设备
        private List<PayTypeBean> pay_type;//付款方式
        private List<DeviceHireTypeBean> device_hire_type;//出租类型（出租/出售及计价单位）

        public List<DeviceNameBean> getDevice_name() {
            return device_name;
        }

        public void setDevice_name(List<DeviceNameBean> device_name) {
            this.device_name = device_name;
        }

        /**
         * Has no setter, so only code that writes the field directly can fill it. It stays null
         * otherwise.
         */
        public List<HotDeviceBean> getHot_device() {
            return hot_device;
        }

        public List<PayTypeBean> getPay_type() {
            return pay_type;
        }

        public void setPay_type(List<PayTypeBean> pay_type) {
            this.pay_type = pay_type;
        }

        public List<DeviceHireTypeBean> getDevice_hire_type() {
            return device_hire_type;
        }

        public void setDevice_hire_type(List<DeviceHireTypeBean> device_hire_type) {
            this.device_hire_type = device_hire_type;
        }

        /**
         * One top-level machine type. value identifies the type, and child holds its second-level
         * types.
         */
        public static class DeviceNameBean {

            private String name;
            private String value;
            /**
             * Has no setter, so it is filled only by writing the field directly. Entries built
             * with the two-argument constructor have a null child list, so callers must check for
             * null before iterating.
             */
            private List<ChildBean> child;
            /**
             * Marked transient, so serializers that honour the modifier skip it. Entries read from
             * a response always start unticked.
             */
            private transient boolean isCheck;//列表选中状态

            public DeviceNameBean() {
            }

            /**
             * Builds a local entry with only a name and a selection state, leaving value and child
             * null, for example an extra option added to a list.
             */
            public DeviceNameBean(String name, boolean isCheck) {
                this.name = name;
                this.isCheck = isCheck;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Named setCheck to pair with isCheck(), so the bean-style property name is "check".
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * A second-level type. It holds only a name and a value and has no children or
             * selection flag of its own.
             */
            public static class ChildBean {

                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * A flat name and value pair with the same shape as ChildBean, but it is a separate type.
         */
        public static class HotDeviceBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Uses key and value instead of name and value, so code that handles machine types cannot
         * read these entries without mapping them.
         */
        public static class PayTypeBean {

            private String key;
            private String value;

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
        }

        /**
         * Pairs a key and value with a pricing unit, so a price can be labelled according to the
         * chosen hire type.
         */
        public static class DeviceHireTypeBean {

            private String key;
            private String value;
            /**
             * Stored as received. It may be null when the response leaves it out.
             */
            private String unit;//计价单位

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
}
