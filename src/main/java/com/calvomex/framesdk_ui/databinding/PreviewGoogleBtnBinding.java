/*
 * Wraps a layout whose root is itself a GooglePayButton, with no child views to resolve. Both
 * inflate overloads inflate the preview_google_btn layout and pass it to bind. bind only checks
 * for null and casts, so getRoot is the single way to reach the button.
 */
package com.calvomex.framesdk_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvomex.framesdk_ui.R;
import com.calvomex.framesdk_ui.buttons.GooglePayButton;

public final class PreviewGoogleBtnBinding implements ViewBinding {
  @NonNull
  private final GooglePayButton rootView;

  private PreviewGoogleBtnBinding(@NonNull GooglePayButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GooglePayButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewGoogleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewGoogleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The conditional addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_google_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewGoogleBtnBinding bind(@NonNull View rootView) {
    // An explicit null check on the root is the only validation bind performs, since there are no
    // child IDs to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with a ClassCastException.
    return new PreviewGoogleBtnBinding((GooglePayButton) rootView);
  }
}
