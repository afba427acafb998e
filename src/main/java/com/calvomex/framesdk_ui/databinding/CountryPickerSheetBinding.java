/*
 * Builds a typed holder for one inflated country-picker sheet: the root LinearLayout, the spinner
 * and the done TextView. Both inflate overloads inflate the country_picker_sheet layout and pass
 * the root to bind. bind looks up each required child by ID, then either returns the holder or
 * throws. The root is also exposed as countryPickerContainer, so that field and getRoot return the
 * same object.
 */
package com.calvomex.framesdk_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvomex.framesdk_ui.R;

public final class CountryPickerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countryPickerContainer;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView doneButton;

  private CountryPickerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countryPickerContainer, @NonNull Spinner countrySpinner,
      @NonNull TextView doneButton) {
    this.rootView = rootView;
    this.countryPickerContainer = countryPickerContainer;
    this.countrySpinner = countrySpinner;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params. The attach happens in the next step, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.country_picker_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of the labeled block while id still holds the missing ID.
    // Reaching the return means every child was found.
    missingId: {
      // The root itself is the container, so no lookup can fail here. A root that is not a
      // LinearLayout throws a ClassCastException instead.
      LinearLayout countryPickerContainer = (LinearLayout) rootView;

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new CountryPickerSheetBinding((LinearLayout) rootView, countryPickerContainer,
          countrySpinner, doneButton);
    }
    // If the spinner resolves but doneButton does not, id is R.id.doneButton, and the message
    // carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
