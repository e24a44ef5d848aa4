/*
 * Gives typed access to the activity_schedule_notification layout: a LinearLayout root with a
 * RecyclerView, taskRecycler, and a TextView, tvTite. inflate creates the tree and passes its root
 * to bind. bind looks up both views by id and builds the instance through a private constructor. A
 * missing view stops bind with a NullPointerException naming its id, so a returned object always
 * has both fields set.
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

public final class ActivityScheduleNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView taskRecycler;

  @NonNull
  public final TextView tvTite;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ActivityScheduleNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView taskRecycler, @NonNull TextView tvTite) {
    this.rootView = rootView;
    this.taskRecycler = taskRecycler;
    this.tvTite = tvTite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent.
    // Attachment is done below when attachToParent is true, and that case requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_schedule_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run task_recycler first, then tvTite. If both are absent, only task_recycler is
    // reported, because the break happens before tvTite is searched.
    missingId: {
      id = R.id.task_recycler;
      RecyclerView taskRecycler = rootView.findViewById(id);
      if (taskRecycler == null) {
        break missingId;
      }

      id = R.id.tvTite;
      TextView tvTite = rootView.findViewById(id);
      if (tvTite == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityScheduleNotificationBinding((LinearLayout) rootView, taskRecycler, tvTite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
