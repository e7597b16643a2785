/*
 * Groups two static models for the circle-discovery screen: AllCircTab, a category tab with a
 * checked flag, and Circ, one circle with its joined state. The outer class holds no state of its
 * own. Both nested types are filled through their constructors and changed through setters.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

/**
 * 发现圈子：AllCircTab 分类标签，Circ 一个圈子
 */
public class AllCircData {

    public static class AllCircTab {

        private String id;//分类值
        private String title;//分类名称
        /**
         * setChecked lets a tab strip move the selection. Nothing here stops several tabs from
         * being checked at once.
         */
        private boolean checked;//是否选中

        public AllCircTab(String id, String title, boolean checked) {
            this.id = id;
            this.title = title;
            this.checked = checked;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class Circ {

        private String id;//圈子id
        private String img;//圈子图片
        private String title;//圈子名称
        /**
         * A string, so the count is shown as given and must be parsed for any arithmetic.
         */
        private String peopleNum;//人数
        private String about;//简介
        private boolean join;//是否已加入

        /**
         * Five strings precede the boolean in a fixed order, so swapping two of them still
         * compiles.
         */
        public Circ(String id, String img, String title, String peopleNum, String about, boolean join) {
            this.id = id;
            this.img = img;
            this.title = title;
            this.peopleNum = peopleNum;
            this.about = about;
            this.join = join;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * peopleNum and about have no setters and keep their constructor values; id, img, title
         * and join can change.
         */
        public String getPeopleNum() {
            return peopleNum;
        }

        public String getAbout() {
            return about;
        }

        public boolean isJoin() {
            return join;
        }

        public void setJoin(boolean join) {
            this.join = join;
        }
    }
}
