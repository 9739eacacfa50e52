/*
 * Carries one attendance query or record as plain strings: an id, an employee id and name, and two
 * pairs of date fields. Each value is read and written through its own getter and setter, with no
 * checks or conversion.
 */
package com.cylara.nhphr.Model;

public class AttendanceModel {
    private String Id;
    /**
     * Fdate/Tdate and FromDate/ToDate are four independent fields, so setting one pair leaves the
     * other pair unchanged; a reader must use the same pair the writer filled.
     */
    private String Fdate;
    private String Tdate;
    private String FromDate;
    private String ToDate;
    private String Empid;
    private String EmpName;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFdate() {
        return Fdate;
    }

    public void setFdate(String fdate) {
        Fdate = fdate;
    }

    public String getTdate() {
        return Tdate;
    }

    public void setTdate(String tdate) {
        Tdate = tdate;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getEmpid() {
        return Empid;
    }

    public void setEmpid(String empid) {
        Empid = empid;
    }

    public String getEmpName() {
        return EmpName;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }
}
