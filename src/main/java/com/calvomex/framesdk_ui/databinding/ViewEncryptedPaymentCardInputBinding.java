/*
 * Builds a typed holder for one inflated encrypted card-input view: a FrameLayout root containing
 * a single ComposeView. Both inflate overloads inflate the view_encrypted_payment_card_input
 * layout and pass the root to bind. bind resolves the ComposeView by ID and either returns the
 * holder or throws naming that ID. Compose content is set on the exposed ComposeView, not on the
 * root.
 */
package com.calvomex.framesdk_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvomex.framesdk_ui.R;

public final class ViewEncryptedPaymentCardInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this binding resolves. Compose content is expected to be set on it after
   * binding.
   */
  @NonNull
  public final ComposeView evervaultCardCompose;

  private ViewEncryptedPaymentCardInputBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView evervaultCardCompose) {
    this.rootView = rootView;
    this.evervaultCardCompose = evervaultCardCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEncryptedPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEncryptedPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root gets the parent's layout params. The following
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_encrypted_payment_card_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEncryptedPaymentCardInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single lookup, the only missing-view message this bind can produce names
      // R.id.evervaultCardCompose.
      id = R.id.evervaultCardCompose;
      ComposeView evervaultCardCompose = ViewBindings.findChildViewById(rootView, id);
      if (evervaultCardCompose == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the child lookup, so a root of the wrong type that still
      // contains the ComposeView fails with a ClassCastException.
      return new ViewEncryptedPaymentCardInputBinding((FrameLayout) rootView, evervaultCardCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
