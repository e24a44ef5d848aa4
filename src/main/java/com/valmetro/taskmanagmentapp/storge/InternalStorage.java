/*
 * Keeps the signed-in user's profile fields, organisation id, messaging token, two sort choices
 * and a password hash in one private SharedPreferences file, through a process-wide singleton.
 * getmInstance stores the first Context it receives in a static field and ignores later contexts.
 * Each save method opens that file and writes one key with apply. Each getter reads its key back
 * with a fixed default: "NA" for strings and 0 for the sort values.
 */
package com.valmetro.taskmanagmentapp.storge;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class InternalStorage {

    /**
     * Every method reads and writes this single file, so renaming it leaves earlier saved values
     * unreachable.
     */
    private static String NameSharePref="task_data";
    /**
     * These key strings are what sits on disk. Changing one makes existing installs read the
     * default instead of the saved value.
     */
    private static String USER_NAME="userName";
    private static String FULL_NAME="fullname";
    private static String EMAIL_ID="email";
    private static String DESIGNATION="designation";
    private static String MOBILE="mobile";
    private static String USER_ID="userID";
    private static String EMP_ID="empid";
    private static String ORG_ID="organisationID";
    private static String PASSWORD="password";
    private static String FCM_TOKEN="fcmtoken";
    private static String ROLE="role";
    private static String MY_TASK_SORT="mysort";
    private static String ASSIGNTO_TEAM_SORT="assingnsort";

    /**
     * The field is static and shared by every caller. The package-private constructor sets it, so
     * each new construction replaces it for all users.
     */
    private static Context mcontext;

    private static InternalStorage mInstance;
    InternalStorage (Context context){

        mcontext=context;
    }

    /**
     * synchronized, so two threads cannot both see null and build separate instances. The context
     * argument matters only on the first call.
     */
    public static synchronized InternalStorage getmInstance(Context context){
        if (mInstance==null){
            mInstance=new InternalStorage(context);

        }
        return mInstance;
    }


    public void saveUserName(String userName){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(USER_NAME,userName);
        // apply returns before the write reaches disk. A read right after still sees the new
        // value, because the in-memory copy updates first.
        editor.apply();
    }

    /**
     * putInt unboxes the Integer, so a null sort throws NullPointerException.
     */
    public void saveMytaskSort(Integer sort){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt(MY_TASK_SORT,sort);
        editor.apply();
    }

    public void saveAssignTeamSort(Integer sort){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt(ASSIGNTO_TEAM_SORT,sort);
        editor.apply();
    }

    public void saveFullName(String fullName){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(FULL_NAME,fullName);
        editor.apply();
    }

    public void saveEmail(String email){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(EMAIL_ID,email);
        editor.apply();
    }

    public void savDesignation(String desig){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(DESIGNATION,desig);
        editor.apply();
    }

    public void saveMobile(String mobile){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(MOBILE,mobile);
        editor.apply();
    }

    public void saveEmpID(String empID){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(EMP_ID,empID);
        editor.apply();
    }

    public void saveRole(String role){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(ROLE,role);
        editor.apply();
    }




    /**
     * Returns true unconditionally, because apply reports no result to pass on.
     */
    public boolean saveOrgID(String organisationID){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(ORG_ID,organisationID);
        editor.apply();
        return true;
    }

    /**
     * Keeps a salted PBKDF2 hash of the password, as Base64 "salt:hash", and never the password
     * itself.
     */
    public boolean savePassword(String password){
        // A fresh 16-byte random salt on each call means saving the same password twice gives two
        // different stored strings.
        byte[] salt=new byte[16];
        new SecureRandom().nextBytes(salt);
        String hash;
        try {
            // Uses PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit output. A null password
            // throws NullPointerException at toCharArray.
            hash=Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec(password.toCharArray(),salt,10000,256)).getEncoded(),Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // If the algorithm is unavailable, nothing is written, the previous stored value
            // remains and the caller gets false.
            return false;
        }
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The value is Base64 salt, a colon, then Base64 hash, with NO_WRAP keeping it on one
        // line. For example, 16 salt bytes give 24 characters and 32 hash bytes give 44, so the
        // value is 69 characters long. A checker must split on the colon, decode the salt and
        // rerun the same parameters.
        editor.putString(PASSWORD ,Base64.encodeToString(salt,Base64.NO_WRAP)+":"+hash);
        editor.apply();

        return true;
    }

    /**
     * Returns true unconditionally. The token stored here is the one getFmcmToken later reads.
     */
    public boolean saveToken(String token){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(FCM_TOKEN,token);
        editor.apply();
        return true;
    }

    public boolean saveUserID(String userID){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(USER_ID,userID);
        editor.apply();
        return true;
    }


    public String getUserName(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        return sharedPreferences.getString(USER_NAME,"NA");
    }

    public String getFullName(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        return sharedPreferences.getString(FULL_NAME,"NA");
    }

    public String getMOBILE(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        return sharedPreferences.getString(MOBILE,"NA");
    }

    public String getEmailId(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        return sharedPreferences.getString(EMAIL_ID,"NA");
    }

    public String getEmpId(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        return sharedPreferences.getString(EMP_ID,"NA");
    }

    public String getDESIGNATION(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        return sharedPreferences.getString(DESIGNATION,"NA");
    }



    public String getUserId(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        // Returns the literal "NA" until saveUserID has run, which is a non-empty string that a
        // request would send unchanged.
        return sharedPreferences.getString(USER_ID,"NA");
    }


    public String getOrgId(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        return sharedPreferences.getString(ORG_ID,"NA");
    }

    public String getPasswordHash(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        // Returns the salt:hash string written by savePassword, or "NA" if none was stored; the
        // raw password is never available here.
        return sharedPreferences.getString(PASSWORD,"NA");
    }

    public String getFmcmToken(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        return sharedPreferences.getString(FCM_TOKEN,"NA");
    }

    public String getROLE(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        return sharedPreferences.getString(ROLE,"NA");
    }


    /**
     * getInt returns a primitive that is boxed into Integer, so the result is never null, and it
     * is 0 when no sort was saved.
     */
    public Integer getMyTaskSort(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        return sharedPreferences.getInt(MY_TASK_SORT,0);
    }


    public Integer getAssigntoTeamSort(){
        SharedPreferences sharedPreferences=mcontext.getSharedPreferences(NameSharePref,Context.MODE_PRIVATE);
        return sharedPreferences.getInt(ASSIGNTO_TEAM_SORT,0);
    }

}
