/*
 * Holds direct references to the dashboard layout's RelativeLayout root and its seven LinearLayout
 * sections, so callers need no repeated findViewById calls. Both inflate overloads end in bind,
 * which looks every section up once and then either builds an instance or throws, so an instance
 * never holds a missing view.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layArchive;

  @NonNull
  public final LinearLayout layAssignTask;

  @NonNull
  public final LinearLayout layAssignToTeam;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCheckShedule;

  @NonNull
  public final LinearLayout layMyTask;

  @NonNull
  public final LinearLayout layReport;

  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layArchive, @NonNull LinearLayout layAssignTask,
      @NonNull LinearLayout layAssignToTeam, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layCheckShedule, @NonNull LinearLayout layMyTask,
      @NonNull LinearLayout layReport) {
    this.rootView = rootView;
    this.layArchive = layArchive;
    this.layAssignTask = layAssignTask;
    this.layAssignToTeam = layAssignToTeam;
    this.layBottom = layBottom;
    this.layCheckShedule = layCheckShedule;
    this.layMyTask = layMyTask;
    this.layReport = layReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If it were told to attach, it would return the
    // parent rather than the layout's own root, and bind would search and cast the wrong view. The
    // parent, when given, only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layArchive;
      LinearLayout layArchive = rootView.findViewById(id);
      if (layArchive == null) {
        break missingId;
      }

      id = R.id.layAssignTask;
      LinearLayout layAssignTask = rootView.findViewById(id);
      if (layAssignTask == null) {
        break missingId;
      }

      id = R.id.layAssignToTeam;
      LinearLayout layAssignToTeam = rootView.findViewById(id);
      if (layAssignToTeam == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = rootView.findViewById(id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCheckShedule;
      LinearLayout layCheckShedule = rootView.findViewById(id);
      if (layCheckShedule == null) {
        break missingId;
      }

      id = R.id.layMyTask;
      LinearLayout layMyTask = rootView.findViewById(id);
      if (layMyTask == null) {
        break missingId;
      }

      id = R.id.layReport;
      LinearLayout layReport = rootView.findViewById(id);
      if (layReport == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDashboardBinding((RelativeLayout) rootView, layArchive, layAssignTask,
          layAssignToTeam, layBottom, layCheckShedule, layMyTask, layReport);
    }
    // The id holds the first lookup that failed. For example, if both layBottom and layReport are
    // absent, the message names layBottom because it is checked first. The name comes back in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
