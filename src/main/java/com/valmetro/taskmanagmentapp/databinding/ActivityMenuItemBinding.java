/*
 * Gives typed access to the root LinearLayout of the activity_menu_item layout, together with its
 * RecyclerView and TextView children. The inflate overloads create the tree from that layout and
 * pass it to bind. bind finds both children by ID before the private constructor stores them, or
 * throws naming the missing one.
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

public final class ActivityMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvScheduld;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private ActivityMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvScheduld, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvScheduld = rvScheduld;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout parameters come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // rvScheduld is checked before tvTitle, so if both are absent only rvScheduld is reported.
    missingId: {
      id = R.id.rvScheduld;
      RecyclerView rvScheduld = rootView.findViewById(id);
      if (rvScheduld == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or the cast throws ClassCastException.
      return new ActivityMenuItemBinding((LinearLayout) rootView, rvScheduld, tvTitle);
    }
    // Example: if rvScheduld exists but tvTitle does not, id is R.id.tvTitle at the break and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
