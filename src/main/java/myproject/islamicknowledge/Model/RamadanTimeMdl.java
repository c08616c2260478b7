/*
 * Holds five text values for one row, set by the constructor and read or replaced through
 * accessors.
 */
package myproject.islamicknowledge.Model;

public class RamadanTimeMdl {

    /**
     * All five fields are Strings, so nothing here parses or compares them. Sorting or arithmetic
     * on these values must parse them first, and a malformed value fails only at that point.
     */
    String date,sehri,fajr,magrib,iftar;

    public RamadanTimeMdl(String date, String sehri, String fajr, String magrib, String iftar) {
        this.date = date;
        this.sehri = sehri;
        this.fajr = fajr;
        this.magrib = magrib;
        this.iftar = iftar;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSehri() {
        return sehri;
    }

    public void setSehri(String sehri) {
        this.sehri = sehri;
    }

    public String getFajr() {
        return fajr;
    }

    public void setFajr(String fajr) {
        this.fajr = fajr;
    }

    public String getMagrib() {
        return magrib;
    }

    public void setMagrib(String magrib) {
        this.magrib = magrib;
    }

    public String getIftar() {
        return iftar;
    }

    public void setIftar(String iftar) {
        this.iftar = iftar;
    }
}
