package com.cylara.nhphr.MasterModel;

/**
 * One community health centre of a block (chc_master table); lists show its name.
 */
public class ChcMaster {
    private String id;
    private String chc_name;
    private String block_id;
    private String district_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChc_name() {
        return chc_name;
    }

    public void setChc_name(String chc_name) {
        this.chc_name = chc_name;
    }

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    /**
     * The name is the display text of spinners and lists.
     */
    @Override
    public String toString() {
        return chc_name;
    }
}
