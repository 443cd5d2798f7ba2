/*
 * Holds the views of the add-board dialog layout: a LinearLayout root and the EditText for the
 * board name. The inflate overloads inflate that layout and pass its root to bind, which looks up
 * the EditText by ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

public final class DialogAddNewBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBoardName;

  private DialogAddNewBoardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBoardName) {
    this.rootView = rootView;
    this.etBoardName = etBoardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it; addView below does that only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_add_new_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewBoardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.etBoardName;
      EditText etBoardName = ViewBindings.findChildViewById(rootView, id);
      if (etBoardName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogAddNewBoardBinding((LinearLayout) rootView, etBoardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
