package com.cylara.nhphr.MasterModel;

/**
 * One designation (designation table); lists show its name.
 */
public class DesignationMaster {
    private String id;
    private String designation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * The name is the display text of spinners and lists.
     */
    @Override
    public String toString() {
        return designation;
    }
}
