/*
 * Holds one tour entry as five strings (an id, two date fields, a headquarter and a travel master
 * value), each behind a plain getter and setter.
 */
package com.cylara.nhphr.Model;

public class TourModel {

    private String ID;
    /**
     * date and turdate are distinct fields, so setting one leaves the other null.
     */
    private String date;
    private String turdate;

    private String HeadQuarter;
    private String TravelMAster;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        // this. is required here because the parameter shares the field's name ID.
        this.ID = ID;
    }

    public String getHeadQuarter() {
        return HeadQuarter;
    }

    public void setHeadQuarter(String headQuarter) {
        HeadQuarter = headQuarter;
    }

    public String getTravelMAster() {
        return TravelMAster;
    }

    public void setTravelMAster(String travelMAster) {
        TravelMAster = travelMAster;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTurdate() {
        return turdate;
    }

    public void setTurdate(String turdate) {
        this.turdate = turdate;
    }
}
