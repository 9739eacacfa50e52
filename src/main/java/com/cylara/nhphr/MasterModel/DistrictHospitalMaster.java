/*
 * Plain holder for a district hospital's id, name, district id, and DDO code and name, all as
 * strings. Setters store values without checks. toString hands back the name so a spinner or list
 * adapter can show it.
 */
package com.cylara.nhphr.MasterModel;

/**
 * One district hospital (dist_hospital table); lists show its name.
 */
public class DistrictHospitalMaster {
    private String id;
    private String dh_name;
    /**
     * The district link is text, so matching it against a district's id must use equals, not ==.
     */
    private String district_id;
    private String ddo_code;
    private String ddo_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDh_name() {
        return dh_name;
    }

    public void setDh_name(String dh_name) {
        this.dh_name = dh_name;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getDdo_code() {
        return ddo_code;
    }

    public void setDdo_code(String ddo_code) {
        this.ddo_code = ddo_code;
    }

    public String getDdo_name() {
        return ddo_name;
    }

    public void setDdo_name(String ddo_name) {
        this.ddo_name = ddo_name;
    }

    /**
     * The name is the display text of spinners and lists.
     */
    @Override
    public String toString() {
        // Returns null until setDh_name has run.
        return dh_name;
    }
}
