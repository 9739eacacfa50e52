package com.cylara.nhphr.MasterModel;

/**
 * One sub-centre of a block (subcenter table); lists show its name.
 */
public class SubcenterMaster {
    private String id;
    private String sub_center_name;
    private String phc_id;
    private String block_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSub_center_name() {
        return sub_center_name;
    }

    public void setSub_center_name(String sub_center_name) {
        this.sub_center_name = sub_center_name;
    }

    public String getPhc_id() {
        return phc_id;
    }

    public void setPhc_id(String phc_id) {
        this.phc_id = phc_id;
    }

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    /**
     * The name is the display text of spinners and lists.
     */
    @Override
    public String toString() {
        return sub_center_name;
    }
}
