/*
 * Binds the fragment_check_scheduled layout. bind finds a RecyclerView, a SearchableSpinner and a
 * title TextView under the LinearLayout root, and either inflate overload inflates the layout
 * first and then delegates to bind. The first missing ID aborts with a NullPointerException naming
 * it, so a built instance always holds all three views.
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

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.valmetro.taskmanagmentapp.R;

public final class FragmentCheckScheduledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvScheduld;

  /**
   * Found under R.id.sp_emp.
   */
  @NonNull
  public final SearchableSpinner spEmp;

  @NonNull
  public final TextView tvTitle;

  private FragmentCheckScheduledBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvScheduld, @NonNull SearchableSpinner spEmp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvScheduld = rvScheduld;
    this.spEmp = spEmp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckScheduledBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If rvScheduld exists but sp_emp does not, the break leaves id at R.id.sp_emp and the message
    // names that entry.
    missingId: {
      id = R.id.rvScheduld;
      RecyclerView rvScheduld = rootView.findViewById(id);
      if (rvScheduld == null) {
        break missingId;
      }

      id = R.id.sp_emp;
      SearchableSpinner spEmp = rootView.findViewById(id);
      if (spEmp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the inflated root has another
      // type.
      return new FragmentCheckScheduledBinding((LinearLayout) rootView, rvScheduld, spEmp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
