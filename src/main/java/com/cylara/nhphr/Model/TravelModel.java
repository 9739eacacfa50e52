/*
 * Holds one travel or route entry as ten strings with plain getters and setters; no value is
 * parsed or checked, and unset fields read as null.
 */
package com.cylara.nhphr.Model;

public class TravelModel {

    /**
     * Rid and RouteMaster share names with RouteModel's fields, but this class declares no equals
     * or toString, so instances compare by identity and print as Object's default text.
     */
    private String Rid;
    private String RouteMaster;
    private String RouteFrom;
    private String District;
    private String RouteTo;
    /**
     * Distance stays a string, so a caller must parse it before any arithmetic, and a non-numeric
     * value is not rejected here.
     */
    private String Distance;
    private String Remarks;
    /**
     * EntryDate and Date are separate fields, so setting one leaves the other unchanged.
     */
    private String EntryDate;
    private String Date;
    private String Mid;

    public String getRid() {
        return Rid;
    }

    public void setRid(String rid) {
        Rid = rid;
    }

    public String getRouteMaster() {
        return RouteMaster;
    }

    public void setRouteMaster(String routeMaster) {
        RouteMaster = routeMaster;
    }

    public String getRouteFrom() {
        return RouteFrom;
    }

    public void setRouteFrom(String routeFrom) {
        RouteFrom = routeFrom;
    }

    public String getRouteTo() {
        return RouteTo;
    }

    public void setRouteTo(String routeTo) {
        RouteTo = routeTo;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getMid() {
        return Mid;
    }

    public void setMid(String mid) {
        Mid = mid;
    }
}
