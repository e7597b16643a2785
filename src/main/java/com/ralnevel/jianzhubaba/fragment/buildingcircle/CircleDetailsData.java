/*
 * Header model for one circle's detail page, filled by a single nine-argument constructor. posts
 * and population are kept as strings. posts, icons and creat_user_name have no setters, so they
 * keep their constructor values, while id, img, title, intro, population and join can be updated.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import java.util.List;

/**
 * 圈子详情页头部数据
 */
public class CircleDetailsData {

    private String id;//圈子id
    private String img;//圈子图片
    private String title;//圈子名称
    private String posts;//帖子数
    private String intro;//简介
    private String population;//人数
    private boolean join;//是否已加入
    private List<IconData> icons;//成员头像
    private String creat_user_name;//圈主

    /**
     * Six strings come before the boolean and the list, then creat_user_name comes last. Swapping
     * two string arguments compiles without error.
     */
    public CircleDetailsData(String id, String img, String title, String posts, String intro, String population, boolean join, List<IconData> icons, String creat_user_name) {
        this.id = id;
        this.img = img;
        this.title = title;
        this.posts = posts;
        this.intro = intro;
        this.population = population;
        this.join = join;
        this.icons = icons;
        this.creat_user_name = creat_user_name;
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

    public String getPosts() {
        return posts;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public String getCreat_user_name() {
        return creat_user_name;
    }

    /**
     * One member avatar. id can be changed, while userIcon is fixed at construction.
     */
    public static class IconData {

        private String id;
        private String userIcon;//成员头像

        public IconData(String id, String userIcon) {
            this.id = id;
            this.userIcon = userIcon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserIcon() {
            return userIcon;
        }
    }
}
