/*
 * Checks under Robolectric that each view binding inflates its layout inside the example activity
 * and finds the views the widgets use. It also checks that binding a layout that lacks a required
 * view fails with that view's id in the message.
 */
package com.calvomex.framesdk_ui

import com.calvomex.framesdk_ui.buttons.FrameGooglePayButton
import com.calvomex.framesdk_ui.buttons.GooglePayButton
import com.calvomex.framesdk_ui.databinding.CountryPickerSheetBinding
import com.calvomex.framesdk_ui.databinding.ItemCartBinding
import com.calvomex.framesdk_ui.databinding.ItemPaymentCardBinding
import com.calvomex.framesdk_ui.databinding.ItemPaymentMethodRowBinding
import com.calvomex.framesdk_ui.databinding.ItemPaymentNewRowBinding
import com.calvomex.framesdk_ui.databinding.PreviewGoogleBtnBinding
import com.calvomex.framesdk_ui.databinding.ViewEncryptedPaymentCardInputBinding
import com.calvomex.framesdk_ui.databinding.ViewFrameCartBinding
import com.calvomex.framesdk_ui.databinding.ViewFrameCheckoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = launchExample().layoutInflater
        val picker = CountryPickerSheetBinding.inflate(inflater)
        // The picker's root view is the container itself, so both properties return the same
        // object.
        assertSame(picker.root, picker.countryPickerContainer)
        assertEquals("Done", picker.doneButton.text.toString())
        // The cart row already has a drawable before any image is loaded.
        assertTrue(ItemCartBinding.inflate(inflater).itemImage.drawable != null)
        assertEquals("New card", ItemPaymentNewRowBinding.inflate(inflater).paymentCardPrimary.text.toString())
        // These two lines only read the property, which proves the view exists in the layout.
        ItemPaymentCardBinding.inflate(inflater).paymentCardText
        ItemPaymentMethodRowBinding.inflate(inflater).paymentCardSecondary
        assertEquals("Google Pay", PreviewGoogleBtnBinding.inflate(inflater).root.text.toString())
        ViewEncryptedPaymentCardInputBinding.inflate(inflater).evervaultCardCompose
        val cart = ViewFrameCartBinding.inflate(inflater)
        assertSame(cart.root, cart.cartRoot)
        val checkout = ViewFrameCheckoutBinding.inflate(inflater)
        assertEquals("Checkout", checkout.title.text.toString())
        // Both the checkout layout's Google Pay slot and a button built in code hold a
        // GooglePayButton as their first child. That is the root whose clicks FrameGooglePayButton
        // listens to.
        assertTrue(checkout.googlePayBtn.getChildAt(0) is GooglePayButton)
        assertTrue(FrameGooglePayButton(inflater.context).getChildAt(0) is GooglePayButton)
    }

    @Test
    fun aLayoutWithoutARequiredViewThrowsNamingIt() {
        val newRow = ItemPaymentNewRowBinding.inflate(launchExample().layoutInflater).root
        // The new card row has no paymentCardSecondary, so binding it as a saved method row throws
        // a NullPointerException naming that id.
        val e = assertThrows(NullPointerException::class.java) { ItemPaymentMethodRowBinding.bind(newRow) }
        assertEquals("Missing required view with ID: com.calvomex.framesdk_ui:id/paymentCardSecondary", e.message)
    }
}
