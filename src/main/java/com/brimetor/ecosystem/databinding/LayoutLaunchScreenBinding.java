/*
 * Binds the launch-screen layout, a RelativeLayout root holding one required ProgressBar. inflate
 * builds the layout and bind verifies the bar exists, throwing a NullPointerException with its
 * resource name when it does not.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.ecosystem.R;

/**
 * A view binding class for the layout {@code R.layout.layout_launch_screen}.
 * <p>
 * To use this class:
 * <pre>
 * {@code LayoutLaunchScreenBinding binding = LayoutLaunchScreenBinding.inflate(layoutInflater);
 * View rootView = binding.getRoot();
 * }
 * </pre>
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class LayoutLaunchScreenBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only required child; bind refuses to build a binding without it.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called solely from bind after the progress bar has been found.
   */
  private LayoutLaunchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLaunchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLaunchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; the optional addView makes the returned root the launch
    // layout rather than parent.
    View root = inflater.inflate(R.layout.layout_launch_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLaunchScreenBinding bind(@NonNull View rootView) {
    // A single lookup, so the failure path is inline rather than a labelled block.
    int id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Resource name turns the bare integer ID into a readable name for the exception.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with a non-null ProgressBar; the cast fails if the root is not a
    // RelativeLayout.
    return new LayoutLaunchScreenBinding((RelativeLayout) rootView, progressBar);
  }
}
