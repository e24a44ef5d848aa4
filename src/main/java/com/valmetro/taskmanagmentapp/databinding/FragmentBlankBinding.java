/*
 * Binds the fragment_blank layout, whose root is a ScrollView, to eight child views: a cover
 * ImageView, a RelativeLayout, five TextViews and an ImageButton. The inflate overloads produce
 * the view and pass it to bind. bind resolves each ID in turn and throws a NullPointerException
 * naming the first one absent. getRoot returns the ScrollView itself, so callers get the exact
 * root type without casting.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class FragmentBlankBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot narrows the View return type of ViewBinding and callers need
   * no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView headerCoverImage;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmpID;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView userProfileName;

  /**
   * Found under R.id.user_profile_photo. Four IDs here use underscores (header_cover_image,
   * profile_layout, user_profile_name, user_profile_photo) while the fields use camel case.
   */
  @NonNull
  public final ImageButton userProfilePhoto;

  private FragmentBlankBinding(@NonNull ScrollView rootView, @NonNull ImageView headerCoverImage,
      @NonNull RelativeLayout profileLayout, @NonNull TextView tvDesignation,
      @NonNull TextView tvEmail, @NonNull TextView tvEmpID, @NonNull TextView tvMobile,
      @NonNull TextView userProfileName, @NonNull ImageButton userProfilePhoto) {
    this.rootView = rootView;
    this.headerCoverImage = headerCoverImage;
    this.profileLayout = profileLayout;
    this.tvDesignation = tvDesignation;
    this.tvEmail = tvEmail;
    this.tvEmpID = tvEmpID;
    this.tvMobile = tvMobile;
    this.userProfileName = userProfileName;
    this.userProfilePhoto = userProfilePhoto;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps root equal to the layout's own ScrollView,
    // which the cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Because id is set before every lookup, a layout missing both tvEmail and tvMobile reports
    // only tvEmail, the earlier of the two.
    missingId: {
      id = R.id.header_cover_image;
      ImageView headerCoverImage = rootView.findViewById(id);
      if (headerCoverImage == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      TextView tvDesignation = rootView.findViewById(id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmpID;
      TextView tvEmpID = rootView.findViewById(id);
      if (tvEmpID == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.user_profile_name;
      TextView userProfileName = rootView.findViewById(id);
      if (userProfileName == null) {
        break missingId;
      }

      id = R.id.user_profile_photo;
      ImageButton userProfilePhoto = rootView.findViewById(id);
      if (userProfilePhoto == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eight views have been found.
      return new FragmentBlankBinding((ScrollView) rootView, headerCoverImage, profileLayout,
          tvDesignation, tvEmail, tvEmpID, tvMobile, userProfileName, userProfilePhoto);
    }
    // Converts the ID stored at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
