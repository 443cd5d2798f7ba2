/*
 * Binds fragment_settings to its ConstraintLayout root and six children: edit-profile and privacy
 * TextViews, a customBanner CardView, a CircleImageView avatar, and the user job and name
 * TextViews. inflate creates the layout and passes its root to bind. bind looks up the six ids in
 * field order and builds the binding only when every one is found below the root.
 * findChildViewById returns each view as the declared field type, so a view of another class under
 * one of these ids fails with ClassCastException.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import com.velvarix.kanbantaskboard.R;

/**
 * Holds the views of fragment_settings.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final CardView customBanner;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userJob;

  @NonNull
  public final TextView userName;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEditProfile,
      @NonNull TextView btnPrivacy,
      @NonNull CardView customBanner,
      @NonNull CircleImageView userAvatar,
      @NonNull TextView userJob,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnPrivacy = btnPrivacy;
    this.customBanner = customBanner;
    this.userAvatar = userAvatar;
    this.userJob = userJob;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that the layout root is returned. Attaching is a
    // separate add that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnEditProfile;
      TextView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.customBanner;
      CardView customBanner = ViewBindings.findChildViewById(rootView, id);
      if (customBanner == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      // The avatar must be a CircleImageView from the hdodenhof circleimageview library to match
      // this field's type.
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userJob;
      TextView userJob = ViewBindings.findChildViewById(rootView, id);
      if (userJob == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnEditProfile, btnPrivacy, customBanner, userAvatar, userJob, userName);
    }
    // Example: if only userJob is absent, the lookups pass btnEditProfile through userAvatar, and
    // the message names "<package>:id/userJob".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
