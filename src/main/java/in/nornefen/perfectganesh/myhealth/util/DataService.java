/*
 * Stores the app's account, health-profile, history and progress data in a local SQLite database
 * named by DB_NAME, through Android's SQLiteOpenHelper. onCreate builds four tables: an account
 * table keyed by mainid, a profile table and a history table that share the same 84 columns, and a
 * per-user state table with nine columns. Each public method opens the writable database, runs one
 * insert, query, update or delete, and closes it again before returning, so no connection is held
 * between calls. Read methods map cursor columns by position, so the column order in the onCreate
 * strings is a contract that every reader here depends on.
 */
package in.nornefen.perfectganesh.myhealth.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclassing SQLiteOpenHelper lets the framework call onCreate the first time the database file
 * is opened, and onUpgrade when DB_VER rises above the version stored in an existing file.
 */
public class DataService extends SQLiteOpenHelper
{
    /**
     * Shared buffer for SQL text. onCreate and the account, profile and history read methods
     * assign it before each execSQL or rawQuery, while the state readers build a local string q
     * instead. After a call it only holds the last statement built.
     */
    String sql;
    /**
     * File name handed to SQLiteOpenHelper; the framework creates or opens the database file under
     * this name in the app's database directory.
     */
    private static final String DB_NAME = "MyHealth";
    /**
     * Schema version passed to the helper. onCreate runs only for a file that does not exist yet,
     * so table changes made in onCreate reach only databases created from scratch; an existing
     * file sees a new version only through onUpgrade.
     */
    private static final int DB_VER = 1;
    /**
     * Account table: one row per mainid, with columns in the order mainid, name, emailid, country,
     * password, usertype, datetime, which ReadAllUser reads back by positions 0 to 6.
     */
    private static final String TBL_Main_User = "MainUser";
    /**
     * Per-user progress table keyed by user_id. Its nine columns in order are user_id, state,
     * data, indexx, unique_profile_output, report_analysis_output, treatment_output,
     * do_and_donts_output and services, and each readXfromid method reads one of them by position
     * 1 to 8.
     */
    private static final String TBL_State = "StateTable";
    private static final String Col_user_id = "user_id";
    private static final String Col_state = "state";
    private static final String Col_data = "data";
    /**
     * The column is spelled indexx; readIndexfromid reads it at position 3 and updateIndex writes
     * it by this constant.
     */
    private static final String Col_index = "indexx";
    private static final String Col_unique_profile = "unique_profile_output";
    private static final String Col_report_analysis = "report_analysis_output";
    private static final String Col_treatment = "treatment_output";
    private static final String Col_do_and_donts = "do_and_donts_output";
    private static final String Col_services = "services";
    private static final String Col_name = "name";
    private static final String Col_emailid = "emailid";
    private static final String Col_country = "country";
    private static final String Col_password = "password";
    private static final String Col_usertype = "usertype";
    private static final String Col_creationdate = "datetime";
    /**
     * Primary key of the account table; deleteUser repeats this name as the literal mainid in its
     * where clause, so the two must change together.
     */
    private static final String Col_id = "mainid";
    /**
     * Profile table, with at most one row per subid because subid is its primary key. Positions: 0
     * subid, 1 to 4 name, email, country, creation date, 5 gender, 6 to 8 age, weight, height, 9
     * to 12 activity level, thyroid, blood group, protein intake, 13 to 18 resultUP1 to 6, 19 to
     * 33 reportip1 to 15, 34 to 48 reportanalysis1 to 15, 49 to 63 practicerecommend1 to 15, and
     * 64 to 83 treatment1 to 20.
     */
    private static final String TBL_User_data = "Userdata";
    /**
     * History table with the same 84 columns in the same order as Userdata. Here subid is a plain
     * Integer column rather than a key, so one subid can own many rows, and ReadUserHistoryFromID
     * returns all of them.
     */
    private static final String TBL_User_history = "Historydata";
    /**
     * Key column shared by Userdata and Historydata; deleteUserdata and deleteUserhistory repeat
     * it as the literal subid, so a rename must touch those strings too.
     */
    private static final String Col_sub_id = "subid";
    private static final String Col_SubUsername = "subuser_name";
    private static final String Col_SubUserEmailid = "subuser_email";
    private static final String Col_SubUserCountry = "subuser_country";
    private static final String Col_SubUser_creationdate = "subuser_creationdate";
    private static final String Col_gender = "gender";
    /**
     * Age, weight and height are the only Integer columns apart from the keys and state. The
     * readers take them with getInt at positions 6, 7 and 8, and take every other profile field
     * with getString.
     */
    private static final String Col_age = "age";
    private static final String Col_weight = "weight";
    private static final String Col_height = "height";
    private static final String Col_activitylevel = "activitylevel";
    private static final String Col_thyroid = "thyroid";
    private static final String Col_bloodgroup = "bloodgroup";
    private static final String Col_proteinintake = "proteinintake";
    /**
     * The six resultUP columns occupy positions 13 to 18, directly after the 13 fixed profile
     * columns at 0 to 12.
     */
    private static final String Col_resultUP1 = "resultUP1";
    private static final String Col_resultUP2 = "resultUP2";
    private static final String Col_resultUP3 = "resultUP3";
    private static final String Col_resultUP4 = "resultUP4";
    private static final String Col_resultUP5 = "resultUP5";
    private static final String Col_resultUP6 = "resultUP6";
    /**
     * Fifteen reportip columns follow at positions 19 to 33. Reportip n sits at 18 + n, so
     * reportip15 is at 33.
     */
    private static final String Col_reportip1 = "reportip1";
    private static final String Col_reportip2 = "reportip2";
    private static final String Col_reportip3 = "reportip3";
    private static final String Col_reportip4 = "reportip4";
    private static final String Col_reportip5 = "reportip5";
    private static final String Col_reportip6 = "reportip6";
    private static final String Col_reportip7 = "reportip7";
    private static final String Col_reportip8 = "reportip8";
    private static final String Col_reportip9 = "reportip9";
    private static final String Col_reportip10 = "reportip10";
    private static final String Col_reportip11 = "reportip11";
    private static final String Col_reportip12 = "reportip12";
    private static final String Col_reportip13 = "reportip13";
    private static final String Col_reportip14 = "reportip14";
    private static final String Col_reportip15 = "reportip15";
    /**
     * Fifteen reportanalysis columns sit at positions 34 to 48. Reportanalysis n is at 33 + n, so
     * reportanalysis1 is at 34.
     */
    private static final String Col_reportAnalysis1 = "reportanalysis1";
    private static final String Col_reportAnalysis2 = "reportanalysis2";
    private static final String Col_reportAnalysis3 = "reportanalysis3";
    private static final String Col_reportAnalysis4 = "reportanalysis4";
    private static final String Col_reportAnalysis5 = "reportanalysis5";
    private static final String Col_reportAnalysis6 = "reportanalysis6";
    private static final String Col_reportAnalysis7 = "reportanalysis7";
    private static final String Col_reportAnalysis8 = "reportanalysis8";
    private static final String Col_reportAnalysis9 = "reportanalysis9";
    private static final String Col_reportAnalysis10 = "reportanalysis10";
    private static final String Col_reportAnalysis11 = "reportanalysis11";
    private static final String Col_reportAnalysis12 = "reportanalysis12";
    private static final String Col_reportAnalysis13 = "reportanalysis13";
    private static final String Col_reportAnalysis14 = "reportanalysis14";
    private static final String Col_reportAnalysis15 = "reportanalysis15";
    /**
     * Fifteen practicerecommend columns sit at positions 49 to 63. Practicerecommend n is at 48 +
     * n, so practicerecommend15 is at 63.
     */
    private static final String Col_practicerecommend1 = "practicerecommend1";
    private static final String Col_practicerecommend2 = "practicerecommend2";
    private static final String Col_practicerecommend3 = "practicerecommend3";
    private static final String Col_practicerecommend4 = "practicerecommend4";
    private static final String Col_practicerecommend5 = "practicerecommend5";
    private static final String Col_practicerecommend6 = "practicerecommend6";
    private static final String Col_practicerecommend7 = "practicerecommend7";
    private static final String Col_practicerecommend8 = "practicerecommend8";
    private static final String Col_practicerecommend9 = "practicerecommend9";
    private static final String Col_practicerecommend10 = "practicerecommend10";
    private static final String Col_practicerecommend11 = "practicerecommend11";
    private static final String Col_practicerecommend12 = "practicerecommend12";
    private static final String Col_practicerecommend13 = "practicerecommend13";
    private static final String Col_practicerecommend14 = "practicerecommend14";
    private static final String Col_practicerecommend15 = "practicerecommend15";
    /**
     * Twenty treatment columns close the row at positions 64 to 83. Treatment n is at 63 + n, so
     * treatment20 is at 83 and a full profile row has 84 columns.
     */
    private static final String Col_treatment1 = "treatment1";
    private static final String Col_treatment2 = "treatment2";
    private static final String Col_treatment3 = "treatment3";
    private static final String Col_treatment4 = "treatment4";
    private static final String Col_treatment5 = "treatment5";
    private static final String Col_treatment6 = "treatment6";
    private static final String Col_treatment7 = "treatment7";
    private static final String Col_treatment8 = "treatment8";
    private static final String Col_treatment9 = "treatment9";
    private static final String Col_treatment10 = "treatment10";
    private static final String Col_treatment11 = "treatment11";
    private static final String Col_treatment12 = "treatment12";
    private static final String Col_treatment13 = "treatment13";
    private static final String Col_treatment14 = "treatment14";
    private static final String Col_treatment15 = "treatment15";
    private static final String Col_treatment16 = "treatment16";
    private static final String Col_treatment17 = "treatment17";
    private static final String Col_treatment18 = "treatment18";
    private static final String Col_treatment19 = "treatment19";
    private static final String Col_treatment20 = "treatment20";
    Integer user_id;

    /**
     * Creating the helper does not open or create the file; that happens on the first
     * getWritableDatabase call made by any method below. The null argument selects the default
     * cursor factory.
     */
    public DataService(Context context)
    {
        super(context, DB_NAME, null, DB_VER);
    }


    /**
     * The framework calls this once, when the file is first created. Every CREATE uses IF NOT
     * EXISTS, so if a table is already present it keeps its layout and rows.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {


        // Builds the profile table. The order of names in this string fixes the cursor positions
        // used by ReadAllUserData and ReadUserFromID. Inserting a column anywhere but the end
        // shifts every later index: for example, a new column placed before reportip1 would move
        // reportip1 from 19 to 20, and every getString after it would read the wrong field.
        sql = "Create Table IF NOT EXISTS "+TBL_User_data+" ( "+Col_sub_id+" Integer Primary Key, "+Col_SubUsername+" Text, "+Col_SubUserEmailid+" Text, "+Col_SubUserCountry+" Text, "+Col_SubUser_creationdate+" Text, "+Col_gender+" Text, "+Col_age+" Integer, "+Col_weight+" Integer, "+Col_height+
                " Integer, "+Col_activitylevel+" Text, "+Col_thyroid+" Text, "+Col_bloodgroup+" Text, "+Col_proteinintake+" Text, "+Col_resultUP1+" Text, "+Col_resultUP2+" Text, "+Col_resultUP3+" Text, "+Col_resultUP4+" Text, "+Col_resultUP5+" Text, "+Col_resultUP6+" Text, "+Col_reportip1+
                " Text, "+Col_reportip2+" Text, "+Col_reportip3+" Text, "+Col_reportip4+" Text, "+Col_reportip5+" Text, "+Col_reportip6+" Text, "+Col_reportip7+" Text, "+Col_reportip8+" Text, "+Col_reportip9+" Text, "+Col_reportip10+" Text, "+Col_reportip11+" Text, "+Col_reportip12+" Text, "+Col_reportip13+" Text, "+Col_reportip14+" Text, "+Col_reportip15+" Text, "+Col_reportAnalysis1+" Text, "+Col_reportAnalysis2+" Text, "+Col_reportAnalysis3+
                " Text, "+Col_reportAnalysis4+" Text, "+Col_reportAnalysis5+" Text, "+Col_reportAnalysis6+" Text, "+Col_reportAnalysis7+" Text, "+Col_reportAnalysis8+" Text, "+Col_reportAnalysis9+" Text, "+Col_reportAnalysis10+" Text, "+Col_reportAnalysis11+" Text, "+Col_reportAnalysis12+" Text, "+Col_reportAnalysis13+" Text, "+Col_reportAnalysis14+" Text, "+Col_reportAnalysis15+
                " Text, "+Col_practicerecommend1+" Text, "+Col_practicerecommend2+" Text, "+Col_practicerecommend3+" Text, "+Col_practicerecommend4+" Text, "+Col_practicerecommend5+" Text, "+Col_practicerecommend6+" Text, "+Col_practicerecommend7+" Text, "+Col_practicerecommend8+" Text, "+Col_practicerecommend9+" Text, "+Col_practicerecommend10+" Text, "+Col_practicerecommend11+" Text, "+Col_practicerecommend12+
                " Text, "+Col_practicerecommend13+" Text, "+Col_practicerecommend14+" Text, "+Col_practicerecommend15+" Text, "+Col_treatment1+" Text, "+Col_treatment2+" Text, "+Col_treatment3+" Text, "+Col_treatment4+" Text, "+Col_treatment5+" Text, "+Col_treatment6+" Text, "+Col_treatment7+" Text, "+Col_treatment8+
                " Text, "+Col_treatment9+" Text, "+Col_treatment10+" Text, "+Col_treatment11+" Text, "+Col_treatment12+" Text, "+Col_treatment13+" Text, "+Col_treatment14+" Text, "+Col_treatment15+" Text, "+Col_treatment16+" Text, "+Col_treatment17+" Text, "+Col_treatment18+" Text, "+Col_treatment19+" Text, "+Col_treatment20+" Text)";
        // execSQL runs a single statement, which is why each table gets its own string and its own
        // call.
        db.execSQL(sql);

        // Account table; its declared types and order match the seven setters in ReadAllUser at
        // positions 0 to 6.
        sql = "Create Table IF NOT EXISTS "+TBL_Main_User+" ( "+Col_id+" INTEGER PRIMARY KEY, "+Col_name+" Text, "+Col_emailid+" Text, "+Col_country+" Text, "+Col_password+" Text, "+Col_usertype+" Text, "+Col_creationdate+" Text)";
        db.execSQL(sql);

        // State table. user_id is INTEGER PRIMARY KEY, so each user has at most one progress row
        // and every read-by-id method sees zero or one row.
        sql = "Create Table IF NOT EXISTS "+TBL_State+" ( "+Col_user_id+ " INTEGER PRIMARY KEY, "+Col_state+" INTEGER, "+Col_data+" Text, "+Col_index+" Text, "+Col_unique_profile+" Text, "+Col_report_analysis+" Text, "+
                Col_treatment+" Text, "+Col_do_and_donts+" Text, "+Col_services + " Text)";
        db.execSQL(sql);

        // The history table mirrors the profile table column for column, so ReadUserHistoryFromID
        // can use the same UsersHealth mapping. subid lacks PRIMARY KEY here, so repeated inserts
        // for one id are all kept.
        sql = "Create Table IF NOT EXISTS "+TBL_User_history+" ( "+Col_sub_id+" Integer, "+Col_SubUsername+" Text, "+Col_SubUserEmailid+" Text, "+Col_SubUserCountry+" Text, "+Col_SubUser_creationdate+" Text, "+Col_gender+" Text, "+Col_age+" Integer, "+Col_weight+" Integer, "+Col_height+
                " Integer, "+Col_activitylevel+" Text, "+Col_thyroid+" Text, "+Col_bloodgroup+" Text, "+Col_proteinintake+" Text, "+Col_resultUP1+" Text, "+Col_resultUP2+" Text, "+Col_resultUP3+" Text, "+Col_resultUP4+" Text, "+Col_resultUP5+" Text, "+Col_resultUP6+" Text, "+Col_reportip1+
                " Text, "+Col_reportip2+" Text, "+Col_reportip3+" Text, "+Col_reportip4+" Text, "+Col_reportip5+" Text, "+Col_reportip6+" Text, "+Col_reportip7+" Text, "+Col_reportip8+" Text, "+Col_reportip9+" Text, "+Col_reportip10+" Text, "+Col_reportip11+" Text, "+Col_reportip12+" Text, "+Col_reportip13+" Text, "+Col_reportip14+" Text, "+Col_reportip15+" Text, "+Col_reportAnalysis1+" Text, "+Col_reportAnalysis2+" Text, "+Col_reportAnalysis3+
                " Text, "+Col_reportAnalysis4+" Text, "+Col_reportAnalysis5+" Text, "+Col_reportAnalysis6+" Text, "+Col_reportAnalysis7+" Text, "+Col_reportAnalysis8+" Text, "+Col_reportAnalysis9+" Text, "+Col_reportAnalysis10+" Text, "+Col_reportAnalysis11+" Text, "+Col_reportAnalysis12+" Text, "+Col_reportAnalysis13+" Text, "+Col_reportAnalysis14+" Text, "+Col_reportAnalysis15+
                " Text, "+Col_practicerecommend1+" Text, "+Col_practicerecommend2+" Text, "+Col_practicerecommend3+" Text, "+Col_practicerecommend4+" Text, "+Col_practicerecommend5+" Text, "+Col_practicerecommend6+" Text, "+Col_practicerecommend7+" Text, "+Col_practicerecommend8+" Text, "+Col_practicerecommend9+" Text, "+Col_practicerecommend10+" Text, "+Col_practicerecommend11+" Text, "+Col_practicerecommend12+
                " Text, "+Col_practicerecommend13+" Text, "+Col_practicerecommend14+" Text, "+Col_practicerecommend15+" Text, "+Col_treatment1+" Text, "+Col_treatment2+" Text, "+Col_treatment3+" Text, "+Col_treatment4+" Text, "+Col_treatment5+" Text, "+Col_treatment6+" Text, "+Col_treatment7+" Text, "+Col_treatment8+
                " Text, "+Col_treatment9+" Text, "+Col_treatment10+" Text, "+Col_treatment11+" Text, "+Col_treatment12+" Text, "+Col_treatment13+" Text, "+Col_treatment14+" Text, "+Col_treatment15+" Text, "+Col_treatment16+" Text, "+Col_treatment17+" Text, "+Col_treatment18+" Text, "+Col_treatment19+" Text, "+Col_treatment20+" Text)";

        // After this last statement all four tables exist. onCreate inserts no rows, so every
        // table starts empty.
        db.execSQL(sql);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    /**
     * Inserts one account row from the object's getters, including the explicit mainid. Because
     * mainid is the primary key, insert adds no row when that id already exists; an existing
     * account is changed through updateUser instead.
     */
    public void AddnewUser(MyHealthUsers c)
    {
        ContentValues values = new ContentValues();
        values.put(Col_id,c.getUser_id());
        values.put(Col_name, c.getUsername());
        values.put(Col_emailid, c.getUseremail());
        values.put(Col_country, c.getUsercountry());
        values.put(Col_password, c.getUserpassword());
        values.put(Col_usertype, c.getUsertype());
        values.put(Col_creationdate, c.getCreationdate());

        // The database is opened only after the values are gathered and is closed right after the
        // insert, so nothing stays open between calls.
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TBL_Main_User, null, values);
        // Closing here ends this method's use of the connection; the next method called reopens it
        // through getWritableDatabase.
        db.close();
    }
    /**
     * Creates the single progress row for a user. The updateX methods further down only update
     * rows, so they change nothing for a user_id until this insert has run. A second insert for
     * the same user_id adds no row because user_id is the primary key.
     */
    public void AddnewState(StateVO stateValues)
    {
        ContentValues values = new ContentValues();
        // The value from getUserid becomes the row's primary key and is the value every state
        // reader and updater later matches on.
        values.put(Col_user_id,stateValues.getUserid());
        values.put(Col_state, stateValues.getState());
        values.put(Col_data, stateValues.getData());
        values.put(Col_index, stateValues.getIndex());
        values.put(Col_unique_profile, stateValues.getUnique_profile_output());
        values.put(Col_report_analysis, stateValues.getReport_analysis_output());
        values.put(Col_treatment, stateValues.getTreatment_output());
        values.put(Col_do_and_donts, stateValues.getDo_and_donts_output());
        // All nine columns, up to services, are filled from the StateVO at once; the update
        // methods later change them one at a time.
        values.put(Col_services, stateValues.getServices());

        SQLiteDatabase db = getWritableDatabase();
        db.insert(TBL_State, null, values);
        db.close();
    }
    /**
     * Copies all 84 profile fields from a UsersHealth into one Userdata row keyed by getUser_id as
     * subid. If a row with that subid is already present the insert adds nothing, so repeat saves
     * for the same user go through updateUserdata, which rewrites only the report, analysis,
     * recommendation and treatment columns.
     */
    public void AddnewUserdata(UsersHealth c)
    {
        ContentValues values = new ContentValues();
        // The same getUser_id value is the key here, in AddnewUserhistory, and in the where clause
        // of updateUserdata, which ties the three together.
        values.put(Col_sub_id,c.getUser_id());
        values.put(Col_SubUsername, c.getUser_name());
        values.put(Col_SubUserEmailid, c.getUser_emailid());
        values.put(Col_SubUserCountry, c.getUser_country());
        values.put(Col_SubUser_creationdate, c.getCreation_date());
        values.put(Col_gender, c.getGender());
        // These three values go into the Integer-declared columns that the readers fetch with
        // getInt.
        values.put(Col_age, c.getAgeinmonths());
        values.put(Col_weight, c.getWeightingms());
        values.put(Col_height, c.getHeightinmms());
        values.put(Col_activitylevel, c.getActivitylevel());
        values.put(Col_thyroid, c.getThyroid());
        values.put(Col_bloodgroup, c.getBloodgroup());
        values.put(Col_proteinintake, c.getProteinintake());
        // Each numbered getter pairs with the column of the same number. ContentValues is keyed by
        // name, so the order of these put calls does not matter; only the name-to-getter pairing
        // does.
        values.put(Col_resultUP1, c.getResultUP1());
        values.put(Col_resultUP2, c.getResultUP2());
        values.put(Col_resultUP3, c.getResultUP3());
        values.put(Col_resultUP4, c.getResultUP4());
        values.put(Col_resultUP5, c.getResultUP5());
        values.put(Col_resultUP6, c.getResultUP6());
        values.put(Col_reportip1, c.getReportip1());
        values.put(Col_reportip2,c.getReportip2());
        values.put(Col_reportip3,c.getReportip3());
        values.put(Col_reportip4,c.getReportip4());
        values.put(Col_reportip5,c.getReportip5());
        values.put(Col_reportip6,c.getReportip6());
        values.put(Col_reportip7,c.getReportip7());
        values.put(Col_reportip8,c.getReportip8());
        values.put(Col_reportip9,c.getReportip9());
        values.put(Col_reportip10,c.getReportip10());
        values.put(Col_reportip11,c.getReportip11());
        values.put(Col_reportip12,c.getReportip12());
        values.put(Col_reportip13,c.getReportip13());
        values.put(Col_reportip14,c.getReportip14());
        values.put(Col_reportip15,c.getReportip15());
        values.put(Col_reportAnalysis1,c.getReportanalysis1());
        values.put(Col_reportAnalysis2,c.getReportanalysis2());
        values.put(Col_reportAnalysis3,c.getReportanalysis3());
        values.put(Col_reportAnalysis4,c.getReportanalysis4());
        values.put(Col_reportAnalysis5,c.getReportanalysis5());
        values.put(Col_reportAnalysis6,c.getReportanalysis6());
        values.put(Col_reportAnalysis7,c.getReportanalysis7());
        values.put(Col_reportAnalysis8,c.getReportanalysis8());
        values.put(Col_reportAnalysis9,c.getReportanalysis9());
        values.put(Col_reportAnalysis10,c.getReportanalysis10());
        values.put(Col_reportAnalysis11,c.getReportanalysis11());
        values.put(Col_reportAnalysis12,c.getReportanalysis12());
        values.put(Col_reportAnalysis13,c.getReportanalysis13());
        values.put(Col_reportAnalysis14,c.getReportanalysis14());
        values.put(Col_reportAnalysis15,c.getReportanalysis15());
        values.put(Col_practicerecommend1,c.getPracticerecommend1());
        values.put(Col_practicerecommend2,c.getPracticerecommend2());
        values.put(Col_practicerecommend3,c.getPracticerecommend3());
        values.put(Col_practicerecommend4,c.getPracticerecommend4());
        values.put(Col_practicerecommend5,c.getPracticerecommend5());
        values.put(Col_practicerecommend6,c.getPracticerecommend6());
        values.put(Col_practicerecommend7,c.getPracticerecommend7());
        values.put(Col_practicerecommend8,c.getPracticerecommend8());
        values.put(Col_practicerecommend9,c.getPracticerecommend9());
        values.put(Col_practicerecommend10,c.getPracticerecommend10());
        values.put(Col_practicerecommend11,c.getPracticerecommend11());
        values.put(Col_practicerecommend12,c.getPracticerecommend12());
        values.put(Col_practicerecommend13,c.getPracticerecommend13());
        values.put(Col_practicerecommend14,c.getPracticerecommend14());
        values.put(Col_practicerecommend15,c.getPracticerecommend15());
        values.put(Col_treatment1,c.getTreatment1());
        values.put(Col_treatment2,c.getTreatment2());
        values.put(Col_treatment3,c.getTreatment3());
        values.put(Col_treatment4,c.getTreatment4());
        values.put(Col_treatment5,c.getTreatment5());
        values.put(Col_treatment6,c.getTreatment6());
        values.put(Col_treatment7,c.getTreatment7());
        values.put(Col_treatment8,c.getTreatment8());
        values.put(Col_treatment9,c.getTreatment9());
        values.put(Col_treatment10,c.getTreatment10());
        values.put(Col_treatment11,c.getTreatment11());
        values.put(Col_treatment12,c.getTreatment12());
        values.put(Col_treatment13,c.getTreatment13());
        values.put(Col_treatment14,c.getTreatment14());
        values.put(Col_treatment15,c.getTreatment15());
        values.put(Col_treatment16,c.getTreatment16());
        values.put(Col_treatment17,c.getTreatment17());
        values.put(Col_treatment18,c.getTreatment18());
        values.put(Col_treatment19,c.getTreatment19());
        values.put(Col_treatment20,c.getTreatment20());
        // The whole 84-column row is written by one insert statement, so the row appears with all
        // its fields or not at all.
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TBL_User_data, null, values);
        db.close();
    }
    /**
     * Appends a snapshot of the same 84 fields to Historydata. With no key on subid, every call
     * adds a new row, so calling this twice with the same object stores two identical rows and
     * ReadUserHistoryFromID later returns both.
     */
    public void AddnewUserhistory(UsersHealth c)
    {
        ContentValues values = new ContentValues();
        // This put list matches AddnewUserdata's. Adding a column to both tables means adding the
        // same put here, there, and in the three row readers.
        values.put(Col_sub_id,c.getUser_id());
        values.put(Col_SubUsername, c.getUser_name());
        values.put(Col_SubUserEmailid, c.getUser_emailid());
        values.put(Col_SubUserCountry, c.getUser_country());
        values.put(Col_SubUser_creationdate, c.getCreation_date());
        values.put(Col_gender, c.getGender());
        values.put(Col_age, c.getAgeinmonths());
        values.put(Col_weight, c.getWeightingms());
        values.put(Col_height, c.getHeightinmms());
        values.put(Col_activitylevel, c.getActivitylevel());
        values.put(Col_thyroid, c.getThyroid());
        values.put(Col_bloodgroup, c.getBloodgroup());
        values.put(Col_proteinintake, c.getProteinintake());
        values.put(Col_resultUP1, c.getResultUP1());
        values.put(Col_resultUP2, c.getResultUP2());
        values.put(Col_resultUP3, c.getResultUP3());
        values.put(Col_resultUP4, c.getResultUP4());
        values.put(Col_resultUP5, c.getResultUP5());
        values.put(Col_resultUP6, c.getResultUP6());
        values.put(Col_reportip1, c.getReportip1());
        values.put(Col_reportip2,c.getReportip2());
        values.put(Col_reportip3,c.getReportip3());
        values.put(Col_reportip4,c.getReportip4());
        values.put(Col_reportip5,c.getReportip5());
        values.put(Col_reportip6,c.getReportip6());
        values.put(Col_reportip7,c.getReportip7());
        values.put(Col_reportip8,c.getReportip8());
        values.put(Col_reportip9,c.getReportip9());
        values.put(Col_reportip10,c.getReportip10());
        values.put(Col_reportip11,c.getReportip11());
        values.put(Col_reportip12,c.getReportip12());
        values.put(Col_reportip13,c.getReportip13());
        values.put(Col_reportip14,c.getReportip14());
        values.put(Col_reportip15,c.getReportip15());
        values.put(Col_reportAnalysis1,c.getReportanalysis1());
        values.put(Col_reportAnalysis2,c.getReportanalysis2());
        values.put(Col_reportAnalysis3,c.getReportanalysis3());
        values.put(Col_reportAnalysis4,c.getReportanalysis4());
        values.put(Col_reportAnalysis5,c.getReportanalysis5());
        values.put(Col_reportAnalysis6,c.getReportanalysis6());
        values.put(Col_reportAnalysis7,c.getReportanalysis7());
        values.put(Col_reportAnalysis8,c.getReportanalysis8());
        values.put(Col_reportAnalysis9,c.getReportanalysis9());
        values.put(Col_reportAnalysis10,c.getReportanalysis10());
        values.put(Col_reportAnalysis11,c.getReportanalysis11());
        values.put(Col_reportAnalysis12,c.getReportanalysis12());
        values.put(Col_reportAnalysis13,c.getReportanalysis13());
        values.put(Col_reportAnalysis14,c.getReportanalysis14());
        values.put(Col_reportAnalysis15,c.getReportanalysis15());
        values.put(Col_practicerecommend1,c.getPracticerecommend1());
        values.put(Col_practicerecommend2,c.getPracticerecommend2());
        values.put(Col_practicerecommend3,c.getPracticerecommend3());
        values.put(Col_practicerecommend4,c.getPracticerecommend4());
        values.put(Col_practicerecommend5,c.getPracticerecommend5());
        values.put(Col_practicerecommend6,c.getPracticerecommend6());
        values.put(Col_practicerecommend7,c.getPracticerecommend7());
        values.put(Col_practicerecommend8,c.getPracticerecommend8());
        values.put(Col_practicerecommend9,c.getPracticerecommend9());
        values.put(Col_practicerecommend10,c.getPracticerecommend10());
        values.put(Col_practicerecommend11,c.getPracticerecommend11());
        values.put(Col_practicerecommend12,c.getPracticerecommend12());
        values.put(Col_practicerecommend13,c.getPracticerecommend13());
        values.put(Col_practicerecommend14,c.getPracticerecommend14());
        values.put(Col_practicerecommend15,c.getPracticerecommend15());
        values.put(Col_treatment1,c.getTreatment1());
        values.put(Col_treatment2,c.getTreatment2());
        values.put(Col_treatment3,c.getTreatment3());
        values.put(Col_treatment4,c.getTreatment4());
        values.put(Col_treatment5,c.getTreatment5());
        values.put(Col_treatment6,c.getTreatment6());
        values.put(Col_treatment7,c.getTreatment7());
        values.put(Col_treatment8,c.getTreatment8());
        values.put(Col_treatment9,c.getTreatment9());
        values.put(Col_treatment10,c.getTreatment10());
        values.put(Col_treatment11,c.getTreatment11());
        values.put(Col_treatment12,c.getTreatment12());
        values.put(Col_treatment13,c.getTreatment13());
        values.put(Col_treatment14,c.getTreatment14());
        values.put(Col_treatment15,c.getTreatment15());
        values.put(Col_treatment16,c.getTreatment16());
        values.put(Col_treatment17,c.getTreatment17());
        values.put(Col_treatment18,c.getTreatment18());
        values.put(Col_treatment19,c.getTreatment19());
        values.put(Col_treatment20,c.getTreatment20());
        SQLiteDatabase db = getWritableDatabase();
        // Unlike the profile insert, this one cannot collide on subid, since Historydata declares
        // no primary key on it.
        db.insert(TBL_User_history, null, values);
        db.close();
    }

    /**
     * Returns the first account row as a MyHealthUsers, or a new MyHealthUsers with no fields set
     * when the table is empty, so the result is never null.
     */
    public MyHealthUsers ReadAllUser()
    {
        MyHealthUsers contactlist = new MyHealthUsers();

        // LIMIT 1 keeps at most one row; with no ORDER BY, SQLite does not define which row that
        // is when several accounts exist.
        sql = "Select * from " + TBL_Main_User + " LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();

        // No selection arguments are passed because the query has no placeholders.
        Cursor cursor = db.rawQuery(sql, null);
        // moveToFirst returns false for an empty result, and in that case the placeholder object
        // created above is what comes back.
        if (cursor.moveToFirst()) {
                MyHealthUsers c = new MyHealthUsers();
                // Positions 0 to 6 follow the CREATE order of MainUser: mainid, name, emailid,
                // country, password, usertype, datetime.
                c.setUser_id(cursor.getInt(0));
                c.setUsername(cursor.getString(1));
                c.setUseremail(cursor.getString(2));
                c.setUsercountry(cursor.getString(3));
                c.setUserpassword(cursor.getString(4));
                c.setUsertype(cursor.getString(5));
                c.setCreationdate(cursor.getString(6));
                // The new object replaces the placeholder only when a row was found.
                contactlist = c;
        }

        // The cursor is closed before the database, and both are closed before returning, so the
        // result carries plain field values rather than a live cursor.
        cursor.close();
        db.close();
        return contactlist;

    }

    /**
     * Returns every Userdata row as a list of UsersHealth, one new object per row, in the order
     * SQLite yields them. An empty table gives an empty list, not null.
     */
    public ArrayList<UsersHealth> ReadAllUserData()
    {
        ArrayList<UsersHealth> contactlist = new ArrayList<UsersHealth>();

        sql = "Select * from " + TBL_User_data;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(sql, null);
        // The moveToFirst check guards the do-while; without it, the body would read from a cursor
        // positioned before the first row.
        if (cursor.moveToFirst()) {
            do
            {
                // A new object per iteration matters: reusing one instance would fill the list
                // with the same reference, holding only the last row's values.
                UsersHealth c = new UsersHealth();
                // Positions follow onCreate's Userdata column order, for example reportip1 at 19,
                // reportanalysis1 at 34, practicerecommend1 at 49 and treatment1 at 64.
                c.setUser_id(cursor.getInt(0));
                c.setUser_name(cursor.getString(1));
                c.setUser_emailid(cursor.getString(2));
                c.setUser_country(cursor.getString(3));
               c.setCreation_date(cursor.getString(4));
                c.setGender(cursor.getString(5));
              c.setAgeinmonths(cursor.getInt(6));
              c.setWeightingms(cursor.getInt(7));
             c.setHeightinmms(cursor.getInt(8));
                c.setActivitylevel(cursor.getString(9));
                c.setThyroid(cursor.getString(10));
                c.setBloodgroup(cursor.getString(11));
                c.setProteinintake(cursor.getString(12));
                c.setResultUP1(cursor.getString(13));
                c.setResultUP2(cursor.getString(14));
                c.setResultUP3(cursor.getString(15));
                c.setResultUP4(cursor.getString(16));
                c.setResultUP5(cursor.getString(17));
                c.setResultUP6(cursor.getString(18));
                c.setReportip1(cursor.getString(19));
                c.setReportip2(cursor.getString(20));
                c.setReportip3(cursor.getString(21));
                c.setReportip4(cursor.getString(22));
                c.setReportip5(cursor.getString(23));
                c.setReportip6(cursor.getString(24));
                c.setReportip7(cursor.getString(25));
                c.setReportip8(cursor.getString(26));
                c.setReportip9(cursor.getString(27));
                c.setReportip10(cursor.getString(28));
                c.setReportip11(cursor.getString(29));
                c.setReportip12(cursor.getString(30));
                c.setReportip13(cursor.getString(31));
                c.setReportip14(cursor.getString(32));
                c.setReportip15(cursor.getString(33));
                c.setReportanalysis1(cursor.getString(34));
                c.setReportanalysis2(cursor.getString(35));
                c.setReportanalysis3(cursor.getString(36));
                c.setReportanalysis4(cursor.getString(37));
                c.setReportanalysis5(cursor.getString(38));
                c.setReportanalysis6(cursor.getString(39));
                c.setReportanalysis7(cursor.getString(40));
                c.setReportanalysis8(cursor.getString(41));
                c.setReportanalysis9(cursor.getString(42));
                c.setReportanalysis10(cursor.getString(43));
                c.setReportanalysis11(cursor.getString(44));
                c.setReportanalysis12(cursor.getString(45));
                c.setReportanalysis13(cursor.getString(46));
                c.setReportanalysis14(cursor.getString(47));
                c.setReportanalysis15(cursor.getString(48));
                c.setPracticerecommend1(cursor.getString(49));
                c.setPracticerecommend2(cursor.getString(50));
                c.setPracticerecommend3(cursor.getString(51));
                c.setPracticerecommend4(cursor.getString(52));
                c.setPracticerecommend5(cursor.getString(53));
                c.setPracticerecommend6(cursor.getString(54));
                c.setPracticerecommend7(cursor.getString(55));
                c.setPracticerecommend8(cursor.getString(56));
                c.setPracticerecommend9(cursor.getString(57));
                c.setPracticerecommend10(cursor.getString(58));
                c.setPracticerecommend11(cursor.getString(59));
                c.setPracticerecommend12(cursor.getString(60));
                c.setPracticerecommend13(cursor.getString(61));
                c.setPracticerecommend14(cursor.getString(62));
                c.setPracticerecommend15(cursor.getString(63));
                c.setTreatment1(cursor.getString(64));
                c.setTreatment2(cursor.getString(65));
                c.setTreatment3(cursor.getString(66));
                c.setTreatment4(cursor.getString(67));
                c.setTreatment5(cursor.getString(68));
                c.setTreatment6(cursor.getString(69));
                c.setTreatment7(cursor.getString(70));
                c.setTreatment8(cursor.getString(71));
                c.setTreatment9(cursor.getString(72));
                c.setTreatment10(cursor.getString(73));
                c.setTreatment11(cursor.getString(74));
                c.setTreatment12(cursor.getString(75));
                c.setTreatment13(cursor.getString(76));
                c.setTreatment14(cursor.getString(77));
                c.setTreatment15(cursor.getString(78));
                c.setTreatment16(cursor.getString(79));
                c.setTreatment17(cursor.getString(80));
                c.setTreatment18(cursor.getString(81));
                c.setTreatment19(cursor.getString(82));
                c.setTreatment20(cursor.getString(83));
                contactlist.add(c);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return contactlist;

    }



    /**
     * Loads the Userdata row whose subid equals cid into one UsersHealth. When no row matches, an
     * object with unset fields comes back rather than null.
     */
    public UsersHealth ReadUserFromID(int cid)
    {
        // cid is written inside quotes. SQLite applies the integer affinity of subid to the quoted
        // text, so '7' matches the row with subid 7.
        sql="SELECT * FROM "+TBL_User_data+" WHERE "+Col_sub_id+"='" + cid + "'";
        UsersHealth c = new UsersHealth();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            // The loop writes into the same object each time, so the last row would win. Because
            // subid is the primary key there is at most one row, and the body runs once or not at
            // all.
            do
            {
                c.setUser_id(cursor.getInt(0));
                c.setUser_name(cursor.getString(1));
                c.setUser_emailid(cursor.getString(2));
                c.setUser_country(cursor.getString(3));
                c.setCreation_date(cursor.getString(4));
                c.setGender(cursor.getString(5));
                c.setAgeinmonths(cursor.getInt(6));
                c.setWeightingms(cursor.getInt(7));
                c.setHeightinmms(cursor.getInt(8));
                c.setActivitylevel(cursor.getString(9));
                c.setThyroid(cursor.getString(10));
                c.setBloodgroup(cursor.getString(11));
                c.setProteinintake(cursor.getString(12));
                c.setResultUP1(cursor.getString(13));
                c.setResultUP2(cursor.getString(14));
                c.setResultUP3(cursor.getString(15));
                c.setResultUP4(cursor.getString(16));
                c.setResultUP5(cursor.getString(17));
                c.setResultUP6(cursor.getString(18));
                c.setReportip1(cursor.getString(19));
                c.setReportip2(cursor.getString(20));
                c.setReportip3(cursor.getString(21));
                c.setReportip4(cursor.getString(22));
                c.setReportip5(cursor.getString(23));
                c.setReportip6(cursor.getString(24));
                c.setReportip7(cursor.getString(25));
                c.setReportip8(cursor.getString(26));
                c.setReportip9(cursor.getString(27));
                c.setReportip10(cursor.getString(28));
                c.setReportip11(cursor.getString(29));
                c.setReportip12(cursor.getString(30));
                c.setReportip13(cursor.getString(31));
                c.setReportip14(cursor.getString(32));
                c.setReportip15(cursor.getString(33));
                c.setReportanalysis1(cursor.getString(34));
                c.setReportanalysis2(cursor.getString(35));
                c.setReportanalysis3(cursor.getString(36));
                c.setReportanalysis4(cursor.getString(37));
                c.setReportanalysis5(cursor.getString(38));
                c.setReportanalysis6(cursor.getString(39));
                c.setReportanalysis7(cursor.getString(40));
                c.setReportanalysis8(cursor.getString(41));
                c.setReportanalysis9(cursor.getString(42));
                c.setReportanalysis10(cursor.getString(43));
                c.setReportanalysis11(cursor.getString(44));
                c.setReportanalysis12(cursor.getString(45));
                c.setReportanalysis13(cursor.getString(46));
                c.setReportanalysis14(cursor.getString(47));
                c.setReportanalysis15(cursor.getString(48));
                c.setPracticerecommend1(cursor.getString(49));
                c.setPracticerecommend2(cursor.getString(50));
                c.setPracticerecommend3(cursor.getString(51));
                c.setPracticerecommend4(cursor.getString(52));
                c.setPracticerecommend5(cursor.getString(53));
                c.setPracticerecommend6(cursor.getString(54));
                c.setPracticerecommend7(cursor.getString(55));
                c.setPracticerecommend8(cursor.getString(56));
                c.setPracticerecommend9(cursor.getString(57));
                c.setPracticerecommend10(cursor.getString(58));
                c.setPracticerecommend11(cursor.getString(59));
                c.setPracticerecommend12(cursor.getString(60));
                c.setPracticerecommend13(cursor.getString(61));
                c.setPracticerecommend14(cursor.getString(62));
                c.setPracticerecommend15(cursor.getString(63));
                c.setTreatment1(cursor.getString(64));
                c.setTreatment2(cursor.getString(65));
                c.setTreatment3(cursor.getString(66));
                c.setTreatment4(cursor.getString(67));
                c.setTreatment5(cursor.getString(68));
                c.setTreatment6(cursor.getString(69));
                c.setTreatment7(cursor.getString(70));
                c.setTreatment8(cursor.getString(71));
                c.setTreatment9(cursor.getString(72));
                c.setTreatment10(cursor.getString(73));
                c.setTreatment11(cursor.getString(74));
                c.setTreatment12(cursor.getString(75));
                c.setTreatment13(cursor.getString(76));
                c.setTreatment14(cursor.getString(77));
                c.setTreatment15(cursor.getString(78));
                c.setTreatment16(cursor.getString(79));
                c.setTreatment17(cursor.getString(80));
                c.setTreatment18(cursor.getString(81));
                c.setTreatment19(cursor.getString(82));
                c.setTreatment20(cursor.getString(83));
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return c;
    }

    /**
     * Returns the state column of the user's progress row, or 0 when the user has no row. user_id
     * is the primary key, so the loop body runs at most once.
     */
    public int readStatefromid(int cid)
    {
        int state = 0;
        // Selecting all columns lets every state reader use fixed positions: state 1, data 2,
        // indexx 3, unique_profile_output 4, report_analysis_output 5, treatment_output 6,
        // do_and_donts_output 7 and services 8.
        String q="SELECT * FROM "+TBL_State+" WHERE "+Col_user_id+"='"+cid+"'";
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(q, null);
        if (cursor.moveToFirst())
        {
            do
            {
                // Position 1 is the state column, stored as an integer by AddnewState and
                // updateState.
                state = cursor.getInt(1);
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return  state;

    }

    /**
     * Returns the data column at position 2, or null when the user has no progress row. The value
     * written by update_unique_profile_data lands in this column.
     */
    public String readDatafromid(int cid)
    {
        String data = null;
        String q="SELECT * FROM "+TBL_State+" WHERE "+Col_user_id+"='"+cid+"'";
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(q, null);
        if(cursor.moveToFirst())
        {
            do
            {
                data = cursor.getString(2);
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return  data;
    }

    /**
     * Returns indexx at position 3 as text, or null for a user with no progress row; updateIndex
     * is the method that writes it.
     */
    public String readIndexfromid(int cid)
    {
        String q="SELECT * FROM "+TBL_State+" WHERE "+Col_user_id+"='"+cid+"'";
        String index = null;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(q, null);
        if(cursor.moveToFirst())
        {
            do
            {
                index = cursor.getString(3);
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return index;
    }


    /**
     * Returns unique_profile_output from position 4, which update_unique_profile_output writes;
     * the result is null when the user has no row.
     */
    public String readUniqueProfilefromId(int cid)
    {
        String q="SELECT * FROM "+TBL_State+" WHERE "+Col_user_id+"='"+cid+"'";
        String uniqueProfile = null;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(q, null);
        if(cursor.moveToFirst())
        {
            do
            {
                uniqueProfile = cursor.getString(4);
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return uniqueProfile;
    }

    /**
     * Returns report_analysis_output at position 5. The result is null both when no row exists and
     * when the column has never been set.
     */
    public String readReportAnalysisfromId(int cid)
    {
        String q="SELECT * FROM "+TBL_State+" WHERE "+Col_user_id+"='"+cid+"'";
        String reportAnalysis = null;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(q, null);
        if(cursor.moveToFirst())
        {
            do
            {
                reportAnalysis = cursor.getString(5);
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return reportAnalysis;
    }

    /**
     * Returns treatment_output from position 6, the column that update_treatment_output writes.
     */
    public String readTreatmentfronId(int cid)
    {
        String q="SELECT * FROM "+TBL_State+" WHERE "+Col_user_id+"='"+cid+"'";
        String treatment = null;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(q, null);

        if(cursor.moveToFirst())
        {
            do
            {
                treatment = cursor.getString(6);
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return treatment;
    }

    /**
     * Returns do_and_donts_output from position 7, the column that update_do_and_donts_output
     * writes.
     */
    public String readDoandDontsfromId(int cid)
    {
        String q="SELECT * FROM "+TBL_State+" WHERE "+Col_user_id+"='"+cid+"'";
        String doAndDonts = null;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(q, null);

        if(cursor.moveToFirst())
        {
            do
            {
                doAndDonts = cursor.getString(7);
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return doAndDonts;
    }
    /**
     * Returns services from position 8, the last state column, which update_services writes.
     */
    public String read_servicesfromId(int cid)
    {
        String q="SELECT * FROM "+TBL_State+" WHERE "+Col_user_id+"='"+cid+"'";
        String services = null;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(q, null);

        if(cursor.moveToFirst())
        {
            do
            {
                services = cursor.getString(8);
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return services;
    }

    /**
     * Returns every Historydata row for subid cid, one UsersHealth per row, so one id can yield
     * many snapshots; an unknown id gives an empty list. No ORDER BY is given, so the list order
     * is whatever SQLite returns.
     */
    public List<UsersHealth> ReadUserHistoryFromID(int cid)
    {
        List<UsersHealth> contactlist = new ArrayList<UsersHealth>();

        // Uses the same quoted-integer comparison as ReadUserFromID. subid here is declared
        // Integer too, so '3' matches 3.
        sql="SELECT * FROM "+TBL_User_history+" WHERE "+Col_sub_id+"='" + cid + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do
            {
                // A fresh object per row, as in ReadAllUserData. The position mapping is identical
                // because Historydata copies Userdata's column order.
                UsersHealth c = new UsersHealth();
                c.setUser_id(cursor.getInt(0));
                c.setUser_name(cursor.getString(1));
                c.setUser_emailid(cursor.getString(2));
                c.setUser_country(cursor.getString(3));
                c.setCreation_date(cursor.getString(4));
                c.setGender(cursor.getString(5));
                c.setAgeinmonths(cursor.getInt(6));
                c.setWeightingms(cursor.getInt(7));
                c.setHeightinmms(cursor.getInt(8));
                c.setActivitylevel(cursor.getString(9));
                c.setThyroid(cursor.getString(10));
                c.setBloodgroup(cursor.getString(11));
                c.setProteinintake(cursor.getString(12));
                c.setResultUP1(cursor.getString(13));
                c.setResultUP2(cursor.getString(14));
                c.setResultUP3(cursor.getString(15));
                c.setResultUP4(cursor.getString(16));
                c.setResultUP5(cursor.getString(17));
                c.setResultUP6(cursor.getString(18));
                c.setReportip1(cursor.getString(19));
                c.setReportip2(cursor.getString(20));
                c.setReportip3(cursor.getString(21));
                c.setReportip4(cursor.getString(22));
                c.setReportip5(cursor.getString(23));
                c.setReportip6(cursor.getString(24));
                c.setReportip7(cursor.getString(25));
                c.setReportip8(cursor.getString(26));
                c.setReportip9(cursor.getString(27));
                c.setReportip10(cursor.getString(28));
                c.setReportip11(cursor.getString(29));
                c.setReportip12(cursor.getString(30));
                c.setReportip13(cursor.getString(31));
                c.setReportip14(cursor.getString(32));
                c.setReportip15(cursor.getString(33));
                c.setReportanalysis1(cursor.getString(34));
                c.setReportanalysis2(cursor.getString(35));
                c.setReportanalysis3(cursor.getString(36));
                c.setReportanalysis4(cursor.getString(37));
                c.setReportanalysis5(cursor.getString(38));
                c.setReportanalysis6(cursor.getString(39));
                c.setReportanalysis7(cursor.getString(40));
                c.setReportanalysis8(cursor.getString(41));
                c.setReportanalysis9(cursor.getString(42));
                c.setReportanalysis10(cursor.getString(43));
                c.setReportanalysis11(cursor.getString(44));
                c.setReportanalysis12(cursor.getString(45));
                c.setReportanalysis13(cursor.getString(46));
                c.setReportanalysis14(cursor.getString(47));
                c.setReportanalysis15(cursor.getString(48));
                c.setPracticerecommend1(cursor.getString(49));
                c.setPracticerecommend2(cursor.getString(50));
                c.setPracticerecommend3(cursor.getString(51));
                c.setPracticerecommend4(cursor.getString(52));
                c.setPracticerecommend5(cursor.getString(53));
                c.setPracticerecommend6(cursor.getString(54));
                c.setPracticerecommend7(cursor.getString(55));
                c.setPracticerecommend8(cursor.getString(56));
                c.setPracticerecommend9(cursor.getString(57));
                c.setPracticerecommend10(cursor.getString(58));
                c.setPracticerecommend11(cursor.getString(59));
                c.setPracticerecommend12(cursor.getString(60));
                c.setPracticerecommend13(cursor.getString(61));
                c.setPracticerecommend14(cursor.getString(62));
                c.setPracticerecommend15(cursor.getString(63));
                c.setTreatment1(cursor.getString(64));
                c.setTreatment2(cursor.getString(65));
                c.setTreatment3(cursor.getString(66));
                c.setTreatment4(cursor.getString(67));
                c.setTreatment5(cursor.getString(68));
                c.setTreatment6(cursor.getString(69));
                c.setTreatment7(cursor.getString(70));
                c.setTreatment8(cursor.getString(71));
                c.setTreatment9(cursor.getString(72));
                c.setTreatment10(cursor.getString(73));
                c.setTreatment11(cursor.getString(74));
                c.setTreatment12(cursor.getString(75));
                c.setTreatment13(cursor.getString(76));
                c.setTreatment14(cursor.getString(77));
                c.setTreatment15(cursor.getString(78));
                c.setTreatment16(cursor.getString(79));
                c.setTreatment17(cursor.getString(80));
                c.setTreatment18(cursor.getString(81));
                c.setTreatment19(cursor.getString(82));
                c.setTreatment20(cursor.getString(83));
                contactlist.add(c);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return contactlist;
    }

    /**
     * Removes the account row with mainid cid; the literal mainid in the where clause must stay
     * equal to Col_id. A missing id deletes nothing and raises no error.
     */
    public void deleteUser(int cid)
    {
        SQLiteDatabase db = getWritableDatabase();
        // The id is bound as a string argument, and SQLite's integer affinity on mainid turns "5"
        // back into 5 for the comparison.
        String id = String.valueOf(cid);
        db.delete(TBL_Main_User, "mainid=?", new String[] {id});
        db.close();
    }

    /**
     * Deletes the profile row for cid from Userdata only. That user's Historydata and StateTable
     * rows are removed by deleteUserhistory and deleteUserState.
     */
    public void deleteUserdata(int cid)
    {
        SQLiteDatabase db = getWritableDatabase();
        String id = String.valueOf(cid);
        db.delete(TBL_User_data, "subid=?", new String[] {id});
        db.close();
    }
    /**
     * Deletes every history row for cid in one call, since Historydata may hold many rows with
     * that subid.
     */
    public void deleteUserhistory(int cid)
    {
        SQLiteDatabase db = getWritableDatabase();
        String id = String.valueOf(cid);
        db.delete(TBL_User_history, "subid=?", new String[] {id});
        db.close();
    }

    /**
     * Removes the user's progress row. Afterwards the updateX methods change nothing for that user
     * until AddnewState inserts a row again, and the readX methods return 0 or null.
     */
    public void deleteUserState(int cid)
    {
        SQLiteDatabase db = getWritableDatabase();
        String id = String.valueOf(cid);
        db.delete(TBL_State, "user_id=?", new String[] {id});
        db.close();
    }

    /**
     * Rewrites the six non-key account columns of the row whose mainid equals getUser_id. The key
     * appears only in the where clause, never in values, so the row keeps its id; if the id is
     * absent, no row is added.
     */
    public void updateUser(MyHealthUsers cntlist)
    {
        ContentValues values = new ContentValues();
        values.put(Col_name, cntlist.getUsername());
        values.put(Col_emailid, cntlist.getUseremail());
        values.put(Col_country, cntlist.getUsercountry());
        values.put(Col_password, cntlist.getUserpassword());
        values.put(Col_usertype, cntlist.getUsertype());
        values.put(Col_creationdate, cntlist.getCreationdate());

        // updating row
        SQLiteDatabase db = getWritableDatabase();
        // The where value is built with String.valueOf, so for example id 3 becomes "3".
        db.update(TBL_Main_User, values,Col_id+"=?" , new String[] { String.valueOf(cntlist.getUser_id())} );
        db.close();
    }

    /**
     * Overwrites the 65 result columns (reportip1 to 15, reportanalysis1 to 15, practicerecommend1
     * to 15 and treatment1 to 20) for the subid from getUser_id. The columns at positions 1 to 18,
     * name through resultUP6, are not in the values set, so they keep their stored contents.
     */
    public void updateUserdata(UsersHealth c)
    {
        ContentValues values = new ContentValues();

        // Only these 65 puts reach the update. A getter that returns null writes NULL into its
        // column instead of leaving the old value.
        values.put(Col_reportip1,c.getReportip1());
        values.put(Col_reportip2,c.getReportip2());
        values.put(Col_reportip3,c.getReportip3());
        values.put(Col_reportip4,c.getReportip4());
        values.put(Col_reportip5,c.getReportip5());
        values.put(Col_reportip6,c.getReportip6());
        values.put(Col_reportip7,c.getReportip7());
        values.put(Col_reportip8,c.getReportip8());
        values.put(Col_reportip9,c.getReportip9());
        values.put(Col_reportip10,c.getReportip10());
        values.put(Col_reportip11,c.getReportip11());
        values.put(Col_reportip12,c.getReportip12());
        values.put(Col_reportip13,c.getReportip13());
        values.put(Col_reportip14,c.getReportip14());
        values.put(Col_reportip15,c.getReportip15());
        values.put(Col_reportAnalysis1,c.getReportanalysis1());
        values.put(Col_reportAnalysis2,c.getReportanalysis2());
        values.put(Col_reportAnalysis3,c.getReportanalysis3());
        values.put(Col_reportAnalysis4,c.getReportanalysis4());
        values.put(Col_reportAnalysis5,c.getReportanalysis5());
        values.put(Col_reportAnalysis6,c.getReportanalysis6());
        values.put(Col_reportAnalysis7,c.getReportanalysis7());
        values.put(Col_reportAnalysis8,c.getReportanalysis8());
        values.put(Col_reportAnalysis9,c.getReportanalysis9());
        values.put(Col_reportAnalysis10,c.getReportanalysis10());
        values.put(Col_reportAnalysis11,c.getReportanalysis11());
        values.put(Col_reportAnalysis12,c.getReportanalysis12());
        values.put(Col_reportAnalysis13,c.getReportanalysis13());
        values.put(Col_reportAnalysis14,c.getReportanalysis14());
        values.put(Col_reportAnalysis15,c.getReportanalysis15());
        values.put(Col_practicerecommend1,c.getPracticerecommend1());
        values.put(Col_practicerecommend2,c.getPracticerecommend2());
        values.put(Col_practicerecommend3,c.getPracticerecommend3());
        values.put(Col_practicerecommend4,c.getPracticerecommend4());
        values.put(Col_practicerecommend5,c.getPracticerecommend5());
        values.put(Col_practicerecommend6,c.getPracticerecommend6());
        values.put(Col_practicerecommend7,c.getPracticerecommend7());
        values.put(Col_practicerecommend8,c.getPracticerecommend8());
        values.put(Col_practicerecommend9,c.getPracticerecommend9());
        values.put(Col_practicerecommend10,c.getPracticerecommend10());
        values.put(Col_practicerecommend11,c.getPracticerecommend11());
        values.put(Col_practicerecommend12,c.getPracticerecommend12());
        values.put(Col_practicerecommend13,c.getPracticerecommend13());
        values.put(Col_practicerecommend14,c.getPracticerecommend14());
        values.put(Col_practicerecommend15,c.getPracticerecommend15());
        values.put(Col_treatment1,c.getTreatment1());
        values.put(Col_treatment2,c.getTreatment2());
        values.put(Col_treatment3,c.getTreatment3());
        values.put(Col_treatment4,c.getTreatment4());
        values.put(Col_treatment5,c.getTreatment5());
        values.put(Col_treatment6,c.getTreatment6());
        values.put(Col_treatment7,c.getTreatment7());
        values.put(Col_treatment8,c.getTreatment8());
        values.put(Col_treatment9,c.getTreatment9());
        values.put(Col_treatment10,c.getTreatment10());
        values.put(Col_treatment11,c.getTreatment11());
        values.put(Col_treatment12,c.getTreatment12());
        values.put(Col_treatment13,c.getTreatment13());
        values.put(Col_treatment14,c.getTreatment14());
        values.put(Col_treatment15,c.getTreatment15());
        values.put(Col_treatment16,c.getTreatment16());
        values.put(Col_treatment17,c.getTreatment17());
        values.put(Col_treatment18,c.getTreatment18());
        values.put(Col_treatment19,c.getTreatment19());
        values.put(Col_treatment20,c.getTreatment20());

        // updating row
        SQLiteDatabase db = getWritableDatabase();
        // update touches only an existing row; for an unknown subid nothing changes and no row is
        // created.
        db.update(TBL_User_data, values, Col_sub_id + "=?", new String[]{String.valueOf(c.getUser_id())});
        db.close();
    }

    /**
     * Sets the state column of one progress row. The key arrives as a String and is bound as is,
     * and "12" matches user_id 12 through the column's integer affinity.
     */
    public void updateState(String user_id,int state)
    {
        ContentValues values = new ContentValues();
        // state is stored as an integer, the type readStatefromid reads back with getInt at
        // position 1.
        values.put(Col_state,state);
        SQLiteDatabase db = getWritableDatabase();
        db.update(TBL_State, values, Col_user_id+"=?" , new String[] { user_id });
        db.close();
    }
    /**
     * Writes only the indexx column; the other progress columns keep their values.
     */
    public void updateIndex(String user_id,String index)
    {
        ContentValues values = new ContentValues();
        values.put(Col_index,index);
        SQLiteDatabase db = getWritableDatabase();
        db.update(TBL_State, values, Col_user_id+"=?" , new String[] { user_id });
        db.close();
    }

    /**
     * Despite unique_profile in its name, this method writes the data column at position 2, which
     * readDatafromid returns, and not unique_profile_output.
     */
    public void update_unique_profile_data(String user_id,String user_data)
    {
        ContentValues values = new ContentValues();
        values.put(Col_data,user_data);
        SQLiteDatabase db = getWritableDatabase();
        // The where clause matches the user_id column of StateTable, not the mainid or subid of
        // the other tables.
        db.update(TBL_State, values, Col_user_id+"=?" , new String[] { user_id });
        db.close();
    }
    /**
     * Writes unique_profile_output at position 4, which readUniqueProfilefromId reads back.
     */
    public void update_unique_profile_output(String user_id,String unique_profile_output)
    {
        ContentValues values = new ContentValues();
        values.put(Col_unique_profile,unique_profile_output);
        SQLiteDatabase db = getWritableDatabase();
        db.update(TBL_State, values, Col_user_id+"=?" , new String[] { user_id });
        db.close();
    }
    /**
     * Writes report_analysis_output at position 5, which readReportAnalysisfromId reads back.
     */
    public void update_report_analysis_output(String user_id,String report_analysis_output)
    {
        ContentValues values = new ContentValues();
        values.put(Col_report_analysis,report_analysis_output);
        SQLiteDatabase db = getWritableDatabase();
        db.update(TBL_State, values, Col_user_id+"=?" , new String[] { user_id });
        db.close();
    }

    /**
     * Writes treatment_output at position 6, which readTreatmentfronId reads back.
     */
    public void update_treatment_output(String user_id,String treatment_output)
    {
        ContentValues values = new ContentValues();
        values.put(Col_treatment,treatment_output);
        SQLiteDatabase db = getWritableDatabase();
        db.update(TBL_State, values, Col_user_id+"=?" , new String[] { user_id });
        db.close();
    }
    /**
     * Writes do_and_donts_output at position 7, which readDoandDontsfromId reads back.
     */
    public void update_do_and_donts_output(String user_id,String do_and_donts)
    {
        ContentValues values = new ContentValues();
        values.put(Col_do_and_donts,do_and_donts);
        SQLiteDatabase db = getWritableDatabase();
        db.update(TBL_State, values, Col_user_id+"=?" , new String[] { user_id });
        db.close();
    }
    /**
     * Writes services at position 8, which read_servicesfromId reads back. As with every updater
     * here, nothing happens for a user_id that has no row yet.
     */
    public void update_services(String user_id,String services)
    {
        ContentValues values = new ContentValues();
        values.put(Col_services,services);
        SQLiteDatabase db = getWritableDatabase();
        db.update(TBL_State, values, Col_user_id+"=?" , new String[] { user_id });
        db.close();
    }


    /**
     * Empties MainUser and Userdata but keeps the tables themselves. StateTable and Historydata
     * rows are left as they are, so the progress and history data for a subid survive this call.
     */
    public void DeleteTables()
    {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause with null arguments matches every row, so each call clears its whole
        // table.
        db.delete(TBL_Main_User,null,null);
        db.delete(TBL_User_data,null,null);
        db.close();
    }
}
