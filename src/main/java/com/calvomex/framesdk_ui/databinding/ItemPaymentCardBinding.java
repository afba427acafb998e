/*
 * Builds a typed holder for one inflated payment-card item: a MaterialCardView root with an icon
 * ImageView and a label TextView. Both inflate overloads inflate the item_payment_card layout and
 * funnel into bind. bind casts the root, resolves the two children by ID, and either returns the
 * holder or throws for the first missing view. paymentCardContainer and getRoot refer to the same
 * card, so styling either affects both.
 */
package com.calvomex.framesdk_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvomex.framesdk_ui.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPaymentCardBinding implements ViewBinding {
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
  public final TextView paymentCardText;

  private ItemPaymentCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView paymentCardContainer, @NonNull ImageView paymentCardIcon,
      @NonNull TextView paymentCardText) {
    this.rootView = rootView;
    this.paymentCardContainer = paymentCardContainer;
    this.paymentCardIcon = paymentCardIcon;
    this.paymentCardText = paymentCardText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true, the addView below
    // needs a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup. A root of another type fails with a ClassCastException
      // before any ID is checked.
      MaterialCardView paymentCardContainer = (MaterialCardView) rootView;

      id = R.id.paymentCardIcon;
      ImageView paymentCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardIcon == null) {
        break missingId;
      }

      id = R.id.paymentCardText;
      TextView paymentCardText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardText == null) {
        break missingId;
      }

      return new ItemPaymentCardBinding((MaterialCardView) rootView, paymentCardContainer,
          paymentCardIcon, paymentCardText);
    }
    // id holds whichever of paymentCardIcon or paymentCardText was looked up last before the
    // break. That ID's resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
