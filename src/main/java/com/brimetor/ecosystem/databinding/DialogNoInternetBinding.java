/*
 * Binds the views of the dialog_no_internet layout to typed fields: a CardView root holding a
 * close button, content and title text, an icon and an action layout. inflate builds the view tree
 * and hands it to bind. bind looks up each child by id and fails fast when any is absent, so a
 * binding object exists only once every field is non-null.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.ecosystem.R;

public final class DialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout lytAction;

  @NonNull
  public final TextView title;

  private DialogNoInternetBinding(@NonNull CardView rootView, @NonNull Button btClose,
      @NonNull TextView content, @NonNull ImageView icon, @NonNull LinearLayout lytAction,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.content = content;
    this.icon = icon;
    this.lytAction = lytAction;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation rather than passed to inflate, so root is
    // always the layout's own root view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, which skips
    // the constructor.
    missingId: {
      id = R.id.bt_close;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lyt_action;
      LinearLayout lytAction = ViewBindings.findChildViewById(rootView, id);
      if (lytAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new DialogNoInternetBinding((CardView) rootView, btClose, content, icon, lytAction,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
