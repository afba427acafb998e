/*
 * Exercises FrameGooglePayButton in the example activity. result puts a button into a mode, starts
 * it (by default with a click on its GooglePayButton child) and waits for one result, asserting
 * that it arrives on the main thread. handle bypasses the Google Pay sheet and feeds
 * handleGooglePaySuccess a given payment data JSON on an IO coroutine, as requestPayment does. The
 * tests cover a customer charge, an account transfer, adding a method to owners, and failure
 * messages.
 */
package com.calvomex.framesdk_ui

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.calvomex.framesdk.chargeintents.ChargeIntentAPI
import com.calvomex.framesdk_ui.buttons.FrameGooglePayButton
import com.calvomex.framesdk_ui.buttons.FrameGooglePayButton.Mode
import com.calvomex.framesdk_ui.buttons.FrameGooglePayButton.Owner
import com.calvomex.framesdk_ui.buttons.FrameGooglePayButton.Result
import com.calvomex.framesdk_ui.buttons.handleGooglePaySuccess
import com.calvomex.framesdk_ui.example.ExampleActivity
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FrameGooglePayButtonTest {

    /** Puts a button in [mode] into the example activity, runs [start] on it and waits for its result. */
    private fun result(mode: Mode, start: (FrameGooglePayButton) -> Unit = { it.getChildAt(0).performClick() }): Result {
        val activity = launchExample()
        val button = FrameGooglePayButton(activity)
        button.mode = mode
        activity.setContentView(button)
        var result: Result? = null
        button.onResult = {
            assertTrue("result on the main thread", Looper.myLooper() == Looper.getMainLooper())
            result = it
        }
        start(button)
        waitFor("a result") { result != null }
        return result!!
    }

    private fun handle(mode: Mode, paymentDataJson: String) = result(mode) { button ->
        (button.context as ExampleActivity).lifecycleScope.launch(Dispatchers.IO) {
            button.handleGooglePaySuccess(PaymentData.fromJson(paymentDataJson))
        }
    }

    @Test
    fun chargeToACustomerSucceedsWithTheChargeIntent() {
        val result = result(Mode.Charge(1050, "USD", Owner.Customer("cus_1"))) as Result.Success
        val intent = ChargeIntentAPI.getChargeIntent(result.id).first!!
        assertEquals(1050, intent.amount)
        assertEquals("usd", intent.currency)
        assertEquals("cus_1", intent.customerId)
        assertEquals("cus_1", intent.paymentMethod.customerId)
        // A customer charge attaches the created method to the customer and completes the intent.
        assertEquals("succeeded", intent.status)
    }

    @Test
    fun chargeToAnAccountSucceedsWithTheTransfer() {
        val result = result(Mode.Charge(700, "EUR", Owner.Account("acct_1")))
        // An account owner yields a transfer, whose id starts with "tr_".
        assertTrue(result.toString(), (result as Result.Success).id.startsWith("tr_"))
    }

    @Test
    fun addToOwnerHandsOnTheCreatedPaymentMethod() {
        // AddToOwner sets both ids on the created method, and the card brand and billing email are
        // filled from the Google Pay data.
        val pm = (result(Mode.AddToOwner("cus_2", "acct_2")) as Result.PaymentMethodCreated).paymentMethod
        assertEquals("cus_2", pm.customerId)
        assertEquals("acct_2", pm.accountId)
        assertEquals("visa", pm.card!!.brand)
        assertEquals("shopper@example.com", pm.billing!!.email)
    }

    @Test
    fun failuresEndInFailureWithTheirMessage() {
        val charge = Mode.Charge(1050, "USD", Owner.Customer("cus_1"))
        // Payment data without paymentMethodData is reported as an invalid response, and
        // tokenizationData without a token gets its own message.
        assertEquals(Result.Failure("Invalid Google Pay response"), handle(charge, """{"apiVersion":2}"""))
        assertEquals(
            Result.Failure("Google Pay payment data has no token"),
            handle(charge, """{"paymentMethodData":{"type":"CARD","tokenizationData":{"type":"PAYMENT_GATEWAY"}}}""")
        )
        // A zero amount and an empty account id are rejected with their own messages, going
        // through a real click.
        assertEquals(
            Result.Failure("Amount must be greater than 0"),
            result(Mode.Charge(0, "USD", Owner.Customer("cus_1")))
        )
        assertEquals(
            Result.Failure("Transfer needs a destination account"),
            result(Mode.Charge(500, "USD", Owner.Account("")))
        )
    }
}
