/*
 * Gives typed access to the dialog_check_shedule layout: a RelativeLayout root with a CardView,
 * two LinearLayouts, a RecyclerView and five TextViews. inflate builds the tree and hands its root
 * to bind. bind looks up the nine views by id in a fixed order and passes them with the root to a
 * private constructor that stores them in final fields. If any id is absent, bind stops at the
 * first one and throws a NullPointerException with its resource name. A returned object therefore
 * always has all nine fields set.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

/**
 * getRoot returns the top view as a RelativeLayout; the public fields give direct access to the
 * nine views that bind found.
 */
public final class DialogCheckSheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardNotask;

  @NonNull
  public final LinearLayout layButtom;

  @NonNull
  public final LinearLayout layHeder;

  @NonNull
  public final RecyclerView taskRecycler;

  @NonNull
  public final TextView tvChangeDate;

  @NonNull
  public final TextView tvConfirmDate;

  @NonNull
  public final TextView tvScheduleDate;

  @NonNull
  public final TextView tvTite;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private DialogCheckSheduleBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardNotask,
      @NonNull LinearLayout layButtom, @NonNull LinearLayout layHeder,
      @NonNull RecyclerView taskRecycler, @NonNull TextView tvChangeDate,
      @NonNull TextView tvConfirmDate, @NonNull TextView tvScheduleDate, @NonNull TextView tvTite,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cardNotask = cardNotask;
    this.layButtom = layButtom;
    this.layHeder = layHeder;
    this.taskRecycler = taskRecycler;
    this.tvChangeDate = tvChangeDate;
    this.tvConfirmDate = tvConfirmDate;
    this.tvScheduleDate = tvScheduleDate;
    this.tvTite = tvTite;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckSheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckSheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root even when
    // parent is given. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_check_shedule, parent, false);
    // Attaching is a separate step, so a true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckSheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Nine lookups run in the order written, from cardNotask down to tvUserName. For example, if
    // tvConfirmDate is the first absent id, the break leaves id as R.id.tvConfirmDate, and
    // tvScheduleDate, tvTite and tvUserName are not searched.
    missingId: {
      id = R.id.cardNotask;
      CardView cardNotask = rootView.findViewById(id);
      if (cardNotask == null) {
        break missingId;
      }

      id = R.id.layButtom;
      LinearLayout layButtom = rootView.findViewById(id);
      if (layButtom == null) {
        break missingId;
      }

      id = R.id.layHeder;
      LinearLayout layHeder = rootView.findViewById(id);
      if (layHeder == null) {
        break missingId;
      }

      id = R.id.task_recycler;
      RecyclerView taskRecycler = rootView.findViewById(id);
      if (taskRecycler == null) {
        break missingId;
      }

      id = R.id.tvChangeDate;
      TextView tvChangeDate = rootView.findViewById(id);
      if (tvChangeDate == null) {
        break missingId;
      }

      id = R.id.tvConfirmDate;
      TextView tvConfirmDate = rootView.findViewById(id);
      if (tvConfirmDate == null) {
        break missingId;
      }

      id = R.id.tvScheduleDate;
      TextView tvScheduleDate = rootView.findViewById(id);
      if (tvScheduleDate == null) {
        break missingId;
      }

      id = R.id.tvTite;
      TextView tvTite = rootView.findViewById(id);
      if (tvTite == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new DialogCheckSheduleBinding((RelativeLayout) rootView, cardNotask, layButtom,
          layHeder, taskRecycler, tvChangeDate, tvConfirmDate, tvScheduleDate, tvTite, tvUserName);
    }
    // id still holds the failed lookup, so the exception message names that view rather than a
    // later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
