/*
 * Holds one health record as a plain mutable bean. It stores identity and contact strings, three
 * numeric measurements and a few profile strings. It also stores numbered groups of text slots:
 * six resultUP, fifteen reportip, fifteen reportanalysis, fifteen practicerecommend and twenty
 * treatment, plus a second int identifier. Data enters either all at once through the 85-argument
 * constructor, or field by field through the setters after the no-argument constructor, and leaves
 * through the matching getters. Nothing here computes, validates or converts a value; each getter
 * and setter only reads or writes its one field. No call order is required, but a field that was
 * never set reads as null, 0 or 0.0.
 */
package in.nornefen.perfectganesh.myhealth.util;

/**
 * Fields carry no access modifier, so code in the same package can read and write them directly
 * and bypass the getters and setters; a change made inside a setter therefore does not cover every
 * write. The class declares no equals, hashCode or toString, so two instances with identical
 * contents compare unequal and print in the default Object form.
 */
public class UsersHealth {

    /**
     * An int, so it is 0 after the no-argument constructor, and a caller cannot tell an unset id
     * from an explicit 0.
     */
    int user_id;

    /**
     * user_name, user_emailid and user_country are plain strings with no trimming, case folding or
     * format check, so two records for the same person may hold differently spelled values.
     */
    String user_name;
    String user_emailid;
    String user_country;
    /**
     * Kept as free text; no parsing or format check happens here, so any ordering a caller applies
     * to this value is string ordering unless the caller parses it first.
     */
    String creation_date;
    String gender;
    /**
     * The three measurements are doubles stored exactly as passed: no unit conversion, rounding or
     * range check, so negative values, 0.0 and NaN are accepted and returned as is. The unit in
     * each name is not enforced anywhere in this class.
     */
    double ageinmonths;
    double weightingms;
    double heightinmms;
    /**
     * activitylevel, thyroid, bloodgroup and proteinintake are strings rather than enumerations,
     * so any text, including null, is accepted; consumers must handle values outside whatever set
     * they expect.
     */
    String activitylevel;
    String thyroid;
    String bloodgroup;
    String proteinintake;
    /**
     * resultUP1 to resultUP6 are a fixed run of six separate fields, not an array, so code that
     * walks them must name each one. Adding a seventh slot means a new field, a new constructor
     * parameter, and a new getter and setter pair.
     */
    String resultUP1;
    String resultUP2;
    String resultUP3;
    String resultUP4;
    String resultUP5;
    String resultUP6;
    /**
     * reportip1 to reportip15 are fifteen separate string slots with no shared container; the
     * constructor fills them in numeric order from fifteen consecutive String parameters.
     */
    String reportip1;
    String reportip2;
    String reportip3;
    String reportip4;
    String reportip5;
    String reportip6;
    String reportip7;
    String reportip8;
    String reportip9;
    String reportip10;
    String reportip11;
    String reportip12;
    String reportip13;
    String reportip14;
    String reportip15;
    /**
     * reportanalysis1 to reportanalysis15 match the reportip group in count, but nothing in this
     * class links a reportanalysis slot to the reportip slot with the same number.
     */
    String reportanalysis1;
    String reportanalysis2;
    String reportanalysis3;
    String reportanalysis4;
    String reportanalysis5;
    String reportanalysis6;
    String reportanalysis7;
    String reportanalysis8;
    String reportanalysis9;
    String reportanalysis10;
    String reportanalysis11;
    String reportanalysis12;
    String reportanalysis13;
    String reportanalysis14;
    String reportanalysis15;
    /**
     * practicerecommend1 to practicerecommend15 are another run of fifteen independent strings; as
     * in the other groups, unset entries stay null.
     */
    String practicerecommend1;
    String practicerecommend2;
    String practicerecommend3;
    String practicerecommend4;
    String practicerecommend5;
    String practicerecommend6;
    String practicerecommend7;
    String practicerecommend8;
    String practicerecommend9;
    String practicerecommend10;
    String practicerecommend11;
    String practicerecommend12;
    String practicerecommend13;
    String practicerecommend14;
    String practicerecommend15;
    /**
     * treatment1 to treatment20 is the largest group, with five more slots than the report and
     * recommendation groups, so code that reads the groups in parallel must not assume each holds
     * fifteen entries.
     */
    String treatment1;
    String treatment2;
    String treatment3;
    String treatment4;
    String treatment5;
    String treatment6;
    String treatment7;
    String treatment8;
    String treatment9;
    String treatment10;
    String treatment11;
    String treatment12;
    String treatment13;
    String treatment14;
    String treatment15;
    String treatment16;
    String treatment17;
    String treatment18;
    String treatment19;
    String treatment20;
    /**
     * A second int identifier kept beside user_id; the class stores both independently and never
     * checks or derives one from the other, so they may be equal, different or both 0.
     */
    int mainuser_id;

    /**
     * Leaves every field at its Java default: strings null, user_id and mainuser_id 0, and the
     * three measurements 0.0. Callers building a record this way must then use the setters, and
     * any getter called before its setter returns that default.
     */
    public UsersHealth() {

    }

    /**
     * Copies each of the 85 arguments into its field by position, with no validation and no
     * defaults. Most parameters are Strings sitting next to other Strings, so two swapped
     * arguments still compile and silently land in the wrong fields. Callers must match the
     * declared order exactly; for example, the sixth argument is gender and the seventh, a double,
     * is ageinmonths.
     */
    public UsersHealth(int user_id, String name, String emailid, String Country, String Creation__date,
                       String gender,
                       double ageinmonths, double weightingms, double heightinmms, String activitylevel,
                       String thyroid, String bloodgroup, String proteinintake, String resultUP1,
                       String resultUP2, String resultUP3, String resultUP4, String resultUP5, String resultUP6
            , String reportip1, String reportip2, String reportip3, String reportip4, String reportip5,
                       String reportip6, String reportip7, String reportip8, String reportip9, String reportip10,
                       String reportip11, String reportip12, String reportip13, String reportip14, String reportip15
            , String reportanalysis1, String reportanalysis2, String reportanalysis3, String reportanalysis4, String reportanalysis5,
                       String reportanalysis6, String reportanalysis7, String reportanalysis8, String reportanalysis9, String reportanalysis10,
                       String reportanalysis11, String reportanalysis12, String reportanalysis13, String reportanalysis14, String reportanalysis15
            , String practicerecommend1, String practicerecommend2, String practicerecommend3, String practicerecommend4, String practicerecommend5,
                       String practicerecommend6, String practicerecommend7, String practicerecommend8, String practicerecommend9, String practicerecommend10,
                       String practicerecommend11, String practicerecommend12, String practicerecommend13, String practicerecommend14, String practicerecommend15
            , String treatment1, String treatment2, String treatment3, String treatment4, String treatment5,
                       String treatment6, String treatment7, String treatment8, String treatment9, String treatment10,
                       String treatment11, String treatment12, String treatment13, String treatment14, String treatment15,
                       String treatment16, String treatment17, String treatment18, String treatment19, String treatment20,
                       int mainuser_id
    ) {

        // The first five assignments map renamed parameters onto prefixed fields: name goes to
        // user_name, emailid to user_emailid, Country to user_country and Creation__date to
        // creation_date, so a search by field name will not find the parameter.
        this.user_id = user_id;
        this.user_name = name;
        this.user_emailid = emailid;
        this.user_country = Country;
        this.creation_date = Creation__date;
        this.gender = gender;
        // Measurements are copied straight across; a call passing 300.0, 0.0 and -1.0 stores
        // exactly those three doubles, and the negative one is not rejected.
        this.ageinmonths = ageinmonths;
        this.weightingms = weightingms;
        this.heightinmms = heightinmms;
        this.activitylevel = activitylevel;
        this.thyroid = thyroid;
        this.bloodgroup = bloodgroup;
        this.proteinintake = proteinintake;
        // The six resultUP parameters come right after proteinintake, so the thirteenth argument
        // is proteinintake and the fourteenth is resultUP1.
        this.resultUP1 = resultUP1;
        this.resultUP2 = resultUP2;
        this.resultUP3 = resultUP3;
        this.resultUP4 = resultUP4;
        this.resultUP5 = resultUP5;
        this.resultUP6 = resultUP6;

        // reportip1 to reportip15 take arguments 20 to 34, since resultUP6 is argument 19.
        this.reportip1 = reportip1;
        this.reportip2 = reportip2;
        this.reportip3 = reportip3;
        this.reportip4 = reportip4;
        this.reportip5 = reportip5;
        this.reportip6 = reportip6;
        this.reportip7 = reportip7;
        this.reportip8 = reportip8;
        this.reportip9 = reportip9;
        this.reportip10 = reportip10;
        this.reportip11 = reportip11;
        this.reportip12 = reportip12;
        this.reportip13 = reportip13;
        this.reportip14 = reportip14;
        this.reportip15 = reportip15;

        // reportanalysis1 to reportanalysis15 take arguments 35 to 49; an off-by-one shift between
        // this block and the reportip block would move every text by one slot without a compile
        // error.
        this.reportanalysis1 = reportanalysis1;
        this.reportanalysis2 = reportanalysis2;
        this.reportanalysis3 = reportanalysis3;
        this.reportanalysis4 = reportanalysis4;
        this.reportanalysis5 = reportanalysis5;
        this.reportanalysis6 = reportanalysis6;
        this.reportanalysis7 = reportanalysis7;
        this.reportanalysis8 = reportanalysis8;
        this.reportanalysis9 = reportanalysis9;
        this.reportanalysis10 = reportanalysis10;
        this.reportanalysis11 = reportanalysis11;
        this.reportanalysis12 = reportanalysis12;
        this.reportanalysis13 = reportanalysis13;
        this.reportanalysis14 = reportanalysis14;
        this.reportanalysis15 = reportanalysis15;

        // practicerecommend1 to practicerecommend15 take arguments 50 to 64.
        this.practicerecommend1 = practicerecommend1;
        this.practicerecommend2 = practicerecommend2;
        this.practicerecommend3 = practicerecommend3;
        this.practicerecommend4 = practicerecommend4;
        this.practicerecommend5 = practicerecommend5;
        this.practicerecommend6 = practicerecommend6;
        this.practicerecommend7 = practicerecommend7;
        this.practicerecommend8 = practicerecommend8;
        this.practicerecommend9 = practicerecommend9;
        this.practicerecommend10 = practicerecommend10;
        this.practicerecommend11 = practicerecommend11;
        this.practicerecommend12 = practicerecommend12;
        this.practicerecommend13 = practicerecommend13;
        this.practicerecommend14 = practicerecommend14;
        this.practicerecommend15 = practicerecommend15;

        // treatment1 to treatment20 take arguments 65 to 84, which leaves mainuser_id as the 85th
        // and last argument and the only int after user_id.
        this.treatment1 = treatment1;
        this.treatment2 = treatment2;
        this.treatment3 = treatment3;
        this.treatment4 = treatment4;
        this.treatment5 = treatment5;
        this.treatment6 = treatment6;
        this.treatment7 = treatment7;
        this.treatment8 = treatment8;
        this.treatment9 = treatment9;
        this.treatment10 = treatment10;
        this.treatment11 = treatment11;
        this.treatment12 = treatment12;
        this.treatment13 = treatment13;
        this.treatment14 = treatment14;
        this.treatment15 = treatment15;
        this.treatment16 = treatment16;
        this.treatment17 = treatment17;
        this.treatment18 = treatment18;
        this.treatment19 = treatment19;
        this.treatment20 = treatment20;
        this.mainuser_id = mainuser_id;
    }

    /**
     * Returns the stored id unchanged; for an instance from the no-argument constructor that was
     * never set, this is 0.
     */
    public int getUser_id() {
        return user_id;
    }

    /**
     * Replaces the id with no check on sign or uniqueness; a negative or duplicate id is kept as
     * given.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the reference held in the field, or null if it was never set; String is immutable,
     * so the caller cannot alter the stored name through it.
     */
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_emailid() {
        return user_emailid;
    }

    /**
     * Stores the email text without checking its form; null is accepted and later returned by
     * getUser_emailid.
     */
    public void setUser_emailid(String user_emailid) {
        this.user_emailid = user_emailid;
    }

    public String getUser_country() {
        return user_country;
    }

    public void setUser_country(String user_country) {
        this.user_country = user_country;
    }

    /**
     * Returns the creation date exactly as stored, as text; callers that need a date object must
     * parse it and handle values that do not parse.
     */
    public String getCreation_date() {
        return creation_date;
    }

    /**
     * Overwrites the stored date string; nothing ties it to the time of the call.
     */
    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    /**
     * Gender is returned as stored, with no normalisation of case or spelling.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the stored double with no rounding; a value of 300.5 comes back as 300.5.
     */
    public double getAgeinmonths() {
        return ageinmonths;
    }

    public void setAgeinmonths(double ageinmonths) {
        this.ageinmonths = ageinmonths;
    }

    public double getWeightingms() {
        return weightingms;
    }

    /**
     * Accepts any double, including 0.0, negatives and NaN. Code that divides by one of the
     * measurements must check for 0.0 itself, because dividing a double by 0.0 yields Infinity or
     * NaN rather than throwing.
     */
    public void setWeightingms(double weightingms) {
        this.weightingms = weightingms;
    }

    public double getHeightinmms() {
        return heightinmms;
    }

    /**
     * Same rule as the other measurement setters: the value is stored as passed, so height and
     * weight may be mutually inconsistent without any error.
     */
    public void setHeightinmms(double heightinmms) {
        this.heightinmms = heightinmms;
    }

    /**
     * Returns the activity text as stored; a caller comparing it with String.equals gets a
     * case-sensitive match.
     */
    public String getActivitylevel() {
        return activitylevel;
    }

    public void setActivitylevel(String activitylevel) {
        this.activitylevel = activitylevel;
    }

    public String getThyroid() {
        return thyroid;
    }

    public void setThyroid(String thyroid) {
        this.thyroid = thyroid;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    /**
     * Accepts any text; nothing restricts blood group to a fixed set of values.
     */
    public void setBloodgroup(String bloodgroup) {
        this.bloodgroup = bloodgroup;
    }

    /**
     * Protein intake is held as a String, not a number, so any arithmetic needs parsing by the
     * caller, which must handle non-numeric text.
     */
    public String getProteinintake() {
        return proteinintake;
    }

    public void setProteinintake(String proteinintake) {
        this.proteinintake = proteinintake;
    }

    /**
     * Each of the six resultUP getters returns only its own field; no method returns all six
     * together, so a caller needing the full set makes six calls.
     */
    public String getResultUP1() {
        return resultUP1;
    }

    /**
     * Setting one resultUP slot leaves the other five untouched; slots can be filled in any order
     * and some may stay null.
     */
    public void setResultUP1(String resultUP1) {
        this.resultUP1 = resultUP1;
    }

    public String getResultUP2() {
        return resultUP2;
    }

    public void setResultUP2(String resultUP2) {
        this.resultUP2 = resultUP2;
    }

    public String getResultUP3() {
        return resultUP3;
    }

    public void setResultUP3(String resultUP3) {
        this.resultUP3 = resultUP3;
    }

    public String getResultUP4() {
        return resultUP4;
    }

    public void setResultUP4(String resultUP4) {
        this.resultUP4 = resultUP4;
    }

    public String getResultUP5() {
        return resultUP5;
    }

    public void setResultUP5(String resultUP5) {
        this.resultUP5 = resultUP5;
    }

    public String getResultUP6() {
        return resultUP6;
    }

    public void setResultUP6(String resultUP6) {
        this.resultUP6 = resultUP6;
    }

    /**
     * The number in each reportip method name is the only index, so picking a slot from a runtime
     * number needs a switch or similar mapping in the caller.
     */
    public String getReportip1() {
        return reportip1;
    }

    public void setReportip1(String reportip1) {
        this.reportip1 = reportip1;
    }

    public String getReportip2() {
        return reportip2;
    }

    public void setReportip2(String reportip2) {
        this.reportip2 = reportip2;
    }

    public String getReportip3() {
        return reportip3;
    }

    public void setReportip3(String reportip3) {
        this.reportip3 = reportip3;
    }

    public String getReportip4() {
        return reportip4;
    }

    public void setReportip4(String reportip4) {
        this.reportip4 = reportip4;
    }

    public String getReportip5() {
        return reportip5;
    }

    public void setReportip5(String reportip5) {
        this.reportip5 = reportip5;
    }

    public String getReportip6() {
        return reportip6;
    }

    public void setReportip6(String reportip6) {
        this.reportip6 = reportip6;
    }

    public String getReportip7() {
        return reportip7;
    }

    public void setReportip7(String reportip7) {
        this.reportip7 = reportip7;
    }

    public String getReportip8() {
        return reportip8;
    }

    public void setReportip8(String reportip8) {
        this.reportip8 = reportip8;
    }

    public String getReportip9() {
        return reportip9;
    }

    public void setReportip9(String reportip9) {
        this.reportip9 = reportip9;
    }

    public String getReportip10() {
        return reportip10;
    }

    public void setReportip10(String reportip10) {
        this.reportip10 = reportip10;
    }

    public String getReportip11() {
        return reportip11;
    }

    public void setReportip11(String reportip11) {
        this.reportip11 = reportip11;
    }

    public String getReportip12() {
        return reportip12;
    }

    public void setReportip12(String reportip12) {
        this.reportip12 = reportip12;
    }

    public String getReportip13() {
        return reportip13;
    }

    public void setReportip13(String reportip13) {
        this.reportip13 = reportip13;
    }

    public String getReportip14() {
        return reportip14;
    }

    public void setReportip14(String reportip14) {
        this.reportip14 = reportip14;
    }

    /**
     * Closes the reportip group; its field is filled from argument 34 of the full constructor.
     */
    public String getReportip15() {
        return reportip15;
    }

    public void setReportip15(String reportip15) {
        this.reportip15 = reportip15;
    }

    /**
     * Returns null for a slot that was never filled, so a caller reading all fifteen
     * reportanalysis slots must tolerate gaps anywhere in the run, not only at the end.
     */
    public String getReportanalysis1() {
        return reportanalysis1;
    }

    /**
     * Writing a reportanalysis slot does not touch the reportip slot with the same number; keeping
     * the two runs aligned is left to callers.
     */
    public void setReportanalysis1(String reportanalysis1) {
        this.reportanalysis1 = reportanalysis1;
    }

    public String getReportanalysis2() {
        return reportanalysis2;
    }

    public void setReportanalysis2(String reportanalysis2) {
        this.reportanalysis2 = reportanalysis2;
    }

    public String getReportanalysis3() {
        return reportanalysis3;
    }

    public void setReportanalysis3(String reportanalysis3) {
        this.reportanalysis3 = reportanalysis3;
    }

    public String getReportanalysis4() {
        return reportanalysis4;
    }

    public void setReportanalysis4(String reportanalysis4) {
        this.reportanalysis4 = reportanalysis4;
    }

    public String getReportanalysis5() {
        return reportanalysis5;
    }

    public void setReportanalysis5(String reportanalysis5) {
        this.reportanalysis5 = reportanalysis5;
    }

    public String getReportanalysis6() {
        return reportanalysis6;
    }

    public void setReportanalysis6(String reportanalysis6) {
        this.reportanalysis6 = reportanalysis6;
    }

    public String getReportanalysis7() {
        return reportanalysis7;
    }

    public void setReportanalysis7(String reportanalysis7) {
        this.reportanalysis7 = reportanalysis7;
    }

    public String getReportanalysis8() {
        return reportanalysis8;
    }

    public void setReportanalysis8(String reportanalysis8) {
        this.reportanalysis8 = reportanalysis8;
    }

    public String getReportanalysis9() {
        return reportanalysis9;
    }

    public void setReportanalysis9(String reportanalysis9) {
        this.reportanalysis9 = reportanalysis9;
    }

    public String getReportanalysis10() {
        return reportanalysis10;
    }

    public void setReportanalysis10(String reportanalysis10) {
        this.reportanalysis10 = reportanalysis10;
    }

    public String getReportanalysis11() {
        return reportanalysis11;
    }

    public void setReportanalysis11(String reportanalysis11) {
        this.reportanalysis11 = reportanalysis11;
    }

    public String getReportanalysis12() {
        return reportanalysis12;
    }

    public void setReportanalysis12(String reportanalysis12) {
        this.reportanalysis12 = reportanalysis12;
    }

    public String getReportanalysis13() {
        return reportanalysis13;
    }

    public void setReportanalysis13(String reportanalysis13) {
        this.reportanalysis13 = reportanalysis13;
    }

    public String getReportanalysis14() {
        return reportanalysis14;
    }

    public void setReportanalysis14(String reportanalysis14) {
        this.reportanalysis14 = reportanalysis14;
    }

    /**
     * Last reportanalysis getter; its field is filled from argument 49 of the full constructor.
     */
    public String getReportanalysis15() {
        return reportanalysis15;
    }

    public void setReportanalysis15(String reportanalysis15) {
        this.reportanalysis15 = reportanalysis15;
    }

    /**
     * The practicerecommend accessors, numbered 1 to 15, each read or write only their own field.
     */
    public String getPracticerecommend1() {
        return practicerecommend1;
    }

    /**
     * Passing null returns the slot to the state of a freshly built instance.
     */
    public void setPracticerecommend1(String practicerecommend1) {
        this.practicerecommend1 = practicerecommend1;
    }

    public String getPracticerecommend2() {
        return practicerecommend2;
    }

    public void setPracticerecommend2(String practicerecommend2) {
        this.practicerecommend2 = practicerecommend2;
    }

    public String getPracticerecommend3() {
        return practicerecommend3;
    }

    public void setPracticerecommend3(String practicerecommend3) {
        this.practicerecommend3 = practicerecommend3;
    }

    public String getPracticerecommend4() {
        return practicerecommend4;
    }

    public void setPracticerecommend4(String practicerecommend4) {
        this.practicerecommend4 = practicerecommend4;
    }

    public String getPracticerecommend5() {
        return practicerecommend5;
    }

    public void setPracticerecommend5(String practicerecommend5) {
        this.practicerecommend5 = practicerecommend5;
    }

    public String getPracticerecommend6() {
        return practicerecommend6;
    }

    public void setPracticerecommend6(String practicerecommend6) {
        this.practicerecommend6 = practicerecommend6;
    }

    public String getPracticerecommend7() {
        return practicerecommend7;
    }

    public void setPracticerecommend7(String practicerecommend7) {
        this.practicerecommend7 = practicerecommend7;
    }

    public String getPracticerecommend8() {
        return practicerecommend8;
    }

    public void setPracticerecommend8(String practicerecommend8) {
        this.practicerecommend8 = practicerecommend8;
    }

    public String getPracticerecommend9() {
        return practicerecommend9;
    }

    public void setPracticerecommend9(String practicerecommend9) {
        this.practicerecommend9 = practicerecommend9;
    }

    public String getPracticerecommend10() {
        return practicerecommend10;
    }

    public void setPracticerecommend10(String practicerecommend10) {
        this.practicerecommend10 = practicerecommend10;
    }

    public String getPracticerecommend11() {
        return practicerecommend11;
    }

    public void setPracticerecommend11(String practicerecommend11) {
        this.practicerecommend11 = practicerecommend11;
    }

    public String getPracticerecommend12() {
        return practicerecommend12;
    }

    public void setPracticerecommend12(String practicerecommend12) {
        this.practicerecommend12 = practicerecommend12;
    }

    public String getPracticerecommend13() {
        return practicerecommend13;
    }

    public void setPracticerecommend13(String practicerecommend13) {
        this.practicerecommend13 = practicerecommend13;
    }

    public String getPracticerecommend14() {
        return practicerecommend14;
    }

    public void setPracticerecommend14(String practicerecommend14) {
        this.practicerecommend14 = practicerecommend14;
    }

    public String getPracticerecommend15() {
        return practicerecommend15;
    }

    public void setPracticerecommend15(String practicerecommend15) {
        this.practicerecommend15 = practicerecommend15;
    }

    /**
     * The treatment accessors run to 20, so code that handles every group with one bound of 15
     * would miss treatment16 to treatment20.
     */
    public String getTreatment1() {
        return treatment1;
    }

    /**
     * Stores the text as given; nothing stops the same treatment string from appearing in several
     * slots.
     */
    public void setTreatment1(String treatment1) {
        this.treatment1 = treatment1;
    }

    public String getTreatment2() {
        return treatment2;
    }

    public void setTreatment2(String treatment2) {
        this.treatment2 = treatment2;
    }

    public String getTreatment3() {
        return treatment3;
    }

    public void setTreatment3(String treatment3) {
        this.treatment3 = treatment3;
    }

    public String getTreatment4() {
        return treatment4;
    }

    public void setTreatment4(String treatment4) {
        this.treatment4 = treatment4;
    }

    public String getTreatment5() {
        return treatment5;
    }

    public void setTreatment5(String treatment5) {
        this.treatment5 = treatment5;
    }

    public String getTreatment6() {
        return treatment6;
    }

    public void setTreatment6(String treatment6) {
        this.treatment6 = treatment6;
    }

    public String getTreatment7() {
        return treatment7;
    }

    public void setTreatment7(String treatment7) {
        this.treatment7 = treatment7;
    }

    public String getTreatment8() {
        return treatment8;
    }

    public void setTreatment8(String treatment8) {
        this.treatment8 = treatment8;
    }

    public String getTreatment9() {
        return treatment9;
    }

    public void setTreatment9(String treatment9) {
        this.treatment9 = treatment9;
    }

    public String getTreatment10() {
        return treatment10;
    }

    public void setTreatment10(String treatment10) {
        this.treatment10 = treatment10;
    }

    public String getTreatment11() {
        return treatment11;
    }

    public void setTreatment11(String treatment11) {
        this.treatment11 = treatment11;
    }

    public String getTreatment12() {
        return treatment12;
    }

    public void setTreatment12(String treatment12) {
        this.treatment12 = treatment12;
    }

    public String getTreatment13() {
        return treatment13;
    }

    public void setTreatment13(String treatment13) {
        this.treatment13 = treatment13;
    }

    public String getTreatment14() {
        return treatment14;
    }

    public void setTreatment14(String treatment14) {
        this.treatment14 = treatment14;
    }

    public String getTreatment15() {
        return treatment15;
    }

    public void setTreatment15(String treatment15) {
        this.treatment15 = treatment15;
    }

    public String getTreatment16() {
        return treatment16;
    }

    public void setTreatment16(String treatment16) {
        this.treatment16 = treatment16;
    }

    public String getTreatment17() {
        return treatment17;
    }

    public void setTreatment17(String treatment17) {
        this.treatment17 = treatment17;
    }

    public String getTreatment18() {
        return treatment18;
    }

    public void setTreatment18(String treatment18) {
        this.treatment18 = treatment18;
    }

    public String getTreatment19() {
        return treatment19;
    }

    public void setTreatment19(String treatment19) {
        this.treatment19 = treatment19;
    }

    /**
     * The only getter for the twentieth treatment slot, which the full constructor fills from
     * argument 84.
     */
    public String getTreatment20() {
        return treatment20;
    }

    public void setTreatment20(String treatment20) {
        this.treatment20 = treatment20;
    }

    /**
     * Returns the second identifier independently of getUser_id; the two may differ, and neither
     * getter consults the other.
     */
    public int getMainuser_id() {
        return mainuser_id;
    }

    /**
     * Changes only mainuser_id; user_id keeps its value, so updating one identifier never updates
     * the other.
     */
    public void setMainuser_id(int mainuser_id) {
        this.mainuser_id = mainuser_id;
    }
}
