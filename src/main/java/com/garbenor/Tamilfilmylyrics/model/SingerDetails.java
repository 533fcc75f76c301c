/*
 * Holds one singer's profile in public fields, read back through getters that return each value
 * unchanged. Unset fields read as null, and dates, height and weight stay as text.
 */
package com.garbenor.Tamilfilmylyrics.model;

/**
 * A singer's profile as the server sends it and the singers table keeps it.
 */
public class SingerDetails {
    /**
     * singerId, actorType, gender, singerImage, modifyDate and entryDate have no getter and are
     * reached only through the public fields.
     */
    public int singerId;
    public String actorType, singerName, gender, biography, wikiLink, birthName, nickName, birthDate,
            birthPlace, height, weight, zodiacSign, father, mother, sister, brother, occupation,
            nationality, debutMovie, residence, hairColor, eyeColor, maritalStatus, religion, education,
            spouse, children, other, singerImage, description, deathDate, modifyDate, entryDate;

    /**
     * Returns singerName; the getter is plain getName, unlike getActorName on ActorInfo.
     */
    public String getName() {
        return singerName;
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
     * Reads birthDate, so this is the counterpart of ActorInfo's getDateOfBirth, and getBirthPlace
     * likewise matches getPlaceOfBirth; code handling both profiles must call the differing names.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public String getBirthPlace() {
        return birthPlace;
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
     * The relative fields here carry no Name suffix, so getFather, getMother, getBrother,
     * getSister and getSpouse each return the field of the same stem.
     */
    public String getFather() {
        return father;
    }

    public String getMother() {
        return mother;
    }

    public String getBrother() {
        return brother;
    }

    public String getSister() {
        return sister;
    }

    public String getSpouse() {
        return spouse;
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
