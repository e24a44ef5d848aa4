/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit.create builds an
 * implementation, and each method returns an unsent Call that the caller must execute or enqueue;
 * a Call runs only once. Relative paths resolve against the base URL of the Retrofit client, such
 * as RetroInstance.getClient(). Gson parses each reply into the declared model type, except
 * ResponseBody replies, which come back unparsed. Most endpoints send form-encoded fields, either
 * as named @Field arguments or as a caller-built HashMap whose entries all become fields; the
 * multipart methods upload one file part beside an id part.
 */
package com.valmetro.taskmanagmentapp.network_apicall;

import com.valmetro.taskmanagmentapp.model.AssignTask;
import com.valmetro.taskmanagmentapp.model.Chat;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.model.Count;
import com.valmetro.taskmanagmentapp.model.Employee;
import com.valmetro.taskmanagmentapp.model.Login;
import com.valmetro.taskmanagmentapp.model.Mtask;
import com.valmetro.taskmanagmentapp.model.Mytask;
import com.valmetro.taskmanagmentapp.model.ScheduledRemark;
import com.valmetro.taskmanagmentapp.model.Subscription;
import com.valmetro.taskmanagmentapp.model.Token;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public  interface Apicall {


    /**
     * Sends only the device IMEI. The reply uses the same Login model as the login calls that
     * follow.
     */
    @FormUrlEncoded
    @POST("api_mobiattendance/testimei.php")
    Call<Login> checkImei(
            @Field ("imei") String imeino
    );


    /**
     * Logs in by pairing an email with the IMEI instead of a password.
     */
    @FormUrlEncoded
    @POST("api_mobiattendance/api_email_imei_login.php")
    Call<Login> userLoginWithImei(
            @Field ("email") String email,
            @Field ("imei") String imeino
    );

    /**
     * The password travels as an ordinary form field, so the caller must pass the raw password,
     * not the salted hash that InternalStorage keeps.
     */
    @FormUrlEncoded
    @POST("api_mobiattendance/api_login_without_imei.php")
    Call<Login> userLogin(
            @Field ("username") String username,
            @Field ("password") String password
    );

    /**
     * Employee details come back in the Login model rather than in Employee.
     */
    @FormUrlEncoded
    @POST("api_mobiattendance/api_get_employee_info.php")
    Call<Login> getEmpDetails(
            @Field ("userID") String userID,
            @Field ("orgID") String orgID

    );

    @FormUrlEncoded
    @POST("api_mobiattendance/api_get_employeelist1.php")
    Call<Employee> getEmployee(
            @Field ("orgID") String orgID
    );

    /**
     * Same Employee reply type as getEmployee, but narrowed by userID as well as orgID.
     */
    @FormUrlEncoded
    @POST("api_mobiattendance/api_get_team.php")
    Call<Employee> getMytem(
            @Field ("orgID") String orgID,
            @Field ("userID") String userID
    );

    /**
     * Each map entry becomes one form field, and Retrofit rejects a null key or value in the map,
     * so every value must be filled before the call runs. assign_to_other posts to this same path
     * but reads the reply as CommonResponce.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_task_test.php")
    Call<AssignTask> assignTask(
            @FieldMap HashMap<String, String> params
    );


    @FormUrlEncoded
    @POST("api_mobiattendance/api_check_subscription.php")
    Call<Subscription> checkSubcription(
            @Field  ("orgID") String orgID
    );

    @FormUrlEncoded
    @POST("api_teamtask/api_gettasklist.php")
    Call<Mtask> getTask(
            @Field  ("orgID") String orgID,
            @Field ("userID") String userID
    );

    /**
     * The type field is sent verbatim, and its accepted values are decided by the server. Unlike
     * getTask, the reply parses into Mytask.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_get_mytask.php")
    Call<Mytask> getMyTask(
            @Field  ("orgID") String orgID,
            @Field ("userID") String userID,
            @Field ("type") String type
    );

    /**
     * Looks up by task_id alone, although it shares the Mtask reply type with the list calls.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_get_team.php")
    Call<Mtask> getTeam(
            @Field ("task_id") String taskId
    );

    /**
     * The reply parses straight into the nested Mtask.Data type instead of the Mtask wrapper.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_taskdetail.php")

    Call<Mtask.Data> getTaskDetails(
            @FieldMap HashMap<String,String> params
    );


    @FormUrlEncoded
    @POST("api_teamtask/api_archivetask.php")

    Call<CommonResponce> archiveTask(
            @FieldMap HashMap<String,String> params
    );


    @FormUrlEncoded
    @POST("api_teamtask/api_send_report.php")

    Call<CommonResponce> competionNotiiction(
            @FieldMap HashMap<String,String> params
    );

    @FormUrlEncoded
    @POST("api_teamtask/api_setshedule.php")

    Call<CommonResponce> setScheduled(
            @FieldMap HashMap<String,String> params
    );

    /**
     * Takes the date as a caller-formatted string and posts it unchanged with orgID and userID.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_sendalarm.php")

    Call<Mtask> getSchedulTask(
            @Field  ("orgID") String orgID,
            @Field ("userID") String userID,
            @Field ("date") String date
    );

    @FormUrlEncoded
    @POST("api_teamtask/api_taskdelete.php")

    Call<CommonResponce> deleteTask(
            @FieldMap HashMap<String,String> params
    );

    @FormUrlEncoded
    @POST("api_teamtask/api_test_send_completion_report.php")

    Call<CommonResponce> sendCompletionReport(
            @FieldMap HashMap<String,String> params
    );

    /**
     * The Java parameter is named uderID, but the annotation decides the wire name, so the value
     * still goes out as userID.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_archiveslist.php")
    Call<Mtask> getArchiveTask(
            @Field ("orgID") String orgID,
            @Field ("userID") String uderID,
            @Field ("date") String date

    );

    @FormUrlEncoded
    @POST("api_teamtask/api_checkscedule.php")
    Call<Mtask> getScheduledTask(
            @Field("orgID") String orgID,
            @Field("userID") String userID,
            @Field("date") String date
    );

    @FormUrlEncoded
    @POST("api_teamtask/testnotification1.php")

    Call<CommonResponce> sendTaskNotification(
            @FieldMap HashMap<String,String> params
    );

    /**
     * This call and getCompetionReport both parse into ScheduledRemark, so one adapter can show
     * either history.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_historyscheuled_report.php")

    Call<ScheduledRemark> getScheduledRemark(
            @FieldMap HashMap<String,String> params
    )
            ;


    /**
     * receiver_id is filled from the userId argument.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_chatflagupdate.php")
    Call<CommonResponce> updateChat(
            @Field ("task_id") String taskId,
            @Field ("receiver_id") String userId
            );


    @FormUrlEncoded
    @POST("api_teamtask/api_completionreporthistory.php")
    Call<ScheduledRemark> getCompetionReport(
            @FieldMap HashMap<String,String> params
    )
            ;

    @FormUrlEncoded
    @POST("api_teamtask/title_search.php")
    Call<Mtask> getTitle(
            @Field ("allocated_to") String allocatedTo
    );

    @FormUrlEncoded
    @POST("api_teamtask/api_unread_chat.php")
    Call<Mtask> getUnReaChat(

            @Field ("userID") String userID
    );

    @FormUrlEncoded
    @POST("api_teamtask/api_unread_task.php")
    Call<Mtask> getUnReadTask(

            @Field ("userID") String userID
    );


    @FormUrlEncoded
    @POST("api_teamtask/api_notification_readflag.php")
    Call<CommonResponce> udateNotification(
            @Field ("task_id") String taskId,
            @Field ("receiver_id") String userId,
            @Field ("id") String id
            );


    @FormUrlEncoded
    @POST("api_teamtask/api_updatereadflag.php")
    Call<CommonResponce> updateNewNotification(
            @Field ("task_id") String taskId
    );

    @FormUrlEncoded
    @POST("api_teamtask/api_get_unreadnotification.php")
    Call<Mtask> getUnReaNotification(
            @Field("userID") String userID
    );

    /**
     * Field names come from the annotations, so the userID argument goes out as createdby_id. The
     * reply uses Mytask, not Mtask.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_missedtarget.php")
    Call<Mytask> getUnTraget(
            @Field("createdby_id") String userID,
            @Field("orgID") String orgID


    );

    @FormUrlEncoded
    @POST("api_teamtask/api_change_deadline_time.php")
    Call<CommonResponce> changeTargetDate(
            @FieldMap HashMap<String,String> params

    );

    /**
     * Registers the messaging token together with the device timezone, and the reply parses into
     * Token.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_inserttoken_user.php")
    Call<Token> saveDeviceToken(
            @Field  ("userID") String userID,
            @Field  ("token") String token,
            @Field  ("timezone") String timezone
    );


    @FormUrlEncoded
    @POST("api_teamtask/api_notepad.php")
    Call<CommonResponce> sendNotes(
            @FieldMap HashMap<String,String> params

    );

    @FormUrlEncoded
    @POST("api_teamtask/api_update_notepad.php")
    Call<CommonResponce> updateNotew(
            @FieldMap HashMap<String,String> params

    );

    /**
     * Notes are read back through the Chat model, the same one getChat uses.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_getmynotepad.php")
    Call<Chat> getNotes(
            @FieldMap HashMap<String,String> params

    );

    /**
     * task_id arrives as a prebuilt RequestBody, so the caller sets its media type. The file part
     * carries its own form name and file name inside MultipartBody.Part. The raw ResponseBody must
     * be closed after reading, or the connection is not released.
     */
    @Multipart
    @POST("api_teamtask/api_insert_taskimage.php")
    Call<ResponseBody> updateTaskImage(

            @Part("task_id") RequestBody id,
            @Part("timezone") String timezone,
            @Part MultipartBody.Part image


    );

    @Multipart
    @POST("api_teamtask/api_insert_taskdoc.php")
    Call<ResponseBody> updateTaskDocument(

            @Part("task_id") RequestBody id,
            @Part("timezone") String timezone,
            @Part MultipartBody.Part document


    );


    /**
     * The completion uploads send no timezone part, unlike the task image and document uploads.
     */
    @Multipart
    @POST("api_teamtask/api_taskcompleteimage.php")
    Call<ResponseBody> updateCompetionImge(

            @Part("task_id") RequestBody id,
            @Part MultipartBody.Part image


    );

    @Multipart
    @POST("api_teamtask/api_taskcompletedocs.php")
    Call<ResponseBody> updateCompetionDocs(

            @Part("task_id") RequestBody id,
            @Part MultipartBody.Part document


    );

    /**
     * The schedule uploads key on taskschedule_id rather than task_id.
     */
    @Multipart
    @POST("api_teamtask/api_insert_typeimage.php")
    Call<ResponseBody> updateScheduleImage(

            @Part("taskschedule_id") RequestBody id,
            @Part MultipartBody.Part image


    );

    @Multipart
    @POST("api_teamtask/api_insert_typedoc.php")
    Call<ResponseBody> updateScheduleDocs(

            @Part("taskschedule_id") RequestBody id,
            @Part MultipartBody.Part document


    );


    /**
     * An absolute URL replaces the base URL for this call, and {id} is filled from the id
     * argument.
     */
    @FormUrlEncoded
    @GET("https://reqres.in/api/users/{id}")
    Call<Response> test(
            @Path("id") String id);


    @FormUrlEncoded
    @POST("api_teamtask/send_reminder.php")
    Call<CommonResponce> remind(

            @FieldMap HashMap<String,String> params


    );

    @FormUrlEncoded
    @POST("api_teamtask/api_task_test.php")

    Call<CommonResponce> assign_to_other(

            @FieldMap HashMap<String,String> params


    );

    @FormUrlEncoded
    @POST("api_teamtask/ask_report.php")

    Call<CommonResponce> askReport(

            @FieldMap HashMap<String,String> params


    );

    @FormUrlEncoded
    @POST("api_teamtask/get_chat.php")
    Call<Chat> getChat(

            @FieldMap HashMap<String,String> params


    );

    @FormUrlEncoded
    @POST("api_teamtask/chat.php")
    Call<CommonResponce> sendChatMessage(

            @FieldMap HashMap<String,String> params


    );

    /**
     * This call and the two that follow take only userID and parse into Count.
     */
    @FormUrlEncoded
    @POST("api_teamtask/api_getcount_newchat.php")
    Call<Count> getNewChatCount(

            @Field ("userID") String userID


    );

    @FormUrlEncoded
    @POST("api_teamtask/api_getcount_newtask.php")
    Call<Count> getNewTaskCount(

            @Field ("userID") String userID


    );

    @FormUrlEncoded
    @POST("api_teamtask/api_notification_count.php")
    Call<Count> getNotificationCount(

            @Field ("userID") String userID


    );


}
