/*
 * Wraps every Week so that a single XML root yields the full list, kept in document order.
 */
package com.quamenix.engpregnancy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Weeks implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Inline puts the Week entries directly under the root, with no wrapping list element.
     */
    @ElementList(entry="Week",inline= true)
    private List<Week> WeeksList;

    public Weeks(ArrayList<Week> weeks){
        this.WeeksList = weeks;
    }

    public Weeks(){ }


    /**
     * The cast works only while the stored list is an ArrayList.
     */
    public ArrayList<Week> getWeeksList() {
        return (ArrayList<Week>)this.WeeksList;
    }


    public void setWeeksList(ArrayList<Week> weeksList) {
        WeeksList = weeksList;
    }



}
