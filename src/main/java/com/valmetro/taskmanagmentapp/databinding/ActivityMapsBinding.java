/*
 * Wraps the root RelativeLayout of the activity_maps layout and exposes no child views. Inflation
 * and binding both end in bind, which only checks for null and casts.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stores the root only; there are no child fields.
   */
  private ActivityMapsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent adds the root afterwards and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this test raises NullPointerException with the
    // message rootView for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check; a root that is not a RelativeLayout throws
    // ClassCastException.
    return new ActivityMapsBinding((RelativeLayout) rootView);
  }
}
