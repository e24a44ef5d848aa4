/*
 * Binds the no-internet layout: a LinearLayout root containing an ImageView, an imported
 * RippleBackground and a RelativeLayout. bind checks the three children in order and builds the
 * instance only when all are found. Both inflate overloads end in bind.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skyfishjy.library.RippleBackground;
import com.valmetro.taskmanagmentapp.R;

public final class FragmentNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerImage;

  /**
   * Typed as RippleBackground, so the view with id content must be that class or a subclass. The
   * generic findViewById result is cast on assignment, and a different view type there throws
   * ClassCastException.
   */
  @NonNull
  public final RippleBackground content;

  @NonNull
  public final RelativeLayout layNoInternet;

  private FragmentNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerImage, @NonNull RippleBackground content,
      @NonNull RelativeLayout layNoInternet) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.content = content;
    this.layNoInternet = layNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_internet, parent, false);
    // attachToParent set to true needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoInternetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.centerImage;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layNoInternet;
      RelativeLayout layNoInternet = rootView.findViewById(id);
      if (layNoInternet == null) {
        break missingId;
      }

      return new FragmentNoInternetBinding((LinearLayout) rootView, centerImage, content,
          layNoInternet);
    }
    // The exception is a NullPointerException carrying the resource name, for example ending in
    // id/content if the RippleBackground is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
