/*
 * Holds a course catalogue response: a status code and message around a titled section whose
 * videos sit two levels down. The path runs from DataBeanXX to DataBeanX to a list of DataBean
 * entries. Every field is read-only through getters.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 课程目录（视频列表）
 */
public class EvaluatesInfo {
    private int code;
    private String message;
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {
        private String title;
        private DataBeanX data;

        public String getTitle() {
            return title;
        }

        public DataBeanX getData() {
            return data;
        }

        /**
         * An extra wrapper level whose only content is the list, so callers go through getData
         * twice to reach the entries.
         */
        public static class DataBeanX {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int id;
                private String title;
                private String image;
                private String video;
                /**
                 * is_play is kept as a string, not a boolean, so callers must compare its text
                 * value.
                 */
                private String is_play;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }

                public String getVideo() {
                    return video;
                }

                public String getIs_play() {
                    return is_play;
                }
            }
        }
    }
}
