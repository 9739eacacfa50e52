package com.cylara.nhphr.MasterModel;

/**
 * One block of a district (blockdata table); spinners show its name.
 */
public class BlockModel {
    private String blk_id;
    private String block_code_census;
    private String block_name;
    private String district_id;

    public String getBlk_id() {
        return blk_id;
    }

    public void setBlk_id(String blk_id) {
        this.blk_id = blk_id;
    }

    public String getBlock_code_census() {
        return block_code_census;
    }

    public void setBlock_code_census(String block_code_census) {
        this.block_code_census = block_code_census;
    }

    public String getBlock_name() {
        return block_name;
    }

    public void setBlock_name(String block_name) {
        this.block_name = block_name;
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
        return block_name;
    }
}
