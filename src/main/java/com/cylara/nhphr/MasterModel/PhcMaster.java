package com.cylara.nhphr.MasterModel;

/**
 * One primary health centre of a block (phc_master table); lists show its name.
 */
public class PhcMaster {
    private String id;
    private String phc_name;
    private String block_id;
    private String chc_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhc_name() {
        return phc_name;
    }

    public void setPhc_name(String phc_name) {
        this.phc_name = phc_name;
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

    /**
     * The name is the display text of spinners and lists.
     */
    @Override
    public String toString() {
        return phc_name;
    }
}
