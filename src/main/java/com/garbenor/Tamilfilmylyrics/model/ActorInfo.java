/*
 * Holds one actor's profile in public fields: an int id and otherwise plain strings. Its getters
 * hand each stored value back unchanged. Nothing is parsed or checked, so dates, height and weight
 * stay as text, and a field that was never assigned reads as null.
 */
package com.garbenor.Tamilfilmylyrics.model;

/**
 * An actor's profile as the server sends it and the actors table keeps it.
 */
public class ActorInfo {
    /**
     * actorId, actorType, gender, actorImage, modifyDate and entryDate have no getter, so they are
     * reached only through these public fields.
     */
    public int actorId;
    public String actorType, actorName, gender, biography, wikiLink, birthName, nickName, dateOfBirth,
            placeOfBirth, height, weight, zodiacSign, fatherName, motherName, sisterName, brotherName,
            occupation, nationality, debutMovie, residence, hairColor, eyeColor, maritalStatus, religion,
            education, spouseName, children, other, actorImage, description, deathDate, modifyDate,
            entryDate;

    public String getActorName() {
        return actorName;
    }

    public String getDescription() {
        return description;
    }

    public String getBiography() {
        return biography;
    }

    public String getWikiLink() {
        return wikiLink;
    }

    public String getDeathDate() {
        return deathDate;
    }

    /**
     * Returned as stored text, not a parsed date, so whatever format the field holds comes back as
     * it is.
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getBirthName() {
        return birthName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getZodiacSign() {
        return zodiacSign;
    }

    public String getEducation() {
        return education;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getReligion() {
        return religion;
    }

    public String getResidence() {
        return residence;
    }

    public String getDebutMovie() {
        return debutMovie;
    }

    /**
     * The relative getters drop the Name suffix of their fields: getFather returns fatherName, and
     * getMother, getBrother, getSister and getSpouse follow the same pattern.
     */
    public String getFather() {
        return fatherName;
    }

    public String getMother() {
        return motherName;
    }

    public String getBrother() {
        return brotherName;
    }

    public String getSister() {
        return sisterName;
    }

    public String getSpouse() {
        return spouseName;
    }

    public String getChildren() {
        return children;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getHairColor() {
        return hairColor;
    }

    public String getEyeColor() {
        return eyeColor;
    }

    public String getOther() {
        return other;
    }
}
