/*
 * Binds the report-schedule layout: a LinearLayout root with two RecyclerViews and a TextView.
 * Callers inflate through either overload or bind a view they already have. bind returns an
 * instance only when all three children are found, and throws otherwise.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class FragmentReportScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rvImage and rvRemark have the same type and are matched only by position in the constructor
   * call. Swapping those arguments would compile and silently mix the two lists up.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final TextView tvOtpStaus;

  private FragmentReportScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvRemark,
      @NonNull TextView tvOtpStaus) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.rvRemark = rvRemark;
    this.tvOtpStaus = tvOtpStaus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportScheduleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rvImage;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvRemark;
      RecyclerView rvRemark = rootView.findViewById(id);
      if (rvRemark == null) {
        break missingId;
      }

      id = R.id.tvOtpStaus;
      TextView tvOtpStaus = rootView.findViewById(id);
      if (tvOtpStaus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new FragmentReportScheduleBinding((LinearLayout) rootView, rvImage, rvRemark,
          tvOtpStaus);
    }
    // id names the first missing view in the order rvImage, rvRemark, tvOtpStaus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
