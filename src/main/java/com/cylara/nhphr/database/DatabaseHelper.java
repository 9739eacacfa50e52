/*
 * Keeps the app's local SQLite database: onCreate declares thirteen tables whose columns are all
 * text, and the remaining methods load, read, update, export and clear them. Master lists from
 * outside arrive through the *_BULK methods, each running one transaction over a compiled INSERT
 * whose placeholders follow onCreate's column order, while single rows go in through
 * ContentValues. A person's answers live in answer_hr keyed by person_unique_id, and answer_master
 * holds a sync flag per person_eid. addAnswerMaster, UpdateAnswerMasteHr, UpdateAnswerMaster_EDIT
 * and UpdateAnswerMasterStatus change that flag, and getAnswerMasterSync and getCountUnsynced read
 * the rows still at '0'; geo-tagging rows follow the same '0' convention in
 * composeFacilityGeoTagging. Many methods close the helper's single cached connection before
 * returning, so the next call reopens it.
 */
package com.cylara.nhphr.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.cylara.nhphr.MasterModel.AnswerModel_Hr;
import com.cylara.nhphr.MasterModel.Answer_Master;
import com.cylara.nhphr.MasterModel.BlockModel;
import com.cylara.nhphr.MasterModel.ChcMaster;
import com.cylara.nhphr.MasterModel.DesignationMaster;
import com.cylara.nhphr.MasterModel.DistrictHospitalMaster;
import com.cylara.nhphr.MasterModel.DistrictMaster;
import com.cylara.nhphr.MasterModel.Facility_Geo_Master;
import com.cylara.nhphr.MasterModel.HrDataModel;
import com.cylara.nhphr.MasterModel.HrmMaster;
import com.cylara.nhphr.MasterModel.PhcMaster;
import com.cylara.nhphr.MasterModel.SubcenterMaster;
import com.cylara.nhphr.MasterModel.UserModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * As a SQLiteOpenHelper, it opens the file lazily on the first getWritableDatabase or
 * getReadableDatabase call, and onCreate or onUpgrade runs at that moment when the file is new or
 * its stored version differs from DB_VERSION. The helper caches one connection object, so every
 * method here works on the same connection, and a close in one method affects the next caller
 * until it reopens.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name handed to SQLiteOpenHelper and, with a ".db" suffix, the name of the copy
     * backupDatabase writes; a different value would make the app open a separate, empty database
     * instead of the existing file.
     */
    public static final String DB_NAME = "NHP";

    /**
     * Raising this on an installed app makes SQLiteOpenHelper call onUpgrade on the next open,
     * which drops every table and recreates it empty.
     */
    private static final int DB_VERSION = 1;

    public static final String TABLE_USERDATA = "userdata";
    /**
     * Column of answer_master that deleteANSWERMaster_hr, the update methods and
     * CountPersonId_Master_Hr match on.
     */
    public static final String COLUMN_PERSON_MASTER_EID = "person_eid";
    public static final String COLUMN_PERSON_MASTER_ID = "person_id";
    /**
     * Text flag in answer_master: rows holding '0' are listed by getAnswerMasterSync and counted
     * by getCountUnsynced; addAnswerMaster_BULK and UpdateAnswerMasteHr store 1,
     * UpdateAnswerMaster_EDIT stores "0".
     */
    public static final String COLUMN_PERSON_SYNC = "sync";
    /**
     * Autoincrement key of answer_master; no insert here supplies it, so SQLite assigns it.
     */
    public static final String COLUMN_PERSON_ID = "id";

    //common block
    public static final String COLUMN_DISTRICT_ID = "dst_id";
    public static final String COLUMN_DISTRICT_CODE = "district_code";
    public static final String COLUMN_DISTRICT_NAME = "district_name";
    public static final String COLUMN_DISTRICT_CODE_CENSUS = "district_code_census";
    public static final String COLUMN_DISTRICT_CODE_NHM = "district_code_nhm";
    public static final String COLUMN_DISTRICT_CODE_MCTS = "district_code_mcts";
    public static final String COLUMN_DISTRICT_CODE_HMIS = "district_code_hmis";
    public static final String COLUMN_IMAGE_URL = "image_baseurl";
    public static final String COLUMN_STATEID = "stateid";
    public static final String COLUMN_STATECODE = "state_code";
    public static final String COLUMN_STATENAME = "state_name";
    /**
     * Declared among the userdata columns but names the answer_hr table, whose columns are the
     * COLUMN_ANSWER_ constants below plus COLUMN_ANSWER_USER_ID.
     */
    public static final String TABLE_ANSWER_HR = "answer_hr";
    public static final String COLUMN_USER_UNIQUE_ID = "user_unique_id";


    /**
     * user_id column of answer_hr; getMyPersonList filters on it and getStatusByPersonEid reads
     * it.
     */
    public static final String COLUMN_ANSWER_USER_ID = "user_id";
    //Block-Table
    public static final String TABLE_BLOCKDATA = "blockdata";
    public static final String COLUMN_BLOCK_ID = "blk_id";
    public static final String COLUMN_BLOCK_CODE_CENSUS = "block_code_census";
    public static final String COLUMN_BLOCK_NAME = "block_name";
    public static final String COLUMN_BLOCK_DISTRICT_ID = "district_id";
    //HrForm-Table
    public static final String TABLE_HRFORM = "hr_form";
    /**
     * Text id of a question; answer_hr.question_index holds this value for each answer, and
     * confirmAnswerHr_Details joins on it.
     */
    public static final String COLUMN_HRFORM_ID = "id";
    public static final String COLUMN_HRFORM_QUESTION_INDEX = "question_index";
    public static final String COLUMN_HRFORM_QUESTION = "question";
    public static final String COLUMN_HRFORM_MENDATORY = "mandatory";
    public static final String COLUMN_HRFORM_OPTION = "option";
    public static final String COLUMN_HRFORM_QUESTION_TYPE = "question_type";
    /**
     * Stored as text like every column; get_HrForm_Indicator and confirmAnswerHr_Details cast it
     * to INTEGER when ordering so that "10" sorts after "9".
     */
    public static final String COLUMN_HRFORM_POSTION = "position";
    public static final String COLUMN_HRFORM_VALIDATION = "validation";
    /**
     * hideQuestion writes an int here, which the column's text affinity stores as text.
     */
    public static final String COLUMN_HRFORM_STATUS = "status";
    public static final String COLUMN_HRFORM_CREATEDATE = "create_date";
    //Answer_hr-Table
    public static final String COLUMN_ANSWER_HR_ID = "id";
    public static final String COLUMN_ANSWER_HR = "answer_val";
    /**
     * Holds the hr_form id the answer belongs to; confirmAnswerHr_Details joins it to hr_form.id.
     */
    public static final String COLUMN_ANSWER_HR_INDEX = "question_index";
    /**
     * Same string as COLUMN_DISTRICT_ID and COLUMN_TABLE_DISTRICT_ID; these constants are just
     * column names within their own tables, and getColumnIndex finds a result column by this text
     * alone.
     */
    public static final String COLUMN_ANSWER_DIST_ID = "dst_id";
    /**
     * Person key used by every answer_hr lookup, update and delete in this class.
     */
    public static final String COLUMN_ANSWER_PERSON_UNIQUE = "person_unique_id";
    public static final String COLUMN_ANSWER_STATUS = "status";
    //District-Table
    public static final String TABLE_DISTRICT = "district";
    public static final String COLUMN_TABLE_DISTRICT_CODE_CENSUS = "district_code_census";
    public static final String COLUMN_TABLE_DISTRICT_ID = "dst_id";
    public static final String COLUMN_TABLE_DISTRICT_NAME = "district_name";
    public static final String COLUMN_TABLE_DISTRICT_STATUS = "status";
    //Designation-Table
    public static final String TABLE_DESIGNATION = "designation";
    public static final String COLUMN_DESIGNATION_ID = "id";
    /**
     * Same text as the table name; getTextVale_Master selects this column from TABLE_DESIGNATION.
     */
    public static final String COLUMN_DESIGNATION = "designation";
    //hrm-Table
    public static final String TABLE_HRM = "hrm";
    public static final String COLUMN_HRM_ID = "id";
    /**
     * Sort key of both hrm list queries; as a text column it sorts "100" before "99".
     */
    public static final String COLUMN_HRM_EMPCODE = "empcode";
    public static final String COLUMN_HRM_FULLNAME = "fullname";
    public static final String COLUMN_HRM_DESIGNATION = "designation";
    public static final String COLUMN_HRM_FATHERNAME = "fathername";
    public static final String COLUMN_HRM_DOB = "dob";
    public static final String COLUMN_HRM_DOJ = "doj";
    public static final String COLUMN_HRM_DISTRICT = "district";
    public static final String COLUMN_HRM_SPOUSENAME = "spousename";
    public static final String COLUMN_HRM_SPOUSEPROFESSION = "spouseprofession";
    public static final String COLUMN_HRM_SERVICECASEORDERNO = "servicecaseorderno";
    public static final String COLUMN_HRM_MODERECRUITMENT = "modeofrecruitment";
    public static final String COLUMN_HRM_AADHARNO = "aadharno";
    public static final String COLUMN_HRM_TRIBECATEGORY = "tribecategory";
    public static final String COLUMN_HRM_CASTECATEGORY = "castcategory";
    public static final String COLUMN_HRM_TRIBENAME = "tribename";
    public static final String COLUMN_HRM_BACKWORDTYPE = "backwardtype";
    public static final String COLUMN_HRM_CLASSES = "classes";
    public static final String COLUMN_HRM_DDOCODE = "ddocode";
    public static final String COLUMN_HRM_GPFPRANNO = "gpfpranno";
    public static final String COLUMN_HRM_SERVICECASEORDERDATE = "servicecaseorderdate";
    public static final String COLUMN_HRM_DATEJOININGPRESENTRANK = "dateofjoiningpresentrank";
    public static final String COLUMN_HRM_SERVICELENGRH = "servicelength";
    public static final String COLUMN_HRM_SERVICECATEGORY = "servicecategory";
    public static final String COLUMN_HRM_SERVICECASE = "servicecase";
    public static final String COLUMN_HRM_RETIREMENT = "retirement";
    public static final String COLUMN_HRM_OFFICEADDRESS = "officeaddress";
    public static final String COLUMN_HRM_OFFICELEVEL = "officelevel";
    public static final String COLUMN_HRM_OFFICEBRANCH = "officebranch";
    public static final String COLUMN_HRM_CADRE = "cadre";
    public static final String COLUMN_HRM_SUBCADRE = "subcadre";
    public static final String COLUMN_HRM_ROP = "rop";
    public static final String COLUMN_HRM_PAYSCALE = "payscale";
    public static final String COLUMN_HRM_DIFFCULTAREA = "difficultarea";
    public static final String COLUMN_HRM_QUALIFICATION = "qualification";
    public static final String COLUMN_HRM_MOBILE = "mobilenumber";
    public static final String COLUMN_HRM_PHOTOGRAPH = "photograph";
    public static final String COLUMN_HRM_BANKNAME = "bankname";
    public static final String COLUMN_HRM_BANKNUMBER = "bankacnumber";
    public static final String COLUMN_HRM_APPOINTMENTLETTER = "appointmentletter";
    public static final String COLUMN_HRM_IDCARD = "idcard";
    public static final String COLUMN_HRM_CREATEDDATE = "created_date";
    public static final String COLUMN_HRM_UPDATEDDATE = "updated_date";
    /**
     * Rows where this is the empty string are what getSearchedMembers returns; UpdateHrmPersonID
     * writes it, and a non-empty value places the row in getHr_Data_Completed instead.
     */
    public static final String COLUMN_HRM_PERSONUID = "person_uid";
    //answer_master Table
    public static final String TABLE_ANSWER_MASTER_HR = "answer_master";
    //CHC-MASTER-Table
    public static final String TABLE_CHC_MASTER = "chc_master";
    public static final String COLUMN_CHC_ID = "id";
    public static final String COLUMN_CHC_NAME = "chc_name";
    /**
     * getCHC filters CHC rows on this column.
     */
    public static final String COLUMN_CHC_BLOCK_ID = "block_id";
    public static final String COLUMN_CHC_DISTRICT_ID = "district_id";
    //PHC-MASTER-Table
    public static final String TABLE_PHC_MASTER = "phc_master";
    public static final String COLUMN_PHC_ID = "id";
    public static final String COLUMN_PHC_NAME = "phc_name";
    /**
     * getPHC filters on this block column; chc_id is stored but not used as a filter by the
     * readers here.
     */
    public static final String COLUMN_PHC_BLOCK_ID = "block_id";
    public static final String COLUMN_PHC_CHC_ID = "chc_id";
    //SubcenterMaster-Table
    public static final String TABLE_SUBCENTER_MASTER = "subcenter";
    public static final String COLUMN_SUBCENTER_ID = "id";
    public static final String COLUMN_SUBCENTER_NAME = "sub_center_name";
    public static final String COLUMN_SUBCENTER_PHC_ID = "phc_id";
    /**
     * getSUBCENTER filters subcenters on this block column rather than on phc_id.
     */
    public static final String COLUMN_SUBCENTER_BLOCK_ID = "block_id";
    //District-Hospital-Table
    public static final String TABLE_DIST_HOSPITAL = "dist_hospital";
    public static final String COLUMN_DIST_HOSP_ID = "id";
    public static final String COLUMN_DIST_HOSP_NAME = "dh_name";
    public static final String COLUMN_DIST_HOSP_DIST_ID = "district_id";
    public static final String COLUMN_DIST_HOSP_DDO_CODE = "ddo_code";
    public static final String COLUMN_DIST_HOSP_DDO_NAME = "ddo_name";
    //Facility Geo-Tagging Table
    public static final String TABLE_FACILITY_GEO_TAGGING = "facility_geo_tagging";
    /**
     * Identifier of a geo-tagging row; the table declares no key, so nothing stops the same value
     * from being stored twice.
     */
    public static final String COLUMN_GEO_TAGGING_ID = "geo_uniqueid";
    public static final String COLUMN_GEO_TAGGING_DIST = "dist_id";
    public static final String COLUMN_GEO_TAGGING_DISTRICT_HOSPITAL = "dh_id";
    public static final String COLUMN_GEO_TAGGING_BLOCK = "block_id";
    public static final String COLUMN_GEO_TAGGING_CHC = "chc_id";
    public static final String COLUMN_GEO_TAGGING_PHC = "phc_id";
    public static final String COLUMN_GEO_TAGGING_SUBCENTER = "subcenter_id";
    public static final String COLUMN_GEO_TAGGING_LATITUDE = "latitude";
    public static final String COLUMN_GEO_TAGGING_LONGITUDE = "longitude";
    public static final String COLUMN_GEO_TAGGING_PHOTO1 = "photo_1";
    public static final String COLUMN_GEO_TAGGING_PHOTO2 = "photo_2";
    public static final String COLUMN_GEO_TAGGING_PHOTO3 = "photo_3";
    public static final String COLUMN_GEO_TAGGING_PHOTO4 = "photo_4";
    public static final String COLUMN_GEO_TAGGING_PHOTO5 = "photo_5";
    public static final String COLUMN_GEO_TAGGING_ENTRY_DATE = "entry_date";
    public static final String COLUMN_GEO_TAGGING_UPDATED_DATE = "updated_date";
    public static final String COLUMN_GEO_TAGGING_USER_ID = "user_id";
    public static final String COLUMN_GEO_TAGGING_MONTH = "month";
    public static final String COLUMN_GEO_TAGGING_YEAR = "year";
    /**
     * Text flag copied from each model on insert; rows holding exactly '0' are the ones
     * composeFacilityGeoTagging exports.
     */
    public static final String COLUMN_GEO_TAGGING_SYNC = "sync";
    //Path for storing database
    public static String databasePath = "";

    /**
     * Only records the name, a null cursor factory and the version; no file is touched until the
     * first getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseHelper(Context context) {
        //3rd argument to be passed is CursorFactory instance
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs once, when the file is first created, inside a transaction opened by SQLiteOpenHelper,
     * so if any CREATE fails none of the tables are kept. Every column is VARCHAR, giving text
     * affinity: numbers are stored and compared as text unless a query casts them. Only answer_hr
     * and answer_master have a key, an autoincrement integer id; no other column is unique, so
     * loading the same master list twice stores every row twice.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The bulk inserts use "VALUES" without a column list, so their placeholder order depends
        // on the column order written here.
        String createTableLogin = "CREATE TABLE " + TABLE_USERDATA + "(" + COLUMN_USER_UNIQUE_ID + " VARCHAR, " + COLUMN_DISTRICT_ID + " VARCHAR, " + COLUMN_DISTRICT_CODE + " VARCHAR, " + COLUMN_DISTRICT_CODE_CENSUS + " VARCHAR," + COLUMN_DISTRICT_CODE_NHM + " VARCHAR," + COLUMN_DISTRICT_CODE_MCTS + " VARCHAR," + COLUMN_DISTRICT_CODE_HMIS + " VARCHAR," + COLUMN_DISTRICT_NAME + " VARCHAR," + COLUMN_STATEID + " VARCHAR," + COLUMN_STATECODE + " VARCHAR," + COLUMN_STATENAME + " VARCHAR," + COLUMN_IMAGE_URL + " VARCHAR" + ");";
        String createTableBlock = "CREATE TABLE " + TABLE_BLOCKDATA + "(" + COLUMN_BLOCK_ID + " VARCHAR , " + COLUMN_BLOCK_CODE_CENSUS + " VARCHAR, " + COLUMN_BLOCK_NAME + " VARCHAR," + COLUMN_BLOCK_DISTRICT_ID + " VARCHAR" + ");";
        String createTableDistrict = "CREATE TABLE " + TABLE_DISTRICT + "(" + COLUMN_TABLE_DISTRICT_ID + " VARCHAR , " + COLUMN_TABLE_DISTRICT_NAME + " VARCHAR, " + COLUMN_TABLE_DISTRICT_STATUS + " VARCHAR, " + COLUMN_TABLE_DISTRICT_CODE_CENSUS + " VARCHAR" + ");";
        String createTableDesignation = "CREATE TABLE " + TABLE_DESIGNATION + "(" + COLUMN_DESIGNATION_ID + " VARCHAR , " + COLUMN_DESIGNATION + " VARCHAR" + ");";
        String createTableHrForm = "CREATE TABLE " + TABLE_HRFORM + "(" + COLUMN_HRFORM_ID + " VARCHAR , " + COLUMN_HRFORM_QUESTION_INDEX + " VARCHAR, " + COLUMN_HRFORM_QUESTION + " VARCHAR, " + COLUMN_HRFORM_MENDATORY + " VARCHAR," + COLUMN_HRFORM_OPTION + " VARCHAR," + COLUMN_HRFORM_QUESTION_TYPE + " VARCHAR," + COLUMN_HRFORM_POSTION + " VARCHAR," + COLUMN_HRFORM_VALIDATION + " VARCHAR," + COLUMN_HRFORM_STATUS + " VARCHAR," + COLUMN_HRFORM_CREATEDATE + " VARCHAR" + ");";
        // The id is the first column, so the bulk insert into answer_hr leaves placeholder 1
        // unbound and the NULL it receives makes SQLite assign the next id.
        String createTableAnswer = "CREATE TABLE " + TABLE_ANSWER_HR + "(" + COLUMN_ANSWER_HR_ID + " INTEGER Primary Key AUTOINCREMENT, " + COLUMN_ANSWER_PERSON_UNIQUE + " VARCHAR, " + COLUMN_ANSWER_HR + " VARCHAR, " + COLUMN_ANSWER_HR_INDEX + " VARCHAR," + COLUMN_ANSWER_DIST_ID + " VARCHAR," + COLUMN_ANSWER_USER_ID + " VARCHAR," + COLUMN_ANSWER_STATUS + " VARCHAR" + ");";
        // Same layout rule as answer_hr: id first, filled by SQLite when addAnswerMaster_BULK
        // leaves placeholder 1 unbound.
        String createTableRusesMaster = "CREATE TABLE " + TABLE_ANSWER_MASTER_HR + "(" + COLUMN_PERSON_ID + " INTEGER Primary Key AUTOINCREMENT, " + COLUMN_PERSON_MASTER_ID + " VARCHAR, " + COLUMN_PERSON_MASTER_EID + " VARCHAR, " + COLUMN_PERSON_SYNC + " VARCHAR" + ");";
        // 44 columns; addLoginHRM_BULK binds them by position in exactly this order, so inserting
        // or moving a column here shifts every later binding.
        String createTableHrm = "CREATE TABLE " + TABLE_HRM + "(" + COLUMN_HRM_ID + " VARCHAR , " + COLUMN_HRM_EMPCODE + " VARCHAR, " + COLUMN_HRM_FULLNAME + " VARCHAR, " + COLUMN_HRM_DESIGNATION + " VARCHAR,"
                + COLUMN_HRM_FATHERNAME + " VARCHAR," + COLUMN_HRM_DOB + " VARCHAR," + COLUMN_HRM_DOJ + " VARCHAR," + COLUMN_HRM_DISTRICT + " VARCHAR,"
                + COLUMN_HRM_SPOUSENAME + " VARCHAR," + COLUMN_HRM_SPOUSEPROFESSION + " VARCHAR , " + COLUMN_HRM_SERVICECASEORDERNO + " VARCHAR, " + COLUMN_HRM_MODERECRUITMENT + " VARCHAR, " + COLUMN_HRM_AADHARNO + " VARCHAR,"
                + COLUMN_HRM_TRIBECATEGORY + " VARCHAR," + COLUMN_HRM_CASTECATEGORY + " VARCHAR," + COLUMN_HRM_TRIBENAME + " VARCHAR," + COLUMN_HRM_BACKWORDTYPE + " VARCHAR," + COLUMN_HRM_CLASSES + " VARCHAR,"
                + COLUMN_HRM_DDOCODE + " VARCHAR , " + COLUMN_HRM_GPFPRANNO + " VARCHAR, " + COLUMN_HRM_SERVICECASEORDERDATE + " VARCHAR, " + COLUMN_HRM_DATEJOININGPRESENTRANK + " VARCHAR,"
                + COLUMN_HRM_SERVICELENGRH + " VARCHAR," + COLUMN_HRM_SERVICECATEGORY + " VARCHAR," + COLUMN_HRM_SERVICECASE + " VARCHAR," + COLUMN_HRM_RETIREMENT + " VARCHAR," + COLUMN_HRM_OFFICEADDRESS + " VARCHAR,"
                + COLUMN_HRM_OFFICELEVEL + " VARCHAR , " + COLUMN_HRM_OFFICEBRANCH + " VARCHAR, " + COLUMN_HRM_CADRE + " VARCHAR, " + COLUMN_HRM_SUBCADRE + " VARCHAR," + COLUMN_HRM_ROP + " VARCHAR,"
                + COLUMN_HRM_PAYSCALE + " VARCHAR," + COLUMN_HRM_DIFFCULTAREA + " VARCHAR," + COLUMN_HRM_QUALIFICATION + " VARCHAR," + COLUMN_HRM_MOBILE + " VARCHAR," + COLUMN_HRM_PHOTOGRAPH + " VARCHAR , "
                + COLUMN_HRM_BANKNAME + " VARCHAR, " + COLUMN_HRM_BANKNUMBER + " VARCHAR, " + COLUMN_HRM_APPOINTMENTLETTER + " VARCHAR," + COLUMN_HRM_IDCARD + " VARCHAR," + COLUMN_HRM_CREATEDDATE + " VARCHAR,"
                + COLUMN_HRM_UPDATEDDATE + " VARCHAR," + COLUMN_HRM_PERSONUID + " VARCHAR" + ");";
        String createTableChc = "CREATE TABLE " + TABLE_CHC_MASTER + "(" + COLUMN_CHC_ID + " VARCHAR , " + COLUMN_CHC_NAME + " VARCHAR, " + COLUMN_CHC_BLOCK_ID + " VARCHAR," + COLUMN_CHC_DISTRICT_ID + " VARCHAR" + ");";
        String createTablePhc = "CREATE TABLE " + TABLE_PHC_MASTER + "(" + COLUMN_PHC_ID + " VARCHAR , " + COLUMN_PHC_NAME + " VARCHAR, " + COLUMN_PHC_BLOCK_ID + " VARCHAR," + COLUMN_PHC_CHC_ID + " VARCHAR" + ");";
        String createTableSubcenter = "CREATE TABLE " + TABLE_SUBCENTER_MASTER + "(" + COLUMN_SUBCENTER_ID + " VARCHAR , " + COLUMN_SUBCENTER_NAME + " VARCHAR, " + COLUMN_SUBCENTER_PHC_ID + " VARCHAR," + COLUMN_SUBCENTER_BLOCK_ID + " VARCHAR" + ");";
        String createTableHospital = "CREATE TABLE " + TABLE_DIST_HOSPITAL + "(" + COLUMN_DIST_HOSP_ID + " VARCHAR , " + COLUMN_DIST_HOSP_NAME + " VARCHAR, "
                + COLUMN_DIST_HOSP_DIST_ID + " VARCHAR, " + COLUMN_DIST_HOSP_DDO_CODE + " VARCHAR, " + COLUMN_DIST_HOSP_DDO_NAME + " VARCHAR" + ");";

        // 20 columns in the order addFacility_Geo_Tagging_BULK binds its placeholders.
        String tableFacilityGeoTagging = "CREATE TABLE " + TABLE_FACILITY_GEO_TAGGING + "(" + COLUMN_GEO_TAGGING_ID + " VARCHAR, "
                + COLUMN_GEO_TAGGING_DIST + " VARCHAR, " + COLUMN_GEO_TAGGING_DISTRICT_HOSPITAL + " VARCHAR, " + COLUMN_GEO_TAGGING_BLOCK + " VARCHAR,"
                + COLUMN_GEO_TAGGING_CHC + " VARCHAR," + COLUMN_GEO_TAGGING_PHC + " VARCHAR," + COLUMN_GEO_TAGGING_SUBCENTER + " VARCHAR,"
                + COLUMN_GEO_TAGGING_LATITUDE + " VARCHAR," + COLUMN_GEO_TAGGING_LONGITUDE + " VARCHAR," + COLUMN_GEO_TAGGING_PHOTO1 + " VARCHAR,"
                + COLUMN_GEO_TAGGING_PHOTO2 + " VARCHAR," + COLUMN_GEO_TAGGING_PHOTO3 + " VARCHAR," + COLUMN_GEO_TAGGING_PHOTO4 + " VARCHAR,"
                + COLUMN_GEO_TAGGING_PHOTO5 + " VARCHAR," + COLUMN_GEO_TAGGING_ENTRY_DATE + " VARCHAR," + COLUMN_GEO_TAGGING_UPDATED_DATE + " VARCHAR,"
                + COLUMN_GEO_TAGGING_USER_ID + " VARCHAR," + COLUMN_GEO_TAGGING_MONTH + " VARCHAR," + COLUMN_GEO_TAGGING_YEAR + " VARCHAR,"
                + COLUMN_GEO_TAGGING_SYNC + " VARCHAR" + ");";

        // Each full CREATE statement is written to the debug log under the tag CREATE before any
        // of them runs.
        Log.d("CREATE", ">>userdata>>" + createTableLogin);
        Log.d("CREATE", ">>blockdata>>" + createTableBlock);
        Log.d("CREATE", ">>district>>" + createTableDistrict);
        Log.d("CREATE", ">>designation>>" + createTableDesignation);
        Log.d("CREATE", ">>hr_form>>" + createTableHrForm);
        Log.d("CREATE", ">>answer_hr>>" + createTableAnswer);
        Log.d("CREATE", ">>answer_master>>" + createTableRusesMaster);
        Log.d("CREATE", ">>hrm>>" + createTableHrm);
        Log.d("CREATE", ">>chc_master>>" + createTableChc);
        Log.d("CREATE", ">>phc_master>>" + createTablePhc);
        Log.d("CREATE", ">>subcenter>>" + createTableSubcenter);
        Log.d("CREATE", ">>dist_hospital>>" + createTableHospital);
        Log.d("CREATE", ">>facility_geo_tagging>>" + tableFacilityGeoTagging);

        // The run order differs from the log order, which is harmless because no table references
        // another.
        db.execSQL(createTableLogin);
        db.execSQL(createTableBlock);
        db.execSQL(createTableHrForm);
        db.execSQL(createTableAnswer);
        db.execSQL(createTableDistrict);
        db.execSQL(createTableDesignation);
        db.execSQL(createTableHrm);
        db.execSQL(createTableRusesMaster);
        db.execSQL(createTableChc);
        db.execSQL(createTablePhc);
        db.execSQL(createTableSubcenter);
        db.execSQL(createTableHospital);

        db.execSQL(tableFacilityGeoTagging);

    }

    /**
     * Drops all thirteen tables and rebuilds them through onCreate, so every stored answer, sync
     * flag, staff row and geo-tag is lost on any version change; the old and new version numbers
     * are not consulted. SQLiteOpenHelper runs this inside its own transaction, so a failure
     * leaves the previous schema in place.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERDATA);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BLOCKDATA);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HRFORM);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANSWER_HR);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISTRICT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DESIGNATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HRM);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANSWER_MASTER_HR);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHC_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PHC_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBCENTER_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DIST_HOSPITAL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FACILITY_GEO_TAGGING);
        onCreate(db);
    }

    /**
     * Inserts one userdata row from the model's getters and closes the connection. A null getter
     * value is stored as NULL. insert returns -1 instead of throwing when SQLite rejects a row,
     * and that result is not checked, so true comes back either way.
     */
    public boolean addLoginUserdata(UserModel tableData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_USER_UNIQUE_ID, tableData.getUser_unique_id());
        values.put(COLUMN_DISTRICT_ID, tableData.getDst_id());
        values.put(COLUMN_DISTRICT_CODE, tableData.getDistrict_code());
        values.put(COLUMN_DISTRICT_CODE_CENSUS, tableData.getDistrict_code_census());
        values.put(COLUMN_DISTRICT_CODE_NHM, tableData.getDistrict_code_nhm());
        values.put(COLUMN_DISTRICT_CODE_MCTS, tableData.getDistrict_code_mcts());
        values.put(COLUMN_DISTRICT_CODE_HMIS, tableData.getDistrict_code_hmis());
        values.put(COLUMN_DISTRICT_NAME, tableData.getDistrict_name());
        values.put(COLUMN_STATEID, tableData.getStateid());
        values.put(COLUMN_STATECODE, tableData.getState_code());
        values.put(COLUMN_STATENAME, tableData.getState_name());
        values.put(COLUMN_IMAGE_URL, tableData.getImage_baseurl());

        db.insert(TABLE_USERDATA, null, values);
        Log.d("INSERTED SUCCESSFULLY", ">>userdata");
        db.close();
        return true;
    }

    /**
     * Single-row insert into blockdata from the model's four getters, with the same unchecked
     * insert result and closed connection as addLoginUserdata.
     */
    public boolean addLoginBlockdata(BlockModel tableData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_BLOCK_ID, tableData.getBlk_id());
        values.put(COLUMN_BLOCK_CODE_CENSUS, tableData.getBlock_code_census());
        values.put(COLUMN_BLOCK_NAME, tableData.getBlock_name());
        values.put(COLUMN_BLOCK_DISTRICT_ID, tableData.getDistrict_id());
        db.insert(TABLE_BLOCKDATA, null, values);
        Log.d("INSERTED SUCCESSFULLY", ">>blockdata");
        db.close();
        return true;

    }

    /**
     * Inserts the whole list through one compiled statement inside one transaction. bindString
     * throws IllegalArgumentException for a null argument, so every getter must return a non-null
     * String; that exception or an SQLite error skips setTransactionSuccessful, so endTransaction
     * rolls back every row already executed and the exception reaches the caller. An empty list
     * commits nothing and still returns true.
     */
    public boolean addLoginHrForm_BULK(ArrayList<HrDataModel> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        // With no column list, the ten placeholders map onto hr_form's columns in onCreate's
        // order: id, question_index, question, mandatory, option, question_type, position,
        // validation, status, create_date.
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + TABLE_HRFORM + " VALUES" + "(?,?,?,?,?,?,?,?,?,?)");
        db.beginTransaction();
        try {
            for (HrDataModel report : list) {
                // Resets all ten bindings to NULL, so an index left unbound for a row is inserted
                // as NULL rather than keeping the previous row's value.
                stmt.clearBindings();
                stmt.bindString(1, report.getId());
                stmt.bindString(2, report.getQuestion_index());
                stmt.bindString(3, report.getQuestion());
                stmt.bindString(4, report.getMandatory());
                stmt.bindString(5, report.getOption());
                stmt.bindString(6, report.getQuestion_type());
                // position is an int; appending "" makes it the text that bindString takes.
                stmt.bindString(7, report.getPosition() + "");
                stmt.bindString(8, report.getValidation());
                stmt.bindString(9, report.getStatus());
                stmt.bindString(10, report.getCreate_date());
                // execute throws on a failed insert, unlike db.insert, which is what lets one bad
                // row abort the whole batch.
                stmt.execute();
            }
            // Reached only after every row executed; without this call endTransaction discards the
            // batch.
            db.setTransactionSuccessful();
            Log.d("INSERTED SUCCESSFULLY", ">>hr_form");
        } finally {
            // Always runs, committing or rolling back; the connection stays open after a bulk
            // insert, unlike the single-row inserts.
            db.endTransaction();
        }
        return true;
    }

    /**
     * Same one-transaction, all-or-nothing pattern as addLoginHrForm_BULK, applied to the
     * 44-column hrm table; each getter must return non-null because bindString rejects null.
     */
    public boolean addLoginHRM_BULK(ArrayList<HrmMaster> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        // 44 placeholders in onCreate's hrm column order; since every column is text, a getter
        // bound to the wrong index would store its value in the neighbouring column without any
        // error.
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + TABLE_HRM + " VALUES" + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        db.beginTransaction();
        try {
            for (HrmMaster report : list) {
                stmt.clearBindings();
                stmt.bindString(1, report.getId());
                stmt.bindString(2, report.getEmpcode());
                stmt.bindString(3, report.getFullname());
                stmt.bindString(4, report.getDesignation());
                stmt.bindString(5, report.getFathername());
                stmt.bindString(6, report.getDob());
                stmt.bindString(7, report.getDoj());
                stmt.bindString(8, report.getDistrict());
                stmt.bindString(9, report.getSpousename());
                stmt.bindString(10, report.getSpouseprofession());
                stmt.bindString(11, report.getServicecaseorderno());
                stmt.bindString(12, report.getModeofrecruitment());
                stmt.bindString(13, report.getAadharno());
                stmt.bindString(14, report.getTribecategory());
                stmt.bindString(15, report.getCastcategory());
                stmt.bindString(16, report.getTribename());
                stmt.bindString(17, report.getBackwardtype());
                stmt.bindString(18, report.getClasses());
                stmt.bindString(19, report.getDdocode());
                stmt.bindString(20, report.getGpfpranno());
                stmt.bindString(21, report.getServicecaseorderdate());
                stmt.bindString(22, report.getDateofjoiningpresentrank());
                stmt.bindString(23, report.getServicelength());
                stmt.bindString(24, report.getServicecategory());
                stmt.bindString(25, report.getServicecase());
                stmt.bindString(26, report.getRetirement());
                stmt.bindString(27, report.getOfficeaddress());
                stmt.bindString(28, report.getOfficelevel());
                stmt.bindString(29, report.getOfficebranch());
                stmt.bindString(30, report.getCadre());
                // Appending "" turns the subcadre value into a String, so a null becomes the text
                // "null" instead of reaching bindString.
                stmt.bindString(31, report.getSubcadre() + "");
                stmt.bindString(32, report.getRop());
                stmt.bindString(33, report.getPayscale());
                stmt.bindString(34, report.getDifficultarea());
                stmt.bindString(35, report.getQualification());
                stmt.bindString(36, report.getMobilenumber());
                stmt.bindString(37, report.getPhotograph());
                stmt.bindString(38, report.getBankname());
                stmt.bindString(39, report.getBankacnumber());
                stmt.bindString(40, report.getAppointmentletter());
                stmt.bindString(41, report.getIdcard());
                stmt.bindString(42, report.getCreated_date());
                stmt.bindString(43, report.getUpdated_date());
                // Rows loaded with an empty person_uid here are the ones getSearchedMembers later
                // lists.
                stmt.bindString(44, report.getPerson_uid());
                stmt.execute();
            }
            db.setTransactionSuccessful();
            Log.d("INSERTED SUCCESSFULLY", ">>hrm");
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Loads answer rows in one transaction; any null among the six bound values throws from
     * bindString and rolls back the batch.
     */
    public boolean addLoginAnswer_HrEntry_BULK(ArrayList<AnswerModel_Hr> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + TABLE_ANSWER_HR + " VALUES" + "(?,?,?,?,?,?,?)");
        db.beginTransaction();
        try {
            for (AnswerModel_Hr report : list) {
                // Indices 2 to 7 are rebound for each row, but index 1 never is, so it stays NULL;
                // a NULL in the INTEGER PRIMARY KEY column makes SQLite assign the next id, e.g.
                // ids 1, 2 and 3 for three rows loaded into an empty table.
                stmt.clearBindings();

                stmt.bindString(2, report.getPerson_unique_id());
                stmt.bindString(3, report.getAnswer_val());
                stmt.bindString(4, report.getQuestion_index());
                stmt.bindString(5, report.getDst_id());
                stmt.bindString(6, report.getUser_id());
                stmt.bindString(7, report.getStatus());
                stmt.execute();
            }
            db.setTransactionSuccessful();
            Log.d("INSERTED SUCCESSFULLY", ">>answer_hr");
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Loads answer_master rows in one transaction and stores every one of them with sync "1", so
     * none appears in getAnswerMasterSync or getCountUnsynced until UpdateAnswerMaster_EDIT resets
     * it.
     */
    public boolean addAnswerMaster_BULK(ArrayList<Answer_Master> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + TABLE_ANSWER_MASTER_HR + " VALUES" + "(?,?,?,?)");
        db.beginTransaction();
        try {
            for (Answer_Master report : list) {
                stmt.clearBindings();


                // Placeholder 1, the id, is left as NULL by clearBindings so SQLite assigns it.
                stmt.bindString(2, report.getPerson_id());
                stmt.bindString(3, report.getPerson_eid());
                stmt.bindString(4, "1");
                stmt.execute();
            }
            db.setTransactionSuccessful();
            Log.d("INSERTED SUCCESSFULLY", ">>answer_hr");
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Loads district hospitals in one transaction; the five values follow onCreate's order id,
     * dh_name, district_id, ddo_code, ddo_name.
     */
    public boolean addLoginDistrictHosp_BULK(ArrayList<DistrictHospitalMaster> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + TABLE_DIST_HOSPITAL + " VALUES" + "(?,?,?,?,?)");
        db.beginTransaction();
        try {
            for (DistrictHospitalMaster report : list) {
                stmt.clearBindings();
                stmt.bindString(1, report.getId());
                stmt.bindString(2, report.getDh_name());
                stmt.bindString(3, report.getDistrict_id());
                stmt.bindString(4, report.getDdo_code());
                stmt.bindString(5, report.getDdo_name());
                stmt.execute();
            }
            db.setTransactionSuccessful();
            Log.d("INSERTED SUCCESSFULLY", ">>dist_hospital");
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Single-row insert of one district; a district loaded twice is stored twice and then listed
     * twice by getDistrict.
     */
    public boolean addLoginDistrict(DistrictMaster tableData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_TABLE_DISTRICT_ID, tableData.getDst_id());
        values.put(COLUMN_TABLE_DISTRICT_NAME, tableData.getDistrict_name());
        values.put(COLUMN_TABLE_DISTRICT_STATUS, tableData.getStatus());
        values.put(COLUMN_TABLE_DISTRICT_CODE_CENSUS, tableData.getDistrict_code_census());
        db.insert(TABLE_DISTRICT, null, values);
        Log.d("INSERTED SUCCESSFULLY", ">>district");
        db.close();
        return true;
    }

    /**
     * Loads designations in one transaction as (id, designation) pairs.
     */
    public boolean addLoginDesignation_BULK(ArrayList<DesignationMaster> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + TABLE_DESIGNATION + " VALUES" + "(?,?)");
        db.beginTransaction();
        try {
            for (DesignationMaster report : list) {
                stmt.clearBindings();
                stmt.bindString(1, report.getId());
                stmt.bindString(2, report.getDesignation());
                stmt.execute();
            }
            db.setTransactionSuccessful();
            Log.d("INSERTED SUCCESSFULLY", ">>designation");
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Loads CHC rows in one transaction as id, chc_name, block_id, district_id.
     */
    public boolean addLogin_Chc_BULK(ArrayList<ChcMaster> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + TABLE_CHC_MASTER + " VALUES" + "(?,?,?,?)");
        db.beginTransaction();
        try {
            for (ChcMaster report : list) {
                stmt.clearBindings();
                stmt.bindString(1, report.getId());
                stmt.bindString(2, report.getChc_name());
                stmt.bindString(3, report.getBlock_id());
                stmt.bindString(4, report.getDistrict_id());
                stmt.execute();
            }
            db.setTransactionSuccessful();
            Log.d("INSERTED SUCCESSFULLY", ">>chc_master");
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Loads PHC rows in one transaction as id, phc_name, block_id, chc_id.
     */
    public boolean addLogin_Phc_BULK(ArrayList<PhcMaster> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + TABLE_PHC_MASTER + " VALUES" + "(?,?,?,?)");
        db.beginTransaction();
        try {
            for (PhcMaster report : list) {
                stmt.clearBindings();
                stmt.bindString(1, report.getId());
                stmt.bindString(2, report.getPhc_name());
                stmt.bindString(3, report.getBlock_id());
                stmt.bindString(4, report.getChc_id());
                stmt.execute();
            }
            db.setTransactionSuccessful();
            Log.d("INSERTED SUCCESSFULLY", ">>phc_master");
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Loads subcenters in one transaction as id, sub_center_name, phc_id, block_id.
     */
    public boolean addLogin_Subcenter_BULK(ArrayList<SubcenterMaster> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + TABLE_SUBCENTER_MASTER + " VALUES" + "(?,?,?,?)");
        db.beginTransaction();
        try {
            for (SubcenterMaster report : list) {
                stmt.clearBindings();
                stmt.bindString(1, report.getId());
                stmt.bindString(2, report.getSub_center_name());
                stmt.bindString(3, report.getPhc_id());
                stmt.bindString(4, report.getBlock_id());
                stmt.execute();
            }
            db.setTransactionSuccessful();
            Log.d("INSERTED SUCCESSFULLY", ">>subcenter");
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Returns the hr_form questions ordered by position as a number. DISTINCT over all ten columns
     * removes exact duplicates, such as a list loaded twice, but keeps rows differing in any
     * column. Every exception is printed and swallowed, returning whatever was read so far,
     * possibly an empty list. create_date is not copied into the models.
     */
    public List<HrDataModel> get_HrForm_Indicator() {
        List<HrDataModel> hrDataModelList = new ArrayList<>();
        // The first call opens the database, running onCreate on a new file; the second returns
        // the same cached connection.
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            // The CAST sorts position numerically: stored text "2", "10", "9" comes back as 2, 9,
            // 10, where a plain text sort would give "10", "2", "9".
            Cursor cursor = db.rawQuery("select distinct * from " + TABLE_HRFORM + "  order by CAST(" + COLUMN_HRFORM_POSTION + " AS INTEGER) asc", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        HrDataModel hrDataModel = new HrDataModel();
                        hrDataModel.setId(cursor.getString(cursor.getColumnIndex(COLUMN_HRFORM_ID)));
                        hrDataModel.setQuestion_index(cursor.getString(cursor.getColumnIndex(COLUMN_HRFORM_QUESTION_INDEX)));
                        hrDataModel.setQuestion(cursor.getString(cursor.getColumnIndex(COLUMN_HRFORM_QUESTION)));
                        hrDataModel.setMandatory(cursor.getString(cursor.getColumnIndex(COLUMN_HRFORM_MENDATORY)));
                        hrDataModel.setOption(cursor.getString(cursor.getColumnIndex(COLUMN_HRFORM_OPTION)));
                        hrDataModel.setQuestion_type(cursor.getString(cursor.getColumnIndex(COLUMN_HRFORM_QUESTION_TYPE)));
                        // getInt converts the stored text, and text that is not a number reads as
                        // 0.
                        hrDataModel.setPosition(cursor.getInt(cursor.getColumnIndex(COLUMN_HRFORM_POSTION)));
                        hrDataModel.setValidation(cursor.getString(cursor.getColumnIndex(COLUMN_HRFORM_VALIDATION)));
                        hrDataModel.setStatus(cursor.getString(cursor.getColumnIndex(COLUMN_HRFORM_STATUS)));
                        hrDataModelList.add(hrDataModel);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the helper's shared connection; the next call to any method reopens it.
            if (db != null)
                db.close();
        }
        return hrDataModelList;
    }

    /**
     * Sets hr_form.status for one question id, logging and swallowing any error. Both values are
     * ints, so concatenating them keeps the SQL well formed. Because id has text affinity, SQLite
     * compares the literal as text: hideQuestion(12, 0) runs "set status = 0 where id = 12",
     * matches the row whose id is '12' and stores '0'.
     */
    public void hideQuestion(int questionId, int status) {

        getWritableDatabase();
        // Once getWritableDatabase has opened the connection, getReadableDatabase returns that
        // same writable instance, which is why the UPDATE succeeds through it.
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String sql = "Update " + TABLE_HRFORM + " set  " + COLUMN_HRFORM_STATUS + " = " + status + "  where  " + COLUMN_HRFORM_ID + " = " + questionId;
            db.execSQL(sql);
            Log.e("DB SQL", sql);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    /**
     * Adds one answer row per call and leaves out the id so SQLite assigns it. It does not check
     * for an existing row with the same person and indicator, so two calls keep both rows, and
     * getValue_personEid then returns whichever the cursor reaches last. Failures are printed and
     * the method returns normally.
     */
    public void InsertAnswer_hr(String personId, String indicator, String value, String distId, String userId, String status) {
        getWritableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_ANSWER_HR_INDEX, indicator);
            values.put(COLUMN_ANSWER_HR, value);
            values.put(COLUMN_ANSWER_PERSON_UNIQUE, personId);
            values.put(COLUMN_ANSWER_DIST_ID, distId);
            values.put(COLUMN_ANSWER_USER_ID, userId);
            values.put(COLUMN_ANSWER_STATUS, status);
            db.insert(TABLE_ANSWER_HR, // table
                    null, //nullColumnHack
                    values); // key/value -> keys = column names/ values = column values
            Log.e(TABLE_ANSWER_HR, "Successfully");

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }

    }

    /**
     * Lists every district and then appends a "--Select--" entry with id "0" as the last element;
     * it is added whenever a cursor comes back, so an empty table yields a one-item list. If the
     * query throws, the list is returned empty and without that entry.
     */
    public List<DistrictMaster> getDistrict() {
        List<DistrictMaster> districtList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_DISTRICT, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        DistrictMaster districtMaster = new DistrictMaster();
                        districtMaster.setDistrict_name(cursor.getString(cursor.getColumnIndex(COLUMN_TABLE_DISTRICT_NAME)));
                        districtMaster.setDst_id(cursor.getString(cursor.getColumnIndex(COLUMN_TABLE_DISTRICT_ID)));
                        districtList.add(districtMaster);
                    } while (cursor.moveToNext());
                }
                DistrictMaster districtMaster = new DistrictMaster();
                districtMaster.setDistrict_name("--Select--");
                districtMaster.setDst_id("0");
                districtList.add(districtMaster);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return districtList;
    }

    /**
     * Returns person_id and person_eid for every answer_master row whose sync text is exactly '0';
     * rows holding "1", NULL or any other value are left out. Errors are printed and give a
     * partial or empty list.
     */
    public List<Answer_Master> getAnswerMasterSync() {
        List<Answer_Master> answerMasterList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_ANSWER_MASTER_HR + " where " + COLUMN_PERSON_SYNC + "='0'", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        Answer_Master master = new Answer_Master();
                        master.setPerson_id(cursor.getString(cursor.getColumnIndex(COLUMN_PERSON_MASTER_ID)));
                        master.setPerson_eid(cursor.getString(cursor.getColumnIndex(COLUMN_PERSON_MASTER_EID)));
                        answerMasterList.add(master);
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return answerMasterList;
    }


    /**
     * Builds a JSON array with one object per answer_hr row of the person, each with keys
     * indicator, value and status. Prefixing "" turns a NULL column into the text "null", so all
     * three keys are always present. There is no try block, so a query error reaches the caller. A
     * person with no answers gives an empty array.
     */
    public JSONArray composeAnswerDetails(String personEid) {
        String selectAnswerhr_Quey = "Select * from " + TABLE_ANSWER_HR + " where " + COLUMN_ANSWER_PERSON_UNIQUE + "=?";
        ArrayList array_list = new ArrayList();
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null personEid into the text "null", so the bind argument itself
        // is never null.
        Cursor cursor = db.rawQuery(selectAnswerhr_Quey, new String[]{String.valueOf(personEid)});
        if (cursor.moveToFirst()) {
            do {
                HashMap mapp = new HashMap();
                mapp.put("indicator", "" + cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_HR_INDEX)));
                mapp.put("value", "" + cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_HR)));
                mapp.put("status", "" + cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_STATUS)));
                array_list.add(mapp);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // JSONArray wraps each HashMap as a JSONObject; rows come in SQLite's order because the
        // query has no ORDER BY.
        return new JSONArray(array_list);

    }

    /**
     * Returns the person's answers with only question_index and answer_val filled, in cursor
     * order; no answers gives an empty list.
     */
    public List<AnswerModel_Hr> editAnswerHr_Details(String personEid) {
        ArrayList<AnswerModel_Hr> modelList = new ArrayList<>();
        String selectAnswerhr_Quey = "Select * from " + TABLE_ANSWER_HR + " where " + COLUMN_ANSWER_PERSON_UNIQUE + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectAnswerhr_Quey, new String[]{String.valueOf(personEid)});
        HashMap mapp = new HashMap();
        if (cursor.moveToFirst()) {
            do {
                AnswerModel_Hr answerModel_hr = new AnswerModel_Hr();
                answerModel_hr.setQuestion_index(cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_HR_INDEX)));
                answerModel_hr.setAnswer_val(cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_HR)));
                modelList.add(answerModel_hr);
            } while (cursor.moveToNext());
        }
        db.close();
        return modelList;
    }

    /**
     * Joins hr_form to the person's answers on hr_form.id = answer_hr.question_index and orders by
     * position as a number, so answers come back in form order. An answer whose question_index
     * matches no hr_form id is dropped by the inner join, and a question stored twice in hr_form
     * makes its answer appear twice.
     */
    public List<AnswerModel_Hr> confirmAnswerHr_Details(String personEid) {
        ArrayList<AnswerModel_Hr> modelList = new ArrayList<>();
        String selectAnswerhr_Quey = "Select hr.*,f.position,f.id,f.question,f.question_type from " + TABLE_HRFORM + " f " + " inner join " + TABLE_ANSWER_HR + " hr " + " on f." + COLUMN_HRFORM_ID + "=hr." + COLUMN_ANSWER_HR_INDEX + " where " + COLUMN_ANSWER_PERSON_UNIQUE + "=? order by CAST(f.position AS INTEGER) asc";
        Log.d("@@logfff", selectAnswerhr_Quey);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectAnswerhr_Quey, new String[]{String.valueOf(personEid)});
        HashMap mapp = new HashMap();
        if (cursor.moveToFirst()) {
            do {
                AnswerModel_Hr answerModel_hr = new AnswerModel_Hr();
                // The model's question_index field receives the question text here, not an index.
                answerModel_hr.setQuestion_index(cursor.getString(cursor.getColumnIndex(COLUMN_HRFORM_QUESTION)));
                answerModel_hr.setAnswer_val(cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_HR)));
                answerModel_hr.setQuestionType(cursor.getString(cursor.getColumnIndex(COLUMN_HRFORM_QUESTION_TYPE)));
                answerModel_hr.setId(cursor.getString(cursor.getColumnIndex(COLUMN_HRFORM_ID)));
                // getInt converts the position text, reading 0 for text that is not a number.
                answerModel_hr.setPosition(cursor.getInt(cursor.getColumnIndex(COLUMN_HRFORM_POSTION)));
                modelList.add(answerModel_hr);
            } while (cursor.moveToNext());
        }
        db.close();
        return modelList;
    }

    /**
     * All designations sorted by name as text; unlike the location readers, no "--Select--" entry
     * is added. Errors give a partial or empty list.
     */
    public ArrayList<DesignationMaster> getDesignation() {
        ArrayList<DesignationMaster> designation = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_DESIGNATION + " order by " + COLUMN_DESIGNATION + " asc", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DesignationMaster designationMaster = new DesignationMaster();
                    designationMaster.setDesignation(cursor.getString(cursor.getColumnIndex(COLUMN_DESIGNATION)));
                    designationMaster.setId(cursor.getString(cursor.getColumnIndex(COLUMN_DESIGNATION_ID)));
                    designation.add(designationMaster);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return designation;
    }

    /**
     * Hospitals of one district with all five fields set, followed by a "--Select--" entry with id
     * "0" as the last element; a district with no hospitals yields only that entry.
     */
    public List<DistrictHospitalMaster> getDistrictHospital(String distId) {
        List<DistrictHospitalMaster> dhMasterList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("Select * from " + TABLE_DIST_HOSPITAL + " where " + COLUMN_DIST_HOSP_DIST_ID + "=?", new String[]{String.valueOf(distId)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        DistrictHospitalMaster dhMasterData = new DistrictHospitalMaster();
                        dhMasterData.setId(cursor.getString(cursor.getColumnIndex(COLUMN_DIST_HOSP_ID)));
                        dhMasterData.setDh_name(cursor.getString(cursor.getColumnIndex(COLUMN_DIST_HOSP_NAME)));
                        dhMasterData.setDistrict_id(cursor.getString(cursor.getColumnIndex(COLUMN_DIST_HOSP_DIST_ID)));
                        dhMasterData.setDdo_code(cursor.getString(cursor.getColumnIndex(COLUMN_DIST_HOSP_DDO_CODE)));
                        dhMasterData.setDdo_name(cursor.getString(cursor.getColumnIndex(COLUMN_DIST_HOSP_DDO_NAME)));
                        dhMasterList.add(dhMasterData);
                    } while (cursor.moveToNext());
                }
                DistrictHospitalMaster dhMasterData = new DistrictHospitalMaster();
                dhMasterData.setDh_name("--Select--");
                dhMasterData.setId("0");
                dhMasterList.add(dhMasterData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return dhMasterList;
    }

    /**
     * Blocks whose district_id equals distId, name and id only, followed by the "--Select--" entry
     * with id "0".
     */
    public List<BlockModel> getBlock(String distId) {
        List<BlockModel> blockModelList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("Select * from " + TABLE_BLOCKDATA + " where " + COLUMN_BLOCK_DISTRICT_ID + "=?", new String[]{String.valueOf(distId)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        BlockModel blockModel = new BlockModel();
                        blockModel.setBlock_name(cursor.getString(cursor.getColumnIndex(COLUMN_BLOCK_NAME)));
                        blockModel.setBlk_id(cursor.getString(cursor.getColumnIndex(COLUMN_BLOCK_ID)));
                        blockModelList.add(blockModel);
                    } while (cursor.moveToNext());
                }
                BlockModel blockModel = new BlockModel();
                blockModel.setBlock_name("--Select--");
                blockModel.setBlk_id("0");
                blockModelList.add(blockModel);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return blockModelList;
    }

    /**
     * CHC rows whose block_id equals blockId, name and id only, followed by the "--Select--" entry
     * with id "0".
     */
    public List<ChcMaster> getCHC(String blockId) {
        List<ChcMaster> chcMasterList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("Select * from " + TABLE_CHC_MASTER + " where  " + COLUMN_CHC_BLOCK_ID + "=?  ", new String[]{String.valueOf(blockId)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ChcMaster chcMaster = new ChcMaster();
                        chcMaster.setChc_name(cursor.getString(cursor.getColumnIndex(COLUMN_CHC_NAME)));
                        chcMaster.setId(cursor.getString(cursor.getColumnIndex(COLUMN_CHC_ID)));
                        chcMasterList.add(chcMaster);
                    } while (cursor.moveToNext());
                }
                ChcMaster chcMaster = new ChcMaster();
                chcMaster.setChc_name("--Select--");
                chcMaster.setId("0");
                chcMasterList.add(chcMaster);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return chcMasterList;
    }

    /**
     * PHC rows are filtered by block_id, the same key getCHC uses, not by a CHC id; the
     * "--Select--" entry with id "0" is appended last.
     */
    public List<PhcMaster> getPHC(String blockId) {
        List<PhcMaster> phcMasterList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("Select * from " + TABLE_PHC_MASTER + " where " + COLUMN_PHC_BLOCK_ID + "=?  ", new String[]{String.valueOf(blockId)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        PhcMaster phcMasterData = new PhcMaster();
                        phcMasterData.setPhc_name(cursor.getString(cursor.getColumnIndex(COLUMN_PHC_NAME)));
                        phcMasterData.setId(cursor.getString(cursor.getColumnIndex(COLUMN_PHC_ID)));
                        phcMasterList.add(phcMasterData);
                    } while (cursor.moveToNext());
                }
                PhcMaster phcMasterData = new PhcMaster();
                phcMasterData.setPhc_name("--Select--");
                phcMasterData.setId("0");
                phcMasterList.add(phcMasterData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return phcMasterList;
    }

    /**
     * Subcenters filtered by block_id, name and id only, with the "--Select--" entry appended
     * last.
     */
    public List<SubcenterMaster> getSUBCENTER(String blockId) {
        List<SubcenterMaster> subcenterMasterList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("Select * from " + TABLE_SUBCENTER_MASTER + " where  " + COLUMN_SUBCENTER_BLOCK_ID + "=?  ", new String[]{String.valueOf(blockId)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SubcenterMaster masterData = new SubcenterMaster();
                        masterData.setSub_center_name(cursor.getString(cursor.getColumnIndex(COLUMN_SUBCENTER_NAME)));
                        masterData.setId(cursor.getString(cursor.getColumnIndex(COLUMN_SUBCENTER_ID)));
                        subcenterMasterList.add(masterData);
                    } while (cursor.moveToNext());
                }
                SubcenterMaster masterData = new SubcenterMaster();
                masterData.setSub_center_name("--Select--");
                masterData.setId("0");
                subcenterMasterList.add(masterData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return subcenterMasterList;
    }

    /**
     * Every hospital row with all five fields and no placeholder entry; an empty table or an error
     * gives an empty list.
     */
    public List<DistrictHospitalMaster> getDistrictHospital_ALL() {
        List<DistrictHospitalMaster> dhMasterList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("Select * from " + TABLE_DIST_HOSPITAL, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DistrictHospitalMaster dhMasterData = new DistrictHospitalMaster();
                    dhMasterData.setId(cursor.getString(cursor.getColumnIndex(COLUMN_DIST_HOSP_ID)));
                    dhMasterData.setDh_name(cursor.getString(cursor.getColumnIndex(COLUMN_DIST_HOSP_NAME)));
                    dhMasterData.setDistrict_id(cursor.getString(cursor.getColumnIndex(COLUMN_DIST_HOSP_DIST_ID)));
                    dhMasterData.setDdo_code(cursor.getString(cursor.getColumnIndex(COLUMN_DIST_HOSP_DDO_CODE)));
                    dhMasterData.setDdo_name(cursor.getString(cursor.getColumnIndex(COLUMN_DIST_HOSP_DDO_NAME)));
                    dhMasterList.add(dhMasterData);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return dhMasterList;
    }

    /**
     * Every CHC row, name and id only, with no placeholder entry.
     */
    public List<ChcMaster> getCHC_ALL() {
        List<ChcMaster> chcMasterList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("Select * from " + TABLE_CHC_MASTER, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ChcMaster chcMaster = new ChcMaster();
                    chcMaster.setChc_name(cursor.getString(cursor.getColumnIndex(COLUMN_CHC_NAME)));
                    chcMaster.setId(cursor.getString(cursor.getColumnIndex(COLUMN_CHC_ID)));
                    chcMasterList.add(chcMaster);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return chcMasterList;
    }

    /**
     * Every PHC row, name and id only, with no placeholder entry.
     */
    public List<PhcMaster> getPHC_ALL() {
        List<PhcMaster> phcMasterList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("Select * from " + TABLE_PHC_MASTER, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    PhcMaster phcMasterData = new PhcMaster();
                    phcMasterData.setPhc_name(cursor.getString(cursor.getColumnIndex(COLUMN_PHC_NAME)));
                    phcMasterData.setId(cursor.getString(cursor.getColumnIndex(COLUMN_PHC_ID)));
                    phcMasterList.add(phcMasterData);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return phcMasterList;
    }

    /**
     * Every subcenter row, name and id only, with no placeholder entry.
     */
    public List<SubcenterMaster> getSUBCENTER_ALL() {
        List<SubcenterMaster> subcenterMasterList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("Select * from " + TABLE_SUBCENTER_MASTER, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SubcenterMaster masterData = new SubcenterMaster();
                    masterData.setSub_center_name(cursor.getString(cursor.getColumnIndex(COLUMN_SUBCENTER_NAME)));
                    masterData.setId(cursor.getString(cursor.getColumnIndex(COLUMN_SUBCENTER_ID)));
                    subcenterMasterList.add(masterData);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return subcenterMasterList;
    }

    /**
     * Inserts one answer_master row with the given sync text; passing "0" makes it visible to
     * getAnswerMasterSync and getCountUnsynced. The id comes from SQLite, and an existing row with
     * the same person_eid is not replaced, so CountPersonId_Master_Hr can return more than 1.
     */
    public boolean addAnswerMaster(String personId, String personEId, String sync) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_PERSON_MASTER_ID, personId);
        values.put(COLUMN_PERSON_MASTER_EID, personEId);
        values.put(COLUMN_PERSON_SYNC, sync);
        db.insert(TABLE_ANSWER_MASTER_HR, null, values);
        Log.d("INSERTED SUCCESSFULLY", ">>answer_master");
        db.close();
        return true;
    }


    /**
     * Returns full hrm records whose person_uid is the empty string, ordered by empcode as text,
     * so "100" precedes "99". Only SQLiteCantOpenDatabaseException is caught; any other exception
     * still closes the cursor and the connection in finally and then reaches the caller.
     */
    public List<HrmMaster> getSearchedMembers() {
        List<HrmMaster> hrmMasterList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        // this.getWritableDatabase() returns the same cached connection held in db, so the cursor
        // runs on it.
        Cursor cursor = this.getWritableDatabase().rawQuery("Select * from " + TABLE_HRM + " where " + COLUMN_HRM_PERSONUID + "='' or " + COLUMN_HRM_PERSONUID + "=null order by  " + COLUMN_HRM_EMPCODE + " ASC", null);
        try {

            // getCount runs the query; zero rows skips the loop and returns an empty list.
            if (cursor.getCount() > 0) {

                // The cursor starts before the first row, so the first moveToNext lands on row 0
                // and each pass reads the next row; getCount() is evaluated every pass but does
                // not change.
                for (int count = 0; count < cursor.getCount(); count++) {
                    cursor.moveToNext();
                    HrmMaster hrmMaster = new HrmMaster();
                    hrmMaster.setId(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_ID)));
                    hrmMaster.setEmpcode(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_EMPCODE)));
                    hrmMaster.setFullname(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_FULLNAME)));
                    hrmMaster.setDesignation(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DESIGNATION)));
                    hrmMaster.setFathername(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_FATHERNAME)));
                    hrmMaster.setDob(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DOB)));
                    hrmMaster.setDoj(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DOJ)));
                    hrmMaster.setDistrict(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DISTRICT)));
                    hrmMaster.setSpousename(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SPOUSENAME)));
                    hrmMaster.setSpouseprofession(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SPOUSEPROFESSION)));
                    hrmMaster.setServicecaseorderno(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SERVICECASEORDERNO)));
                    hrmMaster.setModeofrecruitment(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_MODERECRUITMENT)));
                    hrmMaster.setAadharno(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_AADHARNO)));
                    hrmMaster.setTribecategory(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_TRIBECATEGORY)));
                    hrmMaster.setCastcategory(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_CASTECATEGORY)));
                    hrmMaster.setTribename(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_TRIBENAME)));
                    hrmMaster.setBackwardtype(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_BACKWORDTYPE)));
                    hrmMaster.setClasses(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_CLASSES)));
                    hrmMaster.setDdocode(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DDOCODE)));
                    hrmMaster.setGpfpranno(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_GPFPRANNO)));
                    hrmMaster.setServicecaseorderdate(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SERVICECASEORDERDATE)));
                    hrmMaster.setDateofjoiningpresentrank(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DATEJOININGPRESENTRANK)));
                    hrmMaster.setServicelength(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SERVICELENGRH)));
                    hrmMaster.setServicecategory(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SERVICECATEGORY)));
                    hrmMaster.setServicecase(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SERVICECASE)));
                    hrmMaster.setRetirement(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_RETIREMENT)));
                    hrmMaster.setOfficeaddress(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_OFFICEADDRESS)));
                    hrmMaster.setOfficelevel(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_OFFICELEVEL)));
                    hrmMaster.setOfficebranch(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_OFFICEBRANCH)));
                    hrmMaster.setCadre(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_CADRE)));
                    hrmMaster.setSubcadre(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SUBCADRE)));
                    hrmMaster.setRop(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_ROP)));
                    hrmMaster.setPayscale(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_PAYSCALE)));
                    hrmMaster.setDifficultarea(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DIFFCULTAREA)));
                    hrmMaster.setQualification(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_QUALIFICATION)));
                    hrmMaster.setMobilenumber(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_MOBILE)));
                    hrmMaster.setPhotograph(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_PHOTOGRAPH)));
                    hrmMaster.setBankname(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_BANKNAME)));
                    hrmMaster.setBankacnumber(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_BANKNUMBER)));
                    hrmMaster.setAppointmentletter(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_APPOINTMENTLETTER)));
                    hrmMaster.setIdcard(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_IDCARD)));
                    hrmMaster.setCreated_date(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_CREATEDDATE)));
                    hrmMaster.setUpdated_date(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_UPDATEDDATE)));
                    hrmMaster.setPerson_uid(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_PERSONUID)));
                    hrmMasterList.add(hrmMaster);

                }

            }

        } catch (SQLiteCantOpenDatabaseException ex) {
            ex.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }
        return hrmMasterList;
    }


    /**
     * Counterpart of getSearchedMembers: rows whose person_uid is a non-empty string, in the same
     * empcode text order and with the same mapping of all 44 columns. Writing a non-empty
     * person_uid through UpdateHrmPersonID moves a row whose value was '' out of
     * getSearchedMembers' result and into this one.
     */
    public List<HrmMaster> getHr_Data_Completed() {
        List<HrmMaster> hrmMasterList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = this.getWritableDatabase().rawQuery("Select * from " + TABLE_HRM + " where (" + COLUMN_HRM_PERSONUID + "!='' or " + COLUMN_HRM_PERSONUID + "!=null) order by  " + COLUMN_HRM_EMPCODE + " ASC", null);
        try {
            if (cursor.getCount() > 0) {
                for (int count = 0; count < cursor.getCount(); count++) {
                    cursor.moveToNext();
                    HrmMaster hrmMaster = new HrmMaster();
                    hrmMaster.setId(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_ID)));
                    hrmMaster.setEmpcode(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_EMPCODE)));
                    hrmMaster.setFullname(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_FULLNAME)));
                    hrmMaster.setDesignation(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DESIGNATION)));
                    hrmMaster.setFathername(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_FATHERNAME)));
                    hrmMaster.setDob(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DOB)));
                    hrmMaster.setDoj(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DOJ)));
                    hrmMaster.setDistrict(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DISTRICT)));
                    hrmMaster.setSpousename(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SPOUSENAME)));
                    hrmMaster.setSpouseprofession(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SPOUSEPROFESSION)));
                    hrmMaster.setServicecaseorderno(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SERVICECASEORDERNO)));
                    hrmMaster.setModeofrecruitment(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_MODERECRUITMENT)));
                    hrmMaster.setAadharno(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_AADHARNO)));
                    hrmMaster.setTribecategory(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_TRIBECATEGORY)));
                    hrmMaster.setCastcategory(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_CASTECATEGORY)));
                    hrmMaster.setTribename(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_TRIBENAME)));
                    hrmMaster.setBackwardtype(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_BACKWORDTYPE)));
                    hrmMaster.setClasses(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_CLASSES)));
                    hrmMaster.setDdocode(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DDOCODE)));
                    hrmMaster.setGpfpranno(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_GPFPRANNO)));
                    hrmMaster.setServicecaseorderdate(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SERVICECASEORDERDATE)));
                    hrmMaster.setDateofjoiningpresentrank(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DATEJOININGPRESENTRANK)));
                    hrmMaster.setServicelength(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SERVICELENGRH)));
                    hrmMaster.setServicecategory(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SERVICECATEGORY)));
                    hrmMaster.setServicecase(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SERVICECASE)));
                    hrmMaster.setRetirement(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_RETIREMENT)));
                    hrmMaster.setOfficeaddress(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_OFFICEADDRESS)));
                    hrmMaster.setOfficelevel(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_OFFICELEVEL)));
                    hrmMaster.setOfficebranch(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_OFFICEBRANCH)));
                    hrmMaster.setCadre(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_CADRE)));
                    hrmMaster.setSubcadre(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_SUBCADRE)));
                    hrmMaster.setRop(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_ROP)));
                    hrmMaster.setPayscale(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_PAYSCALE)));
                    hrmMaster.setDifficultarea(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_DIFFCULTAREA)));
                    hrmMaster.setQualification(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_QUALIFICATION)));
                    hrmMaster.setMobilenumber(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_MOBILE)));
                    hrmMaster.setPhotograph(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_PHOTOGRAPH)));
                    hrmMaster.setBankname(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_BANKNAME)));
                    hrmMaster.setBankacnumber(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_BANKNUMBER)));
                    hrmMaster.setAppointmentletter(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_APPOINTMENTLETTER)));
                    hrmMaster.setIdcard(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_IDCARD)));
                    hrmMaster.setCreated_date(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_CREATEDDATE)));
                    hrmMaster.setUpdated_date(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_UPDATEDDATE)));
                    hrmMaster.setPerson_uid(cursor.getString(cursor.getColumnIndex(COLUMN_HRM_PERSONUID)));
                    hrmMasterList.add(hrmMaster);

                }

            }

        } catch (SQLiteCantOpenDatabaseException ex) {
            ex.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }
        return hrmMasterList;
    }

    /**
     * Counts answer_master rows whose sync text is exactly '0'; the cursor is closed but the
     * connection is left open. A person edited through UpdateAnswerMaster_EDIT is counted again
     * here.
     */
    public int getCountUnsynced() {
        int count = 0;
        String selectQuery = "SELECT  * FROM " + TABLE_ANSWER_MASTER_HR + " WHERE " + COLUMN_PERSON_SYNC + " ='0'";

        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

        if (cursor != null && !cursor.isClosed()) {
            // getCount makes SQLite step through every matching row to produce the number.
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

    /**
     * One model per distinct person_unique_id in answer_hr across all users, with only that field
     * set; a person with twenty answers appears once.
     */
    public List<AnswerModel_Hr> getNewPersonList() {
        List<AnswerModel_Hr> answerHrList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT Distinct(" + COLUMN_ANSWER_PERSON_UNIQUE + ") FROM " + TABLE_ANSWER_HR, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    AnswerModel_Hr answeredData = new AnswerModel_Hr();
                    answeredData.setPerson_unique_id(cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_PERSON_UNIQUE)));
                    answerHrList.add(answeredData);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return answerHrList;
    }

    /**
     * Same as getNewPersonList, restricted to answers whose user_id equals userId; a null userId
     * binds the text "null".
     */
    public List<AnswerModel_Hr> getMyPersonList(String userId) {
        List<AnswerModel_Hr> answerHrList = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT Distinct(" + COLUMN_ANSWER_PERSON_UNIQUE + ") FROM " + TABLE_ANSWER_HR + " where " + COLUMN_ANSWER_USER_ID + " =?", new String[]{String.valueOf(userId)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    AnswerModel_Hr answeredData = new AnswerModel_Hr();
                    answeredData.setPerson_unique_id(cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_PERSON_UNIQUE)));
                    answerHrList.add(answeredData);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return answerHrList;
    }

    /**
     * Returns the answer text for one person and question index. When several rows match, the loop
     * keeps overwriting, so the last row the cursor returns wins: rows "a" then "b" give "b". A
     * stored NULL becomes "NA", no match gives "", and an SQLiteException while reading is printed
     * and the value so far returned.
     */
    public String getValue_personEid(String personId, String indicator) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + COLUMN_ANSWER_HR + " FROM " + TABLE_ANSWER_HR + " where " + COLUMN_ANSWER_PERSON_UNIQUE + "=? and " + COLUMN_ANSWER_HR_INDEX + " = ?", new String[]{String.valueOf(personId), String.valueOf(indicator)});
        String answerVal = "";
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    answerVal = cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_HR));
                    if (answerVal == null) {
                        answerVal = "NA";
                    }
                } while (cursor.moveToNext());
            }
            db.close();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return answerVal;
    }

    /**
     * Deletes every answer_master row for the person_eid; errors are only logged, so true comes
     * back whether zero, one or several rows were removed.
     */
    public boolean deleteANSWERMaster_hr(String person_id) {
        getWritableDatabase();
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String sql = "Delete From " + TABLE_ANSWER_MASTER_HR + " where " + " " + COLUMN_PERSON_MASTER_EID + " = ?";
            db.execSQL(sql, new Object[]{String.valueOf(person_id)});

        } catch (Exception ex) {
            Log.e("DB Exception", ex.toString());

        } finally {
            if (db != null) db.close();
        }
        return true;
    }

    /**
     * Deletes all of the person's answers from answer_hr; answer_master is untouched and needs
     * deleteANSWERMaster_hr for the matching row.
     */
    public boolean deleteAnswerDetails_hr(String person_id) {
        getWritableDatabase();
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String sql = "Delete From " + TABLE_ANSWER_HR + " where " + " " + COLUMN_ANSWER_PERSON_UNIQUE + " = ?";
            db.execSQL(sql, new Object[]{String.valueOf(person_id)});

        } catch (Exception ex) {
            Log.e("DB Exception", ex.toString());

        } finally {
            if (db != null) db.close();
        }
        return true;
    }

    /**
     * Empties the named table but keeps its definition, unlike ResetDatabase. The name is
     * concatenated because SQLite cannot bind identifiers, so pass one of the TABLE_ constants.
     * DELETE does not reset the AUTOINCREMENT counter in sqlite_sequence, so later answer ids
     * continue above the highest ever used.
     */
    public boolean deleteTable(String tableName) {
        getWritableDatabase();
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String sql = "Delete From " + tableName;
            db.execSQL(sql);

        } catch (Exception ex) {
            Log.e("DB Exception", ex.toString());

        } finally {
            if (db != null) db.close();
        }
        return true;
    }

    /**
     * Marks the person's answer_master rows as synced. The literal 1 is stored as the text '1'
     * through the column's affinity, so the rows stop matching the sync = '0' filters.
     */
    public boolean UpdateAnswerMasteHr(String person_eid) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql = "Update  " + TABLE_ANSWER_MASTER_HR + " set " + COLUMN_PERSON_SYNC + "=1" + "  where " + " " + COLUMN_PERSON_MASTER_EID + " = ?";

            db.execSQL(sql, new Object[]{String.valueOf(person_eid)});

        } catch (Exception ex) {
            Log.e("DB Exception", ex.toString());

        } finally {
            if (db != null) db.close();
        }
        return true;
    }

    /**
     * Writes person_uid on the hrm row with the given id; update returns the number of rows
     * changed, which is not checked, so true comes back even when no id matched.
     */
    public boolean UpdateHrmPersonID(String id, String perosnUid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_HRM_PERSONUID, perosnUid);

        db.update(TABLE_HRM, values, COLUMN_HRM_ID + "=?", new String[]{id});
        db.close();
        return true;

    }

    /**
     * Looks up the name stored for an id in one of seven master tables; tabelName must equal
     * TABLE_DISTRICT, TABLE_BLOCKDATA, TABLE_CHC_MASTER, TABLE_PHC_MASTER, TABLE_SUBCENTER_MASTER,
     * TABLE_DIST_HOSPITAL or TABLE_DESIGNATION. For ("district", "5") it runs "SELECT
     * district_name FROM district where dst_id =?" with "5". The last matching row wins, a NULL
     * name gives "NA", and no match gives "".
     */
    public String getTextVale_Master(String tabelName, String tableId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String catName = "";
        String id = "";

        // Separate ifs rather than else-if; the seven table names are distinct, so at most one
        // branch sets the columns.
        if (tabelName.equals(TABLE_DISTRICT)) {
            catName = COLUMN_TABLE_DISTRICT_NAME;
            id = COLUMN_TABLE_DISTRICT_ID;
        }
        if (tabelName.equals(TABLE_BLOCKDATA)) {
            catName = COLUMN_BLOCK_NAME;
            id = COLUMN_BLOCK_ID;
        }
        if (tabelName.equals(TABLE_CHC_MASTER)) {
            catName = COLUMN_CHC_NAME;
            id = COLUMN_CHC_ID;
        }
        if (tabelName.equals(TABLE_PHC_MASTER)) {
            catName = COLUMN_PHC_NAME;
            id = COLUMN_PHC_ID;
        }
        if (tabelName.equals(TABLE_SUBCENTER_MASTER)) {
            catName = COLUMN_SUBCENTER_NAME;
            id = COLUMN_SUBCENTER_ID;
        }
        if (tabelName.equals(TABLE_DIST_HOSPITAL)) {
            catName = COLUMN_DIST_HOSP_NAME;
            id = COLUMN_DIST_HOSP_ID;
        }

        if (tabelName.equals(TABLE_DESIGNATION)) {
            catName = COLUMN_DESIGNATION;
            id = COLUMN_DESIGNATION_ID;
        }
        // An unrecognised table leaves both column strings empty and the SQL cannot be compiled;
        // rawQuery sits outside the try, so that SQLiteException reaches the caller.
        String selectQuery = "SELECT " + catName + "   FROM " + tabelName + " where " + id + " =?";
        Log.e("@@MyQuery", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tableId)});
        String name = "";
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    name = cursor.getString(cursor.getColumnIndex(catName));
                    if (name == null) {
                        name = "NA";
                    }
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }
        return name;
    }

    /**
     * One status and user_id pair per answer row of this person. Errors give a partial list.
     */
    public List<AnswerModel_Hr> getStatusByPersonEid(String personEid) {
        List<AnswerModel_Hr> list = new ArrayList<>();
        getWritableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT " + COLUMN_ANSWER_STATUS + "," + COLUMN_ANSWER_USER_ID + " FROM " + TABLE_ANSWER_HR + " where " + COLUMN_ANSWER_PERSON_UNIQUE + " =?", new String[]{String.valueOf(personEid)});
            AnswerModel_Hr model = null;
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    model = new AnswerModel_Hr();
                    model.setStatus(cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_STATUS)));
                    model.setUser_id(cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_USER_ID)));
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return list;
    }

    /**
     * Writes masterId into the sync column of the person's answer_master rows; the '0' filters
     * afterwards see whatever value was passed, and "0" makes the rows unsynced again.
     */
    public boolean UpdateAnswerMasterStatus(String masterId, String personEId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_PERSON_SYNC, masterId);

        db.update(TABLE_ANSWER_MASTER_HR, values, COLUMN_PERSON_MASTER_EID + "=?", new String[]{personEId});
        db.close();
        return true;

    }

    /**
     * Sets one status on every answer_hr row of the person at once; composeAnswerDetails and
     * getStatusByPersonEid then read that same value for each row.
     */
    public boolean UpdateAnswer_HR(String status, String person_eid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_ANSWER_STATUS, status);

        db.update(TABLE_ANSWER_HR, values, COLUMN_ANSWER_PERSON_UNIQUE + "=?", new String[]{person_eid});
        db.close();
        return true;
    }

    /**
     * Number of answer_hr rows for the person, 0 when there are none; the connection is left open.
     */
    public int CountPersonIdExistance(String eid) {
        String selectQuery = "SELECT  * FROM " + TABLE_ANSWER_HR + " WHERE " + COLUMN_ANSWER_PERSON_UNIQUE + " =?";

        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(eid)});

        int count = 0;
        if (cursor != null && !cursor.isClosed()) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

    /**
     * Counts answer_master rows for the person_eid whose person_id is not '0'. A NULL person_id is
     * not counted either, because NULL != '0' does not evaluate to true. Example: rows (E, '0')
     * and (E, '42') for the same eid give 1.
     */
    public int CountPersonId_Master_Hr(String eid) {
        String selectQuery = "SELECT  * FROM " + TABLE_ANSWER_MASTER_HR + " WHERE " + COLUMN_PERSON_MASTER_EID + " =? and " + COLUMN_PERSON_MASTER_ID + " !='0' ";

        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(eid)});

        int count = 0;
        if (cursor != null && !cursor.isClosed()) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

    //Facility Geo-Tagging Table
    public boolean addFacility_Geo_Tagging_BULK(ArrayList<Facility_Geo_Master> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + TABLE_FACILITY_GEO_TAGGING + " VALUES" + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        db.beginTransaction();
        try {
            for (Facility_Geo_Master report : list) {
                stmt.clearBindings();
                stmt.bindString(1, report.getGeo_uniqueid());
                stmt.bindString(2, report.getDist_id());
                stmt.bindString(3, report.getDh_id());
                stmt.bindString(4, report.getBlock_id());
                stmt.bindString(5, report.getChc_id());
                stmt.bindString(6, report.getPhc_id());
                stmt.bindString(7, report.getSubcenter_id());
                stmt.bindString(8, report.getLatitude());
                stmt.bindString(9, report.getLongitude());
                stmt.bindString(10, report.getPhoto_1());
                stmt.bindString(11, report.getPhoto_2());
                stmt.bindString(12, report.getPhoto_3());
                stmt.bindString(13, report.getPhoto_4());
                stmt.bindString(14, report.getPhoto_5());
                stmt.bindString(15, report.getEntry_date());
                stmt.bindString(16, report.getUpdated_date());
                stmt.bindString(17, report.getUser_id());
                stmt.bindString(18, report.getMonth());
                stmt.bindString(19, report.getYear());
                stmt.bindString(20, report.getSync());
                stmt.execute();
            }
            db.setTransactionSuccessful();
            Log.d("INSERTED SUCCESSFULLY", ">>facility_geo_tagging");
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * GROUP BY user_id with SELECT * yields one row per distinct user_id; SQLite fills the other
     * columns from one row of each group, so the location fields and entry_date describe a single
     * tagging rather than a summary. Only nine fields are copied, and the connection stays open.
     */
    public List<Facility_Geo_Master> ListFacility_Geo() {
        List<Facility_Geo_Master> masterList = new ArrayList<>();

        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_FACILITY_GEO_TAGGING + " Group by " + COLUMN_GEO_TAGGING_USER_ID + " ", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Facility_Geo_Master model = new Facility_Geo_Master();
                    model.setGeo_uniqueid(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_ID)));
                    model.setDist_id(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_DIST)));
                    model.setDh_id(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_DISTRICT_HOSPITAL)));
                    model.setBlock_id(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_BLOCK)));
                    model.setChc_id(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_CHC)));
                    model.setPhc_id(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_PHC)));
                    model.setSubcenter_id(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_SUBCENTER)));
                    model.setUser_id(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_USER_ID)));
                    model.setEntry_date(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_ENTRY_DATE)));
                    masterList.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return masterList;
    }

    /**
     * Inserts the list in one transaction through ContentValues, then closes the connection.
     * Reusing one ContentValues object is harmless because all 20 keys are overwritten for every
     * row, nulls included. insert reports a rejected row by returning -1 rather than throwing, so
     * a failing row is skipped while the rest still commit.
     */
    public boolean InsertFacility_Geo(ArrayList<Facility_Geo_Master> report) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (Facility_Geo_Master r : report) {
                values.put(COLUMN_GEO_TAGGING_ID, r.getGeo_uniqueid());
                values.put(COLUMN_GEO_TAGGING_DIST, r.getDist_id());
                values.put(COLUMN_GEO_TAGGING_DISTRICT_HOSPITAL, r.getDh_id());
                values.put(COLUMN_GEO_TAGGING_BLOCK, r.getBlock_id());
                values.put(COLUMN_GEO_TAGGING_CHC, r.getChc_id());
                values.put(COLUMN_GEO_TAGGING_PHC, r.getPhc_id());
                values.put(COLUMN_GEO_TAGGING_SUBCENTER, r.getSubcenter_id());
                values.put(COLUMN_GEO_TAGGING_LATITUDE, r.getLatitude());
                values.put(COLUMN_GEO_TAGGING_LONGITUDE, r.getLongitude());
                values.put(COLUMN_GEO_TAGGING_PHOTO1, r.getPhoto_1());
                values.put(COLUMN_GEO_TAGGING_PHOTO2, r.getPhoto_2());
                values.put(COLUMN_GEO_TAGGING_PHOTO3, r.getPhoto_3());
                values.put(COLUMN_GEO_TAGGING_PHOTO4, r.getPhoto_4());
                values.put(COLUMN_GEO_TAGGING_PHOTO5, r.getPhoto_5());
                values.put(COLUMN_GEO_TAGGING_ENTRY_DATE, r.getEntry_date());
                values.put(COLUMN_GEO_TAGGING_UPDATED_DATE, r.getUpdated_date());
                values.put(COLUMN_GEO_TAGGING_USER_ID, r.getUser_id());
                values.put(COLUMN_GEO_TAGGING_MONTH, r.getMonth());
                values.put(COLUMN_GEO_TAGGING_YEAR, r.getYear());
                values.put(COLUMN_GEO_TAGGING_SYNC, r.getSync());
                db.insert(TABLE_FACILITY_GEO_TAGGING, null, values);
                Log.d("INSERTED SUCCESSFULLY", ">>facility_geo_tagging");
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;
    }

    /**
     * Exports unsynced geo rows, those with sync exactly '0', as a JSON array of objects keyed by
     * column name and ordered by entry_date as text. SELECT DISTINCT * drops rows that are
     * identical in all twenty columns. There is no catch, so query errors reach the caller.
     */
    public JSONArray composeFacilityGeoTagging() {
        ArrayList array = new ArrayList();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select distinct * from " + TABLE_FACILITY_GEO_TAGGING + " where " + COLUMN_GEO_TAGGING_SYNC + "='0' order by " + COLUMN_GEO_TAGGING_ENTRY_DATE + " asc", null);
        if (cursor.moveToFirst()) {
            do {
                HashMap map = new HashMap();
                map.put(COLUMN_GEO_TAGGING_ID, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_ID)));
                map.put(COLUMN_GEO_TAGGING_DIST, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_DIST)));
                map.put(COLUMN_GEO_TAGGING_DISTRICT_HOSPITAL, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_DISTRICT_HOSPITAL)));
                map.put(COLUMN_GEO_TAGGING_BLOCK, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_BLOCK)));
                map.put(COLUMN_GEO_TAGGING_CHC, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_CHC)));
                map.put(COLUMN_GEO_TAGGING_PHC, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_PHC)));
                map.put(COLUMN_GEO_TAGGING_SUBCENTER, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_SUBCENTER)));
                map.put(COLUMN_GEO_TAGGING_LATITUDE, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_LATITUDE)));
                map.put(COLUMN_GEO_TAGGING_LONGITUDE, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_LONGITUDE)));
                map.put(COLUMN_GEO_TAGGING_PHOTO1, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_PHOTO1)));
                map.put(COLUMN_GEO_TAGGING_PHOTO2, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_PHOTO2)));
                map.put(COLUMN_GEO_TAGGING_PHOTO3, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_PHOTO3)));
                map.put(COLUMN_GEO_TAGGING_PHOTO4, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_PHOTO4)));
                map.put(COLUMN_GEO_TAGGING_PHOTO5, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_PHOTO5)));
                map.put(COLUMN_GEO_TAGGING_ENTRY_DATE, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_ENTRY_DATE)));
                map.put(COLUMN_GEO_TAGGING_UPDATED_DATE, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_UPDATED_DATE)));
                map.put(COLUMN_GEO_TAGGING_USER_ID, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_USER_ID)));
                map.put(COLUMN_GEO_TAGGING_MONTH, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_MONTH)));
                map.put(COLUMN_GEO_TAGGING_YEAR, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_YEAR)));
                map.put(COLUMN_GEO_TAGGING_SYNC, cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_SYNC)));
                array.add(map);
            } while (cursor.moveToNext());
        }
        db.close();
        return new JSONArray(array);

    }

    /**
     * Drops all thirteen tables in one transaction and closes the connection; if any drop throws,
     * the transaction rolls back, no table is dropped and the exception propagates. The file and
     * its stored version remain, so SQLiteOpenHelper does not run onCreate on the next open and
     * the tables stay absent until something recreates them.
     */
    public boolean ResetDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERDATA);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_BLOCKDATA);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_HRFORM);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANSWER_HR);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISTRICT);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_DESIGNATION);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_HRM);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANSWER_MASTER_HR);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHC_MASTER);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PHC_MASTER);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBCENTER_MASTER);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_DIST_HOSPITAL);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_FACILITY_GEO_TAGGING);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;
    }

    /**
     * Newest-first list joining each geo row to its district; the model's dist_id field receives
     * the district name instead of the id. A geo row whose dist_id has no district row is dropped
     * by the inner join, and two district rows with the same dst_id make it appear twice.
     */
    public List<Facility_Geo_Master> getFacilityTaggingList() {
        List<Facility_Geo_Master> masterList = new ArrayList<>();

        getWritableDatabase();
        SQLiteDatabase db = getWritableDatabase();
        try {
            // entry_date is text, so "desc" is a reverse text order; it matches chronological
            // order only when every date is written in the same fixed-width, largest-unit-first
            // format.
            Cursor cursor = db.rawQuery("Select f.*,d." + COLUMN_TABLE_DISTRICT_NAME + " from " + TABLE_FACILITY_GEO_TAGGING + " f " + " inner join " + TABLE_DISTRICT + " d " + " on f." + COLUMN_GEO_TAGGING_DIST + "=d." + COLUMN_TABLE_DISTRICT_ID + "  order by " + COLUMN_GEO_TAGGING_ENTRY_DATE + " desc", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Facility_Geo_Master model = new Facility_Geo_Master();
                    model.setGeo_uniqueid(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_ID)));
                    model.setUser_id(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_USER_ID)));
                    model.setEntry_date(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_ENTRY_DATE)));
                    model.setDist_id(cursor.getString(cursor.getColumnIndex(COLUMN_TABLE_DISTRICT_NAME)));
                    model.setDh_id(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_DISTRICT_HOSPITAL)));
                    model.setSync(cursor.getString(cursor.getColumnIndex(COLUMN_GEO_TAGGING_SYNC)));

                    masterList.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return masterList;
    }

    /**
     * Copies the database file byte for byte into the app's external files directory as NHP.db,
     * replacing any earlier copy, and reads the file directly rather than through SQLite. Throws
     * IOException when external storage is unavailable or either file cannot be opened.
     */
    public static void backupDatabase(Context context) throws IOException {
        //Open your local db as the input stream

        DatabaseHelper.databasePath = context.getDatabasePath(DB_NAME).getPath();

        File data = new File(DatabaseHelper.databasePath);
        FileInputStream myInput = new FileInputStream(data);
        // Path to the just created empty db
        File backupDir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not mounted; the input stream is
        // closed before the throw so it is released.
        if (backupDir == null) {
            myInput.close();
            throw new IOException("External storage is not available");
        }
        // FileOutputStream truncates an existing file of this name, so each backup replaces the
        // last one.
        String outFileName = new File(backupDir, DB_NAME + ".db").getPath();
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        try {
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file and at most 1024 bytes per call; a 2500-byte file is
            // copied as chunks of 1024, 1024 and 452.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } finally {
            //Close the streams
            myOutput.close();
            myInput.close();
        }
    }

    /**
     * Finds which person already stored answerVal as the answer to question index: returns that
     * person_unique_id, the last one if several match, "NA" for a NULL id, or "" when no row has
     * that value. The comparison is exact text, so "12" and " 12" do not match.
     */
    public String checkMobileNoDublicate(String answerVal, String index) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT " + COLUMN_ANSWER_PERSON_UNIQUE + " FROM " + TABLE_ANSWER_HR + " where " + COLUMN_ANSWER_HR + "=? and " + COLUMN_ANSWER_HR_INDEX + " = ?";
        Log.d("@@Query", query);
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(answerVal), String.valueOf(index)});
        String personUnique = "";
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    personUnique = cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_PERSON_UNIQUE));
                    if (personUnique == null) {
                        personUnique = "NA";
                    }
                } while (cursor.moveToNext());
            }
            db.close();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return personUnique;
    }

    /**
     * Same query and fallbacks as getValue_personEid: the answer text for one person and question
     * index, "NA" for a stored NULL, "" when missing.
     */
    public String getPersonName(String eid, String index) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT " + COLUMN_ANSWER_HR + " FROM " + TABLE_ANSWER_HR + " where " + COLUMN_ANSWER_PERSON_UNIQUE + "=? and " + COLUMN_ANSWER_HR_INDEX + " = ?";
        Log.d("@@Query", query);
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(eid), String.valueOf(index)});
        String answerVal = "";
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    answerVal = cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_HR));
                    if (answerVal == null) {
                        answerVal = "NA";
                    }
                } while (cursor.moveToNext());
            }
            db.close();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return answerVal;
    }

    /**
     * Same query as checkMobileNoDublicate; the index argument chooses which question's answers
     * are searched for answerVal.
     */
    public String checkEmpcodeDublicate(String answerVal, String index) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT " + COLUMN_ANSWER_PERSON_UNIQUE + " FROM " + TABLE_ANSWER_HR + " where " + COLUMN_ANSWER_HR + "=? and " + COLUMN_ANSWER_HR_INDEX + " = ?";
        Log.d("@@Query", query);
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(answerVal), String.valueOf(index)});
        String personUnique = "";
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    personUnique = cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER_PERSON_UNIQUE));
                    if (personUnique == null) {
                        personUnique = "NA";
                    }
                } while (cursor.moveToNext());
            }
            db.close();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return personUnique;
    }
    /**
     * Resets sync to "0" on the person's answer_master rows, so they reappear in
     * getAnswerMasterSync and getCountUnsynced until UpdateAnswerMasteHr sets them to 1 again.
     */
    public boolean UpdateAnswerMaster_EDIT(String person_eid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_PERSON_SYNC, "0");

        db.update(TABLE_ANSWER_MASTER_HR, values, COLUMN_PERSON_MASTER_EID + "=?", new String[]{person_eid});
        db.close();
        return true;

    }


}
