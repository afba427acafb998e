/*
 * Builds a typed holder for one inflated "new payment" row: a MaterialCardView root with an icon,
 * a primary TextView and a RadioButton. It has the same shape as the saved-method row but no
 * secondary text. Both inflate overloads inflate the item_payment_new_row layout and pass the root
 * to bind. bind casts the root, resolves the three children by ID, and either returns the holder
 * or throws for the first missing one.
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

public final class ItemPaymentNewRowBinding implements ViewBinding {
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

  @NonNull
  public final RadioButton paymentCardRadio;

  private ItemPaymentNewRowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView paymentCardContainer, @NonNull ImageView paymentCardIcon,
      @NonNull TextView paymentCardPrimary, @NonNull RadioButton paymentCardRadio) {
    this.rootView = rootView;
    this.paymentCardContainer = paymentCardContainer;
    this.paymentCardIcon = paymentCardIcon;
    this.paymentCardPrimary = paymentCardPrimary;
    this.paymentCardRadio = paymentCardRadio;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentNewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentNewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. attachToParent true with
    // a null parent makes the addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_payment_new_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentNewRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a MaterialCardView fails here with a ClassCastException, before any
      // child lookup.
      MaterialCardView paymentCardContainer = (MaterialCardView) rootView;

      id = R.id.paymentCardIcon;
      ImageView paymentCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardIcon == null) {
        break missingId;
      }

      // If the icon resolves but paymentCardPrimary does not, the block exits with id equal to
      // R.id.paymentCardPrimary. The radio lookup is then never attempted.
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

      return new ItemPaymentNewRowBinding((MaterialCardView) rootView, paymentCardContainer,
          paymentCardIcon, paymentCardPrimary, paymentCardRadio);
    }
    // id names the last ID looked up before the break, which is the first required child that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
