/*
 * Holds twelve text values for one entry: a constructor sets them all, and a getter and setter
 * pair exposes each one. No value is parsed or validated, so every field stays whatever string was
 * passed in, including null or empty.
 */
package myproject.islamicknowledge.Model;

public class O2HelpMdl {

    /**
     * Remarks is the only field without the O prefix. Its accessors are getRemarks and setRemarks.
     */
    String OID,OName,OType,OServices,OTime,OOpenHrs,OPhoneNo,ORegion,OCity,OTownship,OAddress,Remarks;

    /**
     * Twelve String parameters in a row make argument order easy to get wrong with no compile
     * error. The last parameter, remarks, fills the Remarks field.
     */
    public O2HelpMdl(String OID, String OName, String OType, String OServices, String OTime, String OOpenHrs, String OPhoneNo, String ORegion, String OCity, String OTownship, String OAddress, String remarks) {
        this.OID = OID;
        this.OName = OName;
        this.OType = OType;
        this.OServices = OServices;
        this.OTime = OTime;
        this.OOpenHrs = OOpenHrs;
        this.OPhoneNo = OPhoneNo;
        this.ORegion = ORegion;
        this.OCity = OCity;
        this.OTownship = OTownship;
        this.OAddress = OAddress;
        // No "this." prefix is needed because the parameter is lowercase remarks and the field is
        // Remarks. The names differ, so nothing is shadowed.
        Remarks = remarks;
    }

    public String getOID() {
        return OID;
    }

    public void setOID(String OID) {
        this.OID = OID;
    }

    public String getOName() {
        return OName;
    }

    public void setOName(String OName) {
        this.OName = OName;
    }

    public String getOType() {
        return OType;
    }

    public void setOType(String OType) {
        this.OType = OType;
    }

    public String getOServices() {
        return OServices;
    }

    public void setOServices(String OServices) {
        this.OServices = OServices;
    }

    public String getOTime() {
        return OTime;
    }

    public void setOTime(String OTime) {
        this.OTime = OTime;
    }

    public String getOOpenHrs() {
        return OOpenHrs;
    }

    public void setOOpenHrs(String OOpenHrs) {
        this.OOpenHrs = OOpenHrs;
    }

    public String getOPhoneNo() {
        return OPhoneNo;
    }

    public void setOPhoneNo(String OPhoneNo) {
        this.OPhoneNo = OPhoneNo;
    }

    public String getORegion() {
        return ORegion;
    }

    public void setORegion(String ORegion) {
        this.ORegion = ORegion;
    }

    public String getOCity() {
        return OCity;
    }

    public void setOCity(String OCity) {
        this.OCity = OCity;
    }

    public String getOTownship() {
        return OTownship;
    }

    public void setOTownship(String OTownship) {
        this.OTownship = OTownship;
    }

    public String getOAddress() {
        return OAddress;
    }

    public void setOAddress(String OAddress) {
        this.OAddress = OAddress;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
