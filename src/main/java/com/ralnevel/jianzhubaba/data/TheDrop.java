/*
 * Carries the option sets for pickers and filters: an int code and message wrap one DataBean that
 * holds fourteen lists, one for each option group. Items are pairs of key and value strings. Some
 * groups nest children one level deep, and several add a mutable isxuanzhong flag so that choices
 * can be marked directly on the items. Because each list getter returns the stored list itself, a
 * flag set on an item stays with this DataBean and is seen by every holder of it. Some item types
 * implement Serializable; the enclosing DataBean does not.
 */
package com.ralnevel.jianzhubaba.data;

import java.io.Serializable;
import java.util.List;

/**
 * 下拉选项配置 (api/service/get/jobs/config)
 */
public class TheDrop {
    /**
     * Defaults to 0, and message to null, until set.
     */
    private int code;
    private String message;
    /**
     * Null until set, so each list is reached as getData().getX(), and either step can yield null.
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
         * Each of these lists is null until assigned; a group that was never filled stays null
         * rather than becoming an empty list.
         */
        private List<PhoneBean> phone;
        /**
         * bulid, timebetween and job_catergory have no setters, so once filled they can only be
         * changed through the list objects their getters return.
         */
        private List<BulidBean> bulid;
        private List<CategoryBean> category;
        private List<TimebetweenBean> timebetween;
        private List<CityBean> city;
        private List<CertificateCategoryBean> certificate_category;
        private List<CertificateUtilityBean> certificate_utility;
        /**
         * registration_status, salary_category, education and settlement items all carry the
         * isxuanzhong flag, so choices can be read back with isIsxuanzhong on each item.
         */
        private List<RegistrationStatusBean> registration_status;
        private List<SalaryCategoryBean> salary_category;
        private List<EducationBean> education;
        private List<SettlementBean> settlement;
        private List<JobCatergoryBean> job_catergory;
        /**
         * work_type and qualification_category items have no flag at all.
         */
        private List<WorkTypeBean> work_type;
        private List<QualificationCategoryBean> qualification_category;

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * DataBean.
         */
        public List<PhoneBean> getPhone() {
            return phone;
        }

        public void setPhone(List<PhoneBean> phone) {
            this.phone = phone;
        }

        public List<BulidBean> getBulid() {
            return bulid;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<TimebetweenBean> getTimebetween() {
            return timebetween;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        /**
         * Assigning through this setter replaces the whole list; flags on items in the old list
         * are not carried over.
         */
        public List<CertificateCategoryBean> getCertificate_category() {
            return certificate_category;
        }

        public void setCertificate_category(List<CertificateCategoryBean> certificate_category) {
            this.certificate_category = certificate_category;
        }

        public List<CertificateUtilityBean> getCertificate_utility() {
            return certificate_utility;
        }

        public void setCertificate_utility(List<CertificateUtilityBean> certificate_utility) {
            this.certificate_utility = certificate_utility;
        }

        public List<RegistrationStatusBean> getRegistration_status() {
            return registration_status;
        }

        public void setRegistration_status(List<RegistrationStatusBean> registration_status) {
            this.registration_status = registration_status;
        }

        public List<SalaryCategoryBean> getSalary_category() {
            return salary_category;
        }

        public void setSalary_category(List<SalaryCategoryBean> salary_category) {
            this.salary_category = salary_category;
        }

        public List<EducationBean> getEducation() {
            return education;
        }

        public void setEducation(List<EducationBean> education) {
            this.education = education;
        }

        public List<SettlementBean> getSettlement() {
            return settlement;
        }

        public void setSettlement(List<SettlementBean> settlement) {
            this.settlement = settlement;
        }

        public List<JobCatergoryBean> getJob_catergory() {
            return job_catergory;
        }

        public List<WorkTypeBean> getWork_type() {
            return work_type;
        }

        public void setWork_type(List<WorkTypeBean> work_type) {
            this.work_type = work_type;
        }

        public List<QualificationCategoryBean> getQualification_category() {
            return qualification_category;
        }

        public void setQualification_category(List<QualificationCategoryBean> qualification_category) {
            this.qualification_category = qualification_category;
        }

        /**
         * The only item type with a single field and no key; it holds one telephone string.
         */
        public static class PhoneBean {
            private String tel;

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        /**
         * Two-level group: each entry has its own key and value plus a children list of plain
         * pairs, and that list stays null if it is never set.
         */
        public static class BulidBean {
            private String key;
            private String value;
            private List<ChildrenBeanXX> children;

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

            /**
             * Returns the stored children list, or null if none was set, so check it before
             * iterating.
             */
            public List<ChildrenBeanXX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanXX> children) {
                this.children = children;
            }

            /**
             * These children carry no selection flag, unlike the certificate children, so any
             * selection state for them must be kept outside these objects.
             */
            public static class ChildrenBeanXX {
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
        }

        /**
         * The only constructor takes all three values, so code that builds one must supply key,
         * value and the initial flag; there is no no-arg constructor.
         */
        public static class CategoryBean {
            private String key;
            private String value;
            /**
             * Starts as the value the constructor was given and is changed in place by
             * setIsxuanzhong, so toggling one item marks it in the shared list.
             */
            private boolean isxuanzhong;//是否选中

            public CategoryBean(String key, String value, boolean isxuanzhong) {
                this.key = key;
                this.value = value;
                this.isxuanzhong = isxuanzhong;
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

            /**
             * Named isIsxuanzhong because the boolean field itself begins with "is"; callers must
             * use this exact name.
             */
            public boolean isIsxuanzhong() {
                return isxuanzhong;
            }

            /**
             * Changes only this item and does not clear other items in the same list, so the
             * caller must enforce a single choice.
             */
            public void setIsxuanzhong(boolean isxuanzhong) {
                this.isxuanzhong = isxuanzhong;
            }
        }

        /**
         * Same shape and constructor rule as CategoryBean: all three values are required when one
         * is built in code.
         */
        public static class TimebetweenBean {
            private String key;
            private String value;
            private boolean isxuanzhong;//是否选中

            public TimebetweenBean(String key, String value, boolean isxuanzhong) {
                this.key = key;
                this.value = value;
                this.isxuanzhong = isxuanzhong;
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

            public boolean isIsxuanzhong() {
                return isxuanzhong;
            }

            public void setIsxuanzhong(boolean isxuanzhong) {
                this.isxuanzhong = isxuanzhong;
            }
        }

        /**
         * Also built only through the three-argument constructor; its flag works the same way as
         * in the other selectable groups.
         */
        public static class CityBean {
            private String key;
            private String value;
            private boolean isxuanzhong;//是否选中

            public CityBean(String key, String value, boolean isxuanzhong) {
                this.key = key;
                this.value = value;
                this.isxuanzhong = isxuanzhong;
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

            /**
             * The flag belongs to each item, not to the list, so reading a selection means
             * scanning every item.
             */
            public boolean isIsxuanzhong() {
                return isxuanzhong;
            }

            public void setIsxuanzhong(boolean isxuanzhong) {
                this.isxuanzhong = isxuanzhong;
            }
        }

        /**
         * Serializable, and its children list holds Serializable ChildrenBean items, so a whole
         * entry with its children can go through Java serialization; any field added here must
         * also be serializable, or writing it throws NotSerializableException.
         */
        public static class CertificateCategoryBean implements Serializable {
            private String key;
            private String value;
            private boolean isxuanzhong;//是否选中
            /**
             * The parent and each child carry separate flags; setting a parent's flag does not
             * change its children's, and no code here keeps them in step.
             */
            private List<ChildrenBean> children;

            /**
             * Sets only key and value: isxuanzhong starts false, and children starts null until
             * setChildren is called.
             */
            public CertificateCategoryBean(String key, String value) {
                this.key = key;
                this.value = value;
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

            public boolean isIsxuanzhong() {
                return isxuanzhong;
            }

            public void setIsxuanzhong(boolean isxuanzhong) {
                this.isxuanzhong = isxuanzhong;
            }

            /**
             * Returns null for any entry built by the two-argument constructor until setChildren
             * has run.
             */
            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * No serialVersionUID is declared here or in the other Serializable beans, so Java
             * derives one from the class shape; changing the fields makes copies serialized
             * earlier fail to read back.
             */
            public static class ChildrenBean implements Serializable {
                private String key;
                private String value;
                private boolean isxuanzhong;//是否选中

                /**
                 * Like its parent, the constructor leaves isxuanzhong false.
                 */
                public ChildrenBean(String key, String value) {
                    this.key = key;
                    this.value = value;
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

                public boolean isIsxuanzhong() {
                    return isxuanzhong;
                }

                public void setIsxuanzhong(boolean isxuanzhong) {
                    this.isxuanzhong = isxuanzhong;
                }
            }
        }

        /**
         * Has a two-argument constructor only; the flag starts false, and there is no no-arg
         * constructor.
         */
        public static class CertificateUtilityBean implements Serializable {
            private String key;
            private String value;
            private boolean isxuanzhong;//是否选中

            public CertificateUtilityBean(String key, String value) {
                this.key = key;
                this.value = value;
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

            public boolean isIsxuanzhong() {
                return isxuanzhong;
            }

            public void setIsxuanzhong(boolean isxuanzhong) {
                this.isxuanzhong = isxuanzhong;
            }
        }

        /**
         * Same rules as CertificateUtilityBean: built from key and value, flag false at first, and
         * Serializable.
         */
        public static class RegistrationStatusBean implements Serializable {
            private String key;
            private String value;
            private boolean isxuanzhong;//是否选中

            public RegistrationStatusBean(String key, String value) {
                this.key = key;
                this.value = value;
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

            public boolean isIsxuanzhong() {
                return isxuanzhong;
            }

            public void setIsxuanzhong(boolean isxuanzhong) {
                this.isxuanzhong = isxuanzhong;
            }
        }

        /**
         * No constructor is declared, so Java supplies a no-arg one; key and value start null and
         * the flag starts false until the setters run.
         */
        public static class SalaryCategoryBean implements Serializable {
            private String key;
            private String value;
            /**
             * Defaults to false; no constructor takes it, so setIsxuanzhong is the only way to
             * mark an item.
             */
            private boolean isxuanzhong;//是否选中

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

            public boolean isIsxuanzhong() {
                return isxuanzhong;
            }

            public void setIsxuanzhong(boolean isxuanzhong) {
                this.isxuanzhong = isxuanzhong;
            }
        }

        /**
         * Same as SalaryCategoryBean: implicit no-arg constructor, with null key and value and a
         * false flag at first.
         */
        public static class EducationBean implements Serializable {
            private String key;
            private String value;
            private boolean isxuanzhong;//是否选中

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

            public boolean isIsxuanzhong() {
                return isxuanzhong;
            }

            public void setIsxuanzhong(boolean isxuanzhong) {
                this.isxuanzhong = isxuanzhong;
            }
        }

        /**
         * Same shape as EducationBean: implicit no-arg constructor, setters for all three fields,
         * and Serializable.
         */
        public static class SettlementBean implements Serializable {
            private String key;
            private String value;
            private boolean isxuanzhong;//是否选中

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

            public boolean isIsxuanzhong() {
                return isxuanzhong;
            }

            public void setIsxuanzhong(boolean isxuanzhong) {
                this.isxuanzhong = isxuanzhong;
            }
        }

        /**
         * Two-level like BulidBean, but its children use the separate ChildrenBeanX type; the two
         * child types are not interchangeable even though both hold only key and value.
         */
        public static class JobCatergoryBean {
            private String key;
            private String value;
            private List<ChildrenBeanX> children;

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

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            /**
             * A plain child pair of key and value, with no flag, and not Serializable.
             */
            public static class ChildrenBeanX {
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
        }

        /**
         * A flat pair of key and value with no flag, and not Serializable, so selection for this
         * group can't be stored on the item.
         */
        public static class WorkTypeBean {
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
         * Same plain shape as WorkTypeBean, but the two are separate types, so a list of one can't
         * be assigned to a field of the other.
         */
        public static class QualificationCategoryBean {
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
    }
}
