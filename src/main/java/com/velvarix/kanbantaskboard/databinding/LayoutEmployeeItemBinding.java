/*
 * Binds an employee row layout with a ConstraintLayout root, exposing its more button, circular
 * avatar, comment text and name text. The inflate overloads inflate the layout and hand the root
 * to bind, and bind can also be called on a view inflated elsewhere. bind checks the four children
 * in a fixed order and throws, naming the first missing id, when one cannot be found.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutEmployeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final CircleImageView employeeAvatar;

  @NonNull
  public final TextView employeeComment;

  @NonNull
  public final TextView employeeName;

  private LayoutEmployeeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnMore, @NonNull CircleImageView employeeAvatar,
      @NonNull TextView employeeComment, @NonNull TextView employeeName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.employeeAvatar = employeeAvatar;
    this.employeeComment = employeeComment;
    this.employeeName = employeeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved against it; attaching happens
    // separately so that bind always receives the row's own root.
    View root = inflater.inflate(R.layout.layout_employee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmployeeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run btnMore, employeeAvatar, employeeComment, employeeName; if both btnMore and
    // employeeName are missing, only btnMore is reported because the first break ends the search.
    missingId: {
      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.employeeAvatar;
      CircleImageView employeeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (employeeAvatar == null) {
        break missingId;
      }

      id = R.id.employeeComment;
      TextView employeeComment = ViewBindings.findChildViewById(rootView, id);
      if (employeeComment == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root itself must be a
      // ConstraintLayout for the cast to succeed.
      return new LayoutEmployeeItemBinding((ConstraintLayout) rootView, btnMore, employeeAvatar,
          employeeComment, employeeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
