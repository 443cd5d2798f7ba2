/*
 * Gives typed access to the create-column layout: a ConstraintLayout root with two ImageButtons, a
 * RecyclerView for colors, an EditText for the name and a title TextView. The inflate overloads
 * inflate that layout and pass its root to bind, which looks up the five views by ID in order and
 * builds the binding only if all are found; otherwise it throws a NullPointerException naming the
 * first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

public final class FragmentCreateColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCreate;

  @NonNull
  public final ImageButton btnCross;

  @NonNull
  public final RecyclerView colorsRecycler;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView title;

  private FragmentCreateColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCreate, @NonNull ImageButton btnCross,
      @NonNull RecyclerView colorsRecycler, @NonNull EditText editName, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnCross = btnCross;
    this.colorsRecycler = colorsRecycler;
    this.editName = editName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent's layout params; addView then
    // attaches it only when attachToParent is true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_create_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateColumnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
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

      id = R.id.colorsRecycler;
      RecyclerView colorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (colorsRecycler == null) {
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

      // All five views are non-null here; the cast requires the root to be a ConstraintLayout.
      return new FragmentCreateColumnBinding((ConstraintLayout) rootView, btnCreate, btnCross,
          colorsRecycler, editName, title);
    }
    // With btnCreate and btnCross found but colorsRecycler missing, id holds R.id.colorsRecycler
    // at this point, so only that ID appears in the message even if editName or title are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
