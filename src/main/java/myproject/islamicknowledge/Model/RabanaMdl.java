/*
 * Holds nine text values for one entry, filled by a nine-argument constructor and exposed through
 * getter and setter pairs without validation. It is Serializable, so a whole instance can be
 * written to a byte stream and restored.
 */
package myproject.islamicknowledge.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or renaming
 * fields makes earlier serialized instances unreadable.
 */
public class RabanaMdl implements Serializable {

    /**
     * rAyatRef and rRef are separate fields, and nothing here ties their contents together.
     */
    String rID,rName,rPronounce, rMeaning, rExplanation, rAyatRef, rRef, rImg,rMp3;

    /**
     * Argument order must match the assignments below, since every parameter is a String and a
     * swap would compile silently.
     */
    public RabanaMdl(String rID, String rName, String rPronounce, String rMeaning, String rExplanation, String rAyatRef, String rRef, String rImg, String rMp3) {
        this.rID = rID;
        this.rName = rName;
        this.rPronounce = rPronounce;
        this.rMeaning = rMeaning;
        this.rExplanation = rExplanation;
        this.rAyatRef = rAyatRef;
        this.rRef = rRef;
        this.rImg = rImg;
        this.rMp3 = rMp3;
    }

    public String getrID() {
        return rID;
    }

    public void setrID(String rID) {
        this.rID = rID;
    }

    public String getrName() {
        return rName;
    }

    public void setrName(String rName) {
        this.rName = rName;
    }

    public String getrPronounce() {
        return rPronounce;
    }

    public void setrPronounce(String rPronounce) {
        this.rPronounce = rPronounce;
    }

    public String getrMeaning() {
        return rMeaning;
    }

    public void setrMeaning(String rMeaning) {
        this.rMeaning = rMeaning;
    }

    public String getrExplanation() {
        return rExplanation;
    }

    public void setrExplanation(String rExplanation) {
        this.rExplanation = rExplanation;
    }

    public String getrAyatRef() {
        return rAyatRef;
    }

    public void setrAyatRef(String rAyatRef) {
        this.rAyatRef = rAyatRef;
    }

    public String getrRef() {
        return rRef;
    }

    public void setrRef(String rRef) {
        this.rRef = rRef;
    }

    public String getrImg() {
        return rImg;
    }

    public void setrImg(String rImg) {
        this.rImg = rImg;
    }

    public String getrMp3() {
        return rMp3;
    }

    public void setrMp3(String rMp3) {
        this.rMp3 = rMp3;
    }
}
