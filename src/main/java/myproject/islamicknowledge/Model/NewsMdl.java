/*
 * Holds seven text values for one entry, set by the constructor and changed field by field through
 * setters. Unlike several other models in this package, it is not Serializable.
 */
package myproject.islamicknowledge.Model;

public class NewsMdl {

    /**
     * NLikes is stored as text, so any counting or arithmetic requires the caller to parse it
     * first. Parsing fails on null or non-numeric values.
     */
    String NID,NName,NDescription,NImage,NLikes,NLink,NRemarks;

    /**
     * Each argument maps one-to-one, in declared order, onto the field of the same name.
     */
    public NewsMdl(String NID, String NName, String NDescription, String NImage, String NLikes, String NLink, String NRemarks) {
        this.NID = NID;
        this.NName = NName;
        this.NDescription = NDescription;
        this.NImage = NImage;
        this.NLikes = NLikes;
        this.NLink = NLink;
        this.NRemarks = NRemarks;
    }

    public String getNID() {
        return NID;
    }

    public void setNID(String NID) {
        this.NID = NID;
    }

    public String getNName() {
        return NName;
    }

    public void setNName(String NName) {
        this.NName = NName;
    }

    public String getNDescription() {
        return NDescription;
    }

    public void setNDescription(String NDescription) {
        this.NDescription = NDescription;
    }

    public String getNImage() {
        return NImage;
    }

    public void setNImage(String NImage) {
        this.NImage = NImage;
    }

    public String getNLikes() {
        return NLikes;
    }

    public void setNLikes(String NLikes) {
        this.NLikes = NLikes;
    }

    public String getNLink() {
        return NLink;
    }

    public void setNLink(String NLink) {
        this.NLink = NLink;
    }

    public String getNRemarks() {
        return NRemarks;
    }

    public void setNRemarks(String NRemarks) {
        this.NRemarks = NRemarks;
    }
}
