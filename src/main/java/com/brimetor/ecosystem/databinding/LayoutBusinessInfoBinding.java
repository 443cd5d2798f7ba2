/*
 * Binds the business-info layout: two radio buttons, the radio group holding them and a trial text
 * under a LinearLayoutCompat root. ActivityOfferBinding.bind calls bind on its businessLayout
 * child, so a gap here makes the whole offer screen fail to bind. The inflate overloads build the
 * layout on their own and then bind it the same way. bind checks the four IDs in order and throws
 * a NullPointerException with the resource name of the first one missing.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.ecosystem.R;

/**
 * A view binding class for the layout {@code R.layout.layout_business_info}.
 * <p>
 * To use this class:
 * <pre>
 * {@code LayoutBusinessInfoBinding binding = LayoutBusinessInfoBinding.inflate(layoutInflater);
 * View rootView = binding.getRoot();
 * }
 * </pre>
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class LayoutBusinessInfoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the nested layout's root must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton btnOneMonth;

  @NonNull
  public final RadioButton btnThreeMonth;

  /**
   * The radio group.
   */
  @NonNull
  public final RadioGroup btnsPurchase;

  /**
   * Field name is the camel-case form of the XML ID trial_info, which is the ID bind actually
   * looks up.
   */
  @NonNull
  public final TextView trialInfo;

  /**
   * Only bind calls this constructor, once all four children are non-null.
   */
  private LayoutBusinessInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton btnOneMonth, @NonNull RadioButton btnThreeMonth,
      @NonNull RadioGroup btnsPurchase, @NonNull TextView trialInfo) {
    this.rootView = rootView;
    this.btnOneMonth = btnOneMonth;
    this.btnThreeMonth = btnThreeMonth;
    this.btnsPurchase = btnsPurchase;
    this.trialInfo = trialInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent manually if requested; parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_business_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusinessInfoBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID so the failure message names the first missing view.
    int id;
    // Every lookup that returns null breaks to the throw below; the return inside is reached only
    // with all four views.
    missingId: {
      id = R.id.btnOneMonth;
      RadioButton btnOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnOneMonth == null) {
        break missingId;
      }

      id = R.id.btnThreeMonth;
      RadioButton btnThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnThreeMonth == null) {
        break missingId;
      }

      id = R.id.btnsPurchase;
      RadioGroup btnsPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnsPurchase == null) {
        break missingId;
      }

      // The resource ID keeps its underscore form, unlike the field it fills, so renaming either
      // side needs the other checked.
      id = R.id.trial_info;
      TextView trialInfo = ViewBindings.findChildViewById(rootView, id);
      if (trialInfo == null) {
        break missingId;
      }

      // Argument order matches the constructor. The two RadioButton parameters share a type, so a
      // swap would compile and silently exchange the fields.
      return new LayoutBusinessInfoBinding((LinearLayoutCompat) rootView, btnOneMonth, btnThreeMonth,
          btnsPurchase, trialInfo);
    }
    // Example: if btnsPurchase were absent, id would still hold R.id.btnsPurchase and the message
    // would end in its package:id/btnsPurchase name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
