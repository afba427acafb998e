/*
 * Wraps one inflated cart layout in an object whose final fields point straight at its child
 * views, so callers reach each view without doing their own lookups. Both inflate methods inflate
 * the layout resource and pass the new root to bind. bind resolves every child by id and stops at
 * the first one that is absent, throwing an error that carries that id's resource name. Otherwise
 * it passes all the views to the private constructor. The root must be a ConstraintLayout, and it
 * is also exposed as cartRoot.
 */
package com.calvomex.framesdk_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvomex.framesdk_ui.R;

public final class ViewFrameCartBinding implements ViewBinding {
  /**
   * Holds the same object as cartRoot, because bind casts the single root view for both, so
   * getRoot and cartRoot return the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cartRoot;

  @NonNull
  public final TextView cartSubtitle;

  @NonNull
  public final TextView cartTitle;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final View dividerAfterTitle;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView shippingLabel;

  @NonNull
  public final TextView shippingValue;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  /**
   * Arguments are matched by position with the call at the end of bind, and eight of them are
   * TextViews, so swapping two in either place still compiles but wires views to the wrong fields.
   */
  private ViewFrameCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cartRoot, @NonNull TextView cartSubtitle,
      @NonNull TextView cartTitle, @NonNull Button checkoutButton, @NonNull View dividerAfterTitle,
      @NonNull RecyclerView itemsList, @NonNull TextView shippingLabel,
      @NonNull TextView shippingValue, @NonNull TextView subtotalLabel,
      @NonNull TextView subtotalValue, @NonNull LinearLayout summaryContainer,
      @NonNull TextView totalLabel, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.cartRoot = cartRoot;
    this.cartSubtitle = cartSubtitle;
    this.cartTitle = cartTitle;
    this.checkoutButton = checkoutButton;
    this.dividerAfterTitle = dividerAfterTitle;
    this.itemsList = itemsList;
    this.shippingLabel = shippingLabel;
    this.shippingValue = shippingValue;
    this.subtotalLabel = subtotalLabel;
    this.subtotalValue = subtotalValue;
    this.summaryContainer = summaryContainer;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build params from,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewFrameCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and adds the root by hand, so the parent only supplies layout
   * params. The root's binding is returned, not the parent's. When attachToParent is true, parent
   * must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ViewFrameCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_frame_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFrameCartBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      ConstraintLayout cartRoot = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so the error names only the first absent view. For
      // example, with cartTitle and totalValue both absent, only cartTitle is reported.
      id = R.id.cartSubtitle;
      // findChildViewById searches rootView's descendants and returns null when nothing matches.
      // The result is cast to the variable's type, so a view of the wrong class throws
      // ClassCastException instead of breaking out.
      TextView cartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtitle == null) {
        break missingId;
      }

      id = R.id.cartTitle;
      TextView cartTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartTitle == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.dividerAfterTitle;
      View dividerAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterTitle == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.shippingLabel;
      TextView shippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabel == null) {
        break missingId;
      }

      id = R.id.shippingValue;
      TextView shippingValue = ViewBindings.findChildViewById(rootView, id);
      if (shippingValue == null) {
        break missingId;
      }

      id = R.id.subtotalLabel;
      TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.subtotalValue;
      TextView subtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue == null) {
        break missingId;
      }

      id = R.id.summaryContainer;
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The return leaves the method, so the code after the block runs only after a break.
      return new ViewFrameCartBinding((ConstraintLayout) rootView, cartRoot, cartSubtitle,
          cartTitle, checkoutButton, dividerAfterTitle, itemsList, shippingLabel, shippingValue,
          subtotalLabel, subtotalValue, summaryContainer, totalLabel, totalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
