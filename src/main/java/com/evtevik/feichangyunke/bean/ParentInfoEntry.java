/*
 * Holds father's and mother's profile strings in matching pairs: name, English name, career,
 * phone, education, company and position, plus a status block.
 */
package com.evtevik.feichangyunke.bean;

public class ParentInfoEntry {
    public String sfFatherName;
    public String sfFatherNameEn;
    public String sfFatherCareer;
    public String sfFatherPhone;
    public String sfFatherEdu;
    public String sfFatherCompany;
    public String sfFatherPostion;

    public String sfMotherName;
    public String sfMotherNameEn;
    public String sfMotherCareer;
    public String sfMotherPhone;
    public String sfMotherEdu;
    public String sfMotherCompany;
    public String sfMotherPostion;

    public CommEntry commEntry;
}
