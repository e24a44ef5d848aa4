/*
 * Binds the fragment_archive_list layout. Either inflate overload inflates it and passes the root
 * to bind, which finds the RecyclerView and the title TextView under their IDs and builds the
 * binding with a LinearLayout root. A missing view stops bind with a NullPointerException naming
 * its resource, so every field of a built instance is set.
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

public final class FragmentArchiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArchivelist;

  @NonNull
  public final TextView tvTitle;

  private FragmentArchiveListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvArchivelist, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvArchivelist = rvArchivelist;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is attached by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_archive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If rvArchivelist is found but tvTitle is not, the break leaves id at R.id.tvTitle and the
    // message names that entry.
    missingId: {
      id = R.id.rvArchivelist;
      RecyclerView rvArchivelist = rootView.findViewById(id);
      if (rvArchivelist == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentArchiveListBinding((LinearLayout) rootView, rvArchivelist, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
