/*
 * Holds the app's shared protocol words, command names and display strings, together with session
 * state kept in mutable static fields that every screen reads and writes. A value one screen sets,
 * such as the current profile or its list position, is what the next screen sees. fileName turns
 * any text into a piece of a file name. resetCommonUtil puts the session fields back to their
 * start values. It leaves MYHEALTH_PACKAGE_COST and ISVERSIONVALID as they are.
 */
package in.nornefen.perfectganesh.myhealth.util;

import java.util.ArrayList;

public class CommonUtil {

	// server protocol words
	public static final String QUERY_SUCCESS = "query_success";
	public static final String QUERY_PRESENT = "query_already_present";
	public static final String QUERY_NOMATCH = "query_nomatch";
	public static final String No_subuser = "no_subuser";
	public static final String VERSION_OK = "version_ok";
	public static final String VERSION_NOTOK = "version_notok";

	// server commands
	public static final String CHECKVERSION = "myhealth_checkversion";
	public static final String MYHEALTH_GETSUBUSERSTATE = "myhealth_getsubuserstate";
	public static final String MYHEALTH_GET_INVOICEINFO = "myhealth_get_invoiceinfo";
	public static final String MYHEALTH_SET_INVOICEINFO = "myhealth_set_invoiceinfo";
	public static final String MYHEALTH_DELETEUSER = "myhealth_deleteuser";

	// display strings
	public static final String Male = "Male";
	public static final String Female = "Female";
	public static final String Very_Low = "Very Low";
	public static final String Low = "Low";
	public static final String Medium = "Medium";
	public static final String High = "High";
	public static final String Very_high = "Very High";
	public static final String Feet = "Feet";
	public static final String Inches = "Inches";
	public static final String cm = "cm";
	public static final String Kg = "Kg";
	public static final String pound = "pound";
	public static final String ngbydl = "ng/dL";
	public static final String pmobyL = "pmol/L";
	public static final String ngbyL = "ng/L";
	public static final String ngbymL = "ng/mL";
	public static final String pgbymL = "pg/mL";
	public static final String pgbydl = "pg/dL";
	public static final String Aplus = "A+";
	public static final String Aminus = "A-";
	public static final String Bplus = "B+";
	public static final String Bminus = "B-";
	public static final String Oplus = "O+";
	public static final String Ominus = "O-";
	public static final String ABplus = "AB+";
	public static final String ABminus = "AB-";
	public static final String C_YES = "Yes";
	public static final String C_NO = "No";
	public static final String CustomerIDConst = "MH";
	public static final String Ownerid = "owner@mail.example";

	// runtime state
	public static String MYHEALTH_PACKAGE_COST;
	/**
	 * Starts true, and resetCommonUtil does not restore it, so a false set during a run survives a
	 * reset.
	 */
	public static boolean ISVERSIONVALID = true;
	public static boolean isConnectionSet = false;
	/**
	 * A boxed Boolean, unlike the flags around it; the reset sets it back to false.
	 */
	public static Boolean isFromAdd = false;
	public static boolean isOwner = false;
	public static String UserId;
	public static String EMAIL_STRING;
	public static String PWD_STRING;
	public static MyHealthUsers mainuser;
	public static UsersHealth currUser;
	public static ArrayList<UsersHealth> subuserhealth_lst;
	/**
	 * Index into subuserhealth_lst; the reset sets it to 0 while the list becomes null, so it
	 * points at nothing until a list is loaded again.
	 */
	public static int subUserPosition;
	/**
	 * Starts and resets to an empty string rather than null.
	 */
	public static String QuestionareString = "";

	// generated PDF files
	public static String PATH_FOR_INVOICE;
	public static String IMAGE_CREATION_PATH_FOR_PRESCRIPTION_REPORT;
	public static String IMAGE_CREATION_PATH_FOR_LAST_REPORT;
	public static String IMAGE_CREATION_PATH_FOR_ANNEXTURE_REPORT;

	/** The text as a part of a file name in external storage: no folder separator, and none of the characters
	 * that FAT-style storage refuses, such as a date's colons, nor spaces. */
	public static String fileName(String text) {
		// Each listed character (backslash, slash, colon, star, question mark, quote, angle
		// brackets, bar or space) becomes one underscore, so the length never changes; for example
		// "12:30 a/b" becomes "12_30_a_b".
		return text.replaceAll("[\\\\/:*?\"<>| ]", "_");
	}

	/**
	 * Clears the signed-in user, their profiles, the e-mail and password held in memory, the flags
	 * and the PDF paths, so the next login starts empty.
	 */
	public static void resetCommonUtil() {
		mainuser = null;
		currUser = null;
		subuserhealth_lst = null;
		subUserPosition = 0;
		UserId = null;
		EMAIL_STRING = null;
		PWD_STRING = null;
		isOwner = false;
		isFromAdd = false;
		isConnectionSet = false;
		QuestionareString = "";
		PATH_FOR_INVOICE = null;
		IMAGE_CREATION_PATH_FOR_PRESCRIPTION_REPORT = null;
		IMAGE_CREATION_PATH_FOR_LAST_REPORT = null;
		IMAGE_CREATION_PATH_FOR_ANNEXTURE_REPORT = null;
	}
}
