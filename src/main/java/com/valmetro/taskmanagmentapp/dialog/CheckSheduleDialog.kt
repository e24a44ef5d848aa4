/*
 * Shows the tasks scheduled for one date, lets the user pick a new date, and then opens
 * SetsheduleDialog with the task id, the chosen date and a type taken from this dialog's
 * arguments. onCreateView hands the layout to registerUI, which wires the views, copies the
 * arguments into companion fields and starts a Retrofit request whose successful answer fills the
 * list. The nested DatePickerFragment writes the picked date into SCHEDULE_DATE and the label, and
 * callDailog later reads SCHEDULE_DATE and TASK_ID from there. Because these fields sit in the
 * companion, every instance and the picker share one copy.
 */
package com.valmetro.taskmanagmentapp.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmetro.taskmanagmentapp.R
import com.valmetro.taskmanagmentapp.adapter.ScheduledAdapter
import com.valmetro.taskmanagmentapp.model.Mtask
import com.valmetro.taskmanagmentapp.network_apicall.Apicall
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance
import com.valmetro.taskmanagmentapp.storge.InternalStorage
import com.valmetro.taskmanagmentapp.util.DissmisLitsner
import java.text.DecimalFormat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The listener is not used here but is handed on to SetsheduleDialog in callDailog.
 */
class CheckSheduleDialog(var dissmisLitsner: DissmisLitsner) : DialogFragment() {

    /** The system recreates the dialog with this one; it keeps its arguments but not the listener. */
    constructor() : this(DissmisLitsner { })


    var scheduledAdapter: ScheduledAdapter? = null
    var scheduledList: List<Mtask.Data>? = null


    private var retrofit: Retrofit? = null
    var apicall: Apicall? = null
    private var task_recycler: RecyclerView? = null
    private var tvUserName: TextView? = null
    private var tvScheduleDate: TextView? = null
    private var tvChangeDate: TextView? = null
    private var tvConfirmDate: TextView? = null
    private var cardNotask: CardView? = null

    companion object {
        /**
         * Starts as NA and is replaced from the SCHEDULED_DATE argument, which gives null if that
         * key is absent; after a pick it holds the yyyy-MM-dd form.
         */
        private var SCHEDULE_DATE: String? = "NA"
        private var TASK_ID: String? = ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_check_shedule, container, false)

        registerUI(rootView)
        return rootView
    }

    private fun registerUI(v: View) {

        retrofit = RetroInstance.getClient()
        apicall = retrofit?.create(Apicall::class.java)

        task_recycler = v.findViewById(R.id.task_recycler)
        cardNotask = v.findViewById(R.id.cardNotask)
        task_recycler?.layoutManager = LinearLayoutManager(context)
        task_recycler?.itemAnimator = DefaultItemAnimator()
        task_recycler?.setHasFixedSize(true)

        tvUserName = v.findViewById(R.id.tvUserName)
        tvScheduleDate = v.findViewById(R.id.tvScheduleDate)
        tvChangeDate = v.findViewById(R.id.tvChangeDate)
        tvConfirmDate = v.findViewById(R.id.tvConfirmDate)

        // requireArguments throws IllegalStateException when the dialog was shown without
        // arguments. DATE is only displayed, while SCHEDULED_DATE is what the request and the next
        // dialog use.
        val date: String? = requireArguments().getString("DATE")
        SCHEDULE_DATE = requireArguments().getString("SCHEDULED_DATE")
        TASK_ID = requireArguments().getString("TASK_ID")


        tvScheduleDate?.text = date


        // The picker is shown on the activity's fragment manager and is given the label itself, so
        // it overwrites the text directly.
        tvChangeDate?.setOnClickListener(View.OnClickListener {

            DatePickerFragment(tvScheduleDate).show(
                requireActivity().supportFragmentManager,
                "datePicker"
            );
        })


        tvConfirmDate?.setOnClickListener {
            dialog!!.dismiss()
            callDailog()
        }


        // The list is requested only here; a date picked later changes the label and SCHEDULE_DATE
        // but sends no new request.
        getScheduledTask(date)


    }


    class DatePickerFragment(var textView: TextView?) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        /** The system recreates a picker with this one; having lost its date field, it closes. */
        constructor() : this(null)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null) dismiss()
        }


        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance();
            val year =
                c.get(Calendar.YEAR); // Returns the value of the given calendar field. This indicates YEAR
            val month = c.get(Calendar.MONTH); // This indicates MONTH
            val day = c.get(Calendar.DATE); // This indicates DATE

            // Create a new instance of DatePickerDialog and return it
            val datePickerDialog =
                DatePickerDialog(
                    requireActivity(),
                    this,
                    year,
                    month,
                    day
                )
            // Past days are disabled, while today stays selectable because the minimum is the
            // current moment within it.
            datePickerDialog.datePicker.setMinDate(System.currentTimeMillis())

            return datePickerDialog
        }

        override fun onDateSet(
            view: DatePicker,
            year: Int,
            month: Int,
            day: Int
        ) { // Here we get view as like of date, month and year argument. Note : + 1 need to add on month
            // The pattern pads to two digits, and month is zero-based, hence the +1: day 5 with
            // month 2 gives the label 05/03/year and SCHEDULE_DATE year-03-05.
            val decimalFormat = DecimalFormat("00")
            val txtDate =
                decimalFormat.format(day.toDouble()) + "/" + decimalFormat.format((month + 1).toDouble()) + "/" + year

            SCHEDULE_DATE = year.toString() + "-" + decimalFormat.format((month + 1).toDouble()) + "-" + decimalFormat.format((day).toDouble())

            textView!!.text = txtDate
            dismiss()
        }
    }


    private fun getScheduledTask(s_date: String?) {

        // Tasks are queried by the stored org and user ids and by SCHEDULE_DATE.
        apicall!!.getScheduledTask(
            InternalStorage.getmInstance(context).orgId,
            InternalStorage.getmInstance(context).userId, SCHEDULE_DATE
        ).enqueue(object :
            Callback<Mtask> {
            override fun onResponse(call: Call<Mtask>, response: Response<Mtask>) {

                // Only a successful HTTP response whose status equals success, ignoring case,
                // hides the no-task card and shows the list; any other answer leaves the views as
                // they were.
                if (response.isSuccessful) {

                    if ((response.body()!!.status).equals("success", true)) {


                        scheduledList = response.body()!!.data


                        cardNotask!!.visibility = View.GONE
                        scheduledAdapter =
                            ScheduledAdapter(
                                scheduledList,
                                context,
                                "CHEKED_SCHEDULE"
                            )
                        task_recycler!!.adapter = scheduledAdapter

                    }


                }


            }

            override fun onFailure(call: Call<Mtask>, t: Throwable) {


            }
        })

    }

    /**
     * The arguments take the task id and date from the companion fields, so a date picked in
     * DatePickerFragment reaches the next dialog.
     */
    private fun callDailog() {
        val setsheduleDialog = SetsheduleDialog(dissmisLitsner)


        val args = Bundle()
        args.putString("TASK_ID", TASK_ID)
        args.putString("SCHEDULED_DATE", SCHEDULE_DATE)
        args.putString("TYPE", requireArguments().getString("TYPE"))
        setsheduleDialog.setArguments(args)

        // Any fragment already tagged dialog1 is removed in the same transaction, and the back
        // stack entry lets Back undo the show, which commits the transaction.
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        val prev = requireActivity().supportFragmentManager.findFragmentByTag("dialog1")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        setsheduleDialog.show(ft, "dialog1")
    }


    override fun onResume() {
        super.onResume()
    }


    /**
     * Every dismissal opens SetsheduleDialog, except when the screen is being recreated: the
     * restored dialog goes on instead.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipping after state is saved also keeps the commit in callDailog from throwing
        // IllegalStateException.
        if (!isStateSaved) callDailog()
    }


}
