/*
 * Holds one week's content (number, title, info, hint, two image URLs and a baby message) as a
 * bean that Simple XML maps to and from an XML element. Simple fills the annotated private fields
 * by reflection, so the getters and setters only pass values through. Serializable also lets a
 * Week be passed by Java serialization.
 */
package com.quamenix.engpregnancy;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Week implements Serializable {
    private static final long serialVersionUID = 1L;
    @Element
    private int WeekNo;
    @Element
    private String WeekInfo;
    @Element
    private String WeekTitle;
    @Element
    private String WeekHint;
    @Element
    private String ImageUrl;
    @Element
    private String BabyImageUrl;
    @Element
    private String BabyMessage;

    public Week(int weekNo, String weekInfo, String weekTitle, String weekHint, String imageUrl,String babyImgURL, String babyMessage) {
        this.WeekNo = weekNo;
        this.WeekInfo = weekInfo;
        this.WeekTitle = weekTitle;
        this.WeekHint = weekHint;
        this.ImageUrl = imageUrl;
        this.BabyImageUrl = babyImgURL;
        this.BabyMessage = babyMessage;
    }

    /**
     * Simple XML uses this no-argument constructor to create the object before it sets the
     * annotated fields.
     */
    public Week(){}

    public int getWeekNo() {
        return WeekNo;
    }

    public String getWeekTitle() {
        return WeekTitle;
    }

    public String getWeekHint() {
        return WeekHint;
    }

    public String getWeekInfo() {
        return WeekInfo;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getBabyImageUrl() {
        return BabyImageUrl;
    }

    public String getBabyMessage() {
        return BabyMessage;
    }

    public void setWeekNo(int weekNo) {
        WeekNo = weekNo;
    }

    public void setWeekTitle(String weekTitle) {
        WeekTitle = weekTitle;
    }

    public void setWeekHint(String weekHint) {
        WeekHint = weekHint;
    }

    public void setWeekInfo(String weekInfo) {
        this.WeekInfo = weekInfo;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public void setBabyImageUrl(String babyImgUrl) {
        this.BabyImageUrl = babyImgUrl;
    }

    public void setBabyMessage(String babyMsg) {
        this.BabyMessage = babyMsg;
    }

}
