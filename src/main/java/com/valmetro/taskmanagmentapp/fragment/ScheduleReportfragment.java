/*
 * Shows a report for one task. When the view is created it sets up two lists and asks the server
 * for the task's remarks. The reply fills a vertical list of remark rows and a horizontal strip of
 * their photos. The TYPE argument picks the endpoint and decides whether an OTP status line can
 * appear. registrUI must run before the request, because the request uses the API client and the
 * views that it creates.
 */
package com.valmetro.taskmanagmentapp.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.adapter.RemarkAdapter;
import com.valmetro.taskmanagmentapp.adapter.ScheduleImageAdapter;
import com.valmetro.taskmanagmentapp.model.ScheduledRemark;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ScheduleReportfragment extends Fragment {
    private RecyclerView rvRemark,rvImage;
    Apicall apicall;
    private Retrofit retrofit;
    RemarkAdapter remarkAdapter;
    List<ScheduledRemark.Data> remarkList;
    /**
     * Created once in registrUI, and setImages appends to it rather than replacing it.
     */
    List<String>imageList;
    TextView tvOtpStaus;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_report_schedule,container,false);
        // Must come before the request: apicall, tvOtpStaus and both RecyclerViews are null until
        // registrUI assigns them.
        registrUI(view);
        getScheduledccRemark();
        getActivity().setTitle("Reports");
        return view;
    }

    private void getScheduledccRemark() {
        HashMap<String,String>hashMap=new HashMap<>();
        hashMap.put("orgID", InternalStorage.getmInstance(getContext()).getOrgId());
        // Needs an arguments bundle holding TASK_ID and TYPE strings; getArguments() is null for a
        // fragment created without one.
        hashMap.put("task_id",getArguments().getString("TASK_ID"));
        Call<ScheduledRemark> call;
        // The match ignores case, so "history" also picks getScheduledRemark; any other TYPE value
        // asks for the completion report.
        if (getArguments().getString("TYPE").equalsIgnoreCase("HISTORY"))
        {
            call=apicall.getScheduledRemark(hashMap);
        }
        else
        {
            call=apicall.getCompetionReport(hashMap);
        }
        // Asynchronous: the callback runs after onCreateView has already returned the still-empty
        // view.
        call.enqueue(new Callback<ScheduledRemark>() {
            @Override
            public void onResponse(Call<ScheduledRemark> call, Response<ScheduledRemark> response) {
                // A reply after the user has left this screen has nothing to show.
                if (getContext() == null) return;
                // Non-2xx replies are dropped with nothing shown.
                if (response.isSuccessful())
                {
                    // A status other than "success" (compared ignoring case) shows the toast and
                    // leaves both lists empty.
                    if (response.body().getStatus().equalsIgnoreCase("success"))
                    {
                        remarkList=response.body().getData();
                        // Only completion reports can show the OTP line; if otp_flag is not "YES",
                        // the view keeps the visibility it was inflated with.
                        if (!getArguments().getString("TYPE").equalsIgnoreCase("HISTORY")) {
                            if (response.body().getOtp_flag().equalsIgnoreCase("YES")) {
                                tvOtpStaus.setVisibility(View.VISIBLE);
                                tvOtpStaus.setText("OTP STATUS : "+response.body().getOtpstatus());
                            }
                        }
                        // The TYPE string is passed on so the adapter gets the same mode that
                        // chose the endpoint.
                        remarkAdapter=new RemarkAdapter(remarkList,getContext(),getArguments().getString("TYPE"));
                        rvRemark.setAdapter(remarkAdapter);
                        setImages(remarkList);
                    }
                    else
                    {
                        Toast.makeText(getContext(),"No Record Found",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Network or parse failures are ignored: no message is shown and the lists stay empty.
            @Override
            public void onFailure(Call<ScheduledRemark> call, Throwable t) {

            }
        });
    }
    public void updateStatusBarColor(String color){// Color string as accepted by Color.parseColor, e.g. #RRGGBB
        // setStatusBarColor exists only from Lollipop, so on older devices the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // Without this flag the window does not draw the status bar background, and the colour
            // set below would not show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Keeps only remarks with a non-empty photo1. For example, photos "a.jpg", "" and "b.jpg" give
     * a strip of two images. A null photo1 would throw here.
     */
    private void setImages(List<ScheduledRemark.Data> remarkList) {
        for (int i=0;i<remarkList.size();i++)
        {
            if (!remarkList.get(i).getPhoto1().isEmpty())
            {
                imageList.add(remarkList.get(i).getPhoto1());
            }
        }
        // A new adapter is attached on each call, wrapping the shared imageList.
        rvImage.setAdapter(new ScheduleImageAdapter(imageList,getContext()));
    }

    private void registrUI(View view) {
        imageList=new ArrayList<>();
        retrofit= RetroInstance.getClient();
        apicall=retrofit.create(Apicall.class);
        tvOtpStaus=view.findViewById(R.id.tvOtpStaus);
        rvRemark=view.findViewById(R.id.rvRemark);
        rvImage=view.findViewById(R.id.rvImage);
        rvRemark.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRemark.setItemAnimator(new DefaultItemAnimator());
        // Declares that the list's own size does not change when its contents change.
        rvRemark.setHasFixedSize(true);
        // Photos scroll sideways in a single row; false keeps the normal start-to-end order.
        rvImage.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
    }
}
