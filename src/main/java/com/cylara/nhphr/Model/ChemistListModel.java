package com.cylara.nhphr.Model;

/**
 * Plain string holder. No setter checks or converts its input, so each field is null until set and
 * dates keep the caller's text format.
 */
public class ChemistListModel {
    /**
     * Chid and ChemistID are separate fields; neither setter touches the other.
     */
    private String Chid;
    private String ChemistID;
    private String ChemistName;
    private String OwnerName;
    private String DateOfBirth;
    private String Address;
    private String Manniversary;
    /**
     * Stored as text, so leading zeros and any symbols survive unchanged.
     */
    private String MobileNo;
    private String Rote;

    public String getChid() {
        return Chid;
    }

    public void setChid(String chid) {
        Chid = chid;
    }

    public String getChemistID() {
        return ChemistID;
    }

    public void setChemistID(String chemistID) {
        ChemistID = chemistID;
    }

    public String getChemistName() {
        return ChemistName;
    }

    public void setChemistName(String chemistName) {
        ChemistName = chemistName;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getManniversary() {
        return Manniversary;
    }

    public void setManniversary(String manniversary) {
        Manniversary = manniversary;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getRote() {
        return Rote;
    }

    public void setRote(String rote) {
        Rote = rote;
    }
}
