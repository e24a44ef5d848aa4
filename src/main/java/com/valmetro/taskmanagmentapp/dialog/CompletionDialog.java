/*
 * Collects a completion report for a task in a dialog and posts it, plus at most one attachment,
 * to the server. The caller supplies the "TASK_ID" and "otp_flag" arguments. When the flag is YES,
 * the client-service section with the OTP field and its bypass checkbox is shown and checked on
 * submit. Submit runs validation, which hands the inputs to sendCompletionReport. On a success
 * reply the dialog closes, the listener fires, a notification call goes out and an attachment is
 * uploaded. The photo and file paths return through onActivityResult from the crop and picker
 * activities and wait in fields until that upload.
 */
package com.valmetro.taskmanagmentapp.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.theartofdev.edmodo.cropper.CropImage;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;
import com.valmetro.taskmanagmentapp.util.AppConstant;
import com.valmetro.taskmanagmentapp.util.DissmisLitsner;

import droidninja.filepicker.FilePickerBuilder;

import id.zelory.compressor.Compressor;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;
import in.gauriinfotech.commons.Commons;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CompletionDialog extends DialogFragment {
    private EditText edtComment;
    private TextView tvCancel, tvSubmit,tvHeader;
    private EditText edtAttachFile,edtCapturePhoto;
    private EditText edthsheduleDate;
    private LinearLayout layClentService;
    Apicall apicall;
    private CheckBox cbOtp;
    RadioGroup rbgroup;


    static String SCHEDULED_ID = "";
    /**
     * Request codes route results in onActivityResult: 121 marks speech input and REQ_FILE marks
     * the file picker, while cropping uses the crop library's own code.
     */
    int REQ_CODE_SPEECH = 121;
    final private static int REQ_FILE =101;
    /**
     * "NA" marks that nothing is attached; sendCompletionReport compares both paths against it,
     * ignoring case, to pick which upload runs.
     */
    String mImagePath = "NA";
    String mFilePath = "NA";
    private OtpTextView otpTextView;
    /**
     * Invoked only after the server accepts the report, not when the dialog is cancelled.
     */
    DissmisLitsner dissmisLitsner;



    Retrofit retrofit;


    /**
     * The listener is stored and called once a report succeeds.
     */
    public CompletionDialog(DissmisLitsner dissmisLitsner) {
        this.dissmisLitsner = dissmisLitsner;
    }

    /** The system recreates the dialog with this one; it keeps its arguments but not the listener. */
    public CompletionDialog() {
        this(() -> { });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_set_shedule, container, false);
        registerUI(v);
        return v;
    }

    /**
     * Runs from onCreateView, so every view and the API client that validation and the network
     * callbacks use later are set here before any click can happen.
     */
    private void registerUI(View v) {

        rbgroup = v.findViewById(R.id.rbgroup);
        otpTextView = v.findViewById(R.id.otp_view);
        cbOtp = v.findViewById(R.id.cbOtp);
        // Builds the Apicall proxy from the client that RetroInstance returns; every request in
        // this dialog goes through it.
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        layClentService = v.findViewById(R.id.layClentService);

        edtComment = v.findViewById(R.id.edtComment);
        tvHeader = v.findViewById(R.id.tvHeader);
        tvHeader.setText("Send Completion Report");
        edthsheduleDate = v.findViewById(R.id.edthsheduleDate);

        edtAttachFile = v.findViewById(R.id.edtAttachFile);
        edtCapturePhoto = v.findViewById(R.id.edtCapturePhoto);

        // The otp_flag argument, compared ignoring case, decides whether the client-service
        // section is visible; validation reads the same argument, so what is shown and what is
        // checked agree.
        if (getArguments().getString("otp_flag").equalsIgnoreCase("YES")) {
            layClentService.setVisibility(View.VISIBLE);

        } else {
            layClentService.setVisibility(View.GONE);

        }
        edtCapturePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing this fragment as the target makes the cropped result arrive in this
                // fragment's onActivityResult under the crop library's request code.
                CropImage.activity()
                        .setCropMenuCropButtonIcon(R.drawable.ic_check)
                        .start(getContext(), CompletionDialog.this);
            }
        });
        // Nothing happens as digits are typed; validation reads the entered code with getOTP at
        // submit time.
        otpTextView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
                // fired each time user pressed a key.
            }

            @Override
            public void onOTPComplete(String otp) {
            }
        });
        edtAttachFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most one file can be chosen, and the result returns under REQ_FILE.
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setActivityTheme(R.style.LibAppTheme)
                        .pickFile(CompletionDialog.this, REQ_FILE);
            }
        });
        tvSubmit = v.findViewById(R.id.tvSubmit);

        tvCancel = v.findViewById(R.id.tvCancel);
        edtComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand icon.
                final int DRAWABLE_RIGHT = 2;

                // touch on the right drawable starts speech input
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A touch counts as on the icon when its x is at least the view's right edge
                    // minus the icon width. For example, right 1000 and a 48 px icon start speech
                    // for rawX 952 and above. Returning true consumes the event.
                    if (event.getRawX() >= (edtComment.getRight() - edtComment.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        promptSpeechInput(REQ_CODE_SPEECH);
                        return true;
                    }
                }
                return false;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener, so nothing is sent.
                getDialog().dismiss();

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }
        });
    }
    /**
     * An empty comment stops with a toast. When otp_flag is YES, a code under 4 digits is refused
     * unless the checkbox is ticked. A ticked box sends otp_flag NO with an empty code even if
     * digits were typed: a 2-digit code with the box ticked passes and is dropped. Without the YES
     * flag the report goes with NO and an empty code.
     */
    private void validation(){
        String comment = edtComment.getText().toString();
        String Completion_status = getCompletionStatus();
        if (comment.isEmpty()) {
            Toast.makeText(getContext(), "Please Enter Comment", Toast.LENGTH_SHORT).show();


        } else if (getArguments().getString("otp_flag").equalsIgnoreCase("YES")) {
            String otp = otpTextView.getOTP().toString();
            if (otp.length()<4 && !cbOtp.isChecked()){
                Toast.makeText(getContext(), "Enter 4 digit otp", Toast.LENGTH_SHORT).show();
            }else {
                if (cbOtp.isChecked()) {
                    sendCompletionReport(comment,"NO","",Completion_status);
                } else {

                    sendCompletionReport(comment,"YES",otp,Completion_status);

                }
            }

        } else {

            sendCompletionReport(comment,"NO","",Completion_status); }

    }
    /**
     * Gives Completed only when the rbComplete button is selected; any other choice, or none,
     * gives Pending.
     */
    private String getCompletionStatus(){
        String status = "Pending";
        if(rbgroup.getCheckedRadioButtonId()==R.id.rbComplete)
            status = "Completed";
        return status;
    }

    /**
     * Posts the report as form fields. photo is always NA because an image travels in its own
     * upload after success. When both an image and a file are attached, only the image is
     * uploaded: the file branch is an else.
     */
    private void sendCompletionReport(final String comment, String otp_flag, String otp, final String status){

        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", getArguments().getString("TASK_ID"));
        // User and organisation ids come from the values kept in InternalStorage.
        map.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
        map.put("orgID", InternalStorage.getmInstance(getContext()).getOrgId());
        map.put("comment", comment);
        map.put("status", status);
        map.put("photo", "NA");
        map.put("otp_flag", otp_flag);
        map.put("otp", otp);

        apicall.sendCompletionReport(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, final Response<CommonResponce> response) {
                if (response.isSuccessful()) {
                    // status is compared with success ignoring case; any other value shows the
                    // server message through AppConstant.showMessage and leaves the dialog open
                    // for another try.
                    if(response.body().getStatus().equalsIgnoreCase("success")){
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        getDialog().dismiss();
                        dissmisLitsner.onDissmis();
                        sendNotification(status);
                        if (!mImagePath.equalsIgnoreCase("NA")){
                            try {
                                sendCompletionImage(getArguments().getString("TASK_ID"),mImagePath);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }else if (!mFilePath.equalsIgnoreCase("NA")){
                            try {
                                // The document is tied to the schedule id from this reply, whereas
                                // the image is sent with the task id.
                                sendScheduleDocs(response.body().getTaskschedule_id(),mFilePath);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }else {
                        AppConstant.showMessage(getContext(),response.body().getMessage(),"");

                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });

    }
    /**
     * Posts task, user, organisation and the same completion status to the notification endpoint;
     * the reply is not acted on.
     */
    private void sendNotification(String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", getArguments().getString("TASK_ID"));
        map.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
        map.put("orgID", InternalStorage.getmInstance(getContext()).getOrgId());
        map.put("status",status);
        apicall.competionNotiiction(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, final Response<CommonResponce> response) {
                if (response.isSuccessful()) {
                    if(response.body().getStatus().equalsIgnoreCase("success")){

                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });


    }
    /**
     * A path or text is stored only on RESULT_OK, so a cancelled crop or pick keeps any earlier
     * attachment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // Only the path part of the cropped image URI is kept, and sendCompletionImage
                // later opens it as a File.
                mImagePath = resultUri.getPath();
                edtCapturePhoto.setText("Image Attached");


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }

        }  else if (requestCode == REQ_CODE_SPEECH) {
            // The top recognition result is appended after a space, and the cursor moves to the end.
            if (resultCode == Activity.RESULT_OK) {
                ArrayList < String > result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                edtComment.setText(edtComment.getText().toString() + " " + result.get(0));
                edtComment.setSelection(edtComment.getText().length());
            }
        }  else if (requestCode == REQ_FILE && resultCode == Activity.RESULT_OK) {
            // The picker was limited to one file, so only the first selected document is used. A
            // cancelled pick keeps the earlier file.
            ArrayList<Uri> docPaths = new ArrayList<>();
            docPaths.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));
            // Commons.getPath turns the picked URI into a file path that sendScheduleDocs can
            // open.
            mFilePath = Commons.getPath(docPaths.get(0),getContext());
            edtAttachFile.setText("File Attached");
        }
    }
    //speech to text
    private void promptSpeechInput(int REQ_CODE_SPEECH) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault());

        try {
            startActivityForResult(intent, REQ_CODE_SPEECH);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Compresses the cropped image, then sends it as part "file" with the task id. The part is
     * named after the original file, not the compressed copy. An IOException from compression
     * reaches the caller, which prints it; the upload reply is not inspected.
     */
    private void sendCompletionImage(String taskId, String path) throws IOException {
        File file = new File(path);
        File compressedImageFile = new Compressor(getContext()).compressToFile(file);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody task_id = RequestBody.create(MediaType.parse("multipart/form-data"), taskId);

        Call<ResponseBody> call = apicall.updateCompetionImge(task_id, body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }

    /**
     * Uploads the picked document unchanged, without compression, as part "file" together with the
     * schedule id.
     */
    private void sendScheduleDocs(String scheduled_id, String path) throws IOException {
        File file = new File(path);


        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), scheduled_id);

        Call<ResponseBody> call = apicall.updateScheduleDocs(id, body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    }
