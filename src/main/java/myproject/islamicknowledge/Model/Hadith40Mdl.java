/*
 * Carries five text values for one entry, set by the constructor and exposed through getter and
 * setter pairs with no checks. It is Serializable, so a whole instance can be written to a byte
 * stream and read back.
 */
package myproject.islamicknowledge.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or renaming fields makes earlier serialized instances unreadable.
 */
public class Hadith40Mdl implements Serializable{

    String hID,hTitle,hMeaning,hReference,hImg;

    public Hadith40Mdl(String hID, String hTitle, String hMeaning, String hReference, String hImg) {
        this.hID = hID;
        this.hTitle = hTitle;
        this.hMeaning = hMeaning;
        this.hReference = hReference;
        this.hImg = hImg;
    }

    public String gethID() {
        return hID;
    }

    public void sethID(String hID) {
        this.hID = hID;
    }

    public String gethTitle() {
        return hTitle;
    }

    public void sethTitle(String hTitle) {
        this.hTitle = hTitle;
    }

    public String gethMeaning() {
        return hMeaning;
    }

    public void sethMeaning(String hMeaning) {
        this.hMeaning = hMeaning;
    }

    public String gethReference() {
        return hReference;
    }

    public void sethReference(String hReference) {
        this.hReference = hReference;
    }

    public String gethImg() {
        return hImg;
    }

    public void sethImg(String hImg) {
        this.hImg = hImg;
    }
}
