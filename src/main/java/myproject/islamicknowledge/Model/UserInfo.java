/*
 * Plain holder of the user's profile strings. It is filled one field at a time through setters and
 * read back through getters. No method checks or changes a value, so whatever a setter receives,
 * null included, is stored as given.
 */
package myproject.islamicknowledge.Model;

import android.content.Context;

/**
 * The stored user's profile, as UserDBHelper reads it from its one table. Every field is "" until
 * it is set.
 */
public class UserInfo {

    /**
     * Each field is a String, even flag-like ones such as notiFlag and accStatus. They are
     * compared as text, not as numbers or booleans.
     */
    String userID = "";
    String name = "";
    String email = "";
    String phoneno = "";
    String fcmID = "";
    String gender = "";
    String dob = "";
    String address = "";
    String notiFlag = "";
    String accStatus = "";
    String country = "";
    String appVersion = "";
    String warVersion = "";

    /**
     * The constructor stores nothing from the context, so it only yields an empty profile.
     */
    public UserInfo(Context context) {
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getFcmID() {
        return fcmID;
    }

    public void setFcmID(String fcmID) {
        this.fcmID = fcmID;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNotiFlag() {
        return notiFlag;
    }

    public void setNotiFlag(String notiFlag) {
        this.notiFlag = notiFlag;
    }

    public String getAccStatus() {
        return accStatus;
    }

    public void setAccStatus(String accStatus) {
        this.accStatus = accStatus;
    }

    /**
     * country and warVersion can be set here but have no getter in this class.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setWarVersion(String warVersion) {
        this.warVersion = warVersion;
    }
}
