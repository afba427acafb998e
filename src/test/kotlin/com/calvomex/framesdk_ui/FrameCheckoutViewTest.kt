/*
 * Drives FrameCheckoutView in the example activity against the payment API. It covers typing a
 * card, paying as a guest, validation stopping a payment, paying with a saved Google Pay method,
 * and picking a country. checkout builds the view for 1050 USD with an optional customer and
 * records onResult in result. fill types a full billing form, optionally skipping one field. Paid
 * results are checked by fetching the charge intent for the returned id.
 */
package com.calvomex.framesdk_ui

import android.view.View
import android.widget.Spinner
import com.calvomex.framesdk.chargeintents.ChargeIntentAPI
import com.calvomex.framesdk.paymentmethods.PaymentMethodRequests
import com.calvomex.framesdk.paymentmethods.PaymentMethodsAPI
import com.calvomex.framesdk_ui.buttons.FrameGooglePayButton.Mode
import com.calvomex.framesdk_ui.buttons.FrameGooglePayButton.Owner
import com.calvomex.framesdk_ui.buttons.FrameGooglePayButton.Result
import com.calvomex.framesdk_ui.databinding.ItemPaymentMethodRowBinding
import com.calvomex.framesdk_ui.databinding.ItemPaymentNewRowBinding
import com.calvomex.framesdk_ui.databinding.ViewFrameCheckoutBinding
import com.calvomex.framesdk_ui.viewmodels.AvailableCountries
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FrameCheckoutViewTest {
    private var result: Result? = null

    private fun checkout(customerId: String?): ViewFrameCheckoutBinding {
        val activity = launchExample()
        val view = FrameCheckoutView(activity)
        activity.setContentView(view)
        // onResult is attached after setup; results come only after a tap, so none is lost.
        view.setup(1050, "USD", customerId)
        view.onResult = { result = it }
        return ViewFrameCheckoutBinding.bind(view.getChildAt(0))
    }

    /**
     * The comparison is by identity, so only the exact field passed as skip stays empty.
     */
    private fun ViewFrameCheckoutBinding.fill(skip: View? = null) {
        listOf(customerName to "Ada", customerEmail to "ada@example.com", address1 to "1 Main St",
            city to "Springfield", state to "IL", zip to "62701")
            .forEach { (field, text) -> if (field !== skip) field.setText(text) }
    }

    @Test
    fun cardFieldHandsOnTheCardEncrypted() {
        val input = checkout(null).encryptedCardInput
        typeCard(input, "4242424242424242", "1230", "123")
        val card = input.cardData!!
        assertTrue(card.isComplete)
        // The number and CVC come out encrypted: each starts with "ev:", neither contains the
        // typed digits, and they differ from each other. lastFour and expMonth stay plain.
        assertTrue(card.card.number!!.startsWith("ev:") && !card.card.number!!.contains("4242424242424242"))
        assertTrue(card.card.cvc!!.startsWith("ev:") && card.card.cvc != card.card.number)
        assertEquals("4242", card.card.lastFour)
        assertEquals("12", card.card.expMonth)
    }

    @Test
    fun payingWithANewCardChargesTheAmount() {
        val b = checkout(null)
        // With no customer, save-card, the saved methods and Google Pay are all hidden.
        assertFalse(b.googlePayBtn.isShown || b.saveCard.isShown || b.existingPaymentOptionsScrollView.isShown)
        b.fill()
        typeCard(b.encryptedCardInput, "4242424242424242", "1230", "123")
        b.payButton.performClick()
        waitFor("a result") { result != null }
        val intent = ChargeIntentAPI.getChargeIntent((result as Result.Success).id).first!!
        assertEquals(1050, intent.amount)
        // The intent reports the currency in lowercase, although USD was passed in.
        assertEquals("usd", intent.currency)
        assertEquals("4242", intent.paymentMethod.card!!.lastFourDigits)
        // US comes from the default country, since no country was picked.
        assertEquals("US", intent.paymentMethod.billing!!.country)
        // The pay button is enabled again once the result has arrived.
        assertTrue(b.payButton.isEnabled)
    }

    @Test
    fun anEmptyFieldOrCardStopsThePayment() {
        val b = checkout(null)
        // Only city is blank and no card was typed. So city shows "Required", zip has no error,
        // the card error is shown, and no result arrives.
        b.fill(skip = b.city)
        b.payButton.performClick()
        assertEquals("Required", b.cityLayout.error)
        assertNull(b.zipLayout.error)
        assertTrue(b.cardErrorText.isShown)
        assertTrue(b.payButton.isEnabled)
        assertNull(result)
    }

    @Test
    fun aSavedMethodIsListedAndCharged() {
        // Creates a Google Pay method saved for cus_saved, so the checkout has one saved method to
        // list. Its card details 1111 become the shown last four digits.
        val wallet = PaymentMethodRequests.GooglePayWalletData(2, 0, null, mapOf(
            "info" to mapOf("cardNetwork" to "VISA", "cardDetails" to "1111"),
            "tokenizationData" to mapOf("token" to "tok")))
        val saved = PaymentMethodsAPI.createGooglePayPaymentMethod(PaymentMethodRequests.CreateGooglePayPaymentMethodRequest(
            PaymentMethodRequests.GooglePayWallet(wallet), "cus_saved", null)).first!!
        val b = checkout("cus_saved")
        assertEquals(Mode.Charge(1050, "USD", Owner.Customer("cus_saved")), b.googlePayBtn.mode)
        // Loading is asynchronous, so the test waits for the saved row plus the new card row.
        waitFor("saved row and new card row") { b.existingPaymentOptionsScrollView.childCount == 2 }
        val row = ItemPaymentMethodRowBinding.bind(b.existingPaymentOptionsScrollView.getChildAt(0))
        assertEquals("visa •••• 1111", row.paymentCardPrimary.text.toString())
        // The saved Google Pay method has no expiry month, so its second line reads Google Pay.
        assertEquals("Google Pay", row.paymentCardSecondary.text.toString())
        row.root.performClick()
        assertTrue(row.paymentCardRadio.isChecked)
        assertFalse(ItemPaymentNewRowBinding.bind(b.existingPaymentOptionsScrollView.getChildAt(1)).paymentCardRadio.isChecked)
        // Choosing the saved method hides the card and address sections. fill still types into
        // them, but only name and email are required.
        assertFalse(b.newCardContainer.isShown || b.customerAddressContainer.isShown)
        b.fill()
        b.payButton.performClick()
        waitFor("a result") { result != null }
        assertEquals(saved.id, ChargeIntentAPI.getChargeIntent((result as Result.Success).id).first!!.paymentMethod.id)
    }

    @Test
    fun countryPickerListsCountriesAndPutsTheChoiceInTheField() {
        val b = checkout(null)
        assertEquals("United States", b.countryInput.text.toString())
        b.countryInput.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val spinner = sheet.findViewById<Spinner>(R.id.countrySpinner)!!
        val names = (0 until spinner.count).map { spinner.getItemAtPosition(it) as String }
        assertEquals(AvailableCountries.allCountries.size, names.size)
        // The spinner lists every country from AvailableCountries in name order, starting on
        // United States.
        assertEquals(names.sorted(), names)
        assertEquals("United States", spinner.selectedItem)
        spinner.setSelection(names.indexOf("Canada"))
        sheet.findViewById<View>(R.id.doneButton)!!.performClick()
        assertEquals("Canada", b.countryInput.text.toString())
        // Done copies the chosen name into the field and dismisses the sheet.
        assertFalse(sheet.isShowing)
    }
}
