/*
 * Holds five text values for one entry, filled by the constructor and exposed through getter and
 * setter pairs. Nothing is checked, so null or empty values are stored as given.
 */
package myproject.islamicknowledge.Model;

import java.io.Serializable;

/**
 * The serialVersionUID is derived by the JVM, so changing the fields breaks reading older
 * serialized copies.
 */
public class MasnoonDuasMdl implements Serializable {

    String dID,dTitle,dPronounce, dMeaning, dImg;

    /**
     * Parameter order decides which value lands in which field. Since all five are Strings, a
     * swapped argument compiles and goes unnoticed.
     */
    public MasnoonDuasMdl(String dID, String dTitle, String dPronounce, String dMeaning, String dImg) {
        this.dID = dID;
        this.dTitle = dTitle;
        this.dPronounce = dPronounce;
        this.dMeaning = dMeaning;
        this.dImg = dImg;
    }

    public String getdID() {
        return dID;
    }

    public void setdID(String dID) {
        this.dID = dID;
    }

    public String getdTitle() {
        return dTitle;
    }

    public void setdTitle(String dTitle) {
        this.dTitle = dTitle;
    }

    public String getdPronounce() {
        return dPronounce;
    }

    public void setdPronounce(String dPronounce) {
        this.dPronounce = dPronounce;
    }

    public String getdMeaning() {
        return dMeaning;
    }

    public void setdMeaning(String dMeaning) {
        this.dMeaning = dMeaning;
    }

    public String getdImg() {
        return dImg;
    }

    public void setdImg(String dImg) {
        this.dImg = dImg;
    }
}
