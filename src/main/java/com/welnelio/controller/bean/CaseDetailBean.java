/*
 * Holds a case-detail response as a tree of plain mutable objects: an Integer code, a String msg
 * and a DataDTO. The DataDTO in turn groups one CaseBaseInfoDTO, one CaseInitialInfoDTO and a list
 * of CaseFollowInfoDTO records. Every type here only stores what its setters receive and returns
 * it from its getters, with no constructor logic, validation, conversion or cross-checks between
 * fields. A caller builds the tree by creating each nested object and passing it to the setter one
 * level up, and reads it back the same way, checking each level for null because every field
 * starts as null. The three nested DTOs share many field names, and some of those names carry
 * different Java types in different DTOs.
 */
package com.welnelio.controller.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance has code, data and msg all
 * null until the setters run. Nothing couples the three fields, so a non-null msg can sit beside a
 * null data and any code value.
 */
public class CaseDetailBean {

    /**
     * Because this is an Integer rather than an int, it can be null, and unboxing it, as in int c
     * = bean.getCode(), then throws NullPointerException. Comparing two Integer codes with ==
     * compares references, so two separately boxed 200 values may not be ==, while values from
     * -128 to 127 come from the boxing cache and are; equals or intValue comparisons give the
     * numeric result.
     */
    private Integer code;
    /**
     * Root of the case payload. It stays null if setData is never called, so every read of
     * caseBaseInfo, caseInitialInfo or caseFollowInfo must check it first.
     */
    private DataDTO data;
    /**
     * Text stored beside code with no rule linking them; setting one never changes the other.
     */
    private String msg;

    /**
     * Returns the stored reference unchanged: a code that was never set comes back as null, not as
     * zero.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Returns the same DataDTO instance that was stored, not a copy, so setters called on the
     * result change what every other holder of this bean sees.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Accepts null, which detaches the payload. The previous DataDTO is dropped from this bean but
     * is not cleared or altered, so other references to it still see its contents.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be built as new CaseDetailBean.DataDTO() without an enclosing
     * CaseDetailBean; it is linked to an envelope only once it is passed to setData. Its three
     * parts are independent, and any combination of them may be null.
     */
    public static class DataDTO {
        /**
         * A single summary record, unlike the many-entry caseFollowInfo. No code here checks that
         * its caseId or caseInfoId match those held in the other two parts.
         */
        private CaseBaseInfoDTO caseBaseInfo;
        /**
         * May be null if never set, or empty, or hold any number of entries, including null
         * elements, in whatever order the list had when it was passed in. The class neither sorts
         * nor removes duplicates, so two entries with the same caseInfoId can exist together.
         */
        private List<CaseFollowInfoDTO> caseFollowInfo;
        /**
         * Its type repeats many field names of CaseFollowInfoDTO but has no shared supertype with
         * it, so neither can be assigned or cast to the other; data moves between them only field
         * by field.
         */
        private CaseInitialInfoDTO caseInitialInfo;

        /**
         * Returns the stored list itself. Adding or removing elements through it changes this
         * DataDTO, and if the list is an ArrayList, structural changes made while a for-each loop
         * runs over it throw ConcurrentModificationException.
         */
        public List<CaseFollowInfoDTO> getCaseFollowInfo() {
            return caseFollowInfo;
        }

        /**
         * Keeps the caller's list reference, so changes the caller makes to that list afterwards
         * show up here too. A caller that needs the two to stay independent copies the list before
         * passing it, for example with new ArrayList<>(list).
         */
        public void setCaseFollowInfo(List<CaseFollowInfoDTO> caseFollowInfo) {
            this.caseFollowInfo = caseFollowInfo;
        }

        public CaseInitialInfoDTO getCaseInitialInfo() {
            return caseInitialInfo;
        }

        /**
         * Replaces the whole initial record at once. Fields are not merged from the previous
         * instance, so any value not present on the new object is lost from this DataDTO.
         */
        public void setCaseInitialInfo(CaseInitialInfoDTO caseInitialInfo) {
            this.caseInitialInfo = caseInitialInfo;
        }

        public CaseBaseInfoDTO getCaseBaseInfo() {
            return caseBaseInfo;
        }

        public void setCaseBaseInfo(CaseBaseInfoDTO caseBaseInfo) {
            this.caseBaseInfo = caseBaseInfo;
        }

        /**
         * One instance per element of the caseFollowInfo list. Several properties are typed Object
         * here where CaseInitialInfoDTO types the same name as String: doctorRemarks, oralType,
         * expressNumber and programmeTime. Copying between the two DTOs needs explicit conversion;
         * for example String.valueOf(entry.getDoctorRemarks()) yields the four-letter text null
         * for a null value rather than a null reference.
         */
        public static class CaseFollowInfoDTO {
            /**
             * caseUpperOcclusion and the other occlusion, face, photo and video properties below
             * are plain Strings whose content and format are not checked. An empty string and null
             * are distinct stored values, and callers must handle each of them.
             */
            private String caseUpperOcclusion;

            private String caseCompliance;
            /**
             * Typed Object, so the getter gives no compile-time type. Reading it as text needs an
             * instanceof check or a cast, and a cast such as (String) on a value of another type
             * throws ClassCastException.
             */
            private Object doctorRemarks;

            /**
             * badHabits is a String, while the related badHabitsNo and badHabitsNoOther are
             * Object, so code that reads the three together must treat each one according to its
             * own type.
             */
            private String badHabits;
            private String caseLowerOcclusion;
            private String situationDescription;

            /**
             * Kept as text rather than a date type, so sorting entries by it compares characters.
             * The order matches numeric order only when all values share one fixed-width format;
             * for example, the text 9 sorts after 10.
             */
            private String submitTime;
            private String caseVideoTwo;

            private String caseXOther;

            /**
             * isCt, isSubmit, isSendName and isAppliance are Strings, not booleans. Tests on them
             * must use equals, since == compares String references, and must decide what null or
             * any other unexpected value means, because nothing here maps them to true or false.
             */
            private String isCt;
            private String mailType;
            private Object oralType;
            private String caseFacePositive;
            /**
             * caseId and caseInfoId are independent Strings. An entry can carry a caseId that
             * differs from the one in caseBaseInfo, because no code here compares them.
             */
            private String caseId;
            private String mandibleUrl;
            private String maxillaryUrl;
            /**
             * CaseBaseInfoDTO and CaseInitialInfoDTO each hold their own treatmentStatus. Updating
             * it on one follow entry leaves the others unchanged, so the copies can disagree.
             */
            private String treatmentStatus;
            private String caseInfoId;
            /**
             * Object here but String in CaseInitialInfoDTO. A numeric value stored here, such as
             * Long 123, must go through String.valueOf to become the text 123 before it fits the
             * other DTO's setter.
             */
            private Object expressNumber;
            private String applianceNameOne;
            private String applianceOtherNameOne;
            private String purposeFurtherConsultation;
            private String caseFaceSmile;

            private String occlusionUrl;
            /**
             * programmeNumber, programmeName, programmeUrl, programmeStatus and programmeRemarks
             * are Strings, but programmeTime is Object. Code that formats all programme fields the
             * same way therefore needs a type check before treating programmeTime as text.
             */
            private String programmeNumber;
            private String programmeRemarks;
            /**
             * sendProvince, sendCity, sendArea, sendAddress, sendName and sendPhone are each set
             * on their own, and nothing assembles or checks them as a group, so a partly filled
             * set is possible. Callers that join them must skip nulls, because string
             * concatenation turns null into the word null; for example, "A" + null gives Anull.
             */
            private String sendArea;
            private String caseNinetyOcclusion;
            private String caseXOne;
            private String caseStatus;
            private String programmeName;
            private String isSubmit;
            private String rightOcclusionUrl;

            private String caseVideoOne;
            private Object programmeTime;
            private String jointExamination;
            private String caseFaceSide;
            private String cooperateMethodsOther;
            private String caseLeftOcclusion;
            private String casePositive;

            private String occlusionPhoto;
            private String jointExaminationOther;
            private String sendProvince;
            private Object badHabitsNoOther;
            private String sendCity;
            private String isSendName;
            private String caseXTwo;
            private String treatmentPlanning;
            private String sendPhone;
            /**
             * Stored as text with no parsing, so any arithmetic needs a conversion first.
             * Integer.parseInt("12") gives 12, while an empty string or a value containing letters
             * throws NumberFormatException.
             */
            private String caseWearingTime;
            private Object badHabitsNo;
            private String mandiblePhoto;
            private String sendName;
            private String sendAddress;

            private String cooperateMethods;
            /**
             * A separate caseAge also exists on CaseBaseInfoDTO. The two are never synchronised,
             * so a follow entry can show a different value from the summary.
             */
            private String caseAge;
            private String isAppliance;
            private String designSheet;

            private String programmeUrl;
            private String programmeStatus;
            private String caseRightOcclusion;
            private String dataType;
            private String otherDescription;

            /**
             * Accessors are plain pass-throughs and appear in an order unrelated to the field
             * declarations. Each getter returns exactly what its setter last stored, or null if
             * that setter was never called.
             */
            public String getTreatmentPlanning() {
                return treatmentPlanning;
            }

            public void setTreatmentPlanning(String treatmentPlanning) {
                this.treatmentPlanning = treatmentPlanning;
            }

            public String getDesignSheet() {
                return designSheet;
            }

            public void setDesignSheet(String designSheet) {
                this.designSheet = designSheet;
            }

            public String getIsSendName() {
                return isSendName;
            }

            public void setIsSendName(String isSendName) {
                this.isSendName = isSendName;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            /**
             * The caller receives Object. If the value is a String it can be used directly after
             * an instanceof check; otherwise toString gives text that depends on the runtime type
             * stored.
             */
            public Object getDoctorRemarks() {
                return doctorRemarks;
            }

            /**
             * Accepts an object of any type, including one no reader expects. The setter does no
             * narrowing, so a type mismatch only surfaces later, when a reader casts the value.
             */
            public void setDoctorRemarks(Object doctorRemarks) {
                this.doctorRemarks = doctorRemarks;
            }

            public String getCaseAge() {
                return caseAge;
            }

            public void setCaseAge(String caseAge) {
                this.caseAge = caseAge;
            }

            public String getCooperateMethods() {
                return cooperateMethods;
            }

            public void setCooperateMethods(String cooperateMethods) {
                this.cooperateMethods = cooperateMethods;
            }

            public String getCooperateMethodsOther() {
                return cooperateMethodsOther;
            }

            public void setCooperateMethodsOther(String cooperateMethodsOther) {
                this.cooperateMethodsOther = cooperateMethodsOther;
            }

            public String getPurposeFurtherConsultation() {
                return purposeFurtherConsultation;
            }

            public void setPurposeFurtherConsultation(String purposeFurtherConsultation) {
                this.purposeFurtherConsultation = purposeFurtherConsultation;
            }

            public String getProgrammeName() {
                return programmeName;
            }

            public void setProgrammeName(String programmeName) {
                this.programmeName = programmeName;
            }

            public String getCaseUpperOcclusion() {
                return caseUpperOcclusion;
            }

            public void setCaseUpperOcclusion(String caseUpperOcclusion) {
                this.caseUpperOcclusion = caseUpperOcclusion;
            }

            public String getCaseLowerOcclusion() {
                return caseLowerOcclusion;
            }

            public void setCaseLowerOcclusion(String caseLowerOcclusion) {
                this.caseLowerOcclusion = caseLowerOcclusion;
            }

            public String getCaseNinetyOcclusion() {
                return caseNinetyOcclusion;
            }

            public void setCaseNinetyOcclusion(String caseNinetyOcclusion) {
                this.caseNinetyOcclusion = caseNinetyOcclusion;
            }

            public String getCaseInfoId() {
                return caseInfoId;
            }

            public void setCaseInfoId(String caseInfoId) {
                this.caseInfoId = caseInfoId;
            }

            public String getCaseId() {
                return caseId;
            }

            public void setCaseId(String caseId) {
                this.caseId = caseId;
            }

            public String getCaseWearingTime() {
                return caseWearingTime;
            }

            public void setCaseWearingTime(String caseWearingTime) {
                this.caseWearingTime = caseWearingTime;
            }

            public String getCaseCompliance() {
                return caseCompliance;
            }

            public void setCaseCompliance(String caseCompliance) {
                this.caseCompliance = caseCompliance;
            }

            public String getBadHabits() {
                return badHabits;
            }

            public void setBadHabits(String badHabits) {
                this.badHabits = badHabits;
            }

            /**
             * Returns Object. A List value must be cast to List<?> before it can be iterated. An
             * unchecked cast to List<String> compiles with only a warning and fails later, at the
             * point where an element is used as a String.
             */
            public Object getBadHabitsNo() {
                return badHabitsNo;
            }

            public void setBadHabitsNo(Object badHabitsNo) {
                this.badHabitsNo = badHabitsNo;
            }

            public Object getBadHabitsNoOther() {
                return badHabitsNoOther;
            }

            public void setBadHabitsNoOther(Object badHabitsNoOther) {
                this.badHabitsNoOther = badHabitsNoOther;
            }

            public String getJointExamination() {
                return jointExamination;
            }

            public void setJointExamination(String jointExamination) {
                this.jointExamination = jointExamination;
            }

            public String getJointExaminationOther() {
                return jointExaminationOther;
            }

            public void setJointExaminationOther(String jointExaminationOther) {
                this.jointExaminationOther = jointExaminationOther;
            }

            public String getSituationDescription() {
                return situationDescription;
            }

            public void setSituationDescription(String situationDescription) {
                this.situationDescription = situationDescription;
            }

            public String getOtherDescription() {
                return otherDescription;
            }

            public void setOtherDescription(String otherDescription) {
                this.otherDescription = otherDescription;
            }

            public String getCaseFacePositive() {
                return caseFacePositive;
            }

            public void setCaseFacePositive(String caseFacePositive) {
                this.caseFacePositive = caseFacePositive;
            }

            public String getCaseFaceSide() {
                return caseFaceSide;
            }

            public void setCaseFaceSide(String caseFaceSide) {
                this.caseFaceSide = caseFaceSide;
            }

            public String getCaseFaceSmile() {
                return caseFaceSmile;
            }

            public void setCaseFaceSmile(String caseFaceSmile) {
                this.caseFaceSmile = caseFaceSmile;
            }

            public String getCaseLeftOcclusion() {
                return caseLeftOcclusion;
            }

            public void setCaseLeftOcclusion(String caseLeftOcclusion) {
                this.caseLeftOcclusion = caseLeftOcclusion;
            }

            public String getCasePositive() {
                return casePositive;
            }

            public void setCasePositive(String casePositive) {
                this.casePositive = casePositive;
            }

            public String getCaseRightOcclusion() {
                return caseRightOcclusion;
            }

            public void setCaseRightOcclusion(String caseRightOcclusion) {
                this.caseRightOcclusion = caseRightOcclusion;
            }

            public String getOcclusionPhoto() {
                return occlusionPhoto;
            }

            public void setOcclusionPhoto(String occlusionPhoto) {
                this.occlusionPhoto = occlusionPhoto;
            }

            public String getMandiblePhoto() {
                return mandiblePhoto;
            }

            public void setMandiblePhoto(String mandiblePhoto) {
                this.mandiblePhoto = mandiblePhoto;
            }

            public String getCaseVideoOne() {
                return caseVideoOne;
            }

            public void setCaseVideoOne(String caseVideoOne) {
                this.caseVideoOne = caseVideoOne;
            }

            public String getCaseVideoTwo() {
                return caseVideoTwo;
            }

            public void setCaseVideoTwo(String caseVideoTwo) {
                this.caseVideoTwo = caseVideoTwo;
            }

            public String getCaseXOne() {
                return caseXOne;
            }

            public void setCaseXOne(String caseXOne) {
                this.caseXOne = caseXOne;
            }

            public String getCaseXTwo() {
                return caseXTwo;
            }

            public void setCaseXTwo(String caseXTwo) {
                this.caseXTwo = caseXTwo;
            }

            public String getCaseXOther() {
                return caseXOther;
            }

            public void setCaseXOther(String caseXOther) {
                this.caseXOther = caseXOther;
            }

            public String getIsCt() {
                return isCt;
            }

            public void setIsCt(String isCt) {
                this.isCt = isCt;
            }

            /**
             * caseStatus, programmeStatus and treatmentStatus are three separate Strings; setting
             * one never updates another, and no ordering between them is enforced.
             */
            public String getCaseStatus() {
                return caseStatus;
            }

            public void setCaseStatus(String caseStatus) {
                this.caseStatus = caseStatus;
            }

            public String getProgrammeStatus() {
                return programmeStatus;
            }

            public void setProgrammeStatus(String programmeStatus) {
                this.programmeStatus = programmeStatus;
            }

            public String getIsAppliance() {
                return isAppliance;
            }

            public void setIsAppliance(String isAppliance) {
                this.isAppliance = isAppliance;
            }

            public String getProgrammeNumber() {
                return programmeNumber;
            }

            public void setProgrammeNumber(String programmeNumber) {
                this.programmeNumber = programmeNumber;
            }

            public String getProgrammeUrl() {
                return programmeUrl;
            }

            public void setProgrammeUrl(String programmeUrl) {
                this.programmeUrl = programmeUrl;
            }

            /**
             * Returns Object, unlike the String version in CaseInitialInfoDTO. Comparing two
             * entries by this value requires the caller to choose a common type first, because
             * Object has no ordering.
             */
            public Object getProgrammeTime() {
                return programmeTime;
            }

            public void setProgrammeTime(Object programmeTime) {
                this.programmeTime = programmeTime;
            }

            public String getProgrammeRemarks() {
                return programmeRemarks;
            }

            public void setProgrammeRemarks(String programmeRemarks) {
                this.programmeRemarks = programmeRemarks;
            }

            public String getTreatmentStatus() {
                return treatmentStatus;
            }

            public void setTreatmentStatus(String treatmentStatus) {
                this.treatmentStatus = treatmentStatus;
            }

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            /**
             * Object here and String in CaseInitialInfoDTO. A helper shared by both classes must
             * accept Object or convert at the call site.
             */
            public Object getOralType() {
                return oralType;
            }

            public void setOralType(Object oralType) {
                this.oralType = oralType;
            }

            public String getMaxillaryUrl() {
                return maxillaryUrl;
            }

            public void setMaxillaryUrl(String maxillaryUrl) {
                this.maxillaryUrl = maxillaryUrl;
            }

            public String getMandibleUrl() {
                return mandibleUrl;
            }

            public void setMandibleUrl(String mandibleUrl) {
                this.mandibleUrl = mandibleUrl;
            }

            public String getOcclusionUrl() {
                return occlusionUrl;
            }

            public String getRightOcclusionUrl() {
                return rightOcclusionUrl;
            }

            public void setRightOcclusionUrl(String rightOcclusionUrl) {
                this.rightOcclusionUrl = rightOcclusionUrl;
            }

            public void setOcclusionUrl(String occlusionUrl) {
                this.occlusionUrl = occlusionUrl;
            }

            public String getMailType() {
                return mailType;
            }

            public void setMailType(String mailType) {
                this.mailType = mailType;
            }

            public Object getExpressNumber() {
                return expressNumber;
            }

            public void setExpressNumber(Object expressNumber) {
                this.expressNumber = expressNumber;
            }

            public String getSendProvince() {
                return sendProvince;
            }

            public void setSendProvince(String sendProvince) {
                this.sendProvince = sendProvince;
            }

            public String getSendCity() {
                return sendCity;
            }

            public void setSendCity(String sendCity) {
                this.sendCity = sendCity;
            }

            public String getSendArea() {
                return sendArea;
            }

            public void setSendArea(String sendArea) {
                this.sendArea = sendArea;
            }

            public String getSendName() {
                return sendName;
            }

            public void setSendName(String sendName) {
                this.sendName = sendName;
            }

            /**
             * Returned exactly as set: no formatting, trimming or masking is applied here, so
             * whatever a caller displays or logs is the raw stored text.
             */
            public String getSendPhone() {
                return sendPhone;
            }

            public void setSendPhone(String sendPhone) {
                this.sendPhone = sendPhone;
            }

            public String getSendAddress() {
                return sendAddress;
            }

            public void setSendAddress(String sendAddress) {
                this.sendAddress = sendAddress;
            }

            public String getIsSubmit() {
                return isSubmit;
            }

            public void setIsSubmit(String isSubmit) {
                this.isSubmit = isSubmit;
            }

            public String getApplianceNameOne() {
                return applianceNameOne;
            }

            public void setApplianceNameOne(String applianceNameOne) {
                this.applianceNameOne = applianceNameOne;
            }

            public String getApplianceOtherNameOne() {
                return applianceOtherNameOne;
            }
        }

        /**
         * Single summary record per case. treatmentStatusName, doctorName, coreRemarks, clinicName
         * and latestStatusName are Object, while treatmentStatus, caseDoctorName, clinicId and
         * latestStatus are Strings. Each of these fields is stored independently, so a status and
         * its name can disagree.
         */
        public static class CaseBaseInfoDTO {
            private String caseName;

            private String caseMark;
            private String caseRelationship;
            private String casePlanName;
            /**
             * caseCreateTime, caseUpdateTime and caseBirth are text. Nothing here ensures that the
             * update time is not before the create time, and any comparison between them is a
             * string comparison unless the caller parses them.
             */
            private String caseCreateTime;
            private String caseId;
            private String caseBirth;
            /**
             * Set on its own rather than derived from the caseFollowInfo list in DataDTO, so it
             * can hold any value while that list is null or empty.
             */
            private String followStatus;

            private String caseDoctorName;
            private String caseFeatures;

            /**
             * doctorId (String), doctorName (Object) and caseDoctorName (String) are three
             * separate fields. None is derived from another, so setting the id does not fill in
             * either name.
             */
            private String doctorId;
            private String remarks;

            private String headUrl;
            /**
             * Wildcard list: elements read back only as Object, and nothing except null can be
             * added through this type. Building labels therefore means creating a typed list first
             * and passing it to setLabelList.
             */
            private List<?> labelList;
            private String caseGender;
            private Object treatmentStatusName;
            private String treatmentStatus;
            private Object doctorName;

            private String casePhone;
            private String caseInfoId;

            private String caseType;
            /**
             * Same name and type as caseAge in CaseFollowInfoDTO but a distinct field; follow
             * entries can carry a different age from this summary.
             */
            private String caseAge;
            private Object coreRemarks;
            /**
             * A String flag, not a boolean. Its meaning depends on the text callers put in, and
             * null is a possible value.
             */
            private String isUrgent;

            private String caseUpdateTime;
            /**
             * clinicId is a String while clinicName is Object. Setting the id does not look up or
             * change the name.
             */
            private String clinicId;

            private String caseParentName;
            private String latestStatus;
            private Object clinicName;
            private Object latestStatusName;

            /**
             * Returns the raw String. Calling a method on the result, such as
             * getIsUrgent().equals(other), throws NullPointerException when isUrgent was never
             * set; java.util.Objects.equals handles the null case.
             */
            public String getIsUrgent() {
                return isUrgent;
            }

            public void setIsUrgent(String isUrgent) {
                this.isUrgent = isUrgent;
            }

            public String getCasePlanName() {
                return casePlanName;
            }

            public void setCasePlanName(String casePlanName) {
                this.casePlanName = casePlanName;
            }

            public String getCaseId() {
                return caseId;
            }

            public void setCaseId(String caseId) {
                this.caseId = caseId;
            }

            public String getCaseName() {
                return caseName;
            }

            public void setCaseName(String caseName) {
                this.caseName = caseName;
            }

            public String getCaseGender() {
                return caseGender;
            }

            public void setCaseGender(String caseGender) {
                this.caseGender = caseGender;
            }

            public String getCaseBirth() {
                return caseBirth;
            }

            public void setCaseBirth(String caseBirth) {
                this.caseBirth = caseBirth;
            }

            public String getCasePhone() {
                return casePhone;
            }

            public void setCasePhone(String casePhone) {
                this.casePhone = casePhone;
            }

            public String getCaseAge() {
                return caseAge;
            }

            public void setCaseAge(String caseAge) {
                this.caseAge = caseAge;
            }

            public String getLatestStatus() {
                return latestStatus;
            }

            public void setLatestStatus(String latestStatus) {
                this.latestStatus = latestStatus;
            }

            /**
             * Returns Object. Displaying it next to getLatestStatus requires a conversion, and
             * String.valueOf turns a null into the text null.
             */
            public Object getLatestStatusName() {
                return latestStatusName;
            }

            public void setLatestStatusName(Object latestStatusName) {
                this.latestStatusName = latestStatusName;
            }

            public String getCaseCreateTime() {
                return caseCreateTime;
            }

            public void setCaseCreateTime(String caseCreateTime) {
                this.caseCreateTime = caseCreateTime;
            }

            public String getTreatmentStatus() {
                return treatmentStatus;
            }

            public void setTreatmentStatus(String treatmentStatus) {
                this.treatmentStatus = treatmentStatus;
            }

            public Object getTreatmentStatusName() {
                return treatmentStatusName;
            }

            public void setTreatmentStatusName(Object treatmentStatusName) {
                this.treatmentStatusName = treatmentStatusName;
            }

            public String getCaseUpdateTime() {
                return caseUpdateTime;
            }

            public void setCaseUpdateTime(String caseUpdateTime) {
                this.caseUpdateTime = caseUpdateTime;
            }

            public String getCaseInfoId() {
                return caseInfoId;
            }

            public void setCaseInfoId(String caseInfoId) {
                this.caseInfoId = caseInfoId;
            }

            public String getCaseFeatures() {
                return caseFeatures;
            }

            public void setCaseFeatures(String caseFeatures) {
                this.caseFeatures = caseFeatures;
            }

            public String getCaseRelationship() {
                return caseRelationship;
            }

            public void setCaseRelationship(String caseRelationship) {
                this.caseRelationship = caseRelationship;
            }

            public String getCaseMark() {
                return caseMark;
            }

            public void setCaseMark(String caseMark) {
                this.caseMark = caseMark;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getCaseType() {
                return caseType;
            }

            public void setCaseType(String caseType) {
                this.caseType = caseType;
            }

            public String getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }

            /**
             * Returns Object, while getCaseDoctorName below returns String. Both exist on this
             * class and are set separately, so a reader must choose which one to use and handle
             * its type.
             */
            public Object getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(Object doctorName) {
                this.doctorName = doctorName;
            }

            public String getCaseParentName() {
                return caseParentName;
            }

            public void setCaseParentName(String caseParentName) {
                this.caseParentName = caseParentName;
            }

            public String getClinicId() {
                return clinicId;
            }

            public void setClinicId(String clinicId) {
                this.clinicId = clinicId;
            }

            public Object getClinicName() {
                return clinicName;
            }

            public void setClinicName(Object clinicName) {
                this.clinicName = clinicName;
            }

            public String getFollowStatus() {
                return followStatus;
            }

            public void setFollowStatus(String followStatus) {
                this.followStatus = followStatus;
            }

            /**
             * Returns the stored list itself rather than a copy, so changes made through it affect
             * this record.
             */
            public List<?> getLabelList() {
                return labelList;
            }

            /**
             * Accepts a list of any element type, for example List<String> or List<Integer>, and
             * keeps that reference. Readers cannot rely on a particular element type.
             */
            public void setLabelList(List<?> labelList) {
                this.labelList = labelList;
            }

            /**
             * Returns Object. As with the other Object-typed properties, reading it as text needs
             * an instanceof check or a conversion.
             */
            public Object getCoreRemarks() {
                return coreRemarks;
            }

            public void setCoreRemarks(Object coreRemarks) {
                this.coreRemarks = coreRemarks;
            }

            public String getCaseDoctorName() {
                return caseDoctorName;
            }

            public void setCaseDoctorName(String caseDoctorName) {
                this.caseDoctorName = caseDoctorName;
            }
        }

        /**
         * Counterpart to CaseFollowInfoDTO with its own field set. It adds properties such as
         * diagnosis, expectedGoal, caseComplaint, caseMedicalHistory and caseTooths, and lacks
         * others such as isSubmit, caseAge and caseWearingTime. It uses String for doctorRemarks,
         * oralType, expressNumber and programmeTime; here only caseTemporomandibularOther and
         * caseBadHabitsOther are Object.
         */
        public static class CaseInitialInfoDTO {
            private String caseUpperOcclusion;
            private String applianceOtherNameOne;
            private String caseVideoTwo;
            private String mandibleUrl;
            private String occlusionUrl;
            /**
             * String here and Object in CaseFollowInfoDTO. Passing follow.getExpressNumber() to
             * this setter needs a conversion, and a (String) cast on a non-String value throws
             * ClassCastException.
             */
            private String expressNumber;
            private String mandiblePhoto;
            private String caseFacePositive;
            private String caseExplain;
            private String casePlanName;
            private String caseId;
            private String caseNinetyOcclusion;
            /**
             * Text, as in CaseFollowInfoDTO. Comparing an initial submitTime with a follow entry's
             * submitTime is a character comparison unless the caller parses both values.
             */
            private String submitTime;
            private String caseXOne;
            private String caseStatus;
            private String caseTangent;
            private String programmeName;
            private String programmeNumber;
            private String rightOcclusionUrl;
            private String caseVideoOne;
            private String dataType;
            private String isAppliance;
            private String designSheet;
            /**
             * caseTemporomandibular is a String while its companion caseTemporomandibularOther is
             * Object, so the pair cannot be read with one common code path.
             */
            private String caseTemporomandibular;
            private Object caseTemporomandibularOther;
            private String mailType;
            private String oralType;
            private String diagnosis;
            private String isCt;
            private String sendArea;
            private String doctorRemarks;
            private String isSendName;
            private String sendProvince;
            private String caseLowerOcclusion;
            private String programmeTime;
            private String caseMedicalHistory;
            private String caseComplaint;
            private String expectedGoal;

            private String caseXOther;
            private String maxillaryUrl;
            private String programmeStatus;
            /**
             * caseFeaturesOther sits beside caseFeatures here. CaseBaseInfoDTO holds its own
             * caseFeatures, which is set independently and can differ.
             */
            private String caseFeaturesOther;
            private String caseInfoId;
            private String caseXTwo;
            private String applianceNameOne;
            private String programmeUrl;
            private String caseType;
            /**
             * Object-typed, while caseBadHabits is a String. In CaseFollowInfoDTO the related data
             * is split differently, across badHabits, badHabitsNo and badHabitsNoOther.
             */
            private Object caseBadHabitsOther;

            private String caseFaceSmile;
            private String caseMotivation;
            private String programmeRemarks;
            private String caseTooths;
            private String treatmentPlanning;
            private String caseFaceSide;
            private String occlusionPhoto;
            private String sendAddress;
            private String treatmentStatus;
            private String caseInheritance;
            private String caseEarlyCorrection;
            private String caseAllergyHistory;

            private String caseRightOcclusion;
            private String casePositive;
            private String sendCity;
            private String caseLeftOcclusion;
            private String caseFeatures;
            private String sendName;
            private String caseBadHabits;
            private String sendPhone;
            public String getTreatmentPlanning() {
                return treatmentPlanning;
            }

            public void setTreatmentPlanning(String treatmentPlanning) {
                this.treatmentPlanning = treatmentPlanning;
            }

            public String getDesignSheet() {
                return designSheet;
            }

            public void setDesignSheet(String designSheet) {
                this.designSheet = designSheet;
            }
            public String getIsSendName() {
                return isSendName;
            }

            public void setIsSendName(String isSendName) {
                this.isSendName = isSendName;
            }

            /**
             * casePlanName also exists on CaseBaseInfoDTO. The two are separate fields and are not
             * kept equal.
             */
            public String getCasePlanName() {
                return casePlanName;
            }

            public void setCasePlanName(String casePlanName) {
                this.casePlanName = casePlanName;
            }

            public String getProgrammeName() {
                return programmeName;
            }

            public void setProgrammeName(String programmeName) {
                this.programmeName = programmeName;
            }

            public String getRightOcclusionUrl() {
                return rightOcclusionUrl;
            }

            public void setRightOcclusionUrl(String rightOcclusionUrl) {
                this.rightOcclusionUrl = rightOcclusionUrl;
            }

            public String getCaseInfoId() {
                return caseInfoId;
            }

            public void setCaseInfoId(String caseInfoId) {
                this.caseInfoId = caseInfoId;
            }

            public String getCaseId() {
                return caseId;
            }

            public void setCaseId(String caseId) {
                this.caseId = caseId;
            }

            public String getCaseComplaint() {
                return caseComplaint;
            }

            public void setCaseComplaint(String caseComplaint) {
                this.caseComplaint = caseComplaint;
            }

            public String getCaseFeatures() {
                return caseFeatures;
            }

            public void setCaseFeatures(String caseFeatures) {
                this.caseFeatures = caseFeatures;
            }

            public String getCaseFeaturesOther() {
                return caseFeaturesOther;
            }

            public void setCaseFeaturesOther(String caseFeaturesOther) {
                this.caseFeaturesOther = caseFeaturesOther;
            }

            public String getCaseEarlyCorrection() {
                return caseEarlyCorrection;
            }

            public void setCaseEarlyCorrection(String caseEarlyCorrection) {
                this.caseEarlyCorrection = caseEarlyCorrection;
            }

            public String getCaseMedicalHistory() {
                return caseMedicalHistory;
            }

            public void setCaseMedicalHistory(String caseMedicalHistory) {
                this.caseMedicalHistory = caseMedicalHistory;
            }

            public String getCaseAllergyHistory() {
                return caseAllergyHistory;
            }

            public void setCaseAllergyHistory(String caseAllergyHistory) {
                this.caseAllergyHistory = caseAllergyHistory;
            }

            public String getCaseTooths() {
                return caseTooths;
            }

            public void setCaseTooths(String caseTooths) {
                this.caseTooths = caseTooths;
            }

            public String getCaseInheritance() {
                return caseInheritance;
            }

            public void setCaseInheritance(String caseInheritance) {
                this.caseInheritance = caseInheritance;
            }

            /**
             * Returns Object. A reader must check its type before using it as text or as a
             * collection.
             */
            public Object getCaseTemporomandibularOther() {
                return caseTemporomandibularOther;
            }

            public void setCaseTemporomandibularOther(Object caseTemporomandibularOther) {
                this.caseTemporomandibularOther = caseTemporomandibularOther;
            }

            public String getCaseTemporomandibular() {
                return caseTemporomandibular;
            }

            public void setCaseTemporomandibular(String caseTemporomandibular) {
                this.caseTemporomandibular = caseTemporomandibular;
            }

            public Object getCaseBadHabitsOther() {
                return caseBadHabitsOther;
            }

            public void setCaseBadHabitsOther(Object caseBadHabitsOther) {
                this.caseBadHabitsOther = caseBadHabitsOther;
            }

            public String getCaseBadHabits() {
                return caseBadHabits;
            }

            public void setCaseBadHabits(String caseBadHabits) {
                this.caseBadHabits = caseBadHabits;
            }

            public String getCaseMotivation() {
                return caseMotivation;
            }

            public void setCaseMotivation(String caseMotivation) {
                this.caseMotivation = caseMotivation;
            }

            public String getCaseExplain() {
                return caseExplain;
            }

            public void setCaseExplain(String caseExplain) {
                this.caseExplain = caseExplain;
            }

            public String getCaseFacePositive() {
                return caseFacePositive;
            }

            public void setCaseFacePositive(String caseFacePositive) {
                this.caseFacePositive = caseFacePositive;
            }

            public String getCaseFaceSide() {
                return caseFaceSide;
            }

            public void setCaseFaceSide(String caseFaceSide) {
                this.caseFaceSide = caseFaceSide;
            }

            public String getCaseFaceSmile() {
                return caseFaceSmile;
            }

            public void setCaseFaceSmile(String caseFaceSmile) {
                this.caseFaceSmile = caseFaceSmile;
            }

            public String getCaseLeftOcclusion() {
                return caseLeftOcclusion;
            }

            public void setCaseLeftOcclusion(String caseLeftOcclusion) {
                this.caseLeftOcclusion = caseLeftOcclusion;
            }

            public String getCasePositive() {
                return casePositive;
            }

            public void setCasePositive(String casePositive) {
                this.casePositive = casePositive;
            }

            public String getCaseRightOcclusion() {
                return caseRightOcclusion;
            }

            public void setCaseRightOcclusion(String caseRightOcclusion) {
                this.caseRightOcclusion = caseRightOcclusion;
            }

            public String getCaseUpperOcclusion() {
                return caseUpperOcclusion;
            }

            public void setCaseUpperOcclusion(String caseUpperOcclusion) {
                this.caseUpperOcclusion = caseUpperOcclusion;
            }

            public String getCaseLowerOcclusion() {
                return caseLowerOcclusion;
            }

            public void setCaseLowerOcclusion(String caseLowerOcclusion) {
                this.caseLowerOcclusion = caseLowerOcclusion;
            }

            public String getCaseNinetyOcclusion() {
                return caseNinetyOcclusion;
            }

            public void setCaseNinetyOcclusion(String caseNinetyOcclusion) {
                this.caseNinetyOcclusion = caseNinetyOcclusion;
            }

            public String getOcclusionPhoto() {
                return occlusionPhoto;
            }

            public void setOcclusionPhoto(String occlusionPhoto) {
                this.occlusionPhoto = occlusionPhoto;
            }

            public String getMandiblePhoto() {
                return mandiblePhoto;
            }

            public void setMandiblePhoto(String mandiblePhoto) {
                this.mandiblePhoto = mandiblePhoto;
            }

            public String getCaseVideoOne() {
                return caseVideoOne;
            }

            public void setCaseVideoOne(String caseVideoOne) {
                this.caseVideoOne = caseVideoOne;
            }

            public String getCaseVideoTwo() {
                return caseVideoTwo;
            }

            public void setCaseVideoTwo(String caseVideoTwo) {
                this.caseVideoTwo = caseVideoTwo;
            }

            public String getCaseXOne() {
                return caseXOne;
            }

            public void setCaseXOne(String caseXOne) {
                this.caseXOne = caseXOne;
            }

            public String getCaseXTwo() {
                return caseXTwo;
            }

            public void setCaseXTwo(String caseXTwo) {
                this.caseXTwo = caseXTwo;
            }

            public String getCaseXOther() {
                return caseXOther;
            }

            public void setCaseXOther(String caseXOther) {
                this.caseXOther = caseXOther;
            }

            public String getIsCt() {
                return isCt;
            }

            public void setIsCt(String isCt) {
                this.isCt = isCt;
            }

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            /**
             * Returns String here, unlike the Object getter of the same name in CaseFollowInfoDTO,
             * so a generic reader of both needs to widen this value to Object.
             */
            public String getOralType() {
                return oralType;
            }

            public void setOralType(String oralType) {
                this.oralType = oralType;
            }

            public String getMaxillaryUrl() {
                return maxillaryUrl;
            }

            public void setMaxillaryUrl(String maxillaryUrl) {
                this.maxillaryUrl = maxillaryUrl;
            }

            public String getMandibleUrl() {
                return mandibleUrl;
            }

            public void setMandibleUrl(String mandibleUrl) {
                this.mandibleUrl = mandibleUrl;
            }

            public String getOcclusionUrl() {
                return occlusionUrl;
            }

            public void setOcclusionUrl(String occlusionUrl) {
                this.occlusionUrl = occlusionUrl;
            }

            public String getMailType() {
                return mailType;
            }

            public void setMailType(String mailType) {
                this.mailType = mailType;
            }

            public String getExpressNumber() {
                return expressNumber;
            }

            public void setExpressNumber(String expressNumber) {
                this.expressNumber = expressNumber;
            }

            public String getSendProvince() {
                return sendProvince;
            }

            public void setSendProvince(String sendProvince) {
                this.sendProvince = sendProvince;
            }

            public String getSendCity() {
                return sendCity;
            }

            public void setSendCity(String sendCity) {
                this.sendCity = sendCity;
            }

            public String getSendArea() {
                return sendArea;
            }

            public void setSendArea(String sendArea) {
                this.sendArea = sendArea;
            }

            public String getSendName() {
                return sendName;
            }

            public void setSendName(String sendName) {
                this.sendName = sendName;
            }

            public String getSendPhone() {
                return sendPhone;
            }

            public void setSendPhone(String sendPhone) {
                this.sendPhone = sendPhone;
            }

            public String getSendAddress() {
                return sendAddress;
            }

            public void setSendAddress(String sendAddress) {
                this.sendAddress = sendAddress;
            }

            /**
             * diagnosis and expectedGoal exist only on this DTO among the three, so code reading
             * them has no equivalent value on a follow entry or on the base record.
             */
            public String getDiagnosis() {
                return diagnosis;
            }

            public void setDiagnosis(String diagnosis) {
                this.diagnosis = diagnosis;
            }

            public String getExpectedGoal() {
                return expectedGoal;
            }

            public void setExpectedGoal(String expectedGoal) {
                this.expectedGoal = expectedGoal;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public String getCaseStatus() {
                return caseStatus;
            }

            public void setCaseStatus(String caseStatus) {
                this.caseStatus = caseStatus;
            }

            /**
             * String here but Object in CaseFollowInfoDTO, so the same property read from the two
             * DTOs comes back with different static types.
             */
            public String getDoctorRemarks() {
                return doctorRemarks;
            }

            public void setDoctorRemarks(String doctorRemarks) {
                this.doctorRemarks = doctorRemarks;
            }

            public String getProgrammeStatus() {
                return programmeStatus;
            }

            public void setProgrammeStatus(String programmeStatus) {
                this.programmeStatus = programmeStatus;
            }

            public String getIsAppliance() {
                return isAppliance;
            }

            public void setIsAppliance(String isAppliance) {
                this.isAppliance = isAppliance;
            }

            public String getProgrammeNumber() {
                return programmeNumber;
            }

            public void setProgrammeNumber(String programmeNumber) {
                this.programmeNumber = programmeNumber;
            }

            public String getProgrammeUrl() {
                return programmeUrl;
            }

            public void setProgrammeUrl(String programmeUrl) {
                this.programmeUrl = programmeUrl;
            }

            /**
             * Text here, unlike the Object programmeTime of follow entries. Ordering by it is
             * lexical unless the caller parses it.
             */
            public String getProgrammeTime() {
                return programmeTime;
            }

            public void setProgrammeTime(String programmeTime) {
                this.programmeTime = programmeTime;
            }

            public String getProgrammeRemarks() {
                return programmeRemarks;
            }

            public void setProgrammeRemarks(String programmeRemarks) {
                this.programmeRemarks = programmeRemarks;
            }

            public String getTreatmentStatus() {
                return treatmentStatus;
            }

            public void setTreatmentStatus(String treatmentStatus) {
                this.treatmentStatus = treatmentStatus;
            }

            /**
             * caseType also exists on CaseBaseInfoDTO as a separate field. Changing one does not
             * change the other.
             */
            public String getCaseType() {
                return caseType;
            }

            public void setCaseType(String caseType) {
                this.caseType = caseType;
            }

            /**
             * caseTangent appears only in this DTO; the other two DTOs have no field of that name.
             */
            public String getCaseTangent() {
                return caseTangent;
            }

            public void setCaseTangent(String caseTangent) {
                this.caseTangent = caseTangent;
            }

            public String getApplianceNameOne() {
                return applianceNameOne;
            }

            public void setApplianceNameOne(String applianceNameOne) {
                this.applianceNameOne = applianceNameOne;
            }

            /**
             * applianceNameOne and applianceOtherNameOne are stored independently, so both, either
             * or neither may be set, and no rule here links one to the other.
             */
            public String getApplianceOtherNameOne() {
                return applianceOtherNameOne;
            }

            public void setApplianceOtherNameOne(String applianceOtherNameOne) {
                this.applianceOtherNameOne = applianceOtherNameOne;
            }
        }
    }
}
