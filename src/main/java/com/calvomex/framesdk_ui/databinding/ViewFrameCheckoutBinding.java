/*
 * Binds a checkout layout rooted at a ScrollView, exposing its input fields, their
 * TextInputLayouts, buttons, containers, a checkbox, a progress bar and two app-specific view
 * classes through final fields. inflate inflates the layout resource and calls bind. bind resolves
 * each child id in a fixed order, breaks out at the first one missing and throws with that id's
 * resource name. Otherwise it hands every view to the private constructor. Every field is non-null
 * once an instance exists, and the object keeps plain references to one view tree without
 * searching again.
 */
package com.calvomex.framesdk_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvomex.framesdk_ui.EncryptedPaymentCardInput;
import com.calvomex.framesdk_ui.R;
import com.calvomex.framesdk_ui.buttons.FrameGooglePayButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewFrameCheckoutBinding implements ViewBinding {
  /**
   * Unlike every other field, the root is the view passed to bind itself rather than a looked-up
   * child, so it needs no id in the layout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText address1;

  @NonNull
  public final TextInputLayout address1Layout;

  @NonNull
  public final TextInputEditText address2;

  @NonNull
  public final TextInputLayout address2Layout;

  @NonNull
  public final TextView cardErrorText;

  @NonNull
  public final TextView cardInformation;

  @NonNull
  public final ProgressBar checkoutProgressBar;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputEditText countryInput;

  @NonNull
  public final TextInputLayout countryInputLayout;

  @NonNull
  public final TextView countryRegion;

  @NonNull
  public final LinearLayout customerAddressContainer;

  @NonNull
  public final TextInputEditText customerEmail;

  @NonNull
  public final TextInputLayout customerEmailLayout;

  @NonNull
  public final TextView customerInformation;

  @NonNull
  public final TextInputEditText customerName;

  @NonNull
  public final TextInputLayout customerNameLayout;

  /**
   * bind casts the view at R.id.encryptedCardInput to this class, so the layout must declare this
   * class or a subclass there.
   */
  @NonNull
  public final EncryptedPaymentCardInput encryptedCardInput;

  /**
   * Typed LinearLayout, so the view found at R.id.existingPaymentOptionsScrollView must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout existingPaymentOptionsScrollView;

  @NonNull
  public final FrameGooglePayButton googlePayBtn;

  @NonNull
  public final LinearLayout googlePayDivider;

  @NonNull
  public final LinearLayout newCardContainer;

  @NonNull
  public final Button payButton;

  @NonNull
  public final LinearLayout paymentOptionsContainer;

  @NonNull
  public final CheckBox saveCard;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText zip;

  @NonNull
  public final TextInputLayout zipLayout;

  /**
   * Arguments are matched by position with the call at the end of bind. Eight are
   * TextInputEditText and eight are TextInputLayout, so swapping two of the same type compiles yet
   * binds the wrong views to those fields.
   */
  private ViewFrameCheckoutBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText address1, @NonNull TextInputLayout address1Layout,
      @NonNull TextInputEditText address2, @NonNull TextInputLayout address2Layout,
      @NonNull TextView cardErrorText, @NonNull TextView cardInformation,
      @NonNull ProgressBar checkoutProgressBar, @NonNull TextInputEditText city,
      @NonNull TextInputLayout cityLayout, @NonNull ImageButton closeButton,
      @NonNull TextInputEditText countryInput, @NonNull TextInputLayout countryInputLayout,
      @NonNull TextView countryRegion, @NonNull LinearLayout customerAddressContainer,
      @NonNull TextInputEditText customerEmail, @NonNull TextInputLayout customerEmailLayout,
      @NonNull TextView customerInformation, @NonNull TextInputEditText customerName,
      @NonNull TextInputLayout customerNameLayout,
      @NonNull EncryptedPaymentCardInput encryptedCardInput,
      @NonNull LinearLayout existingPaymentOptionsScrollView,
      @NonNull FrameGooglePayButton googlePayBtn, @NonNull LinearLayout googlePayDivider,
      @NonNull LinearLayout newCardContainer, @NonNull Button payButton,
      @NonNull LinearLayout paymentOptionsContainer, @NonNull CheckBox saveCard,
      @NonNull TextInputEditText state, @NonNull TextInputLayout stateLayout,
      @NonNull TextView title, @NonNull TextInputEditText zip,
      @NonNull TextInputLayout zipLayout) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address1Layout = address1Layout;
    this.address2 = address2;
    this.address2Layout = address2Layout;
    this.cardErrorText = cardErrorText;
    this.cardInformation = cardInformation;
    this.checkoutProgressBar = checkoutProgressBar;
    this.city = city;
    this.cityLayout = cityLayout;
    this.closeButton = closeButton;
    this.countryInput = countryInput;
    this.countryInputLayout = countryInputLayout;
    this.countryRegion = countryRegion;
    this.customerAddressContainer = customerAddressContainer;
    this.customerEmail = customerEmail;
    this.customerEmailLayout = customerEmailLayout;
    this.customerInformation = customerInformation;
    this.customerName = customerName;
    this.customerNameLayout = customerNameLayout;
    this.encryptedCardInput = encryptedCardInput;
    this.existingPaymentOptionsScrollView = existingPaymentOptionsScrollView;
    this.googlePayBtn = googlePayBtn;
    this.googlePayDivider = googlePayDivider;
    this.newCardContainer = newCardContainer;
    this.payButton = payButton;
    this.paymentOptionsContainer = paymentOptionsContainer;
    this.saveCard = saveCard;
    this.state = state;
    this.stateLayout = stateLayout;
    this.title = title;
    this.zip = zip;
    this.zipLayout = zipLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to build params from, and nothing
   * is attached; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static ViewFrameCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach path calls
   * parent.addView. The returned binding wraps the new ScrollView, not the parent.
   */
  @NonNull
  public static ViewFrameCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params while the
    // binding is still built from the new root.
    View root = inflater.inflate(R.layout.view_frame_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFrameCheckoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The resource id is address_1 while the field is address1. The R.id constant must match the
      // layout's id, and the field name can differ from it.
      id = R.id.address_1;
      TextInputEditText address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      // Each TextInputLayout has its own lookup separate from its edit text. Since the search
      // covers the whole subtree, both ids must exist, but their nesting is not checked.
      id = R.id.address1Layout;
      TextInputLayout address1Layout = ViewBindings.findChildViewById(rootView, id);
      if (address1Layout == null) {
        break missingId;
      }

      id = R.id.address_2;
      TextInputEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2Layout;
      TextInputLayout address2Layout = ViewBindings.findChildViewById(rootView, id);
      if (address2Layout == null) {
        break missingId;
      }

      // Order decides what is reported. If cardErrorText and zip were both missing, the message
      // would name only cardErrorText's resource.
      id = R.id.cardErrorText;
      TextView cardErrorText = ViewBindings.findChildViewById(rootView, id);
      if (cardErrorText == null) {
        break missingId;
      }

      id = R.id.card_information;
      TextView cardInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardInformation == null) {
        break missingId;
      }

      // findViewById also finds invisible or gone views, so a hidden progress bar still passes.
      // Only removing the id from the layout triggers the error.
      id = R.id.checkoutProgressBar;
      ProgressBar checkoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgressBar == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      // Cast to ImageButton, so a plain Button at this id would throw ClassCastException rather
      // than the missing-view error.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countryInput;
      TextInputEditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.countryInputLayout;
      TextInputLayout countryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryInputLayout == null) {
        break missingId;
      }

      id = R.id.country_region;
      TextView countryRegion = ViewBindings.findChildViewById(rootView, id);
      if (countryRegion == null) {
        break missingId;
      }

      id = R.id.customerAddressContainer;
      LinearLayout customerAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerAddressContainer == null) {
        break missingId;
      }

      id = R.id.customer_email;
      TextInputEditText customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customerEmailLayout;
      TextInputLayout customerEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerEmailLayout == null) {
        break missingId;
      }

      id = R.id.customer_information;
      TextView customerInformation = ViewBindings.findChildViewById(rootView, id);
      if (customerInformation == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextInputEditText customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerNameLayout;
      TextInputLayout customerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerNameLayout == null) {
        break missingId;
      }

      // The lookup casts to EncryptedPaymentCardInput, so a different view class placed at this id
      // throws ClassCastException during bind.
      id = R.id.encryptedCardInput;
      EncryptedPaymentCardInput encryptedCardInput = ViewBindings.findChildViewById(rootView, id);
      if (encryptedCardInput == null) {
        break missingId;
      }

      id = R.id.existingPaymentOptionsScrollView;
      LinearLayout existingPaymentOptionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (existingPaymentOptionsScrollView == null) {
        break missingId;
      }

      // Same rule for FrameGooglePayButton: the layout must declare this class or a subclass at
      // R.id.googlePayBtn.
      id = R.id.googlePayBtn;
      FrameGooglePayButton googlePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (googlePayBtn == null) {
        break missingId;
      }

      id = R.id.googlePayDivider;
      LinearLayout googlePayDivider = ViewBindings.findChildViewById(rootView, id);
      if (googlePayDivider == null) {
        break missingId;
      }

      id = R.id.newCardContainer;
      LinearLayout newCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (newCardContainer == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.paymentOptionsContainer;
      LinearLayout paymentOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsContainer == null) {
        break missingId;
      }

      // Requires a CheckBox or a subclass. Only presence and type are checked here, not its
      // checked state.
      id = R.id.saveCard;
      CheckBox saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The search is limited to rootView's descendants, so a view with R.id.title elsewhere in
      // the window does not satisfy it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zip;
      TextInputEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zipLayout;
      TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      // The ScrollView cast runs only here, after every child was found. A root of another type
      // therefore throws ClassCastException only when all children are present, and any missing
      // child is reported first.
      return new ViewFrameCheckoutBinding((ScrollView) rootView, address1, address1Layout, address2,
          address2Layout, cardErrorText, cardInformation, checkoutProgressBar, city, cityLayout,
          closeButton, countryInput, countryInputLayout, countryRegion, customerAddressContainer,
          customerEmail, customerEmailLayout, customerInformation, customerName, customerNameLayout,
          encryptedCardInput, existingPaymentOptionsScrollView, googlePayBtn, googlePayDivider,
          newCardContainer, payButton, paymentOptionsContainer, saveCard, state, stateLayout, title,
          zip, zipLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which id
    // failed. The exception is a NullPointerException, which is unchecked, so it passes through
    // inflate to its caller unless caught.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
