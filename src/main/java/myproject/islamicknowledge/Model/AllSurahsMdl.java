/*
 * Holds seven text values for one entry. The constructor sets them together, and getter and setter
 * pairs read or replace them one at a time. Nothing is checked or converted, so null, empty or
 * non-numeric text is stored exactly as given.
 */
package myproject.islamicknowledge.Model;

public class AllSurahsMdl {

    /**
     * These fields are package-private, so other classes in this package can read and write them
     * directly and bypass the setters.
     */
    String SID,SName,SNumber,STotalAyat,SMp3,SPlaceRevelation,SPlaying;

    /**
     * All seven parameters are Strings, so passing two in the wrong order still compiles. Callers
     * must follow this exact order.
     */
    public AllSurahsMdl(String SID, String SName, String SNumber, String STotalAyat, String SMp3, String SPlaceRevelation, String SPlaying) {
        this.SID = SID;
        this.SName = SName;
        this.SNumber = SNumber;
        this.STotalAyat = STotalAyat;
        this.SMp3 = SMp3;
        this.SPlaceRevelation = SPlaceRevelation;
        this.SPlaying = SPlaying;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getSName() {
        return SName;
    }

    public void setSName(String SName) {
        this.SName = SName;
    }

    public String getSNumber() {
        return SNumber;
    }

    public void setSNumber(String SNumber) {
        this.SNumber = SNumber;
    }

    public String getSTotalAyat() {
        return STotalAyat;
    }

    public void setSTotalAyat(String STotalAyat) {
        this.STotalAyat = STotalAyat;
    }

    public String getSMp3() {
        return SMp3;
    }

    public void setSMp3(String SMp3) {
        this.SMp3 = SMp3;
    }

    public String getSPlaceRevelation() {
        return SPlaceRevelation;
    }

    public void setSPlaceRevelation(String SPlaceRevelation) {
        this.SPlaceRevelation = SPlaceRevelation;
    }

    public String getSPlaying() {
        return SPlaying;
    }

    public void setSPlaying(String SPlaying) {
        this.SPlaying = SPlaying;
    }
}
