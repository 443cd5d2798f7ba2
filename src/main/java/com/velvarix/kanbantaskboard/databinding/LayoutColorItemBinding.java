/*
 * Binds layout_color_item, a FrameLayout holding a colorCard view and a selected ImageView.
 * inflate creates the layout, and bind looks up both children below the root, building the binding
 * only when both are present.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

/**
 * Holds the views of layout_color_item.
 */
public final class LayoutColorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View colorCard;

  @NonNull
  public final ImageView selected;

  private LayoutColorItemBinding(@NonNull FrameLayout rootView,
      @NonNull View colorCard,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.colorCard = colorCard;
    this.selected = selected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the FrameLayout root is returned; attachToParent true
    // adds it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.colorCard;
      // colorCard is typed as a plain View, so any view class under this id passes the lookup;
      // only a missing id fails it.
      View colorCard = ViewBindings.findChildViewById(rootView, id);
      if (colorCard == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here.
      return new LayoutColorItemBinding((FrameLayout) rootView, colorCard, selected);
    }
    // Example: a missing selected view gives "Missing required view with ID:
    // <package>:id/selected".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
