/*
 * Binds the small basic-info layout, whose only required child is the btnFree button under a
 * LinearLayoutCompat root. ActivityOfferBinding.bind calls bind on the included view, and the two
 * inflate overloads do the same for a freshly inflated root. A missing button raises a
 * NullPointerException naming the ID.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.ecosystem.R;

/**
 * A view binding class for the layout {@code R.layout.layout_basic_info}.
 * <p>
 * To use this class:
 * <pre>
 * {@code LayoutBasicInfoBinding binding = LayoutBasicInfoBinding.inflate(layoutInflater);
 * View rootView = binding.getRoot();
 * }
 * </pre>
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class LayoutBasicInfoBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayoutCompat, so the included view must be this layout's
   * root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnFree;

  private LayoutBasicInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnFree) {
    this.rootView = rootView;
    this.btnFree = btnFree;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional manual addView keeps the returned binding rooted
    // at the inflated view.
    View root = inflater.inflate(R.layout.layout_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasicInfoBinding bind(@NonNull View rootView) {
    // With a single required view no labelled block is needed; the check and the throw sit inline.
    int id = R.id.btnFree;
    Button btnFree = ViewBindings.findChildViewById(rootView, id);
    if (btnFree == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with a non-null button, which the @NonNull field relies on.
    return new LayoutBasicInfoBinding((LinearLayoutCompat) rootView, btnFree);
  }
}
