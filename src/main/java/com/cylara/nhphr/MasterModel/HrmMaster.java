/*
 * Plain holder for one employee record: forty-four string fields, each with a getter that returns
 * it and a setter that stores the argument unchanged. Nothing here parses, validates or derives a
 * value, so dates, numbers and ids stay exactly as given. Any field that is never set stays null.
 */
package com.cylara.nhphr.MasterModel;

/**
 * One employee of the hrm table, in its column order; also carries an entry's summary on the HR dashboard.
 */
public class HrmMaster {
    /**
     * id and empcode are separate keys, and nothing here ties one to the other or to person_uid.
     */
    private String id;
    private String empcode;
    private String fullname;
    /**
     * A plain string, not a DesignationMaster, so whether it holds an id or a name rests on
     * whoever sets it.
     */
    private String designation;
    private String fathername;
    /**
     * dob and doj are unparsed strings, so comparing or sorting them is meaningful only if every
     * writer uses one format.
     */
    private String dob;
    private String doj;
    /**
     * A plain string that is not checked against any DistrictMaster.
     */
    private String district;
    private String spousename;
    private String spouseprofession;
    /**
     * The order number and servicecaseorderdate are independent; setting one leaves the other as
     * it was.
     */
    private String servicecaseorderno;
    private String modeofrecruitment;
    /**
     * aadharno, mobilenumber and bankacnumber are strings, so leading zeros survive, and a
     * twelve-digit number cannot overflow as an int would.
     */
    private String aadharno;
    /**
     * The category and tribe fields are free text; no enumeration limits their values.
     */
    private String tribecategory;
    private String castcategory;
    private String tribename;
    private String backwardtype;
    /**
     * Java reserves class as a keyword, so this field is classes, with getClasses and setClasses
     * matching that name.
     */
    private String classes;
    private String ddocode;
    private String gpfpranno;
    private String servicecaseorderdate;
    private String dateofjoiningpresentrank;
    /**
     * Stored as given, not computed from doj, so it changes only when a setter is called.
     */
    private String servicelength;
    private String servicecategory;
    private String servicecase;
    /**
     * Stored as given, not worked out from dob.
     */
    private String retirement;
    private String officeaddress;
    private String officelevel;
    private String officebranch;
    private String cadre;
    private String subcadre;
    private String rop;
    private String payscale;
    private String difficultarea;
    private String qualification;
    private String mobilenumber;
    /**
     * photograph, appointmentletter and idcard are strings, so an image or document must already
     * be turned into text before it is set.
     */
    private String photograph;
    private String bankname;
    private String bankacnumber;
    private String appointmentletter;
    private String idcard;
    /**
     * created_date and updated_date are set only by callers; no setter here stamps the current
     * time.
     */
    private String created_date;
    private String updated_date;
    /**
     * A separate identifier from id and empcode, and nothing here fills it in.
     */
    private String person_uid;

    /**
     * Returns null until setId has run.
     */
    public String getId() {
        return id;
    }

    /**
     * Accepts null or empty input and replaces the old value without checks; the other setters
     * behave the same way.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getEmpcode() {
        return empcode;
    }

    public void setEmpcode(String empcode) {
        this.empcode = empcode;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDoj() {
        return doj;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSpousename() {
        return spousename;
    }

    public void setSpousename(String spousename) {
        this.spousename = spousename;
    }

    public String getSpouseprofession() {
        return spouseprofession;
    }

    public void setSpouseprofession(String spouseprofession) {
        this.spouseprofession = spouseprofession;
    }

    public String getServicecaseorderno() {
        return servicecaseorderno;
    }

    public void setServicecaseorderno(String servicecaseorderno) {
        this.servicecaseorderno = servicecaseorderno;
    }

    public String getModeofrecruitment() {
        return modeofrecruitment;
    }

    public void setModeofrecruitment(String modeofrecruitment) {
        this.modeofrecruitment = modeofrecruitment;
    }

    public String getAadharno() {
        return aadharno;
    }

    public void setAadharno(String aadharno) {
        this.aadharno = aadharno;
    }

    public String getTribecategory() {
        return tribecategory;
    }

    public void setTribecategory(String tribecategory) {
        this.tribecategory = tribecategory;
    }

    public String getCastcategory() {
        return castcategory;
    }

    public void setCastcategory(String castcategory) {
        this.castcategory = castcategory;
    }

    public String getTribename() {
        return tribename;
    }

    public void setTribename(String tribename) {
        this.tribename = tribename;
    }

    public String getBackwardtype() {
        return backwardtype;
    }

    public void setBackwardtype(String backwardtype) {
        this.backwardtype = backwardtype;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getDdocode() {
        return ddocode;
    }

    public void setDdocode(String ddocode) {
        this.ddocode = ddocode;
    }

    public String getGpfpranno() {
        return gpfpranno;
    }

    public void setGpfpranno(String gpfpranno) {
        this.gpfpranno = gpfpranno;
    }

    public String getServicecaseorderdate() {
        return servicecaseorderdate;
    }

    public void setServicecaseorderdate(String servicecaseorderdate) {
        this.servicecaseorderdate = servicecaseorderdate;
    }

    public String getDateofjoiningpresentrank() {
        return dateofjoiningpresentrank;
    }

    public void setDateofjoiningpresentrank(String dateofjoiningpresentrank) {
        this.dateofjoiningpresentrank = dateofjoiningpresentrank;
    }

    public String getServicelength() {
        return servicelength;
    }

    public void setServicelength(String servicelength) {
        this.servicelength = servicelength;
    }

    public String getServicecategory() {
        return servicecategory;
    }

    public void setServicecategory(String servicecategory) {
        this.servicecategory = servicecategory;
    }

    public String getServicecase() {
        return servicecase;
    }

    public void setServicecase(String servicecase) {
        this.servicecase = servicecase;
    }

    public String getRetirement() {
        return retirement;
    }

    public void setRetirement(String retirement) {
        this.retirement = retirement;
    }

    public String getOfficeaddress() {
        return officeaddress;
    }

    public void setOfficeaddress(String officeaddress) {
        this.officeaddress = officeaddress;
    }

    public String getOfficelevel() {
        return officelevel;
    }

    public void setOfficelevel(String officelevel) {
        this.officelevel = officelevel;
    }

    public String getOfficebranch() {
        return officebranch;
    }

    public void setOfficebranch(String officebranch) {
        this.officebranch = officebranch;
    }

    public String getCadre() {
        return cadre;
    }

    public void setCadre(String cadre) {
        this.cadre = cadre;
    }

    public String getSubcadre() {
        return subcadre;
    }

    public void setSubcadre(String subcadre) {
        this.subcadre = subcadre;
    }

    public String getRop() {
        return rop;
    }

    public void setRop(String rop) {
        this.rop = rop;
    }

    public String getPayscale() {
        return payscale;
    }

    public void setPayscale(String payscale) {
        this.payscale = payscale;
    }

    public String getDifficultarea() {
        return difficultarea;
    }

    public void setDifficultarea(String difficultarea) {
        this.difficultarea = difficultarea;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getPhotograph() {
        return photograph;
    }

    public void setPhotograph(String photograph) {
        this.photograph = photograph;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankacnumber() {
        return bankacnumber;
    }

    public void setBankacnumber(String bankacnumber) {
        this.bankacnumber = bankacnumber;
    }

    public String getAppointmentletter() {
        return appointmentletter;
    }

    public void setAppointmentletter(String appointmentletter) {
        this.appointmentletter = appointmentletter;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getPerson_uid() {
        return person_uid;
    }

    public void setPerson_uid(String person_uid) {
        this.person_uid = person_uid;
    }
}
