package com.cylara.nhphr.Model;

/**
 * Plain string holder. Each field is null until set, and no setter checks its input.
 */
public class TravelModel {

    private String Rid;
    private String RouteMaster;
    private String RouteFrom;
    private String District;
    private String RouteTo;
    /**
     * Distance is text; parse it before summing, since "12.5" + "3" concatenates to "12.53" rather
     * than giving 15.5.
     */
    private String Distance;
    private String Remarks;
    /**
     * EntryDate and Date are separate fields; setting one leaves the other unchanged.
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
