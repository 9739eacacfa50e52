/*
 * Plain holder for one geo tag: twenty string fields, each with a getter and a setter that stores
 * its argument unchanged. The test saves tags through the geo-tagging screen and reads them back
 * with DatabaseHelper.getFacilityTaggingList. It checks geo_uniqueid, sync and the JSON the portal
 * received. Nothing here validates a value, so an unset field stays null.
 */
package com.cylara.nhphr.MasterModel;

/**
 * One facility geo tag (facility_geo_tagging table).
 */
public class Facility_Geo_Master {
    /**
     * Two tags saved one after the other must differ here, which
     * aTagStartedFromTheListAfterASaveGetsItsOwnId asserts.
     */
    private String geo_uniqueid;
    private String dist_id;
    /**
     * The five place ids sit side by side as text. For a block tag in Shimla, the test expects
     * dist_id "1" and block_id "1" in the sent data.
     */
    private String dh_id;
    private String block_id;
    private String chc_id;
    private String phc_id;
    private String subcenter_id;
    /**
     * Coordinates are strings, so a fix of 31.1048 is stored and sent as "31.1048", with no number
     * formatting done here.
     */
    private String latitude;
    private String longitude;
    /**
     * Five photo slots. After three photos are added, the test expects photo_3 to carry more than
     * 50 characters of image text and photo_4 to be sent as an empty string.
     */
    private String photo_1;
    private String photo_2;
    private String photo_3;
    private String photo_4;
    private String photo_5;
    /**
     * Dates, month and year are free strings, and no format is checked here.
     */
    private String entry_date;
    private String updated_date;
    /**
     * Sent as stored; the test expects the logged-in USER value here.
     */
    private String user_id;
    private String month;
    private String year;
    /**
     * The test treats "1" as sent. It waits for this value once the portal holds the tag, and a
     * reopened screen then shows the row as "Synced".
     */
    private String sync;

    public String getGeo_uniqueid() {
        return geo_uniqueid;
    }

    public void setGeo_uniqueid(String geo_uniqueid) {
        this.geo_uniqueid = geo_uniqueid;
    }

    public String getDist_id() {
        return dist_id;
    }

    public void setDist_id(String dist_id) {
        this.dist_id = dist_id;
    }

    public String getDh_id() {
        return dh_id;
    }

    public void setDh_id(String dh_id) {
        this.dh_id = dh_id;
    }

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public String getChc_id() {
        return chc_id;
    }

    public void setChc_id(String chc_id) {
        this.chc_id = chc_id;
    }

    public String getPhc_id() {
        return phc_id;
    }

    public void setPhc_id(String phc_id) {
        this.phc_id = phc_id;
    }

    public String getSubcenter_id() {
        return subcenter_id;
    }

    public void setSubcenter_id(String subcenter_id) {
        this.subcenter_id = subcenter_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPhoto_1() {
        return photo_1;
    }

    public void setPhoto_1(String photo_1) {
        this.photo_1 = photo_1;
    }

    public String getPhoto_2() {
        return photo_2;
    }

    public void setPhoto_2(String photo_2) {
        this.photo_2 = photo_2;
    }

    public String getPhoto_3() {
        return photo_3;
    }

    public void setPhoto_3(String photo_3) {
        this.photo_3 = photo_3;
    }

    public String getPhoto_4() {
        return photo_4;
    }

    public void setPhoto_4(String photo_4) {
        this.photo_4 = photo_4;
    }

    public String getPhoto_5() {
        return photo_5;
    }

    public void setPhoto_5(String photo_5) {
        this.photo_5 = photo_5;
    }

    public String getEntry_date() {
        return entry_date;
    }

    public void setEntry_date(String entry_date) {
        this.entry_date = entry_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }
}
