/*
 * Shows the signed-in user's tasks in a RecyclerView. The tasks come from the Retrofit Apicall
 * service, queried by organisation id, user id and a sort label picked in a spinner. onViewCreated
 * binds the layout and calls registerUI, which builds the API client, spinner, search box and a
 * first empty adapter; then getTitle loads task titles for a picker and getMyTask loads the tasks.
 * Each successful getMyTask call replaces taskList and installs a new adapter whose callbacks open
 * report screens, show a completion dialog or refetch. Typed search text and picked titles both
 * run filter over taskList, and the matches go into the current adapter. A nested DialogFragment
 * fills an EditText with a picked past date.
 */
package com.valmetro.taskmanagmentapp.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.valmetro.taskmanagmentapp.R
import com.valmetro.taskmanagmentapp.adapter.MyTaskAdpter
import com.valmetro.taskmanagmentapp.adapter.RemarkLitner
import com.valmetro.taskmanagmentapp.databinding.FragmentMyTaskBinding
import com.valmetro.taskmanagmentapp.dialog.CompletionDialog
import com.valmetro.taskmanagmentapp.model.Data
import com.valmetro.taskmanagmentapp.model.Mtask
import com.valmetro.taskmanagmentapp.model.Mytask
import com.valmetro.taskmanagmentapp.network_apicall.Apicall
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance
import com.valmetro.taskmanagmentapp.storge.InternalStorage
import com.valmetro.taskmanagmentapp.util.DissmisLitsner

import dmax.dialog.SpotsDialog

import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Holds the API client, binding, task list and title names as fields shared by the lifecycle
 * callback, the two network calls and the UI listeners. Retrofit delivers enqueue callbacks on the
 * main thread on Android, so those callbacks update these fields and views directly.
 */
class MyTaskFragment : Fragment(R.layout.fragment_my_task) {

    lateinit var retrofit: Retrofit
    /**
     * Replaced by each successful getMyTask, and reset to empty by getTitle, registerUI and at the
     * start of getMyTask. filter always reads the list held here at that moment.
     */
    lateinit var taskList: MutableList<Data>
    lateinit var binding: FragmentMyTaskBinding
    var myTaskAdpter: MyTaskAdpter? = null
    var adapter: ArrayAdapter<String>? = null
    var apicall: Apicall? = null
    var dialog: AlertDialog? = null
    lateinit var titleList: List<Mtask.Data>
    /**
     * Titles shown by openDialog, one per entry of titleList. The elements are nullable because
     * arrayOfNulls creates the array before getTitle's loop fills each slot.
     */
    private var names: Array<CharSequence?> = arrayOf()
    var listView: ListView?=null

    companion object {
        /**
         * Order matters: indexes 0, 1 and 2 are the values the spinner saves as myTaskSort, and
         * the same strings fill the spinner and are sent to the API as the type.
         */
        var  taskChoice = arrayOf("Scheduled date of Tasks","Target date of Tasks","Date of Assigning the Tasks")
    }

    /**
     * registerUI must run first, because it creates apicall and the adapter that getTitle and
     * getMyTask dereference with !!. The two fetches are asynchronous and overlap, each with its
     * own progress dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMyTaskBinding.bind(view)
        registerUI()
        getTitle()
        // The stored sort must be 0, 1 or 2, because it indexes the three-entry taskChoice array.
        // Any other value throws ArrayIndexOutOfBoundsException.
        // The display label itself, not its index, is passed to the API as the type parameter.
        getMyTask(taskChoice[InternalStorage.getmInstance(context).myTaskSort])
        requireActivity().setTitle("My Tasks")
    }

    /**
     * Only acts on API 21 and above, where Window.statusBarColor exists. The string goes through
     * Color.parseColor, so it must be a form that method accepts, such as #RRGGBB, or an
     * IllegalArgumentException is thrown.
     */
    fun updateStatusBarColor(color: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = requireActivity().window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = Color.parseColor(color)
        }
    }

    /**
     * names is only filled in getTitle's success branch. Before that, the picker opens empty.
     */
    fun openDialog(v: View?) {
        val alert = AlertDialog.Builder(requireContext())
        alert.setTitle("")
        // which is the tapped row, so names[which] is the chosen title. It is used as search text,
        // so it matches any task with a field that contains that title, not only the title field.
        alert.setItems(names, DialogInterface.OnClickListener { dialog, which ->
            filter(names[which].toString())
        })
        alert.show()
    }

    fun getMyTask(type: String?) {
        // A fresh empty list, so filter finds no tasks while the request is in flight.
        taskList = ArrayList<Data>()
        // SpotsDialog is an android.app.AlertDialog. Both onResponse and onFailure dismiss it
        // first, so it closes however the call ends.
        val dialog: android.app.AlertDialog =
            SpotsDialog(context)
        dialog.show()
        // The org and user ids are read from InternalStorage at call time; type is one of the
        // taskChoice labels.
        apicall!!.getMyTask( InternalStorage.getmInstance(context).orgId, InternalStorage.getmInstance(context).userId,type)
            .enqueue(object : Callback<Mytask> {
                override fun onResponse(call: Call<Mytask?>, response: Response<Mytask?>) {
                    dialog.dismiss()
                    if (!response.isSuccessful) {
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                    } else {
                        // Success is judged by the body's status text, compared without case, on
                        // top of the HTTP success check.
                        val status = response.body()!!.status
                        // Because the list is cleared first, a non-success status leaves taskList
                        // empty.
                        taskList.clear()
                        if (status.equals("success", ignoreCase = true)) {
                            binding.tvTite!!.visibility = View.GONE
                            taskList = response.body()!!.data as MutableList<Data>
                            // A new adapter is built for each successful load. Unlike the adapter
                            // from registerUI, its reminder and ask-report callbacks do something.
                            myTaskAdpter = MyTaskAdpter(taskList, activity, object : RemarkLitner {
                                // taskID!! and position!! yield a non-null String and Int, so
                                // Kotlin resolves this call to the local onDelete(String, Int)
                                // below rather than back to this override. A null argument throws
                                // here.
                                override fun onDelete(taskID: String?, position: Int?) {
                                    onDelete(taskID!!, position!!)
                                }

                                // Replaces the content of R.id.frame with ScheduleReportfragment
                                // in HISTORY mode; addToBackStack lets Back return to this list.
                                override fun onHistory(taskID: String) {
                                    val reportfragment = ScheduleReportfragment()
                                    val bundle = Bundle()
                                    val ft = activity!!.supportFragmentManager.beginTransaction()
                                    bundle.putString("TASK_ID", taskID)
                                    bundle.putString(
                                        "userID", InternalStorage.getmInstance(context).userId
                                    )
                                    bundle.putString("TYPE", "HISTORY")
                                    reportfragment.arguments = bundle
                                    ft.addToBackStack(null)
                                    ft.replace(R.id.frame, reportfragment)
                                    ft.commit()

                                }

                                override fun onRemider(taskID: String) {
                                    // A reminder only refetches the list with the saved sort;
                                    // taskID is not used.
                                    getMyTask(taskChoice[InternalStorage.getmInstance(context).myTaskSort])
                                }

                                override fun onAskReport(taskID: String) {
                                    // The dismiss listener is empty, so closing the dialog does
                                    // not refresh the list.
                                    val dialog = CompletionDialog(object : DissmisLitsner {
                                        override fun onDissmis() {

                                        }

                                    })
                                    val bundle = Bundle()
                                    bundle.putString("DATE", "date")
                                    bundle.putString("TYPE", "HISTORY")
                                    bundle.putString("otp_flag", "YES")
                                    bundle.putString("TASK_ID", taskID)
                                    dialog.arguments = bundle
                                    val transaction = activity!!.supportFragmentManager.beginTransaction()

                                    // Any fragment already tagged dialog is removed in the same
                                    // transaction, so repeated taps leave a single completion
                                    // dialog. The back stack entry lets Back close it.
                                    val curFragment: Fragment? = activity!!.supportFragmentManager.findFragmentByTag("dialog")
                                    if (null != curFragment) {
                                        transaction.remove(curFragment)
                                    }
                                    transaction.addToBackStack(null)

                                    dialog.show(transaction, "dialog")
                                    Toast.makeText(context,"Intoducing Soon.....",Toast.LENGTH_SHORT).show()
                                }
                                // This is not an interface member. The override above forwards
                                // here, and it ignores both arguments and only reloads the list
                                // with the saved sort.
                                fun onDelete(taskID: String, pos: Int) {

                                    getMyTask(taskChoice[ InternalStorage.getmInstance(context).myTaskSort])
                                }

                                override fun onAssignToOther(taskID: String) {

                                }

                                // Opens ScheduleReportfragment in R.id.frame with the task and
                                // user ids, pushing this list onto the back stack as onHistory
                                // does.
                                override fun onCompetion(taskID: String) {
                                    val reportfragment = ScheduleReportfragment()

                                    val bundle = Bundle()
                                    val ft = activity!!.supportFragmentManager.beginTransaction()
                                    bundle.putString("TASK_ID", taskID)
                                    bundle.putString(
                                        "userID", InternalStorage.getmInstance(context).userId
                                    )

                                    reportfragment.arguments = bundle


                                    bundle.putString("TYPE", "COMPLETION")
                                    ft.addToBackStack(null)
                                    ft.replace(R.id.frame, reportfragment)
                                    ft.commit()
                                }

                                override fun onEditTarget(taskID: String) {

                                }

                            })
                            // Installing the new adapter drops the previous one along with its
                            // callbacks.
                            binding.taskRecycler!!.adapter = myTaskAdpter

                        } else {
                            // A non-success status shows the empty-state text and hands the
                            // adapter already installed a copy of the just-cleared list, so no
                            // rows remain.
                            binding.tvTite!!.visibility = View.VISIBLE
                            myTaskAdpter!!.setUser(ArrayList(taskList))
                        }

                    }
                }

                // A failed call only closes the progress dialog. The adapter keeps its rows, while
                // taskList stays the empty list set at the start, so searches then find nothing.
                override fun onFailure(call: Call<Mytask?>, t: Throwable) {
                    dialog.dismiss()
                }
            })
    }

    private fun checkOtp(tvAssignby: TextView) {
        tvAssignby.text = "Sam you are greate"
    }

    /**
     * Loads the titles for openDialog's picker by user id. A success shows nothing on screen; it
     * only replaces titleList and names.
     */
    fun getTitle() {
        taskList = ArrayList<Data>()
        val dialog: android.app.AlertDialog =
            SpotsDialog(context)
        dialog.show()
        apicall!!.getTitle(InternalStorage.getmInstance(context).userId)
            .enqueue(object : Callback<Mtask> {
                override fun onResponse(call: Call<Mtask?>, response: Response<Mtask?>) {
                    dialog.dismiss()
                    if (!response.isSuccessful) {
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                    } else {
                        val status = response.body()!!.status
                        if (status.equals("success", ignoreCase = true)) {
                            titleList = response.body()!!.data
                            // The array is sized to titleList and filled index by index, so
                            // names[i] is titleList[i].title. A non-success status keeps the
                            // previous names.
                            names = arrayOfNulls<CharSequence>(titleList.size)

                            for (x in titleList.indices) {

                                names[x] = titleList[x].title
                            }

                        }
                    }
                }

                override fun onFailure(call: Call<Mtask?>, t: Throwable) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Sets up, in order, the list, the Retrofit service, the sort spinner, the RecyclerView with a
     * placeholder adapter, the search box and the title picker.
     */
    private fun registerUI() {
        taskList = ArrayList<Data>()
        retrofit = RetroInstance.getClient()
        apicall = retrofit!!.create(Apicall::class.java)
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            taskChoice
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        // Shows the saved sort. The stored value must be 0 to 2, the same range that taskChoice
        // indexes.
        binding.spinner.setSelection(InternalStorage.getmInstance(context).myTaskSort)
        binding.spinner.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
               // Each branch saves the position and then reads it back to pick the label. For
               // example, position 1 stores 1 and fetches with "Target date of Tasks". Any other
               // position does nothing.
               when(position){
                   0-> {
                       InternalStorage.getmInstance(context).saveMytaskSort(0)
                       getMyTask(taskChoice[InternalStorage.getmInstance(context).myTaskSort])
                   }
                   1-> {
                       InternalStorage.getmInstance(context).saveMytaskSort(1)
                       getMyTask(taskChoice[InternalStorage.getmInstance(context).myTaskSort])
                   }
                   2-> {
                       InternalStorage.getmInstance(context).saveMytaskSort(2)
                       getMyTask(taskChoice[InternalStorage.getmInstance(context).myTaskSort])
                   }
               }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        binding.taskRecycler!!.layoutManager = LinearLayoutManager(context)
        binding.taskRecycler!!.itemAnimator = DefaultItemAnimator()
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout.
        binding.taskRecycler!!.setHasFixedSize(true)
        // Placeholder adapter over the empty taskList, in place until a load succeeds. Its
        // reminder, ask-report, assign and edit callbacks are empty; delete, history and
        // completion behave as in getMyTask's adapter.
        myTaskAdpter = MyTaskAdpter(taskList, activity, object : RemarkLitner {
            override fun onDelete(taskID: String?, position: Int?) {
                onDelete(taskID!!, position!!)
            }

            override fun onHistory(taskID: String) {
                val reportfragment = ScheduleReportfragment()
                val bundle = Bundle()
                val ft = activity!!.supportFragmentManager.beginTransaction()
                bundle.putString("TASK_ID", taskID)
                bundle.putString(
                    "userID", InternalStorage.getmInstance(context).userId
                )
                bundle.putString("TYPE", "HISTORY")
                reportfragment.arguments = bundle
                ft.addToBackStack(null)
                ft.replace(R.id.frame, reportfragment)
                ft.commit()

            }

            override fun onRemider(taskID: String) {

            }

            override fun onAskReport(taskID: String) {

            }

            fun onDelete(taskID: String, pos: Int) {

                getMyTask(taskChoice[InternalStorage.getmInstance(context).myTaskSort])
            }

            override fun onAssignToOther(taskID: String) {

            }

            override fun onCompetion(taskID: String) {
                val reportfragment = ScheduleReportfragment()

                val bundle = Bundle()
                val ft = activity!!.supportFragmentManager.beginTransaction()
                bundle.putString("TASK_ID", taskID)
                bundle.putString(
                    "userID", InternalStorage.getmInstance(context).userId
                )

                reportfragment.arguments = bundle


                bundle.putString("TYPE", "COMPLETION")
                ft.addToBackStack(null)
                ft.replace(R.id.frame, reportfragment)
                ft.commit()
            }

            override fun onEditTarget(taskID: String) {

            }

        })
        binding.edtSearchTask.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Filtering runs after every edit. Clearing the box passes an empty string, which
            // every field contains, so all of taskList shows again.
            override fun afterTextChanged(s: Editable) {
                filter(s.toString())
            }

        })
        binding.taskRecycler!!.adapter = myTaskAdpter

        // Tapping the title field opens the picker built from names.
        binding.edtSearTitle.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                openDialog(view)
            }

        })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Keeps a task if any of its task id, detail, title, assigner, deadline, creator id or
     * schedule date contains the text, compared in lower case under the default locale. For
     * example, "rep" matches a task titled "Weekly Report". The matches go to the current adapter
     * as a new list, and an empty result also shows a toast.
     */
    private fun filter(text: String) {
        val filteredlist: MutableList<Data> = ArrayList()
        for (item in taskList!!) {
            if (item.task_id.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault())) ||
                item.task_detail.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault())) ||
                item.task_id.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault())) ||
                item.title.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault())) ||
                item.assigned_by.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault())) ||
                item.deadline_time.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault())) ||
                item.createdby_id.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault())) ||
                item.schedule_date.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault()))
            ) {
                filteredlist.add(item)
            }
        }
        myTaskAdpter!!.setUser(ArrayList(filteredlist))
        if (filteredlist.isEmpty()) {

            Toast.makeText(getContext(), "No Data Matching", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Puts FRAG and TASK_ID in the arguments and swaps the fragment into R.id.frame under the back
     * stack name fragment.
     */
    private fun replaceFragment(fragment: Fragment, frag: String, taskID: String) {
        val bundle = Bundle()
        bundle.putString("FRAG", frag)
        bundle.putString("TASK_ID", taskID)
        fragment.arguments = bundle
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame, fragment)
            .addToBackStack("fragment")
            .commit()
    }

    /**
     * Has a no-argument constructor that the system uses and a second one that takes the target
     * field. Only the second one sets editText.
     */
    class DatePickerFragment() : DialogFragment(),
        DatePickerDialog.OnDateSetListener {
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
            val dialog = DatePickerDialog(requireActivity(), this, year, month, day)
            // Allows only today or earlier; the default selection is today, taken from the
            // Calendar above.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            return dialog
        }

        /**
         * DatePicker gives a zero-based month, hence the +1. DecimalFormat("00") pads each part to
         * two digits, so day 5 with month index 2 gives 05/03/ followed by the year.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val formatter = DecimalFormat("00")
            val dayOfMonth = formatter.format(day.toDouble())
            val monthOfYear = formatter.format((month + 1).toDouble())
            val selectedDate = "$dayOfMonth/$monthOfYear/$year"
            editText.setText(selectedDate)
        }
    }
}
