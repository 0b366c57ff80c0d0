/*
 * Flat holder for a student's profile: every field is a String, covering name variants, sex,
 * number and id, health and body measures, birth data, identity and passport card numbers, phones,
 * school and teacher, hobbies and traits, parents' names, address and atlas.
 */
package com.evtevik.feichangyunke.bean;

public class UserInfoEntry {
    public String studentHeader;
    public String studentName;
    public String studentNameEn;
    public String studentNickname;
    public String studentSex;
    public String studentNo;
    public String studentId;
    public String age;
    public String studentHealthy;
    public String studentHeight;
    public String studentBodyWeight;
    public String studentBloodType;
    public String studentEthnic;
    public String studentBirthday;
    public String studentConstellation;
    public String studentNativePlace;
    public String studentBirthPlace;
    public String studentIdentityCard;
    public String studentPassportCard;
    public String studentRemediation;
    public String studentHollandCode;
    public String studentTemperamentType;
    public String studentIdPhoto;
    public String studentPhone;
    public String studentXuekewang;
    public String schoolName;
    public String Favoritesubject;
    public String teacherName;
    public String teacherPhone;
    public String employer;
    public String profession;
    public String soHobby;
    public String soSpeciality;
    public String soCorporeity;
    public String soCharacter;
    public String sfFatherName;
    public String sfMotherName;
    public String sfAddress;
    public String sfAtlas;

    /**
     * commEntry is the same status block the other entries carry, holding the code and messages.
     */
    public CommEntry commEntry;
}
