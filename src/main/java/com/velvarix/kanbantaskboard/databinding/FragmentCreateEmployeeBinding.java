/*
 * Gives typed access to the create-employee layout: a ConstraintLayout root with a CircleImageView
 * avatar from the circleimageview library, three ImageButtons, two EditTexts and a title. The
 * inflate overloads inflate the layout and pass its root to bind, which checks seven IDs in order
 * and constructs the binding only when every lookup succeeds. A missing view ends the search at
 * once and turns into a NullPointerException carrying that view's resource name.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCreateEmployeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with the CircleImageView type, so the layout element with this ID must be that class
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageButton btnCreate;

  @NonNull
  public final ImageButton btnCross;

  @NonNull
  public final ImageButton btnTakePhoto;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView title;

  private FragmentCreateEmployeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageButton btnCreate,
      @NonNull ImageButton btnCross, @NonNull ImageButton btnTakePhoto,
      @NonNull EditText editComment, @NonNull EditText editName, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnCreate = btnCreate;
    this.btnCross = btnCross;
    this.btnTakePhoto = btnTakePhoto;
    this.editComment = editComment;
    this.editName = editName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false only applies its layout params; the root is added to
    // parent by hand when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_create_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateEmployeeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      ImageButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnCross;
      ImageButton btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      ImageButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.editComment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven views are non-null here, matching the @NonNull fields; the root must be a
      // ConstraintLayout for the cast.
      return new FragmentCreateEmployeeBinding((ConstraintLayout) rootView, avatar, btnCreate,
          btnCross, btnTakePhoto, editComment, editName, title);
    }
    // If avatar through btnTakePhoto are found but editComment is missing, id is R.id.editComment
    // here; editName and title are not looked up, so a second missing view would not be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
