/*
 * Sends one task's schedule for one date with the user's comment and a status, adding the
 * signed-in user's and organisation's ids from InternalStorage. Only a "success" reply leads to an
 * upload of the attachment chosen earlier. The cropper, the file picker and the speech recognizer
 * all report back through onActivityResult. That method stores a path in mImagePath or mFilePath,
 * or adds to the comment. A successful save closes the dialog and calls dissmisLitsner, while the
 * upload is only started, so nothing waits for its reply.
 */
package com.valmetro.taskmanagmentapp.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.theartofdev.edmodo.cropper.CropImage;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.databinding.DialogSetSheduleBinding;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;
import com.valmetro.taskmanagmentapp.util.AppConstant;
import com.valmetro.taskmanagmentapp.util.DissmisLitsner;

import dmax.dialog.SpotsDialog;
import droidninja.filepicker.FilePickerBuilder;
import id.zelory.compressor.Compressor;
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

/**
 * Dialog that sets a task's schedule for a date, with a comment, a Completed/Pending status and an
 * optional photo or file. It expects arguments "TASK_ID" and "SCHEDULED_DATE" ("yyyy-MM-dd"). The
 * photo or file is uploaded after the schedule is saved, keyed by the record's taskschedule_id.
 */
public class SetsheduleDialog extends DialogFragment {
    /**
     * Set in onCreateView; every listener and onActivityResult reach the views through it.
     */
    private DialogSetSheduleBinding binding;
    /**
     * Created in registerUI, so it exists only once the view has been made; both network methods
     * use it.
     */
    Apicall apicall;
    /**
     * Called once after a successful save, right after the dialog is dismissed.
     */
    DissmisLitsner dissmisLitsner;
    /**
     * Must differ from REQ_FILE and from the cropper's code, because onActivityResult tells
     * results apart only by request code.
     */
    int REQ_CODE_SPEECH = 121;
    final private static int REQ_FILE = 101;
    /**
     * "NA" means nothing is attached.
     */
    String mImagePath = "NA";
    /**
     * Used only when no photo is attached, since the photo takes priority.
     */
    String mFilePath = "NA";

    /**
     * The listener is passed here; TASK_ID and SCHEDULED_DATE must be set through setArguments
     * before the dialog is shown.
     */
    public SetsheduleDialog(DissmisLitsner dissmisLitsner) {
        this.dissmisLitsner = dissmisLitsner;
    }

    /** The system recreates the dialog with this one; it keeps its arguments but not the listener. */
    public SetsheduleDialog() {
        this(() -> { });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogSetSheduleBinding.inflate(inflater, container, false);
        // Runs after inflation because it sets text and listeners on the binding.
        registerUI();
        return binding.getRoot();
    }

    private void registerUI() {
        apicall = RetroInstance.getClient().create(Apicall.class);
        binding.tvHeader.setText("Set Schedule");
        // The header shows the date as "dd/MM/yyyy", but the request still sends the raw
        // "yyyy-MM-dd" argument.
        binding.edthsheduleDate.setText(AppConstant.changeDate(getArguments().getString("SCHEDULED_DATE")));
        // The client/service section is hidden, and the request sends no such field.
        binding.layClentService.setVisibility(View.GONE);

        binding.edtCapturePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing this fragment makes the crop result come back to its onActivityResult
                // under CropImage's request code.
                CropImage.activity()
                        .setCropMenuCropButtonIcon(R.drawable.ic_check)
                        .start(getContext(), SetsheduleDialog.this);
            }
        });
        binding.edtAttachFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one file can be picked, and its Uri list comes back under "SELECTED_DOCS".
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setActivityTheme(R.style.LibAppTheme)
                        .pickFile(SetsheduleDialog.this, REQ_FILE);
            }
        });
        // A touch ending on the comment's right-hand icon starts speech input.
        binding.edtComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. The touch counts
                // when its raw x falls within that drawable's width of the field's right edge.
                // Returning true uses up the event; any other touch returns false and editing goes
                // on as usual.
                if (event.getAction() == MotionEvent.ACTION_UP && binding.edtComment.getCompoundDrawables()[2] != null
                        && event.getRawX() >= (binding.edtComment.getRight() - binding.edtComment.getCompoundDrawables()[2].getBounds().width())) {
                    promptSpeechInput();
                    return true;
                }
                return false;
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = binding.edtComment.getText().toString();
                // The text is not trimmed, so a comment made only of spaces passes this check.
                if (comment.isEmpty()) {
                    Toast.makeText(getContext(), "Please Enter Comment", Toast.LENGTH_SHORT).show();
                } else {
                    // Any checked button other than rbComplete, or none at all, sends "Pending".
                    String status = binding.rbgroup.getCheckedRadioButtonId() == R.id.rbComplete ? "Completed" : "Pending";
                    sendSetScheduled(comment, status);
                }
            }
        });
    }

    private void sendSetScheduled(String comment, String status) {
        // Captured now because getContext() returns null once the fragment is detached, and the
        // callbacks run later.
        Context context = getContext();
        AlertDialog dialog = new SpotsDialog(context);
        dialog.show();
        // Form fields for setScheduled; scheduleddate goes in its original "yyyy-MM-dd" form.
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", getArguments().getString("TASK_ID"));
        map.put("userID", InternalStorage.getmInstance(context).getUserId());
        map.put("orgID", InternalStorage.getmInstance(context).getOrgId());
        map.put("scheduleddate", getArguments().getString("SCHEDULED_DATE"));
        map.put("comment", comment);
        map.put("status", status);

        apicall.setScheduled(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                dialog.dismiss();
                // A reply that is not 2xx only closes the spinner; the dialog stays open and shows
                // no message.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // At most one attachment is sent; the photo takes priority over the file.
                        try {
                            // Both uploads are keyed by the taskschedule_id from this reply, so an
                            // upload can only follow a saved schedule.
                            if (!mImagePath.equalsIgnoreCase("NA")) {
                                sendScheduleFile(context, response.body().getTaskschedule_id(), mImagePath, true);
                            } else if (!mFilePath.equalsIgnoreCase("NA")) {
                                sendScheduleFile(context, response.body().getTaskschedule_id(), mFilePath, false);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Runs as soon as the upload is queued, so closing the dialog never waits
                        // for the file to finish.
                        getDialog().dismiss();
                        dissmisLitsner.onDissmis();
                    } else {
                        // Keeps the dialog open for another try and shows the server's message
                        // with no title.
                        AppConstant.showMessage(context, response.body().getMessage(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {
                // A network failure only closes the spinner; the form stays filled for another
                // submit.
                dialog.dismiss();
            }
        });
    }

    /**
     * Uploads a photo (compressed, through updateScheduleImage) or a file (as it is, through
     * updateScheduleDocs) as the multipart part "file" of that schedule record.
     */
    private void sendScheduleFile(Context context, String scheduledId, String path, boolean image) throws IOException {
        File file = new File(path);
        // Only photos go through Compressor; the part's file name still comes from the original
        // file.
        File upload = image ? new Compressor(context).compressToFile(file) : file;
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), upload);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The schedule id travels as its own multipart part beside "file".
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), scheduledId);

        Call<ResponseBody> call = image ? apicall.updateScheduleImage(id, body) : apicall.updateScheduleDocs(id, body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Results are told apart by request code: cropper, speech (121) or file picker (101). A cancelled
     * pick leaves the earlier attachment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns before any request code is checked, so earlier paths
        // and text stay.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            Uri resultUri = CropImage.getActivityResult(data).getUri();
            // getPath takes the crop result's Uri as a file path, which sendScheduleFile later
            // opens as a File.
            mImagePath = resultUri.getPath();
            binding.edtCapturePhoto.setText("Image Attached");
        } else if (requestCode == REQ_CODE_SPEECH) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the best match is used, and it is appended after a space: "fix pump" plus
            // "tomorrow" gives "fix pump tomorrow". The cursor then moves to the end.
            binding.edtComment.setText(binding.edtComment.getText().toString() + " " + result.get(0));
            binding.edtComment.setSelection(binding.edtComment.getText().length());
        } else if (requestCode == REQ_FILE) {
            ArrayList<Uri> docPaths = data.getParcelableArrayListExtra("SELECTED_DOCS");
            // A second pick replaces the first path.
            mFilePath = Commons.getPath(docPaths.get(0), getContext());
            binding.edtAttachFile.setText("File Attached");
        }
    }

    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The device's default locale sets the recognition language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH);
        } catch (ActivityNotFoundException a) {
            // Shown when no installed app can handle speech recognition.
            Toast.makeText(getContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }
}
