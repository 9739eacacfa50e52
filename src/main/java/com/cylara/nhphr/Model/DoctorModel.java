/*
 * Holds one doctor entry as eleven string fields, each reached through a plain getter and setter
 * with no validation, parsing or derived values; unset fields read as null.
 */
package com.cylara.nhphr.Model;

/**
 * No equals or toString is declared, so two instances with the same values are still unequal.
 */
public class DoctorModel {
    /**
     * Did and DoctorID are independent fields, and nothing keeps them in step, so each must be
     * filled on its own.
     */
    private String Did;
    private String DoctorID;
    private String DoctorName;
    /**
     * Password is an ordinary String field, and its getter hands back the same reference that was
     * stored.
     */
    private String Password;
    /**
     * DateOfBirth and Manniversary are kept as raw text, so any date format is whatever the caller
     * supplied.
     */
    private String DateOfBirth;
    private String Address;
    private String Qualification;
    private String Specialisation;
    private String Manniversary;
    private String MobileNo;
    private String Rote;

    public String getDid() {
        return Did;
    }

    public void setDid(String did) {
        Did = did;
    }

    public String getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(String doctorID) {
        DoctorID = doctorID;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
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

    public String getQualification() {
        return Qualification;
    }

    public void setQualification(String qualification) {
        Qualification = qualification;
    }

    public String getSpecialisation() {
        return Specialisation;
    }

    public void setSpecialisation(String specialisation) {
        Specialisation = specialisation;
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
