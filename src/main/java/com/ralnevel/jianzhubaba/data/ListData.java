/*
 * One row of a public list, built in code through the constructor rather than filled by
 * reflection. Every value, counts and times included, is held as a String, and with no setters the
 * row cannot change after construction.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 点工/包工/劳务列表的一行
 */
public class ListData {
    private String userImg;
    private String userName;
    private String id;
    private String userId;
    private String title;
    private String salary;
    private String typeOfWork;
    private String numberOfPeople;
    private String operationalField;
    private String addTime;
    private String view;
    private String main;
    private String name;
    /**
     * Has no constructor parameter, so it is true for every object built here.
     */
    private boolean is_grounding;

    /**
     * Takes thirteen String arguments in the same order as the fields. Because they all share one
     * type, swapping two, such as title and salary, still compiles and shows up only as wrong
     * text.
     */
    public ListData(String userImg, String userName, String id, String userId, String title, String salary, String typeOfWork, String numberOfPeople, String operationalField, String addTime, String view, String main, String name) {
        this.userImg = userImg;
        this.userName = userName;
        this.id = id;
        this.userId = userId;
        this.title = title;
        this.salary = salary;
        this.typeOfWork = typeOfWork;
        this.numberOfPeople = numberOfPeople;
        this.operationalField = operationalField;
        this.addTime = addTime;
        this.view = view;
        this.main = main;
        this.name = name;
        // 公开列表里的信息都是上架中的
        this.is_grounding = true;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getId() {
        return id;
    }

    public String getTypeOfWork() {
        return typeOfWork;
    }

    public String getNumberOfPeople() {
        return numberOfPeople;
    }

    public String getOperationalField() {
        return operationalField;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getView() {
        return view;
    }

    public String getMain() {
        return main;
    }

    public String getName() {
        return name;
    }

    public boolean isIs_grounding() {
        return is_grounding;
    }
}
