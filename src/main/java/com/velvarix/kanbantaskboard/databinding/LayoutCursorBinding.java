/*
 * Wraps an inflated cursor layout whose root is a ConstraintLayout and exposes a count label,
 * three FrameLayout slots and three circular image views as fields. Both inflate overloads end in
 * bind, and callers holding an existing view can call bind directly. bind looks up each child by
 * id in a fixed order and builds the instance through the private constructor, so every field is
 * set once and never changes. If any expected child is absent, bind throws instead of returning a
 * partial binding.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCursorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cursorCount;

  @NonNull
  public final FrameLayout first;

  @NonNull
  public final CircleImageView firstCursor;

  @NonNull
  public final FrameLayout second;

  @NonNull
  public final CircleImageView secondCursor;

  @NonNull
  public final FrameLayout third;

  @NonNull
  public final CircleImageView thirdCursor;

  private LayoutCursorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cursorCount,
      @NonNull FrameLayout first, @NonNull CircleImageView firstCursor,
      @NonNull FrameLayout second, @NonNull CircleImageView secondCursor,
      @NonNull FrameLayout third, @NonNull CircleImageView thirdCursor) {
    this.rootView = rootView;
    this.cursorCount = cursorCount;
    this.first = first;
    this.firstCursor = firstCursor;
    this.second = second;
    this.secondCursor = secondCursor;
    this.third = third;
    this.thirdCursor = thirdCursor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCursorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCursorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is left to addView below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_cursor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCursorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still holding the first missing view's id.
    missingId: {
      id = R.id.cursorCount;
      TextView cursorCount = ViewBindings.findChildViewById(rootView, id);
      if (cursorCount == null) {
        break missingId;
      }

      id = R.id.first;
      FrameLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.firstCursor;
      CircleImageView firstCursor = ViewBindings.findChildViewById(rootView, id);
      if (firstCursor == null) {
        break missingId;
      }

      id = R.id.second;
      FrameLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondCursor;
      CircleImageView secondCursor = ViewBindings.findChildViewById(rootView, id);
      if (secondCursor == null) {
        break missingId;
      }

      id = R.id.third;
      FrameLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.thirdCursor;
      CircleImageView thirdCursor = ViewBindings.findChildViewById(rootView, id);
      if (thirdCursor == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutCursorBinding((ConstraintLayout) rootView, cursorCount, first, firstCursor,
          second, secondCursor, third, thirdCursor);
    }
    // getResourceName gives a name of the form package:id/entry, so if first is present but
    // firstCursor is not, the message ends with id/firstCursor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
