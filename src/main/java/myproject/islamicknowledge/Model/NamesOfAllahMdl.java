/*
 * Holds seven text values for one entry, set together by the constructor and changed one at a time
 * through setters. It is Serializable, so instances can be written to a byte stream and restored
 * whole.
 */
package myproject.islamicknowledge.Model;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the JVM computes one from the class structure, so any field
 * change breaks older serialized data.
 */
public class NamesOfAllahMdl implements Serializable{

    /**
     * nTitleEN and nTitleMM are independent fields. Nothing here copies one into the other or
     * falls back between them, so a null in either stays null.
     */
    String nID,nTitleEN,nTitleMM,nMeaning,nUsage,nExplanation,nImg;

    public NamesOfAllahMdl(String nID, String nTitleEN, String nTitleMM, String nMeaning, String nUsage, String nExplanation, String nImg) {
        this.nID = nID;
        this.nTitleEN = nTitleEN;
        this.nTitleMM = nTitleMM;
        this.nMeaning = nMeaning;
        this.nUsage = nUsage;
        this.nExplanation = nExplanation;
        this.nImg = nImg;
    }

    public String getnID() {
        return nID;
    }

    public void setnID(String nID) {
        this.nID = nID;
    }

    public String getnTitleEN() {
        return nTitleEN;
    }

    public void setnTitleEN(String nTitleEN) {
        this.nTitleEN = nTitleEN;
    }

    public String getnTitleMM() {
        return nTitleMM;
    }

    public void setnTitleMM(String nTitleMM) {
        this.nTitleMM = nTitleMM;
    }

    public String getnMeaning() {
        return nMeaning;
    }

    public void setnMeaning(String nMeaning) {
        this.nMeaning = nMeaning;
    }

    public String getnUsage() {
        return nUsage;
    }

    public void setnUsage(String nUsage) {
        this.nUsage = nUsage;
    }

    public String getnExplanation() {
        return nExplanation;
    }

    public void setnExplanation(String nExplanation) {
        this.nExplanation = nExplanation;
    }

    public String getnImg() {
        return nImg;
    }

    public void setnImg(String nImg) {
        this.nImg = nImg;
    }
}
