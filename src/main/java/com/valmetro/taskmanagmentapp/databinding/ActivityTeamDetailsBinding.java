/*
 * Gives typed access to the activity_team_details layout: a LinearLayout root with one
 * RecyclerView and three TextViews. inflate builds the tree and hands its root to bind. bind finds
 * each view by id in a fixed order and passes them to a private constructor that stores them in
 * final fields. The first id not found stops bind with a NullPointerException naming it, so a
 * returned object has all four fields set.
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

public final class ActivityTeamDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView taskRecycler;

  @NonNull
  public final TextView tvAssignby;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances exist only through bind, which passes views it has already checked for
   * null.
   */
  private ActivityTeamDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView taskRecycler, @NonNull TextView tvAssignby, @NonNull TextView tvTask,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.taskRecycler = taskRecycler;
    this.tvAssignby = tvAssignby;
    this.tvTask = tvTask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not the parent. A true
    // attachToParent adds that root to parent below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_team_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Search order decides what is reported. For example, if tvAssignby and tvTitle are both
    // absent, the break at tvAssignby leaves id as R.id.tvAssignby, and tvTask and tvTitle are
    // never searched.
    missingId: {
      id = R.id.task_recycler;
      RecyclerView taskRecycler = rootView.findViewById(id);
      if (taskRecycler == null) {
        break missingId;
      }

      id = R.id.tvAssignby;
      TextView tvAssignby = rootView.findViewById(id);
      if (tvAssignby == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown.
      return new ActivityTeamDetailsBinding((LinearLayout) rootView, taskRecycler, tvAssignby,
          tvTask, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
