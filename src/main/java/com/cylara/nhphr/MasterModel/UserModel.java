/*
 * Plain holder for twelve strings that describe the user's district and state, with an image base
 * URL. Each getter returns its field and each setter stores the argument unchanged. Unset fields
 * stay null, and no value is derived from another.
 */
package com.cylara.nhphr.MasterModel;

/**
 * The logged-in user's district and state, as the portal sends them at login (userdata table).
 */
public class UserModel {
    private String user_unique_id;
    /**
     * dst_id and the five district code fields are separate values; nothing here converts between
     * them or keeps them in step.
     */
    private String dst_id;
    private String district_code;
    private String district_code_census;
    private String district_code_nhm;
    private String district_code_mcts;
    private String district_code_hmis;
    private String district_name;
    /**
     * stateid and state_code are likewise distinct, and neither is worked out from the other.
     */
    private String stateid;
    private String state_code;
    private String state_name;
    /**
     * Only stored; nothing here joins it with an image path or adds or checks a trailing slash.
     */
    private String image_baseurl;

    public String getUser_unique_id() {
        return user_unique_id;
    }

    /**
     * Accepts null and replaces the previous value, like every setter here.
     */
    public void setUser_unique_id(String user_unique_id) {
        this.user_unique_id = user_unique_id;
    }

    public String getDst_id() {
        return dst_id;
    }

    public void setDst_id(String dst_id) {
        this.dst_id = dst_id;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getDistrict_code_census() {
        return district_code_census;
    }

    public void setDistrict_code_census(String district_code_census) {
        this.district_code_census = district_code_census;
    }

    public String getDistrict_code_nhm() {
        return district_code_nhm;
    }

    public void setDistrict_code_nhm(String district_code_nhm) {
        this.district_code_nhm = district_code_nhm;
    }

    public String getDistrict_code_mcts() {
        return district_code_mcts;
    }

    public void setDistrict_code_mcts(String district_code_mcts) {
        this.district_code_mcts = district_code_mcts;
    }

    public String getDistrict_code_hmis() {
        return district_code_hmis;
    }

    public void setDistrict_code_hmis(String district_code_hmis) {
        this.district_code_hmis = district_code_hmis;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getStateid() {
        return stateid;
    }

    public void setStateid(String stateid) {
        this.stateid = stateid;
    }

    public String getState_code() {
        return state_code;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getImage_baseurl() {
        return image_baseurl;
    }

    public void setImage_baseurl(String image_baseurl) {
        this.image_baseurl = image_baseurl;
    }
}
