/*
 * Models a member account that Sugar ORM stores as a table row through SugarRecord, and that can
 * also be passed whole through Java serialization. A profile is built either by the no-argument
 * constructor, which gives most fields empty strings and fixed numeric defaults, or by the
 * JSONObject constructor, which copies each snake_case key into its field through the matching
 * setter, trimming strings and falling back to the same defaults when a key is missing or null.
 * Fields marked @Ignore exist only in memory and are skipped by the ORM, while the getters and
 * setters only read and write fields.
 */
package com.app.model;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * SugarRecord supplies the save and load calls and a generated row id; Serializable covers every
 * field, including those the ORM ignores.
 */
public class UserProfile extends SugarRecord implements Serializable {

     @Ignore
     private String subUid;
     /**
      * uid, gender and isMain are stored columns that both constructors default to 0, 1 and 0;
      * they stay null only if the JSON constructor stops before reaching them.
      */
     private Integer uid;
     private String regNo;
     private Integer gender;
     @Ignore
     Integer maritalStatus;
     private Integer isMain;
     @Ignore
     Integer devType;
     @Ignore
     Integer status;
     //Personal Details
     private String password;
     /**
      * profilePic falls back to default.png rather than an empty string in both constructors,
      * unlike the other text fields.
      */
     private String profilePic;
     private String fname;
     private String mname;
     private String lname;
     private String dob;
     private String bloodGroup;
     private String maternalPlace;
     private String qualification;
     private String profession;
     private String mobile1;
     private String mobile2;
     /**
      * mobile3 is the only mobile number the no-argument constructor leaves null, while mobile1
      * and mobile2 start as empty strings.
      */
     private String mobile3;
     private String email;
     private String website;
     private String socialConnection;
     private String zone;
     //Office Details
     private String officeName;
     private String officeAddress;
     private String officeLandmark;
     private String officeCity;
     private String officePhone;
     //Residence Details
     private String resName;
     private String resAddress;
     private String resLandmark;
     private String resCity;
     /**
      * resPhone is not set by the no-argument constructor, so it stays null there, although the
      * other residence fields start empty.
      */
     private String resPhone;
     private String resDistrict;
     private String resCountry;
     //Native Place Details
     private String nativeName;
     private String nativeAddress;
     private String nativePhone;
     private String nativeCity;

     //Misc and sub User json
     @Ignore
     private String devToken;
     /**
      * devToken, like subUid, is never set by the no-argument constructor and stays null until a
      * setter or the JSON constructor fills it.
      */
     @Ignore
     private String relationship;
     @Ignore
     private String parentRegNo;
     private String representative;
     private String accountType;

     //Student Fields
     private String studyGurukul;
     private String studyYear;


     //Json Data
     private String members;

     public UserProfile(){
          uid=0;
          gender=1;
          maritalStatus=0;
          isMain=0;
          devType=0;
          status=0;

          //Personal Details
          dob="";
          password="";
          profilePic="default.png";
          fname="";
          mname="";
          lname="";
          dob="";
          bloodGroup="";
          maternalPlace="";
          qualification="";
          mobile1="";
          mobile2="";
          email="";
          website="";
          socialConnection="";
          zone="";
          //Office Details
          officeName="";
          officeAddress="";
          officePhone="";
          officeLandmark="";
          officeCity="";

          //Residence Details
          resName="";
          resAddress="";
          resCity="";
          resLandmark="";
          resDistrict="";
          resCountry="";

          //Native Place Details
          nativeName="";
          nativeAddress="";
          nativePhone="";
          nativeCity="";
          //Misc and sub user json data
          relationship="";
          parentRegNo="";
          profession="";
          regNo="";
          representative="";
          accountType="";
          studyGurukul = "";
          studyYear = "";

          members="";

     }

    /**
     * Fills every field from its JSON key in a fixed order inside one try block. This constructor
     * does not call the no-argument one, so each field keeps the Java default null until its key
     * is handled; if any call throws, for example getInt on a gender value of "male", every field
     * from that key onward stays null while the earlier ones keep their values. A null
     * accountDetails throws at the first isNull call and leaves all fields null.
     */
    public UserProfile(JSONObject accountDetails) {

        try {
            // isNull is true both for an absent key and for an explicit JSON null, so either case
            // takes the default branch; an empty string is not null and is stored as empty.
            if (!accountDetails.isNull("uid")){
                // getInt accepts a JSON number or a numeric string, so a uid of "42" sets 42,
                // while a non-numeric value throws and ends the filling here.
                setUid(accountDetails.getInt("uid"));
            }else{
                setUid(0);
            }
            if (!accountDetails.isNull("reg_no")){
                // Text fields follow one pattern: the trimmed value when present, an empty string
                // when absent or null, so a run that reaches the end leaves no String field null.
                setRegNo(accountDetails.getString("reg_no").trim());
            }else{
                setRegNo("");
            }
            if (!accountDetails.isNull("gender")){
                setGender(accountDetails.getInt("gender"));
            }else{
                // A missing gender becomes 1, the same value the no-argument constructor uses.
                setGender(1);
            }
            if (!accountDetails.isNull("marital_status")){
                setMaritalStatus(accountDetails.getInt("marital_status"));
            }else{
                setMaritalStatus(0);
            }
            if (!accountDetails.isNull("profession")){
                setProfession(accountDetails.getString("profession").trim());
            }else{
                setProfession("");
            }
            // dev_type and status default to 0 and land in @Ignore fields, so they only live on
            // this object and its serialized form.
            if (!accountDetails.isNull("dev_type")){
                setDevType(accountDetails.getInt("dev_type"));
            }else{
                setDevType(0);
            }
            if (!accountDetails.isNull("status")){
                setStatus(accountDetails.getInt("status"));
            }else{
                setStatus(0);
            }
            //Personal Details
            if (!accountDetails.isNull("password")){
                setPassword(accountDetails.getString("password"));
            }else{
                setPassword("");
            }
            // Falls back to default.png when the key is missing, JSON null, blank after trimming,
            // or the text NULL; for example "  NULL " trims to "NULL" and is replaced, but
            // lowercase "null" is kept because equals is case-sensitive.
            if (!accountDetails.isNull("profile_pic") && !accountDetails.getString("profile_pic").trim().equals("") && !accountDetails.getString("profile_pic").trim().equals("NULL")){
                setProfilePic(accountDetails.getString("profile_pic").trim());
            }else{
                setProfilePic("default.png");
            }
            if (!accountDetails.isNull("fname")){
                setFname(accountDetails.getString("fname").trim());
            }else{
                setFname("");
            }
            if (!accountDetails.isNull("mname")){
                setMname(accountDetails.getString("mname").trim());
            }else{
                setMname("");
            }
            if (!accountDetails.isNull("lname")){
                setLname(accountDetails.getString("lname").trim());
            }else{
                setLname("");
            }
            // dob is kept as trimmed text with no date parsing, so any format in the JSON is
            // stored as it arrives.
            if (!accountDetails.isNull("dob")){
                setDob(accountDetails.getString("dob").trim());
            }else{
                setDob("");
            }
            if (!accountDetails.isNull("blood_group")){
                setBloodGroup(accountDetails.getString("blood_group").trim());
            }else{
                setBloodGroup("");
            }
            if (!accountDetails.isNull("maternal_place")){
                setMaternalPlace(accountDetails.getString("maternal_place").trim());
            }else{
                setMaternalPlace("");
            }
            if (!accountDetails.isNull("qualification")){
                setQualification(accountDetails.getString("qualification").trim());
            }else{
                setQualification("");
            }
            if (!accountDetails.isNull("mobile1")){
                setMobile1(accountDetails.getString("mobile1").trim());
            }else{
                setMobile1("");
            }
            if (!accountDetails.isNull("mobile2")){
                setMobile2(accountDetails.getString("mobile2").trim());
            }else{
                setMobile2("");
            }
            if (!accountDetails.isNull("mobile3")){
                setMobile3(accountDetails.getString("mobile3").trim());
            }else{
                setMobile3("");
            }
            if (!accountDetails.isNull("email")){
                setEmail(accountDetails.getString("email").trim());
            }else{
                setEmail("");
            }
            if (!accountDetails.isNull("website")){
                setWebsite(accountDetails.getString("website").trim());
            }else{
                setWebsite("");
            }
            if (!accountDetails.isNull("social_connection")){
                setSocialConnection(accountDetails.getString("social_connection").trim());
            }else{
                setSocialConnection("");
            }
            if (!accountDetails.isNull("zone")){
                setZone(accountDetails.getString("zone").trim());
            }else{
                setZone("");
            }
            //Office Details
            if (!accountDetails.isNull("office_name")){
                setOfficeName(accountDetails.getString("office_name").trim());
            }else{
                setOfficeName("");
            }
            if (!accountDetails.isNull("office_address")){
                setOfficeAddress(accountDetails.getString("office_address").trim());
            }else{
                setOfficeAddress("");
            }
            if (!accountDetails.isNull("office_city")){
                setOfficeCity(accountDetails.getString("office_city").trim());
            }else{
                setOfficeCity("");
            }
            if (!accountDetails.isNull("office_landmark")){
                setOfficeLandmark(accountDetails.getString("office_landmark").trim());
            }else{
                setOfficeLandmark("");
            }
            if (!accountDetails.isNull("office_phone")){
                setOfficePhone(accountDetails.getString("office_phone").trim());
            }else{
                setOfficePhone("");
            }
            //Residence Details
            if (!accountDetails.isNull("res_name")){
                setResName(accountDetails.getString("res_name").trim());
            }else{
                setResName("");
            }
            if (!accountDetails.isNull("res_address")){
                setResAddress(accountDetails.getString("res_address").trim());
            }else{
                setResAddress("");
            }
            if (!accountDetails.isNull("res_city")){
                setResCity(accountDetails.getString("res_city").trim());
            }else{
                setResCity("");
            }
            if (!accountDetails.isNull("res_landmark")){
                setResLandmark(accountDetails.getString("res_landmark").trim());
            }else{
                setResLandmark("");
            }
            if (!accountDetails.isNull("res_phone")){
                setResPhone(accountDetails.getString("res_phone").trim());
            }else{
                setResPhone("");
            }
            if (!accountDetails.isNull("res_district")){
                setResDistrict(accountDetails.getString("res_district").trim());
            }else{
                setResDistrict("");
            }
            if (!accountDetails.isNull("res_country")){
                setResCountry(accountDetails.getString("res_country").trim());
            }else{
                setResCountry("");
            }
            //Native Place Details
            if (!accountDetails.isNull("native_name")){
                setNativeName(accountDetails.getString("native_name").trim());
            }else{
                setNativeName("");
            }
            if (!accountDetails.isNull("native_address")){
                setNativeAddress(accountDetails.getString("native_address").trim());
            }else{
                setNativeAddress("");
            }
            if (!accountDetails.isNull("native_phone")){
                setNativePhone(accountDetails.getString("native_phone").trim());
            }else{
                setNativePhone("");
            }
            if (!accountDetails.isNull("native_city")){
                setNativeCity(accountDetails.getString("native_city").trim());
            }else{
                setNativeCity("");
            }
            if (!accountDetails.isNull("relationship")){
                setRelationship(accountDetails.getString("relationship").trim());
            }else{
                setRelationship("");
            }
            // devToken, subUid and relationship are filled here but are @Ignore fields, so they
            // last only as long as this object or its serialized copy.
            if (!accountDetails.isNull("dev_token")){
                setDevToken(accountDetails.getString("dev_token").trim());
            }else{
                setDevToken("");
            }
            // is_main is read with getInt, so a JSON boolean such as true throws instead of
            // becoming 1, and filling stops at this key.
            if (!accountDetails.isNull("is_main")){
                setIsMain(accountDetails.getInt("is_main"));
            }else{
                setIsMain(0);
            }
            if (!accountDetails.isNull("sub_uid")){
                setSubUid(accountDetails.getString("sub_uid").trim());
            }else{
                setSubUid("");
            }
            if (!accountDetails.isNull("parent_reg_no")){
                setParentRegNo(accountDetails.getString("parent_reg_no").trim());
            }else{
                setParentRegNo("");
            }
            if (!accountDetails.isNull("representative")){
                setRepresentative(accountDetails.getString("representative").trim());
            }else{
                setRepresentative("");
            }
            // members is copied as trimmed text, not parsed, so malformed JSON inside it does not
            // make the constructor fail.
            if (!accountDetails.isNull("members")){
                setMembers(accountDetails.getString("members").trim());
            }else{
                setMembers("");
            }
            if (!accountDetails.isNull("account_type")){
                setAccountType(accountDetails.getString("account_type").trim());
            }else{
                setAccountType("");
            }
            if (!accountDetails.isNull("study_gurukul")){
                setStudyGurukul(accountDetails.getString("study_gurukul").trim());
            }else{
                setStudyGurukul("");
            }
            if (!accountDetails.isNull("study_year")){
                setStudyYear(accountDetails.getString("study_year").trim());
            }else{
                setStudyYear("");
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getSocialConnection() {
        return socialConnection;
    }

    public void setSocialConnection(String socialConnection) {
        this.socialConnection = socialConnection;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getOfficeLandmark() {
        return officeLandmark;
    }

    public void setOfficeLandmark(String officeLandmark) {
        this.officeLandmark = officeLandmark;
    }

    public String getResLandmark() {
        return resLandmark;
    }

    public void setResLandmark(String resLandmark) {
        this.resLandmark = resLandmark;
    }

    public String getResCity() {
        return resCity;
    }

    public void setResCity(String resCity) {
        this.resCity = resCity;
    }

    public String getResDistrict() {
        return resDistrict;
    }

    public void setResDistrict(String resDistrict) {
        this.resDistrict = resDistrict;
    }

    public String getResCountry() {
        return resCountry;
    }

    public void setResCountry(String resCountry) {
        this.resCountry = resCountry;
    }

    public String getNativeCity() {
        return nativeCity;
    }

    public void setNativeCity(String nativeCity) {
        this.nativeCity = nativeCity;
    }

    /**
     * Returns null only for a profile whose JSON filling failed before uid, such as one built from
     * a null object.
     */
    public Integer getUid() {
        return uid;
    }

    public void setDevToken(String devToken) {
        this.devToken = devToken;
    }

    public Integer getGender() {
        return gender;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public Integer getMaritalStatus() {
        return maritalStatus;
    }

    public void setSubUid(String subUid) {
        this.subUid = subUid;
    }

    public Integer getIsMain() {
        return isMain;
    }

    public void setParentRegNo(String parentRegNo) {
        this.parentRegNo = parentRegNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setStudyGurukul(String studyGurukul) { this.studyGurukul = studyGurukul; }

    public String getAccountType() {
        return accountType;
    }

    public void setStudyYear(String studyYear) { this.studyYear = studyYear; }

    public String getStudyYear() {return studyYear; }

    public String getStudyGurukul() {return studyGurukul; }

    public String getMembers() {
        return members;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getRepresentative() {
        return representative;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setRepresentative(String representative) {
        this.representative = representative;
    }

    public String getMobile3() {
        return mobile3;
    }

    public void setMaritalStatus(Integer maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMobile3(String mobile3) {
        this.mobile3 = mobile3;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setIsMain(Integer isMain) {
        this.isMain = isMain;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setDevType(Integer devType) {
        this.devType = devType;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public String getOfficeCity() {
        return officeCity;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setOfficeCity(String officeCity) {
        this.officeCity = officeCity;
    }


    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResAddress() {
        return resAddress;
    }

    public void setResAddress(String resAddress) {
        this.resAddress = resAddress;
    }

    public String getResPhone() {
        return resPhone;
    }

    public void setResPhone(String resPhone) {
        this.resPhone = resPhone;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public String getNativeAddress() {
        return nativeAddress;
    }

    public void setNativeAddress(String nativeAddress) {
        this.nativeAddress = nativeAddress;
    }

    public String getNativePhone() {
        return nativePhone;
    }

    public void setNativePhone(String nativePhone) {
        this.nativePhone = nativePhone;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getPassword() {
        return password;
    }

    /**
     * No check is made here; whatever is passed is what a later save stores in the password
     * column.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getProfilePic() {
        return profilePic;
    }

    /**
     * Setters do no checks, so passing null or "" here skips the default.png fallback that the
     * JSON constructor applies.
     */
    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getMaternalPlace() {
        return maternalPlace;
    }

    public void setMaternalPlace(String maternalPlace) {
        this.maternalPlace = maternalPlace;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    /**
     * Builds a multi-line summary from the getters, joining first, middle and last names with no
     * separator, so "A", "" and "B" print as "AB"; concatenation turns a null field into the text
     * null rather than throwing, and the password is left out.
     */
    @Override
    public String toString() {
        return "UID: "+getUid()+"\n"+
                "Name: "+getFname()+getMname()+getLname()+"\n"+
                "RegNo: "+getRegNo()+"\n"+
                "ProfilePic: "+getProfilePic()+"\n"+
                "Members: "+getMembers()+"\n"

        ;
    }
}
