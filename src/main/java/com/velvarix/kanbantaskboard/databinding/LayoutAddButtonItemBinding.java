/*
 * Binds layout_add_button_item, whose only bound view is its FrameLayout root. inflate creates the
 * layout, and bind wraps the root without any child lookup.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvarix.kanbantaskboard.R;

/**
 * Holds the views of layout_add_button_item; it names no view but its root.
 */
public final class LayoutAddButtonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutAddButtonItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the FrameLayout root is returned; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddButtonItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is rejected here with a NullPointerException
    // whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root other than a FrameLayout fails this cast.
    return new LayoutAddButtonItemBinding((FrameLayout) rootView);
  }
}
