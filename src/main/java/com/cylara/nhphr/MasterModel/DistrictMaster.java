/*
 * Plain holder for one district's id, name, status and census code, all strings stored unchecked
 * by their setters. toString gives the name for display.
 */
package com.cylara.nhphr.MasterModel;

/**
 * One district (district table); spinners show its name.
 */
public class DistrictMaster {
    private String dst_id;
    private String district_name;
    private String status;
    /**
     * The census code is kept apart from dst_id, and nothing here links or converts the two.
     */
    private String district_code_census;

    public String getDst_id() {
        return dst_id;
    }

    public void setDst_id(String dst_id) {
        this.dst_id = dst_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistrict_code_census() {
        return district_code_census;
    }

    public void setDistrict_code_census(String district_code_census) {
        this.district_code_census = district_code_census;
    }

    /**
     * The name is the display text of spinners and lists.
     */
    @Override
    public String toString() {
        // The test's select helper compares String.valueOf of each spinner item with a name such
        // as "Shimla". For items of this type that means comparing this text.
        return district_name;
    }
}
