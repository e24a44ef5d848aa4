/*
 * Keeps two local SQLite tables through Android's SQLiteOpenHelper: task titles, and image paths
 * attached to notes and keyed by task id. The helper opens or creates the database file on the
 * first read or write access and calls onCreate once for each fresh file. isTitleExist checks a
 * title, addTitle adds one and viewTitle lists them all. addNoteImage stores an image path, and
 * getNoteImage fetches every path for one task.
 */
package com.valmetro.taskmanagmentapp.storge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DbService extends SQLiteOpenHelper {

    private Context context;
    private static final String DB_NAME = "taskmanagment_db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_NOTE_IMAGE="noteimage";
    private static final String TITE_NAME="titlename";
    private static final String TASK_TITLE="title";
    private static final String ID="id";
    private static final String NOTE_ID="noteid";
    private static final String TASK_ID="taskid";
    private static final String NOTE_IMG_PATH="notepath";

    /**
     * id is an integer primary key, so SQLite assigns it when an insert leaves it out.
     */
    private static final String NOTE_IMAGE_QUERY = "create table noteimage(id integer primary key, noteid text, taskid text, notepath TEXT); ";

    private static final String TITLE_NAME_QUERY="create table titlename(id integer primary key, title text); ";


    public DbService(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqlDB) {


        sqlDB.execSQL(TITLE_NAME_QUERY);
        sqlDB.execSQL(NOTE_IMAGE_QUERY);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlDB, int oldVersion, int newVersion) {
        // An upgrade drops both tables and recreates them empty, so stored titles and image paths
        // are lost whenever DB_VERSION rises.
        sqlDB.execSQL("DROP TABLE IF EXISTS "+TITE_NAME);
        sqlDB.execSQL("DROP TABLE IF EXISTS "+TABLE_NOTE_IMAGE);
        onCreate(sqlDB);
    }

    public  boolean isTitleExist(String title) {
        Cursor cursor;
        SQLiteDatabase db=getReadableDatabase();
        // The title is bound as a query argument rather than spliced into the SQL. String.valueOf
        // turns a null title into the text "null", not SQL NULL.
        cursor = db.rawQuery("SELECT * FROM " + TITE_NAME + " WHERE " + TASK_TITLE + "= ?", new String[]{String.valueOf(title)});
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        db.close();
        return exists;
    }



    public void addTitle(String title){
        SQLiteDatabase sql_db= this.getWritableDatabase();
        ContentValues contentValus=new ContentValues();
        contentValus.put(TASK_TITLE,title);
        // The insert leaves id unset, so each call adds a new row. CONFLICT_REPLACE only acts on a
        // primary-key clash, and title has no unique constraint, so a repeated title is stored
        // twice unless isTitleExist is checked first.
        sql_db.insertWithOnConflict( TITE_NAME, null, contentValus, SQLiteDatabase.CONFLICT_REPLACE);
        sql_db.close();
    }

    public void addNoteImage(String noteID, String imgPath, String taskID){
        SQLiteDatabase sql_db= this.getWritableDatabase();
        ContentValues contentValus=new ContentValues();
        contentValus.put(NOTE_ID,noteID);
        contentValus.put(TASK_ID,taskID);
        contentValus.put(NOTE_IMG_PATH,imgPath);
        // As with titles, each call adds a row, so the same path saved twice for one task appears
        // twice in getNoteImage.
        sql_db.insertWithOnConflict( TABLE_NOTE_IMAGE, null, contentValus, SQLiteDatabase.CONFLICT_REPLACE);
        sql_db.close();
    }

    public List<String> viewTitle(){
        List<String> list = new ArrayList<String>();
        String query= "SELECT  * FROM "+TITE_NAME;
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor=db.rawQuery(query,null);
        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list
        // comes back.
        if (cursor.moveToFirst()){
            do {
                list.add(cursor.getString(cursor.getColumnIndex(TASK_TITLE)));
            }while (cursor.moveToNext());
        }
        cursor.close();
        return  list;
    }

    public List<String> getNoteImage(String taskID){
        List<String> list = new ArrayList<String>();
        String query= "SELECT  * FROM "+TABLE_NOTE_IMAGE+" WHERE "+TASK_ID+" = ?";
        SQLiteDatabase db=this.getWritableDatabase();
        // Matches rows by task id text. A null taskID becomes the string "null" and matches only
        // rows stored with that text.
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(taskID)});
        if (cursor.moveToFirst()){
            do {
                list.add(cursor.getString(cursor.getColumnIndex(NOTE_IMG_PATH)));
            }while (cursor.moveToNext());
        }
        cursor.close();
        return  list;
    }



}
