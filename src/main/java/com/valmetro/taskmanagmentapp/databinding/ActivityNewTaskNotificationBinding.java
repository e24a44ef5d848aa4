/*
 * Wraps the root ConstraintLayout of the activity_new_task_notification layout and exposes no
 * child views. Both inflate overloads inflate that layout and pass the result to bind. bind only
 * checks the root for null and casts it.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

import java.util.Objects;

public final class ActivityNewTaskNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps just the root; there are no child fields.
   */
  private ActivityNewTaskNotificationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTaskNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTaskNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added with addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_task_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTaskNotificationBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView for a null argument, before the cast
    // is attempted.
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityNewTaskNotificationBinding((ConstraintLayout) rootView);
  }
}
