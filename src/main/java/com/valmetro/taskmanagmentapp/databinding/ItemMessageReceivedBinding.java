/*
 * Binds the received-message item layout: a ConstraintLayout root with an ImageView and three
 * TextViews. Either inflate overload produces the view tree and passes it to bind. bind finds the
 * four children in order and builds the instance only when all are found; getRoot then returns
 * that same ConstraintLayout.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class ItemMessageReceivedBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout rather than View, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMessageProfile;

  @NonNull
  public final TextView textMessageBody;

  @NonNull
  public final TextView textMessageName;

  @NonNull
  public final TextView textMessageTime;

  private ItemMessageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMessageProfile, @NonNull TextView textMessageBody,
      @NonNull TextView textMessageName, @NonNull TextView textMessageTime) {
    this.rootView = rootView;
    this.imageMessageProfile = imageMessageProfile;
    this.textMessageBody = textMessageBody;
    this.textMessageName = textMessageName;
    this.textMessageTime = textMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's container layout attributes are dropped and nothing is
    // attached; the three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Ids here use underscores (image_message_profile) while fields use camel case
      // (imageMessageProfile). The pairing is made by these lookups, not by matching names.
      id = R.id.image_message_profile;
      ImageView imageMessageProfile = rootView.findViewById(id);
      if (imageMessageProfile == null) {
        break missingId;
      }

      id = R.id.text_message_body;
      TextView textMessageBody = rootView.findViewById(id);
      if (textMessageBody == null) {
        break missingId;
      }

      id = R.id.text_message_name;
      TextView textMessageName = rootView.findViewById(id);
      if (textMessageName == null) {
        break missingId;
      }

      id = R.id.text_message_time;
      TextView textMessageTime = rootView.findViewById(id);
      if (textMessageTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemMessageReceivedBinding((ConstraintLayout) rootView, imageMessageProfile,
          textMessageBody, textMessageName, textMessageTime);
    }
    // If both text_message_name and text_message_time are missing, the message names
    // text_message_name, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
