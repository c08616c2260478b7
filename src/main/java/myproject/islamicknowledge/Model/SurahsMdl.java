/*
 * Holds nine text values for one entry, built by a nine-argument constructor and exposed through
 * getter and setter pairs. It is Serializable, so an instance can be written out and read back as
 * a whole.
 */
package myproject.islamicknowledge.Model;

import java.io.Serializable;

/**
 * The JVM derives the serialVersionUID from the class structure. Changing any field breaks reading
 * instances serialized before the change.
 */
public class SurahsMdl implements Serializable {

    /**
     * sID, sName, sNumber, sTotalAyat, sMp3 and sPlaying match fields of AllSurahsMdl apart from
     * letter case. The two classes are unrelated, so converting between them means copying each
     * value by hand.
     */
    String sID, sName, sNumber, sTotalAyat, sPronounce, sBenefit, sImg, sMp3, sPlaying;

    public SurahsMdl(String sID, String sName, String sNumber, String sTotalAyat, String sPronounce, String sBenefit, String sImg, String sMp3, String sPlaying) {
        this.sID = sID;
        this.sName = sName;
        this.sNumber = sNumber;
        this.sTotalAyat = sTotalAyat;
        this.sPronounce = sPronounce;
        this.sBenefit = sBenefit;
        this.sImg = sImg;
        this.sMp3 = sMp3;
        this.sPlaying = sPlaying;
    }

    public String getsID() {
        return sID;
    }

    public void setsID(String sID) {
        this.sID = sID;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getsNumber() {
        return sNumber;
    }

    public void setsNumber(String sNumber) {
        this.sNumber = sNumber;
    }

    public String getsTotalAyat() {
        return sTotalAyat;
    }

    public void setsTotalAyat(String sTotalAyat) {
        this.sTotalAyat = sTotalAyat;
    }

    public String getsPronounce() {
        return sPronounce;
    }

    public void setsPronounce(String sPronounce) {
        this.sPronounce = sPronounce;
    }

    public String getsBenefit() {
        return sBenefit;
    }

    public void setsBenefit(String sBenefit) {
        this.sBenefit = sBenefit;
    }

    public String getsImg() {
        return sImg;
    }

    public void setsImg(String sImg) {
        this.sImg = sImg;
    }

    public String getsMp3() {
        return sMp3;
    }

    public void setsMp3(String sMp3) {
        this.sMp3 = sMp3;
    }

    public String getsPlaying() {
        return sPlaying;
    }

    public void setsPlaying(String sPlaying) {
        this.sPlaying = sPlaying;
    }
}
