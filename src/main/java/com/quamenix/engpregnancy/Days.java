/*
 * Wraps a list of Day objects as a Simple XML root. With inline = true and entry "Day", each item
 * is read and written as a Day element directly under the root, with no wrapping list element.
 */
package com.quamenix.engpregnancy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Days implements Serializable {

    private static final long serialVersionUID = 1L;
    @ElementList(entry = "Day", inline = true)
    private List<Day> DaysList;

    public Days(ArrayList<Day> DaysList) {
        this.DaysList = DaysList;
    }

    @SuppressWarnings("unused")
    public Days() {

    }

    public ArrayList<Day> getDaysList() {
        return (ArrayList<Day>) this.DaysList;
    }

    public void setDaysList(ArrayList<Day> DaysList) {
        this.DaysList = DaysList;
    }

}
