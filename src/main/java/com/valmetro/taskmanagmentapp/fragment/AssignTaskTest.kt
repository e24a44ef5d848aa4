/*
 * Collects a task description, an optional title, a target date and time, optional client details
 * and an optional photo or document, then posts the task and uploads any attachments.
 * onViewCreated binds the layout and registerUI wires the listeners. onClick sends each tap to a
 * picker, the camera, the file chooser or taskValidation, which checks the fields and calls
 * assignTask. On success, assignTask starts a callback chain: photo upload, then document upload,
 * then notification, and each step starts the next only from its success callback. The target date
 * sits in companion fields that DatePickerFragment and the time picker both write, and the "NA"
 * values in mImagePath and mFilePath mean nothing is attached.
 */
package com.valmetro.taskmanagmentapp.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.valmetro.taskmanagmentapp.R
import com.valmetro.taskmanagmentapp.databinding.FragmentAssignTaskBinding
import com.valmetro.taskmanagmentapp.model.AssignTask
import com.valmetro.taskmanagmentapp.model.CommonResponce
import com.valmetro.taskmanagmentapp.model.Employee
import com.valmetro.taskmanagmentapp.network_apicall.Apicall
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance
import com.valmetro.taskmanagmentapp.storge.DbService
import com.valmetro.taskmanagmentapp.storge.InternalStorage
import com.valmetro.taskmanagmentapp.util.AppConstant

import dmax.dialog.SpotsDialog

import `in`.gauriinfotech.commons.Commons

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale

import net.simplifiedcoding.imageuploader.UploadRequestBody

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class AssignTaskTest : Fragment(R.layout.fragment_assign_task), View.OnClickListener,
    UploadRequestBody.UploadCallback {
    /**
     * Assigned in onViewCreated, so any use before the view exists throws because the property is
     * lateinit.
     */
    lateinit var binding: FragmentAssignTaskBinding
    var docPaths: ArrayList<*>? = null
    private var selectedFileUri: Uri? = null
    lateinit var employeeList: List<Employee.users>
    lateinit var empNameList: List<String?>
    lateinit var savedTitles: List<String>
    lateinit var retrofit: Retrofit
    lateinit var apicall: Apicall
    /**
     * Created in registerUI; assignTask and registerUI dereference it with !!, so both rely on
     * registerUI having run first.
     */
    var db: DbService? = null
    /**
     * "NA" means no photo; assignTask compares it ignoring case, and the camera result in
     * onActivityResult replaces it with a real path.
     */
    var mImagePath = "NA"
    /**
     * "NA" means no document; it is nullable because it takes the result of path lookups, and
     * sendImages and assignTask test it against "NA" to choose the next upload.
     */
    var mFilePath: String? = "NA"
    /**
     * These request codes let onActivityResult tell speech, file and photo results apart, so they
     * must stay distinct.
     */
    var REQ_CODE_SPEECH = 121
    private var mHour = 0
    private var mMinute = 0
    var REQ_FILE = 101
    var REQ_PHOTO = 102
    /**
     * It is registered while the fragment is constructed, as the result API requires before the
     * fragment is created, and it stores the resolved path of the chosen content and shows it in
     * the attach field.
     */
    var mGetContent: ActivityResultLauncher<String> =
        registerForActivityResult<String, Uri>(ActivityResultContracts.GetContent()) { uri ->
            mFilePath = Commons.getPath(uri, context)
            binding.edtAttachFile.setText(mFilePath)
        }

    /**
     * It reacts only to RESULT_OK and stores the URI's encoded path rather than a resolved file
     * path; the !! calls throw if the result carries no URI.
     */
    var someActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            val uri = data!!.data!!
            mFilePath = uri.encodedPath
            binding.edtAttachFile.setText("file attached")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view was inflated from fragment_assign_task by the Fragment constructor, so bind
        // only attaches the generated binding to it.
        binding = FragmentAssignTaskBinding.bind(view)
        registerUI()


    }

    /**
     * Creates the database and Retrofit services, attaches every listener, and fills the title
     * autocomplete from titles saved earlier.
     */
    private fun registerUI() {
        db = DbService(context)
        savedTitles = ArrayList()
        // The time picker opens at the current hour and minute until the user picks a time; after
        // that it opens at the last choice.
        mHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        mMinute = Calendar.getInstance()[Calendar.MINUTE]
        // Client fields appear only while the checkbox is checked, and taskValidation validates
        // them only in that case.
        binding.cbClient.setOnCheckedChangeListener { compoundButton, b ->
            binding.layClient.visibility = if (b) View.VISIBLE else View.GONE
        }
        binding.edtTrgetDate.setOnClickListener(this)
        binding.edtAttachFile.setOnClickListener(this)
        binding.edtCapturePhoto.setOnClickListener(this)
        binding.btnProceed.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // The right-hand drawable of the task field works as a microphone button.
        binding.edtTask.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 of the compound drawables is the right one. With a right edge of
                    // 1000 and a drawable 48 wide, a release at rawX 952 or more starts speech
                    // input.
                    if (event.rawX >= binding.edtTask.getRight() - binding.edtTask.getCompoundDrawables()
                            .get(
                                2
                            ).bounds.width()
                    ) {
                        promptSpeechInput(REQ_CODE_SPEECH)
                        return true
                    }
                }
                // Returning false on other touches lets the field handle normal taps and editing.
                return false
            }
        })

        binding.btnProceed.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        // Any change to the skip radio hides both the date field and the radio itself;
        // taskValidation then sends a placeholder date.
        binding.rdSkip.setOnCheckedChangeListener { compoundButton, b ->
            binding.edtTrgetDate.visibility = View.GONE
            binding.rdSkip.visibility = View.GONE
        }
        // All network methods in this class go through this apicall proxy.
        retrofit = RetroInstance.getClient()
        apicall = retrofit.create(Apicall::class.java)
        empNameList = ArrayList()
        // The adapter gets a copy of the titles as they are now, so titles that assignTask saves
        // later appear only after registerUI runs again.
        savedTitles = db!!.viewTitle()
        val stringArray =
            savedTitles.toTypedArray()

        // an adapter to take suggestion from string array
        val adapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.select_dialog_item,
                stringArray
            )

        // it is the threshold value
        // from where the suggestion should be recommend
        binding.autocomplete.setThreshold(2)

        // connecting adapter to autotextview
        binding.autocomplete.setAdapter(adapter)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Proceed only shows the target-date section, and only after task text has been
            // entered.
            R.id.btnProceed -> if (binding.edtTask.text.toString()
                    .isEmpty()
            ) binding.edtTask.error = "Enter Task" else {
                binding.btnProceed.visibility = View.GONE
                binding.btnProceed.visibility = View.GONE
                binding.layTagetDate.visibility = View.VISIBLE
            }
            R.id.btnSubmit -> taskValidation()
            R.id.edtAttachFile -> {
                // onActivityResult sets the "File Attached" text. The comparison ignores case, so
                // the "file attached" text from someActivityResultLauncher also triggers the
                // confirmation before the picker reopens.
                if (binding.edtAttachFile.getText().toString()
                        .equals("File Attached", ignoreCase = true)
                ) {
                    AlertDialog.Builder(requireContext())
                        .setTitle("Send Reminder")
                        .setCancelable(false)
                        .setMessage("Are you sure to Replace it ?")
                        .setPositiveButton(
                            "Yes"
                        ) { dialog, which ->
                            openFile(MediaStore.Files.getContentUri("external"))
                        }
                        .setNegativeButton(
                            "No"
                        ) { dialog, which ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    openFile(MediaStore.Files.getContentUri("external"))
                }
            }
            // The camera opens only if some activity can handle the capture intent; otherwise the
            // tap does nothing. Without an output URI the capture returns a small bitmap in the
            // "data" extra, which onActivityResult reads.
            R.id.edtCapturePhoto -> {
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val cameraActivity = context?.let {
                    captureIntent.resolveActivity(it.packageManager)
                }
                if (cameraActivity != null) {
                    startActivityForResult(captureIntent, REQ_PHOTO)
                }
            }
            // One tap opens both dialogs. onDateSet writes only the companion fields, and the time
            // callback sets the field text from them.
            R.id.edtTrgetDate -> {

                var newFragment = DatePickerFragment(binding.edtTrgetDate)
                // The cast requires the host activity to be an AppCompatActivity; any other host
                // throws here.
                newFragment.show((activity as AppCompatActivity?)!!.supportFragmentManager, "datePicker")
                show_Timepicker()
            }
        }
    }

    fun openFile(pickerInitialUri: Uri) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri)
        startActivityForResult(intent, REQ_FILE)
    }

    /**
     * Checks run in order: task text, then date, then client name and number when the client box
     * is checked. The first failure shows its error and stops.
     */
    private fun taskValidation() {
        val taskDetail = binding.edtTask.text.toString()
        val enteredTitle = binding.autocomplete.text.toString()
        // An empty title is sent as "No Title", and assignTask then saves that string among the
        // local titles.
        val TaskTitle = if (enteredTitle.isEmpty()) "No Title" else enteredTitle
        // When skip is checked, the placeholder is written into TARGET_DATE, because assignTask
        // sends TARGET_DATE and not the field text.
        val date = if (binding.rdSkip.isChecked) {
            TARGET_DATE = "0000-00-00 00:00:00"
            TARGET_DATE
        } else binding.edtTrgetDate.text.toString()
        if (taskDetail.isEmpty()) binding.edtTask.error = "Enter Task" else if (date.isEmpty()) binding.edtTrgetDate.error =
            "Enter Target Date" else if (binding.cbClient.isChecked) {
            val clintName = binding.edtCllientName.text.toString()
            val clientAddress = binding.edtAdddress.text.toString()
            val clientNumber = binding.edtNumber.text.toString()
            if (clintName.isEmpty()) {

                AppConstant.showMessage(context, "Enter Name", "")
            } else if (clientNumber.isEmpty() || clientNumber.length < 10) {
                AppConstant.showMessage(context, "Enter Valid Number", "")
            } else {
                // otp_flag is "YES" only for tasks with a client; the other call uses the default
                // "NO".
                assignTask(TaskTitle, taskDetail, clintName, clientAddress, clientNumber, "YES")
            }
        } else assignTask(TaskTitle, taskDetail, "", "", "")
    }

    /**
     * The dialog uses 24-hour mode and starts at mHour and mMinute, which each pick updates.
     */
    fun show_Timepicker() {
        val timePickerDialog = TimePickerDialog(
            context,
            { view, hourOfDay, minute ->
                mHour = hourOfDay
                mMinute = minute
                var time = String.format("%02d:%02d", hourOfDay, minute)
                // The time follows the date the date picker last stored, replacing any earlier
                // time, so both fields must already hold a date for the result to be complete.
                // Picking 9 and 7 gives "09:07", making TARGET_DATE "<year>-03-05 09:07:00" and
                // TARGET_DATE_SHOWN "05/03/<year> 09:07:00".
                TARGET_DATE_SHOWN = TARGET_DATE_SHOWN.split(" ")[0] + " " + time + ":00"
                TARGET_DATE = TARGET_DATE.split(" ")[0] + " " + time + ":00"
                binding.edtTrgetDate.setText(TARGET_DATE_SHOWN)
            },
            mHour,
            mMinute,
            true
        )
        timePickerDialog.show()
    }


    /**
     * Sends the photo as the multipart part "file" and the task ID as a text part. After a
     * successful response it uploads the document if one is set, or else sends the notification.
     */
    @Throws(IOException::class)
    private fun sendImages(taskID: String, path: String) {
        val file = File(path)
        val requestFile =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val req = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), taskID)

        apicall.updateTaskImage(req, "asia/kolkata", body).enqueue(object :
            Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    Toast.makeText(context, "sucess", Toast.LENGTH_SHORT).show()
                    if (!mFilePath.equals(
                            "NA",
                            ignoreCase = true
                        )
                    ) {
                        try {
                            sendFile(taskID, mFilePath)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        sendTaskNotification(taskID)
                    }
                } else {
                    Toast.makeText(context, "Fail", Toast.LENGTH_SHORT).show()
                }
            }

            // A transport failure ends here, so no document upload or notification follows.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }
        })
    }

    /**
     * UploadRequestBody reports progress to this fragment through onProgressUpdate while the
     * document is streamed, and success moves on to the notification step.
     */
    private fun sendFile(taskID: String, path: String?) {
        val req = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), taskID)
        val body: MultipartBody.Part
        val file = File(path)
        val fileBody = UploadRequestBody(file, "file", this)

        body = MultipartBody.Part.createFormData("file", file.name, fileBody)
        apicall.updateTaskDocument(req, "asia/kolkata", body).enqueue(object :
            Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    Toast.makeText(context, "Successn", Toast.LENGTH_SHORT).show()
                    sendTaskNotification(taskID)
                } else {
                    Toast.makeText(context, "Fail", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }
        })
    }

    /**
     * Builds the form fields for the task request. The deadline comes from TARGET_DATE, and the
     * assignee comes from the ALLOCATED_TO argument, or an empty string if it is missing.
     */
    private fun assignTask(
        title: String,
        task: String,
        cName: String,
        cAddres: String,
        cNumber: String,
        otp_flag: String = "NO"
    ) {
        val pd = SpotsDialog(context)
        pd.show()
        val map = HashMap<String, String>()
        map["orgID"] = InternalStorage.getmInstance(context).orgId
        map["createdby_id"] = InternalStorage.getmInstance(context).userId
        map["allocated_to"] = arguments?.getString("ALLOCATED_TO") ?: ""
        map["deadline_time"] = TARGET_DATE
        map["timezone"] = AppConstant.getTimeZone()
        map["alert_task"] = "YES"
        map["alert_type"] = "YES"
        map["title"] = title
        map["task_detail"] = task
        map["otp_flag"] = otp_flag
        map["client_name"] = cName
        map["client_address"] = cAddres
        map["client_mobile"] = cNumber
        // The title is stored locally before the request is sent, so it is kept for autocomplete
        // even if the request fails.
        if (!db!!.isTitleExist(title)) {
            db!!.addTitle(title)
        }
        apicall.assignTask(map).enqueue(object : Callback<AssignTask?> {
            override fun onResponse(call: Call<AssignTask?>, response: Response<AssignTask?>) {
                // The progress dialog closes on both a response and a failure.
                pd.dismiss()
                if (response.isSuccessful) {
                    Toast.makeText(context, response.body()!!.message, Toast.LENGTH_SHORT).show()
                    if (response.body()!!.status.equals("success", ignoreCase = true)) {
                        try {
                            // Exactly one branch starts the chain. A photo comes first, and
                            // sendImages continues with the document itself; otherwise the
                            // document, otherwise just the notification.
                            if (!mImagePath.equals("NA", ignoreCase = true)) {
                                sendImages(response.body()!!.task_id, mImagePath)
                            } else if (!mFilePath.equals("NA", ignoreCase = true)) {
                                sendFile(response.body()!!.task_id, mFilePath)

                            } else {
                                sendTaskNotification(response.body()!!.task_id)
                            }
                            // Navigation happens right after the uploads start, without waiting
                            // for them. The back stack entry lets Back return to this form.
                            val transaction = activity!!.supportFragmentManager.beginTransaction()
                            transaction.replace(R.id.frame, DashboardFragment())
                                .addToBackStack("fragment")
                            transaction.commit()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<AssignTask?>, t: Throwable) {
                pd.dismiss()
            }
        })
    }

    private fun replaceFragment(fragment: Fragment) {}

    /**
     * Last step of the chain. It notifies the same ALLOCATED_TO user with the server's task ID,
     * and both outcomes lead to the same call.
     */
    private fun sendTaskNotification(taskID: String) {
        val map = HashMap<String, String>()
        map["userID"] = arguments?.getString("ALLOCATED_TO") ?: ""
        map["task_id"] = taskID
        map["timezone"] = AppConstant.getTimeZone()
        apicall.sendTaskNotification(map).enqueue(object : Callback<CommonResponce?> {
            override fun onResponse(
                call: Call<CommonResponce?>,
                response: Response<CommonResponce?>
            ) {
                replaceFragment(DashboardFragment())
            }

            override fun onFailure(call: Call<CommonResponce?>, t: Throwable) {
                replaceFragment(DashboardFragment())
            }
        })
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A photo result takes the thumbnail bitmap, saves it through getImageUri, and keeps the
        // resolved path for sendImages.
        if (requestCode == REQ_PHOTO) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val extras = data.extras
                val imageBitmap = extras!!["data"] as Bitmap?
                mImagePath = Commons.getPath(
                    getImageUri(activity, imageBitmap),
                    context
                )
                binding.edtCapturePhoto.setText("Photo Attached")
            }
        } else if (requestCode == REQ_FILE && resultCode == Activity.RESULT_OK) {
            selectedFileUri =
                data?.getData()
            // A cancelled picker keeps the earlier file.
            mFilePath = Commons.getPath(selectedFileUri, context)
            binding.edtAttachFile.setText("File Attached")
        } else if (requestCode == REQ_CODE_SPEECH) {
            val results =
                data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (results != null) {
                // The first result is the recognizer's best match. It is appended after a space,
                // so "Call" plus "client" becomes "Call client", and the cursor then moves to the
                // end.
                binding.edtTask.setText(binding.edtTask.text.toString() + " " + results[0])
                binding.edtTask.setSelection(binding.edtTask.text.length)
            }
        }
    }

    /**
     * insertImage saves the bitmap to the shared image collection under the title "Title" and
     * returns its content URI as a string, which is parsed here.
     */
    private fun getImageUri(
        applicationContext: Context?,
        photo: Bitmap?
    ): Uri {
        val bytes = ByteArrayOutputStream()
        photo!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path =
            MediaStore.Images.Media.insertImage(context?.contentResolver, photo, "Title", null)
        return Uri.parse(path)
    }

    //Show speech to text dialog
    fun promptSpeechInput(REQ_TYPE: Int) {
        // Free-form mode suits dictation of arbitrary task text, and the device's default locale
        // picks the recognition language.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        // Devices without a speech recognizer throw ActivityNotFoundException, which is turned
        // into a short toast.
        try {
            startActivityForResult(intent, REQ_TYPE)
        } catch (a: ActivityNotFoundException) {
            Toast.makeText(
                context,
                getString(R.string.speech_not_supported),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A date dialog for the target date. Callers use the secondary constructor, and the system
     * uses the no-argument one when it recreates the dialog.
     */
    class DatePickerFragment() : DialogFragment(),
        DatePickerDialog.OnDateSetListener {
        /**
         * Set only through the secondary constructor.
         */
        lateinit var editText: EditText

        constructor(editText: EditText) : this() {
            this.editText = editText
        }

        /** A picker the system recreates has lost its date field, so it closes. */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null) dismiss()
        }
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]

            // Create a new instance of DatePickerDialog and return it
            val picker = DatePickerDialog(requireContext(), this, year, month, day)
            // Setting the minimum date to now blocks past days while keeping today selectable.
            picker.datePicker.minDate = System.currentTimeMillis()
            return picker
        }

        /**
         * The month arrives zero-based, so 1 is added, and DecimalFormat("00") pads to two digits.
         * Day 5 and month 2 give "05/03/<year>" and "<year>-03-05". Any earlier time is dropped,
         * so the time must be picked afterwards.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val formatter = DecimalFormat("00")
            TARGET_DATE_SHOWN =
                (formatter.format(day.toDouble()) + "/"
                        + formatter.format((month + 1).toDouble()) + "/"
                        + year)
            TARGET_DATE =
                year.toString() + "-" + formatter.format((month + 1).toDouble()) + "-" + formatter.format(
                    day.toDouble()
                )
        }
    }

    /**
     * The companion fields outlive the fragment, so a later form starts with the last stored
     * values until the pickers or the skip option overwrite them.
     */
    companion object {
        /**
         * Shared across instances and written by DatePickerFragment: TARGET_DATE holds
         * "yyyy-MM-dd[ HH:mm:ss]" for the server, and TARGET_DATE_SHOWN holds "dd/MM/yyyy[ HH:mm:ss]"
         * for display.
         */
        var TARGET_DATE = ""
        var TARGET_DATE_SHOWN = ""
    }

    /**
     * Receives upload percentages from sendFile's request body; the body is empty, so no progress
     * is shown.
     */
    override fun onProgressUpdate(percentage: Int) {
    }
}
