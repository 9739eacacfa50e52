/*
 * Holds one chemist entry as nine string fields, each with a plain getter and setter. Nothing is
 * parsed, validated or derived, so every getter returns exactly what was last set, or null before
 * any set.
 */
package com.cylara.nhphr.Model;

public class ChemistListModel {
    /**
     * Chid and ChemistID are separate fields with separate accessors, and nothing ties one to the
     * other, so each must be set on its own.
     */
    private String Chid;
    private String ChemistID;
    private String ChemistName;
    private String OwnerName;
    /**
     * DateOfBirth, Manniversary and MobileNo stay as raw text, so any date or number handling
     * belongs to the code that reads them.
     */
    private String DateOfBirth;
    private String Address;
    private String Manniversary;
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
