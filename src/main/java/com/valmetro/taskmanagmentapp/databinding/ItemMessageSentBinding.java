/*
 * Binds the sent-message item layout: a ConstraintLayout root with two TextViews. bind finds both
 * in order and constructs the instance only when both exist. The inflate overloads only produce
 * the view tree and pass it on to bind.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class ItemMessageSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textMessageSentTime;

  @NonNull
  public final TextView textSentMessageBody;

  /**
   * Both views are TextViews matched by position. Swapping the time and body arguments would
   * compile and put each text in the other's field.
   */
  private ItemMessageSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textMessageSentTime, @NonNull TextView textSentMessageBody) {
    this.rootView = rootView;
    this.textMessageSentTime = textMessageSentTime;
    this.textSentMessageBody = textSentMessageBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching through the inflater would return the
    // parent, which bind would then cast to ConstraintLayout instead of using the item's own root.
    View root = inflater.inflate(R.layout.item_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Looked up first, so when both TextViews are missing, the exception names
      // text_message_sent_time.
      id = R.id.text_message_sent_time;
      TextView textMessageSentTime = rootView.findViewById(id);
      if (textMessageSentTime == null) {
        break missingId;
      }

      id = R.id.text_sent_message_body;
      TextView textSentMessageBody = rootView.findViewById(id);
      if (textSentMessageBody == null) {
        break missingId;
      }

      return new ItemMessageSentBinding((ConstraintLayout) rootView, textMessageSentTime,
          textSentMessageBody);
    }
    // getResourceName maps the int back to its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
