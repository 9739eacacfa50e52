/*
 * Holds one user or member record as 78 independent String fields, each with one getter and one
 * setter, with no parsing, validation or derived values. Nothing links related fields, so a value
 * set through one accessor never appears in another, and unset fields read as null. The class
 * implements Serializable and declares no transient field, so default Java serialization writes
 * every field. It declares no equals or toString, so instances compare by identity.
 */
package com.cylara.nhphr.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure. Adding,
 * removing or retyping a field or accessor changes it, and bytes written under the earlier shape
 * then fail to deserialize with InvalidClassException.
 */
public class TeamLeftModel implements Serializable {

    /**
     * Id and SNO are separate fields; neither is derived from the other, and both stay null until
     * set.
     */
    private String Id;
    private String SNO;
    /**
     * ParentId, Level and Position are plain text, and no tree or ordering logic in this class
     * reads them.
     */
    private String ParentId;
    private String UserId;
    private String Level;
    private String Position;
    private String UserKey;
    /**
     * Username and the later UserName field are distinct, reached through getUsername and
     * getUserName; Java names are case-sensitive, so writing one never changes the other.
     */
    private String Username;
    /**
     * Password and SecurePin are ordinary non-transient fields, so default serialization of this
     * object writes them along with all other fields.
     */
    private String Password;
    private String SecurePin;
    private String AccountStatus;
    /**
     * isApproved keeps its lower-case prefix in the field, while its accessors are getIsApproved
     * and setIsApproved; the value is a String, not a boolean, so tests on it must compare text
     * with equals.
     */
    private String isApproved;
    private String UserStatus;
    /**
     * FailedPassword, LastLoginDate and LastLoginIP hold text only, and nothing here parses a
     * number, date or address from them.
     */
    private String FailedPassword;
    private String LastLoginDate;
    private String LastLoginIP;
    private String Name;
    /**
     * CountryCode and the later Country field are independent, so filling one does not fill the
     * other.
     */
    private String CountryCode;
    private String Mobile;
    private String RegDate;
    /**
     * UpgradeDate, RegDate, topdate and TopupActivedate are four separate date strings with no
     * format check, so a reader must use the accessor of the field that was filled.
     */
    private String UpgradeDate;
    private String IPAddress;
    private String Pool;
    private String Package;
    /**
     * sponserId and sponsername sit beside SponsorId, Sponsor, SponsorUserId, SponsorName, Spon
     * and SpName; all are separate fields, so code must use the exact accessor that matches the
     * field a value was written to.
     */
    private String sponserId;
    private String sponsername;
    /**
     * isActiveTopup is text, not a boolean, and its accessors are getIsActiveTopup and
     * setIsActiveTopup.
     */
    private String isActiveTopup;
    private String TopupActivedate;
    /**
     * Success and Message are ordinary fields like the rest, and nothing here sets them or reacts
     * to their values.
     */
    private String Success;
    private String Message;
    private String SponsorId;
    private String Sponsor;
    private String SponsorUserId;
    private String SponsorName;
    /**
     * BankName, Accountholdername, AccountNumber and Ifsccode are raw strings with no format or
     * length check, so any value, including empty text, is stored as given.
     */
    private String BankName;
    private String Accountholdername;
    private String AccountNumber;
    private String Ifsccode;
    /**
     * SponsINtoId is another independent string field, not linked in code to the sponsor fields
     * above.
     */
    private String SponsINtoId;
    private String BitcoinnAddress;
    private String City;
    /**
     * Records is a String, so a caller needing a number must parse it; Integer.parseInt throws
     * NumberFormatException on text such as "" or "12a".
     */
    private String Records;
    private String EmailId;
    private String ProfilePic;
    /**
     * UserStatusText and AccountStatusText are stored apart from UserStatus and AccountStatus;
     * setting a status never updates its text form, so both must be filled.
     */
    private String UserStatusText;
    private String AccountStatusText;

    private String DownLevel;

    /**
     * InvestTotal, like every numeric-looking field here, is text: for example, "1500.50" must be
     * converted, such as with new BigDecimal, before it can be added to another value.
     */
    private String InvestTotal;

    /**
     * Packagename is separate from Package, so reading one after setting only the other yields
     * null.
     */
    private String Packagename;

    private String Country;


    /**
     * TotalDirect through TotalRightBusiness are eight separate strings, and none is computed from
     * another: setting TotalLeft to "3" and TotalRight to "4" leaves TotalTeam null until it is
     * set itself.
     */
    private String TotalDirect;

    private String TotalTeam;
    private String TotalLeft;
    private String TotalRight;
    private String TotalLeftActive;
    private String TotalRightActive;
    private String TotalLeftBusiness;
    private String TotalRightBusiness;
    private String Spon;
    private String SpName;
    /**
     * High, Low, CurentBuy and CurrentSell are text, so comparing them as strings orders by
     * characters ("9" sorts after "10") unless they are parsed first.
     */
    private String High;
    private String Low;
    private String CurentBuy;
    private String CurrentSell;
    /**
     * CashBalance, OgnCoinBalance and WithdrawalBalance are independent strings, and no balance
     * here is derived from another.
     */
    private String CashBalance;
    private String OgnCoinBalance;
    private String WithdrawalBalance;
    /**
     * Lastpayout and AcDate are raw strings with no date or amount handling.
     */
    private String Lastpayout;
    private String AcDate;
    /**
     * Subject, MemberMessage, MemberRole, Status and Ticket are free text stored exactly as given.
     */
    private String Subject;
    private String UserName;
    private String MemberMessage;
    private String MemberRole;
    private String Status;
    private String Ticket;
    /**
     * Amount is text like the other numeric-looking fields and is not tied to InvestTotal or any
     * balance.
     */
    private String Amount;


    /**
     * topdate is lower-case in the field but exposed through getTopdate and setTopdate, and it is
     * not linked in code to TopupActivedate.
     */
    private String topdate;


    /**
     * CreateDate is stored as given, with no format check.
     */
    private String CreateDate;



    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }



    /**
     * getId and setId reach the Id field, which is unrelated to UserId, ParentId or SponsorId.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }



    public String getSNO() {
        return SNO;
    }

    public void setSNO(String SNO) {
        // this. is required because the parameter is named exactly like the field SNO; without it,
        // the parameter would be assigned to itself.
        this.SNO = SNO;
    }

    public String getIsActiveTopup() {
        return isActiveTopup;
    }

    public void setIsActiveTopup(String isActiveTopup) {
        this.isActiveTopup = isActiveTopup;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getUserKey() {
        return UserKey;
    }

    public void setUserKey(String userKey) {
        UserKey = userKey;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getSecurePin() {
        return SecurePin;
    }

    public void setSecurePin(String securePin) {
        SecurePin = securePin;
    }

    public String getAccountStatus() {
        return AccountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        AccountStatus = accountStatus;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public String getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(String userStatus) {
        UserStatus = userStatus;
    }

    public String getFailedPassword() {
        return FailedPassword;
    }

    public void setFailedPassword(String failedPassword) {
        FailedPassword = failedPassword;
    }

    public String getLastLoginDate() {
        return LastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        LastLoginDate = lastLoginDate;
    }

    public String getLastLoginIP() {
        return LastLoginIP;
    }

    public void setLastLoginIP(String lastLoginIP) {
        LastLoginIP = lastLoginIP;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public String getTopdate() {
        return topdate;
    }

    public void setTopdate(String topdate) {
        this.topdate = topdate;
    }

    public String getUpgradeDate() {
        return UpgradeDate;
    }

    public void setUpgradeDate(String upgradeDate) {
        UpgradeDate = upgradeDate;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    /**
     * The parameter IPAddress shadows the field for the same reason, so this. selects the field.
     */
    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public String getPool() {
        return Pool;
    }

    public void setPool(String pool) {
        Pool = pool;
    }

    public String getPackage() {
        return Package;
    }

    /**
     * The parameter is named aPackage because package is a reserved Java keyword; the field itself
     * can be Package because keywords are case-sensitive.
     */
    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public String getSponserId() {
        return sponserId;
    }

    public void setSponserId(String sponserId) {
        this.sponserId = sponserId;
    }

    public String getSponsername() {
        return sponsername;
    }

    public void setSponsername(String sponsername) {
        this.sponsername = sponsername;
    }

    public String getTopupActivedate() {
        return TopupActivedate;
    }

    public void setTopupActivedate(String topupActivedate) {
        TopupActivedate = topupActivedate;
    }

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getSponsorId() {
        return SponsorId;
    }

    public void setSponsorId(String sponsorId) {
        SponsorId = sponsorId;
    }

    public String getSponsor() {
        return Sponsor;
    }

    public void setSponsor(String sponsor) {
        Sponsor = sponsor;
    }

    public String getSponsorUserId() {
        return SponsorUserId;
    }

    public void setSponsorUserId(String sponsorUserId) {
        SponsorUserId = sponsorUserId;
    }

    public String getSponsorName() {
        return SponsorName;
    }

    public void setSponsorName(String sponsorName) {
        SponsorName = sponsorName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getAccountholdername() {
        return Accountholdername;
    }

    public void setAccountholdername(String accountholdername) {
        Accountholdername = accountholdername;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public String getIfsccode() {
        return Ifsccode;
    }

    public void setIfsccode(String ifsccode) {
        Ifsccode = ifsccode;
    }

    public String getSponsINtoId() {
        return SponsINtoId;
    }

    public void setSponsINtoId(String sponsINtoId) {
        SponsINtoId = sponsINtoId;
    }

    public String getBitcoinnAddress() {
        return BitcoinnAddress;
    }

    public void setBitcoinnAddress(String bitcoinnAddress) {
        BitcoinnAddress = bitcoinnAddress;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getRecords() {
        return Records;
    }

    public void setRecords(String records) {
        Records = records;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getProfilePic() {
        return ProfilePic;
    }

    public void setProfilePic(String profilePic) {
        ProfilePic = profilePic;
    }

    public String getUserStatusText() {
        return UserStatusText;
    }

    public void setUserStatusText(String userStatusText) {
        UserStatusText = userStatusText;
    }

    public String getAccountStatusText() {
        return AccountStatusText;
    }

    public void setAccountStatusText(String accountStatusText) {
        AccountStatusText = accountStatusText;
    }

    public String getDownLevel() {
        return DownLevel;
    }

    public void setDownLevel(String downLevel) {
        DownLevel = downLevel;
    }

    public String getInvestTotal() {
        return InvestTotal;
    }

    public void setInvestTotal(String investTotal) {
        InvestTotal = investTotal;
    }

    public String getPackagename() {
        return Packagename;
    }

    public void setPackagename(String packagename) {
        Packagename = packagename;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getTotalDirect() {
        return TotalDirect;
    }

    public void setTotalDirect(String totalDirect) {
        TotalDirect = totalDirect;
    }

    public String getTotalTeam() {
        return TotalTeam;
    }

    public void setTotalTeam(String totalTeam) {
        TotalTeam = totalTeam;
    }

    public String getTotalLeft() {
        return TotalLeft;
    }

    public void setTotalLeft(String totalLeft) {
        TotalLeft = totalLeft;
    }

    public String getTotalRight() {
        return TotalRight;
    }

    public void setTotalRight(String totalRight) {
        TotalRight = totalRight;
    }

    public String getTotalLeftActive() {
        return TotalLeftActive;
    }

    public void setTotalLeftActive(String totalLeftActive) {
        TotalLeftActive = totalLeftActive;
    }

    public String getTotalRightActive() {
        return TotalRightActive;
    }

    public void setTotalRightActive(String totalRightActive) {
        TotalRightActive = totalRightActive;
    }

    public String getTotalLeftBusiness() {
        return TotalLeftBusiness;
    }

    public void setTotalLeftBusiness(String totalLeftBusiness) {
        TotalLeftBusiness = totalLeftBusiness;
    }

    public String getTotalRightBusiness() {
        return TotalRightBusiness;
    }

    public void setTotalRightBusiness(String totalRightBusiness) {
        TotalRightBusiness = totalRightBusiness;
    }

    public String getSpon() {
        return Spon;
    }

    public void setSpon(String spon) {
        Spon = spon;
    }

    public String getSpName() {
        return SpName;
    }

    public void setSpName(String spName) {
        SpName = spName;
    }

    public String getHigh() {
        return High;
    }

    public void setHigh(String high) {
        High = high;
    }

    public String getLow() {
        return Low;
    }

    public void setLow(String low) {
        Low = low;
    }

    public String getCurentBuy() {
        return CurentBuy;
    }

    public void setCurentBuy(String curentBuy) {
        CurentBuy = curentBuy;
    }

    public String getCurrentSell() {
        return CurrentSell;
    }

    public void setCurrentSell(String currentSell) {
        CurrentSell = currentSell;
    }

    public String getCashBalance() {
        return CashBalance;
    }

    public void setCashBalance(String cashBalance) {
        CashBalance = cashBalance;
    }

    public String getOgnCoinBalance() {
        return OgnCoinBalance;
    }

    public void setOgnCoinBalance(String ognCoinBalance) {
        OgnCoinBalance = ognCoinBalance;
    }

    public String getWithdrawalBalance() {
        return WithdrawalBalance;
    }

    public void setWithdrawalBalance(String withdrawalBalance) {
        WithdrawalBalance = withdrawalBalance;
    }

    public String getLastpayout() {
        return Lastpayout;
    }

    public void setLastpayout(String lastpayout) {
        Lastpayout = lastpayout;
    }

    public String getAcDate() {
        return AcDate;
    }

    public void setAcDate(String acDate) {
        AcDate = acDate;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    /**
     * getUserName reads the UserName field, not Username, and the two getters differ only in the
     * case of one letter.
     */
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMemberMessage() {
        return MemberMessage;
    }

    public void setMemberMessage(String memberMessage) {
        MemberMessage = memberMessage;
    }

    public String getMemberRole() {
        return MemberRole;
    }

    public void setMemberRole(String memberRole) {
        MemberRole = memberRole;
    }

    public String getTicket() {
        return Ticket;
    }

    public void setTicket(String ticket) {
        Ticket = ticket;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
