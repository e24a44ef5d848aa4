/*
 * Wraps the miss-target layout, whose FrameLayout root is the only view this class exposes. Both
 * inflate overloads and bind end in an instance holding just that root.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class FragmentMissTargetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMissTargetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_miss_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissTargetBinding bind(@NonNull View rootView) {
    // No findViewById call runs here, so without this check a null root would pass through the
    // cast and be stored. With the check, a null root fails at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMissTargetBinding((FrameLayout) rootView);
  }
}
