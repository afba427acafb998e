/*
 * Builds a typed holder for one inflated saved-payment-method row: a MaterialCardView root with an
 * icon, primary and secondary texts, and a RadioButton. Both inflate overloads inflate the
 * item_payment_method_row layout and end in bind. bind casts the root and resolves the four
 * children by ID in a fixed order. It either returns the holder or throws naming the first child
 * it could not find. The root is exposed twice, as paymentCardContainer and through getRoot, which
 * return the same object.
 */
package com.calvomex.framesdk_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvomex.framesdk_ui.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPaymentMethodRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final MaterialCardView paymentCardContainer;

  @NonNull
  public final ImageView paymentCardIcon;

  @NonNull
  public final TextView paymentCardPrimary;

  /**
   * A RadioButton looked up by ID inside the card. It is not placed in a RadioGroup by this code,
   * so any one-of-many selection across rows has to be handled by whoever uses the bindings.
   */
  @NonNull
  public final RadioButton paymentCardRadio;

  @NonNull
  public final TextView paymentCardSecondary;

  private ItemPaymentMethodRowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView paymentCardContainer, @NonNull ImageView paymentCardIcon,
      @NonNull TextView paymentCardPrimary, @NonNull RadioButton paymentCardRadio,
      @NonNull TextView paymentCardSecondary) {
    this.rootView = rootView;
    this.paymentCardContainer = paymentCardContainer;
    this.paymentCardIcon = paymentCardIcon;
    this.paymentCardPrimary = paymentCardPrimary;
    this.paymentCardRadio = paymentCardRadio;
    this.paymentCardSecondary = paymentCardSecondary;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root gets the parent's layout params. attachToParent true
    // with a null parent makes the addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_payment_method_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type fails with a ClassCastException,
      // not the missing-view error.
      MaterialCardView paymentCardContainer = (MaterialCardView) rootView;

      id = R.id.paymentCardIcon;
      ImageView paymentCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardIcon == null) {
        break missingId;
      }

      // Lookups run icon, primary, radio, secondary. If the first three resolve and
      // paymentCardSecondary is absent, id ends as R.id.paymentCardSecondary, and that is the name
      // reported.
      id = R.id.paymentCardPrimary;
      TextView paymentCardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardPrimary == null) {
        break missingId;
      }

      id = R.id.paymentCardRadio;
      RadioButton paymentCardRadio = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardRadio == null) {
        break missingId;
      }

      id = R.id.paymentCardSecondary;
      TextView paymentCardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSecondary == null) {
        break missingId;
      }

      return new ItemPaymentMethodRowBinding((MaterialCardView) rootView, paymentCardContainer,
          paymentCardIcon, paymentCardPrimary, paymentCardRadio, paymentCardSecondary);
    }
    // id names the last ID looked up before the break, which is the first required child that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
