/*
 * Holds one record's values in private fields and exposes them only through get/set pairs that
 * move a reference or primitive in or out with no checks, conversion or side effects. Most fields
 * are Strings, including ones that read as numbers, places or times. Status, flag, sort and
 * counter values are ints, which read 0 until set. Two static nested holders hang off the record:
 * one object reached through GIFT and a list of entries reached through photoList. None of the
 * accessors here reads any other field, so setters may be called in any order and no value is
 * derived from another.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

import java.util.List;

/**
 * There is no explicit constructor, so the implicit one leaves String, GIFT and photoList fields
 * null and int fields 0. Code that builds an instance and fills it one setter at a time sees those
 * defaults for anything it skips. Accessor names repeat the field spelling exactly, upper case and
 * underscores included, so renaming a field without renaming its pair leaves the two no longer
 * matching by name.
 */
public class PersonalInfomationEntity extends BaseEnitity {

    /**
     * The MATE_ group is stored apart from the unprefixed fields of similar name, such as
     * MATE_BUY_CAR beside BUY_CAR or MATE_MARRIAGE beside MARRIAGE. Setting one never touches the
     * other.
     */
    private String MATE_BUY_CAR;
    private String MATE_PURCHASE;
    private String MATE_HAVE_CHILDREN;
    private String MATE_MARRIAGE;
    private String MATE_MONTHLY_INCOME;
    private String MATE_LIVE_CITY;
    private String MATE_LIVE_AREA;
    private String MATE_LIVE_PROVINCE;
    /**
     * MATE_EDUCATION_START/END and MATE_WEIGHT_START/END form start and end pairs held as Strings,
     * and nothing here checks their order. Setting start "60" and end "50" stores both as given. A
     * caller comparing them must parse first, because String comparison goes character by
     * character and puts "9" after "10".
     */
    private String MATE_EDUCATION_START;
    private String MATE_EDUCATION_END;
    private String MATE_WEIGHT_START;
    private String MATE_WEIGHT_END;
    private String HAVE_CHILDREN;
    private String OCCUPATION;
    /**
     * Kept as an unparsed String and independent of AGE. Setting one leaves the other unchanged,
     * so the two can disagree.
     */
    private String BIRTHDAY;
    /**
     * WORK_PROVINCE, WORK_CITY and WORK_AREA are three separate Strings, as are the LIVE_, HOME_,
     * REGISTERED_ and MATE_LIVE_ groups. No code here keeps a city consistent with its province,
     * and any of them may stay null while the others are set.
     */
    private String WORK_CITY;
    private String WORK_AREA;
    private String WORK_PROVINCE;
    /**
     * WEIGHT, STATURE and MONTHLY_INCOME are Strings, unlike AGE. Integer.parseInt on one that is
     * null or holds non-digits throws NumberFormatException, so numeric use needs a guard in the
     * caller.
     */
    private String WEIGHT;
    /**
     * HEART_AUDIT_STATUS, PERSON_AUDIT_STATUS and CARD_AUDIT are plain ints with no enumerated set
     * of values. One that was never set reads 0, which cannot be told apart from an explicit 0.
     * AUDIT_RESON is a separate String that nothing here ties to any of them.
     */
    private int HEART_AUDIT_STATUS;
    private String HOBBY;
    private String MONTHLY_INCOME;
    private String EDUCATION;
    private String MARRIAGE;
    private String STATURE;
    /**
     * Stored as given with no range check. A negative or zero age is accepted, and it is not
     * recomputed from BIRTHDAY.
     */
    private int AGE;
    private String HEART;
    /**
     * INDEX_SORT, SEARCH_SORT and SEARCH_SHOW_SORT are only stored here. The class implements no
     * Comparable, so any ordering by these values happens in callers.
     */
    private int INDEX_SORT;
    /**
     * CREATE_TIME, LAST_LOGIN_TIME and LAST_UPDATE_LOGO_TIME are kept as unparsed Strings, so
     * their format is whatever the setter was given. Sorting them as Strings is chronological only
     * if every value shares one fixed-width layout.
     */
    private String CREATE_TIME;
    private String LIVE_CITY;
    /**
     * BACK_CARD_IMG and FACE_CARD_IMG are independent Strings. Setting one does not require or
     * clear the other, and neither changes CARD_AUDIT.
     */
    private String BACK_CARD_IMG;
    private String SHAPE;
    private String REST;
    private String BLOOD_TYPE;
    private int CARD_AUDIT;
    private String NICKNAME;
    private String LIKE_PARENT_LIVE;
    private String MOTHER_WORK;
    private int PERSON_AUDIT_STATUS;
    private String FATHER_WORK;
    private String HOME_RANKING;
    private int PRIVACY;
    private String WORK_STATUS;
    private String COOKING_SKILL;
    private String COMPANY_INDUSTRY;
    private String PARENT_SITUATION;
    private String DATING_TYPE;
    private String REGISTERED_CITY;
    private String LIKE_SON;
    /**
     * IS_GAG, IS_LOGIN, IS_VIP, IS_STAR and IS_FOLLOW are ints rather than booleans, so any int
     * can be stored, not just two values. A test such as getIS_VIP() == 1 treats 2 and -1 the same
     * as 0.
     */
    private int IS_GAG;
    private int IS_LOGIN;
    private String HOME_DIVISION;
    /**
     * This is the one lower-case scalar field. Its accessors are gettoken and settoken in that
     * same spelling, so this class has no getToken method for code that looks for one.
     */
    private String token;
    private String REGISTERED_PROVINCE;
    private String FACE_CARD_IMG;
    /**
     * ALIPAY_IDENTI and YU_ENVOY are ints stored as given, with the same 0 default as the other
     * flags.
     */
    private int ALIPAY_IDENTI;
    private int YU_ENVOY;
    private String INVESTMENT;
    private String AUDIT_RESON;
    private String HOME_CITY;
    private String APPUSER_ID;
    private int SEARCH_SORT;
    private String BUY_CAR;
    private String HOME_PROVINCE;
    /**
     * A plain int with no bounds. A caller that adds to it via get then set wraps past 2147483647
     * to -2147483648, and negative values are stored without complaint.
     */
    private int HAPPINESS_COIN;
    private int IS_VIP;
    private String LAST_UPDATE_LOGO_TIME;
    private String GRADUATE_SCHOOL;
    private String SMOKE;
    private String VIDEO;
    private int STATUS;
    private String PARENT_ECONOMICS;
    private int SEARCH_SHOW_SORT;
    /**
     * Null until setGIFT is called, so chaining getGIFT().getROSE() on a fresh instance throws
     * NullPointerException. The setter stores the caller's object, so later changes made through
     * that reference show up here too.
     */
    private GIFTBean GIFT;
    private String DRINK;
    private String PHONE;
    /**
     * Changing LOGO_IMG does not touch LAST_UPDATE_LOGO_TIME. Code that wants the two in step must
     * set both.
     */
    private String LOGO_IMG;
    private String CARD_NO;
    private int IS_STAR;
    private String SEX;
    private String LOGIN_PASSWORD;
    private String LIVE_PROVINCE;
    private String FULL_DEGREE;
    private String OTHER_CARE;
    private String WHEN_MARRY;
    private String STUDY_MAJOR;
    private String WEDDING_FORM;
    private String COMPANY_NATURE;
    /**
     * Stored apart from IS_LOGIN. Neither setter updates the other, so a record can carry a login
     * time while IS_LOGIN reads 0.
     */
    private String LAST_LOGIN_TIME;
    private String LANGUAGE;
    private String PURCHASE;
    private int IS_FOLLOW;
    private String LOCATION;
    private String PARENT_INSURANCE;
    private String ZODIAC;
    private String LIVE_AREA;
    private String RELIGION;
    private String NATION;
    private String CONSTELLATION;
    private String TRUE_NAME;
    /**
     * Null until setPhotoList, so an empty list and no list are distinct states and a loop over
     * getPhotoList() needs a null check. Entries repeat TRUE_NAME, NICKNAME, SEX, CREATE_TIME,
     * LOGO_IMG and PHONE as their own fields. Those copies are not kept in step with the
     * same-named fields of this class.
     */
    private List<PhotoListBean> photoList;

    public String getMATE_BUY_CAR() {
        return MATE_BUY_CAR;
    }

    public void setMATE_BUY_CAR(String MATE_BUY_CAR) {
        this.MATE_BUY_CAR = MATE_BUY_CAR;
    }

    public String getMATE_PURCHASE() {
        return MATE_PURCHASE;
    }

    public void setMATE_PURCHASE(String MATE_PURCHASE) {
        this.MATE_PURCHASE = MATE_PURCHASE;
    }

    public String getMATE_HAVE_CHILDREN() {
        return MATE_HAVE_CHILDREN;
    }

    public void setMATE_HAVE_CHILDREN(String MATE_HAVE_CHILDREN) {
        this.MATE_HAVE_CHILDREN = MATE_HAVE_CHILDREN;
    }

    public String getMATE_MARRIAGE() {
        return MATE_MARRIAGE;
    }

    public void setMATE_MARRIAGE(String MATE_MARRIAGE) {
        this.MATE_MARRIAGE = MATE_MARRIAGE;
    }

    public String getMATE_MONTHLY_INCOME() {
        return MATE_MONTHLY_INCOME;
    }

    public void setMATE_MONTHLY_INCOME(String MATE_MONTHLY_INCOME) {
        this.MATE_MONTHLY_INCOME = MATE_MONTHLY_INCOME;
    }

    public String getMATE_LIVE_CITY() {
        return MATE_LIVE_CITY;
    }

    public void setMATE_LIVE_CITY(String MATE_LIVE_CITY) {
        this.MATE_LIVE_CITY = MATE_LIVE_CITY;
    }

    public String getMATE_LIVE_AREA() {
        return MATE_LIVE_AREA;
    }

    public void setMATE_LIVE_AREA(String MATE_LIVE_AREA) {
        this.MATE_LIVE_AREA = MATE_LIVE_AREA;
    }

    public String getMATE_LIVE_PROVINCE() {
        return MATE_LIVE_PROVINCE;
    }

    public void setMATE_LIVE_PROVINCE(String MATE_LIVE_PROVINCE) {
        this.MATE_LIVE_PROVINCE = MATE_LIVE_PROVINCE;
    }

    public String getMATE_EDUCATION_START() {
        return MATE_EDUCATION_START;
    }

    public void setMATE_EDUCATION_START(String MATE_EDUCATION_START) {
        this.MATE_EDUCATION_START = MATE_EDUCATION_START;
    }

    public String getMATE_EDUCATION_END() {
        return MATE_EDUCATION_END;
    }

    public void setMATE_EDUCATION_END(String MATE_EDUCATION_END) {
        this.MATE_EDUCATION_END = MATE_EDUCATION_END;
    }

    public String getMATE_WEIGHT_START() {
        return MATE_WEIGHT_START;
    }

    public void setMATE_WEIGHT_START(String MATE_WEIGHT_START) {
        this.MATE_WEIGHT_START = MATE_WEIGHT_START;
    }

    public String getMATE_WEIGHT_END() {
        return MATE_WEIGHT_END;
    }

    public void setMATE_WEIGHT_END(String MATE_WEIGHT_END) {
        this.MATE_WEIGHT_END = MATE_WEIGHT_END;
    }

    public String getHAVE_CHILDREN() {
        return HAVE_CHILDREN;
    }

    public void setHAVE_CHILDREN(String HAVE_CHILDREN) {
        this.HAVE_CHILDREN = HAVE_CHILDREN;
    }

    public String getOCCUPATION() {
        return OCCUPATION;
    }

    public void setOCCUPATION(String OCCUPATION) {
        this.OCCUPATION = OCCUPATION;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(String BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }

    public String getWORK_CITY() {
        return WORK_CITY;
    }

    public void setWORK_CITY(String WORK_CITY) {
        this.WORK_CITY = WORK_CITY;
    }

    public String getWORK_AREA() {
        return WORK_AREA;
    }

    public void setWORK_AREA(String WORK_AREA) {
        this.WORK_AREA = WORK_AREA;
    }

    public String getWORK_PROVINCE() {
        return WORK_PROVINCE;
    }

    public void setWORK_PROVINCE(String WORK_PROVINCE) {
        this.WORK_PROVINCE = WORK_PROVINCE;
    }

    public String getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(String WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    public int getHEART_AUDIT_STATUS() {
        return HEART_AUDIT_STATUS;
    }

    public void setHEART_AUDIT_STATUS(int HEART_AUDIT_STATUS) {
        this.HEART_AUDIT_STATUS = HEART_AUDIT_STATUS;
    }

    public String getHOBBY() {
        return HOBBY;
    }

    public void setHOBBY(String HOBBY) {
        this.HOBBY = HOBBY;
    }

    public String getMONTHLY_INCOME() {
        return MONTHLY_INCOME;
    }

    public void setMONTHLY_INCOME(String MONTHLY_INCOME) {
        this.MONTHLY_INCOME = MONTHLY_INCOME;
    }

    public String getEDUCATION() {
        return EDUCATION;
    }

    public void setEDUCATION(String EDUCATION) {
        this.EDUCATION = EDUCATION;
    }

    public String getMARRIAGE() {
        return MARRIAGE;
    }

    public void setMARRIAGE(String MARRIAGE) {
        this.MARRIAGE = MARRIAGE;
    }

    public String getSTATURE() {
        return STATURE;
    }

    public void setSTATURE(String STATURE) {
        this.STATURE = STATURE;
    }

    /**
     * Returns the stored int, 0 if never set, since nothing here computes it from BIRTHDAY.
     */
    public int getAGE() {
        return AGE;
    }

    public void setAGE(int AGE) {
        this.AGE = AGE;
    }

    public String getHEART() {
        return HEART;
    }

    public void setHEART(String HEART) {
        this.HEART = HEART;
    }

    public int getINDEX_SORT() {
        return INDEX_SORT;
    }

    public void setINDEX_SORT(int INDEX_SORT) {
        this.INDEX_SORT = INDEX_SORT;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getLIVE_CITY() {
        return LIVE_CITY;
    }

    public void setLIVE_CITY(String LIVE_CITY) {
        this.LIVE_CITY = LIVE_CITY;
    }

    public String getBACK_CARD_IMG() {
        return BACK_CARD_IMG;
    }

    public void setBACK_CARD_IMG(String BACK_CARD_IMG) {
        this.BACK_CARD_IMG = BACK_CARD_IMG;
    }

    public String getSHAPE() {
        return SHAPE;
    }

    public void setSHAPE(String SHAPE) {
        this.SHAPE = SHAPE;
    }

    public String getREST() {
        return REST;
    }

    public void setREST(String REST) {
        this.REST = REST;
    }

    public String getBLOOD_TYPE() {
        return BLOOD_TYPE;
    }

    public void setBLOOD_TYPE(String BLOOD_TYPE) {
        this.BLOOD_TYPE = BLOOD_TYPE;
    }

    public int getCARD_AUDIT() {
        return CARD_AUDIT;
    }

    public void setCARD_AUDIT(int CARD_AUDIT) {
        this.CARD_AUDIT = CARD_AUDIT;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public String getLIKE_PARENT_LIVE() {
        return LIKE_PARENT_LIVE;
    }

    public void setLIKE_PARENT_LIVE(String LIKE_PARENT_LIVE) {
        this.LIKE_PARENT_LIVE = LIKE_PARENT_LIVE;
    }

    public String getMOTHER_WORK() {
        return MOTHER_WORK;
    }

    public void setMOTHER_WORK(String MOTHER_WORK) {
        this.MOTHER_WORK = MOTHER_WORK;
    }

    public int getPERSON_AUDIT_STATUS() {
        return PERSON_AUDIT_STATUS;
    }

    public void setPERSON_AUDIT_STATUS(int PERSON_AUDIT_STATUS) {
        this.PERSON_AUDIT_STATUS = PERSON_AUDIT_STATUS;
    }

    public String getFATHER_WORK() {
        return FATHER_WORK;
    }

    public void setFATHER_WORK(String FATHER_WORK) {
        this.FATHER_WORK = FATHER_WORK;
    }

    public String getHOME_RANKING() {
        return HOME_RANKING;
    }

    public void setHOME_RANKING(String HOME_RANKING) {
        this.HOME_RANKING = HOME_RANKING;
    }

    public int getPRIVACY() {
        return PRIVACY;
    }

    public void setPRIVACY(int PRIVACY) {
        this.PRIVACY = PRIVACY;
    }

    public String getWORK_STATUS() {
        return WORK_STATUS;
    }

    public void setWORK_STATUS(String WORK_STATUS) {
        this.WORK_STATUS = WORK_STATUS;
    }

    public String getCOOKING_SKILL() {
        return COOKING_SKILL;
    }

    public void setCOOKING_SKILL(String COOKING_SKILL) {
        this.COOKING_SKILL = COOKING_SKILL;
    }

    public String getCOMPANY_INDUSTRY() {
        return COMPANY_INDUSTRY;
    }

    public void setCOMPANY_INDUSTRY(String COMPANY_INDUSTRY) {
        this.COMPANY_INDUSTRY = COMPANY_INDUSTRY;
    }

    public String getPARENT_SITUATION() {
        return PARENT_SITUATION;
    }

    public void setPARENT_SITUATION(String PARENT_SITUATION) {
        this.PARENT_SITUATION = PARENT_SITUATION;
    }

    public String getDATING_TYPE() {
        return DATING_TYPE;
    }

    public void setDATING_TYPE(String DATING_TYPE) {
        this.DATING_TYPE = DATING_TYPE;
    }

    public String getREGISTERED_CITY() {
        return REGISTERED_CITY;
    }

    public void setREGISTERED_CITY(String REGISTERED_CITY) {
        this.REGISTERED_CITY = REGISTERED_CITY;
    }

    public String getLIKE_SON() {
        return LIKE_SON;
    }

    public void setLIKE_SON(String LIKE_SON) {
        this.LIKE_SON = LIKE_SON;
    }

    public int getIS_GAG() {
        return IS_GAG;
    }

    public void setIS_GAG(int IS_GAG) {
        this.IS_GAG = IS_GAG;
    }

    public int getIS_LOGIN() {
        return IS_LOGIN;
    }

    public void setIS_LOGIN(int IS_LOGIN) {
        this.IS_LOGIN = IS_LOGIN;
    }

    public String getHOME_DIVISION() {
        return HOME_DIVISION;
    }

    public void setHOME_DIVISION(String HOME_DIVISION) {
        this.HOME_DIVISION = HOME_DIVISION;
    }

    /**
     * The lower-case name matches the field rather than the upper-case pattern of its neighbours.
     * Code that builds getter names by capitalising the property will look for getToken instead.
     */
    public String gettoken() {
        return token;
    }

    public void settoken(String token) {
        this.token = token;
    }

    public String getREGISTERED_PROVINCE() {
        return REGISTERED_PROVINCE;
    }

    public void setREGISTERED_PROVINCE(String REGISTERED_PROVINCE) {
        this.REGISTERED_PROVINCE = REGISTERED_PROVINCE;
    }

    public String getFACE_CARD_IMG() {
        return FACE_CARD_IMG;
    }

    public void setFACE_CARD_IMG(String FACE_CARD_IMG) {
        this.FACE_CARD_IMG = FACE_CARD_IMG;
    }

    public int getALIPAY_IDENTI() {
        return ALIPAY_IDENTI;
    }

    public void setALIPAY_IDENTI(int ALIPAY_IDENTI) {
        this.ALIPAY_IDENTI = ALIPAY_IDENTI;
    }

    public int getYU_ENVOY() {
        return YU_ENVOY;
    }

    public void setYU_ENVOY(int YU_ENVOY) {
        this.YU_ENVOY = YU_ENVOY;
    }

    public String getINVESTMENT() {
        return INVESTMENT;
    }

    public void setINVESTMENT(String INVESTMENT) {
        this.INVESTMENT = INVESTMENT;
    }

    public String getAUDIT_RESON() {
        return AUDIT_RESON;
    }

    public void setAUDIT_RESON(String AUDIT_RESON) {
        this.AUDIT_RESON = AUDIT_RESON;
    }

    public String getHOME_CITY() {
        return HOME_CITY;
    }

    public void setHOME_CITY(String HOME_CITY) {
        this.HOME_CITY = HOME_CITY;
    }

    /**
     * Returns the record's own id String. GIFTBean and PhotoListBean keep separate USER_ID fields
     * that this value does not update.
     */
    public String getAPPUSER_ID() {
        return APPUSER_ID;
    }

    public void setAPPUSER_ID(String APPUSER_ID) {
        this.APPUSER_ID = APPUSER_ID;
    }

    public int getSEARCH_SORT() {
        return SEARCH_SORT;
    }

    public void setSEARCH_SORT(int SEARCH_SORT) {
        this.SEARCH_SORT = SEARCH_SORT;
    }

    public String getBUY_CAR() {
        return BUY_CAR;
    }

    public void setBUY_CAR(String BUY_CAR) {
        this.BUY_CAR = BUY_CAR;
    }

    public String getHOME_PROVINCE() {
        return HOME_PROVINCE;
    }

    public void setHOME_PROVINCE(String HOME_PROVINCE) {
        this.HOME_PROVINCE = HOME_PROVINCE;
    }

    public int getHAPPINESS_COIN() {
        return HAPPINESS_COIN;
    }

    public void setHAPPINESS_COIN(int HAPPINESS_COIN) {
        this.HAPPINESS_COIN = HAPPINESS_COIN;
    }

    public int getIS_VIP() {
        return IS_VIP;
    }

    public void setIS_VIP(int IS_VIP) {
        this.IS_VIP = IS_VIP;
    }

    public String getLAST_UPDATE_LOGO_TIME() {
        return LAST_UPDATE_LOGO_TIME;
    }

    public void setLAST_UPDATE_LOGO_TIME(String LAST_UPDATE_LOGO_TIME) {
        this.LAST_UPDATE_LOGO_TIME = LAST_UPDATE_LOGO_TIME;
    }

    public String getGRADUATE_SCHOOL() {
        return GRADUATE_SCHOOL;
    }

    public void setGRADUATE_SCHOOL(String GRADUATE_SCHOOL) {
        this.GRADUATE_SCHOOL = GRADUATE_SCHOOL;
    }

    public String getSMOKE() {
        return SMOKE;
    }

    public void setSMOKE(String SMOKE) {
        this.SMOKE = SMOKE;
    }

    public String getVIDEO() {
        return VIDEO;
    }

    public void setVIDEO(String VIDEO) {
        this.VIDEO = VIDEO;
    }

    /**
     * This STATUS is distinct from PhotoListBean's STATUS, and setting one never changes the
     * other.
     */
    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getPARENT_ECONOMICS() {
        return PARENT_ECONOMICS;
    }

    public void setPARENT_ECONOMICS(String PARENT_ECONOMICS) {
        this.PARENT_ECONOMICS = PARENT_ECONOMICS;
    }

    public int getSEARCH_SHOW_SORT() {
        return SEARCH_SHOW_SORT;
    }

    public void setSEARCH_SHOW_SORT(int SEARCH_SHOW_SORT) {
        this.SEARCH_SHOW_SORT = SEARCH_SHOW_SORT;
    }

    /**
     * Returns the held reference itself, not a copy, so setters called on the result change this
     * record's gift holder.
     */
    public GIFTBean getGIFT() {
        return GIFT;
    }

    /**
     * Replaces the held reference outright. Passing null returns the record to the unset state,
     * where chained calls on getGIFT() throw.
     */
    public void setGIFT(GIFTBean GIFT) {
        this.GIFT = GIFT;
    }

    public String getDRINK() {
        return DRINK;
    }

    public void setDRINK(String DRINK) {
        this.DRINK = DRINK;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getLOGO_IMG() {
        return LOGO_IMG;
    }

    public void setLOGO_IMG(String LOGO_IMG) {
        this.LOGO_IMG = LOGO_IMG;
    }

    public String getCARD_NO() {
        return CARD_NO;
    }

    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
    }

    public int getIS_STAR() {
        return IS_STAR;
    }

    public void setIS_STAR(int IS_STAR) {
        this.IS_STAR = IS_STAR;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getLOGIN_PASSWORD() {
        return LOGIN_PASSWORD;
    }

    public void setLOGIN_PASSWORD(String LOGIN_PASSWORD) {
        this.LOGIN_PASSWORD = LOGIN_PASSWORD;
    }

    public String getLIVE_PROVINCE() {
        return LIVE_PROVINCE;
    }

    public void setLIVE_PROVINCE(String LIVE_PROVINCE) {
        this.LIVE_PROVINCE = LIVE_PROVINCE;
    }

    public String getFULL_DEGREE() {
        return FULL_DEGREE;
    }

    public void setFULL_DEGREE(String FULL_DEGREE) {
        this.FULL_DEGREE = FULL_DEGREE;
    }

    public String getOTHER_CARE() {
        return OTHER_CARE;
    }

    public void setOTHER_CARE(String OTHER_CARE) {
        this.OTHER_CARE = OTHER_CARE;
    }

    public String getWHEN_MARRY() {
        return WHEN_MARRY;
    }

    public void setWHEN_MARRY(String WHEN_MARRY) {
        this.WHEN_MARRY = WHEN_MARRY;
    }

    public String getSTUDY_MAJOR() {
        return STUDY_MAJOR;
    }

    public void setSTUDY_MAJOR(String STUDY_MAJOR) {
        this.STUDY_MAJOR = STUDY_MAJOR;
    }

    public String getWEDDING_FORM() {
        return WEDDING_FORM;
    }

    public void setWEDDING_FORM(String WEDDING_FORM) {
        this.WEDDING_FORM = WEDDING_FORM;
    }

    public String getCOMPANY_NATURE() {
        return COMPANY_NATURE;
    }

    public void setCOMPANY_NATURE(String COMPANY_NATURE) {
        this.COMPANY_NATURE = COMPANY_NATURE;
    }

    public String getLAST_LOGIN_TIME() {
        return LAST_LOGIN_TIME;
    }

    public void setLAST_LOGIN_TIME(String LAST_LOGIN_TIME) {
        this.LAST_LOGIN_TIME = LAST_LOGIN_TIME;
    }

    public String getLANGUAGE() {
        return LANGUAGE;
    }

    public void setLANGUAGE(String LANGUAGE) {
        this.LANGUAGE = LANGUAGE;
    }

    public String getPURCHASE() {
        return PURCHASE;
    }

    public void setPURCHASE(String PURCHASE) {
        this.PURCHASE = PURCHASE;
    }

    public int getIS_FOLLOW() {
        return IS_FOLLOW;
    }

    public void setIS_FOLLOW(int IS_FOLLOW) {
        this.IS_FOLLOW = IS_FOLLOW;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public String getPARENT_INSURANCE() {
        return PARENT_INSURANCE;
    }

    public void setPARENT_INSURANCE(String PARENT_INSURANCE) {
        this.PARENT_INSURANCE = PARENT_INSURANCE;
    }

    public String getZODIAC() {
        return ZODIAC;
    }

    public void setZODIAC(String ZODIAC) {
        this.ZODIAC = ZODIAC;
    }

    public String getLIVE_AREA() {
        return LIVE_AREA;
    }

    public void setLIVE_AREA(String LIVE_AREA) {
        this.LIVE_AREA = LIVE_AREA;
    }

    public String getRELIGION() {
        return RELIGION;
    }

    public void setRELIGION(String RELIGION) {
        this.RELIGION = RELIGION;
    }

    public String getNATION() {
        return NATION;
    }

    public void setNATION(String NATION) {
        this.NATION = NATION;
    }

    public String getCONSTELLATION() {
        return CONSTELLATION;
    }

    public void setCONSTELLATION(String CONSTELLATION) {
        this.CONSTELLATION = CONSTELLATION;
    }

    public String getTRUE_NAME() {
        return TRUE_NAME;
    }

    public void setTRUE_NAME(String TRUE_NAME) {
        this.TRUE_NAME = TRUE_NAME;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * what later calls see. On an instance where setPhotoList was never called, this returns null.
     */
    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    /**
     * Keeps the caller's list rather than copying it, so the caller's later changes to that list
     * appear here. Passing null clears it back to the unset state.
     */
    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    /**
     * Static, so it is created without an enclosing instance and can be filled on its own before
     * being passed to setGIFT. It pairs two String ids with int fields, each with exactly one
     * get/set pair; an unset int reads 0.
     */
    public static class GIFTBean {

        /**
         * This holder's own copy of a user id, not linked to APPUSER_ID on the enclosing record.
         * Nothing checks that the two match.
         */
        private String USER_ID;
        private String GIFT_ID;
        /**
         * Each of these int fields starts at 0 and accepts any int, including negatives. No total
         * is kept, so a sum has to read each getter; three fields at 2, 5 and 1 give 8 only when
         * added by the caller.
         */
        private int ROSE;
        private int CHOCOLATE;
        private int PIANO;
        private int BAG;
        private int SKIRT;
        private int SHIRT;
        private int ROUGE;
        private int NECKLACE;
        private int PERFUME;
        private int CAKE;
        private int VILLA;
        private int SPORTS_CAR;
        private int INTELLIGENT_PHONE;
        private int HAPPINESS_LOVE;
        private int IPAD;
        private int INTELLIGENT_WATCH;
        private int WATCH;
        private int DIAMOND_RING;
        private int BLUE_ROSE;
        private int FERRIS_WHEEL;
        private int APPLE;

        /**
         * Accessor order here differs from field order. When adding or renaming a field, find its
         * pair by name rather than by position.
         */
        public int getINTELLIGENT_PHONE() {
            return INTELLIGENT_PHONE;
        }

        public void setINTELLIGENT_PHONE(int INTELLIGENT_PHONE) {
            this.INTELLIGENT_PHONE = INTELLIGENT_PHONE;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public int getPERFUME() {
            return PERFUME;
        }

        public void setPERFUME(int PERFUME) {
            this.PERFUME = PERFUME;
        }

        public int getVILLA() {
            return VILLA;
        }

        public void setVILLA(int VILLA) {
            this.VILLA = VILLA;
        }

        public int getNECKLACE() {
            return NECKLACE;
        }

        public void setNECKLACE(int NECKLACE) {
            this.NECKLACE = NECKLACE;
        }

        public int getBAG() {
            return BAG;
        }

        public void setBAG(int BAG) {
            this.BAG = BAG;
        }

        public int getDIAMOND_RING() {
            return DIAMOND_RING;
        }

        public void setDIAMOND_RING(int DIAMOND_RING) {
            this.DIAMOND_RING = DIAMOND_RING;
        }

        public int getFERRIS_WHEEL() {
            return FERRIS_WHEEL;
        }

        public void setFERRIS_WHEEL(int FERRIS_WHEEL) {
            this.FERRIS_WHEEL = FERRIS_WHEEL;
        }

        public int getROSE() {
            return ROSE;
        }

        public void setROSE(int ROSE) {
            this.ROSE = ROSE;
        }

        public int getHAPPINESS_LOVE() {
            return HAPPINESS_LOVE;
        }

        public void setHAPPINESS_LOVE(int HAPPINESS_LOVE) {
            this.HAPPINESS_LOVE = HAPPINESS_LOVE;
        }

        public int getWATCH() {
            return WATCH;
        }

        public void setWATCH(int WATCH) {
            this.WATCH = WATCH;
        }

        /**
         * GIFT_ID is a String separate from USER_ID. Both are stored as given, and either may be
         * null while the int fields hold values.
         */
        public String getGIFT_ID() {
            return GIFT_ID;
        }

        public void setGIFT_ID(String GIFT_ID) {
            this.GIFT_ID = GIFT_ID;
        }

        public int getAPPLE() {
            return APPLE;
        }

        public void setAPPLE(int APPLE) {
            this.APPLE = APPLE;
        }

        public int getCHOCOLATE() {
            return CHOCOLATE;
        }

        public void setCHOCOLATE(int CHOCOLATE) {
            this.CHOCOLATE = CHOCOLATE;
        }

        public int getSPORTS_CAR() {
            return SPORTS_CAR;
        }

        public void setSPORTS_CAR(int SPORTS_CAR) {
            this.SPORTS_CAR = SPORTS_CAR;
        }

        public int getBLUE_ROSE() {
            return BLUE_ROSE;
        }

        public void setBLUE_ROSE(int BLUE_ROSE) {
            this.BLUE_ROSE = BLUE_ROSE;
        }

        public int getCAKE() {
            return CAKE;
        }

        public void setCAKE(int CAKE) {
            this.CAKE = CAKE;
        }

        public int getROUGE() {
            return ROUGE;
        }

        public void setROUGE(int ROUGE) {
            this.ROUGE = ROUGE;
        }

        public int getIPAD() {
            return IPAD;
        }

        public void setIPAD(int IPAD) {
            this.IPAD = IPAD;
        }

        public int getSKIRT() {
            return SKIRT;
        }

        public void setSKIRT(int SKIRT) {
            this.SKIRT = SKIRT;
        }

        public int getINTELLIGENT_WATCH() {
            return INTELLIGENT_WATCH;
        }

        public void setINTELLIGENT_WATCH(int INTELLIGENT_WATCH) {
            this.INTELLIGENT_WATCH = INTELLIGENT_WATCH;
        }

        public int getPIANO() {
            return PIANO;
        }

        public void setPIANO(int PIANO) {
            this.PIANO = PIANO;
        }

        public int getSHIRT() {
            return SHIRT;
        }

        public void setSHIRT(int SHIRT) {
            this.SHIRT = SHIRT;
        }
    }

    /**
     * Static, so list entries can be created independently of any record. Each entry carries its
     * own identity and display fields rather than a reference back to the record that holds the
     * list.
     */
    public static class PhotoListBean {

        /**
         * USER_ID and ALBUM_ID are Strings stored as given. Nothing here checks that USER_ID
         * matches the owning record's APPUSER_ID.
         */
        private String USER_ID;
        private String ALBUM_ID;
        /**
         * Stored as given, with no check that it is a well-formed address or that it is non-null.
         */
        private String FILE_URL;
        /**
         * STATUS and TYPE are ints with no enumerated values. An entry built without calling their
         * setters reads 0 for both.
         */
        private int STATUS;
        private int TYPE;
        /**
         * These six fields copy values that also exist on the enclosing record. Updating NICKNAME
         * there leaves each entry's NICKNAME as it was set.
         */
        private String TRUE_NAME;
        private String NICKNAME;
        private String SEX;
        private String CREATE_TIME;
        private String LOGO_IMG;
        private String PHONE;

        /**
         * Returns this entry's own PHONE, which may differ from the record's PHONE if either was
         * set separately.
         */
        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getLOGO_IMG() {
            return LOGO_IMG;
        }

        public void setLOGO_IMG(String LOGO_IMG) {
            this.LOGO_IMG = LOGO_IMG;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getALBUM_ID() {
            return ALBUM_ID;
        }

        public void setALBUM_ID(String ALBUM_ID) {
            this.ALBUM_ID = ALBUM_ID;
        }

        /**
         * Returns the String exactly as set, or null on an entry where setFILE_URL was never
         * called.
         */
        public String getFILE_URL() {
            return FILE_URL;
        }

        public void setFILE_URL(String FILE_URL) {
            this.FILE_URL = FILE_URL;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public String getTRUE_NAME() {
            return TRUE_NAME;
        }

        public void setTRUE_NAME(String TRUE_NAME) {
            this.TRUE_NAME = TRUE_NAME;
        }

        /**
         * Returns the stored int. A caller branching on it sees 0 for an entry whose type was
         * never set.
         */
        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public String getNICKNAME() {
            return NICKNAME;
        }

        public void setNICKNAME(String NICKNAME) {
            this.NICKNAME = NICKNAME;
        }
    }



}
