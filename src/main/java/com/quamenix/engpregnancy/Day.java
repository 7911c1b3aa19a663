/*
 * Holds one day's record: a day number plus title, hint and info text and two image URL strings.
 * Simple XML's @Root and @Element annotations map each private field to an XML element named after
 * that field. Days groups these objects as repeated Day entries. Each field has a plain getter and
 * setter with no checks, so null strings pass through unchanged.
 */
package com.quamenix.engpregnancy;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Day implements Serializable {

    private static final long serialVersionUID = 1L;
    @Element
    private int DayNo;
    @Element
    private String DayInfo;
    @Element
    private String DayTitle;
    @Element
    private String DayHint;
    @Element
    private String ImageUrl;
    @Element
    private String BabyImageUrl;

    public Day(int DayNo, String DayInfo, String DayTitle, String DayHint, String ImageUrl, String BabyImageUrl) {
        this.DayNo = DayNo;
        this.DayInfo = DayInfo;
        this.DayTitle = DayTitle;
        this.DayHint = DayHint;
        this.ImageUrl = ImageUrl;
        this.BabyImageUrl = BabyImageUrl;
    }

    /**
     * Leaves DayNo at 0 and every string null until the fields are set, giving code that needs a
     * no-argument constructor, such as a reflective deserializer, a way to build an instance.
     */
    @SuppressWarnings("unused")
    public Day() {

    }

    public int getDayNo() {
        return this.DayNo;
    }

    public String getDayTitle() {
        return this.DayTitle;
    }

    public String getDayHint() {
        return this.DayHint;
    }

    public String getDayInfo() {
        return this.DayInfo;
    }

    public String getImageUrl() {
        return this.ImageUrl;
    }

    public String getBabyImageUrl() {
        return this.BabyImageUrl;
    }

    public void setDayNo(int dayNo) {
        DayNo = dayNo;
    }

    public void setDayTitle(String dayTitle) {
        this.DayTitle = dayTitle;
    }

    public void setDayHint(String DayHint) {
        this.DayHint = DayHint;
    }

    public void setDayInfo(String dayInfo) {
        this.DayInfo = dayInfo;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public void setBabyImageUrl(String babyImageUrl) {
        this.BabyImageUrl = babyImageUrl;
    }

}
