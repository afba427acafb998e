/*
 * Wraps a Google Pay mark. A tap builds a PaymentDataRequest from mode and asks the Wallet
 * payments client for payment data. A successful answer goes to handleGooglePaySuccess on an IO
 * coroutine in the activity's lifecycle scope, while a failure reports Failure straight to
 * onResult. The internal methods give that handling one entry per outcome, each delegating to a
 * handler object, along with helpers that log errors and turn JSON into plain maps and lists. mode
 * must be set before the first tap.
 */
package com.calvomex.framesdk_ui.buttons

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.calvomex.framesdk.FrameObjects
import com.calvomex.framesdk.NetworkingError
import com.calvomex.framesdk.chargeintents.ChargeIntent
import com.calvomex.framesdk.transfers.Transfer
import com.calvomex.framesdk_ui.databinding.PreviewGoogleBtnBinding
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * Shows the Google Pay button. A tap asks Google Pay for payment data built from [mode], then creates the
 * payment method and charges the customer, pays the account or hands the method on; the outcome goes to
 * [onResult] on the main thread.
 */
class FrameGooglePayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Charge takes a fixed amount for a customer or an account. AddToOwner creates a method for
     * the given customer and/or account without a known price.
     */
    sealed class Mode {
        data class Charge(val amountCents: Int, val currencyCode: String, val owner: Owner) : Mode()
        data class AddToOwner(val customerId: String?, val accountId: String?) : Mode()
    }

    sealed class Owner {
        data class Customer(val id: String) : Owner()
        data class Account(val id: String) : Owner()
    }

    /**
     * Success carries the id of the created charge intent or transfer. PaymentMethodCreated is the
     * outcome for AddToOwner.
     */
    sealed class Result {
        data class Success(val id: String) : Result()
        data class Failure(val message: String) : Result()
        data class PaymentMethodCreated(val paymentMethod: FrameObjects.PaymentMethod) : Result()
    }

    /**
     * Read at tap time by paymentDataRequest; if mode was never set, that read throws.
     */
    lateinit var mode: Mode
    var onResult: ((Result) -> Unit)? = null

    init {
        PreviewGoogleBtnBinding.inflate(LayoutInflater.from(context), this, true)
            .root.setOnClickListener { requestPayment() }
    }

    private fun requestPayment() {
        // Without a ComponentActivity in the context chain, a tap does nothing.
        val activity = context.findComponentActivity() ?: return
        Wallet.getPaymentsClient(activity)
            .loadPaymentData(PaymentDataRequest.fromJson(paymentDataRequest().toString()))
            .addOnSuccessListener { paymentData ->
                activity.lifecycleScope.launch(Dispatchers.IO) { handleGooglePaySuccess(paymentData) }
            }
            .addOnFailureListener { e ->
                onResult?.invoke(Result.Failure(e.message ?: "Google Pay failed"))
            }
    }

    private fun paymentDataRequest(): JSONObject {
        // Charge sends a FINAL price in major units, so 1050 cents becomes "10.50". AddToOwner has
        // no price and always asks in USD.
        val transactionInfo = when (val m = mode) {
            is Mode.Charge -> JSONObject()
                .put("totalPriceStatus", "FINAL")
                .put("totalPrice", String.format(Locale.US, "%.2f", m.amountCents / 100.0))
                .put("currencyCode", m.currencyCode)
            is Mode.AddToOwner -> JSONObject()
                .put("totalPriceStatus", "NOT_CURRENTLY_KNOWN")
                .put("currencyCode", "USD")
        }
        // Accepts cards from the listed networks, tokenized through the payment gateway named in
        // the gateway parameter.
        val card = JSONObject()
            .put("type", "CARD")
            .put("parameters", JSONObject()
                .put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
                .put("allowedCardNetworks", JSONArray(listOf("VISA", "MASTERCARD", "AMEX"))))
            .put("tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject().put("gateway", "frame")))
        // Asks for Google Pay API version 2.0 and requires the payer's email.
        return JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", JSONArray().put(card))
            .put("transactionInfo", transactionInfo)
            .put("emailRequired", true)
    }

    internal fun onMissingPaymentMethodData() = HandleGooglePaySuccessInvalidResponse(this).run()

    internal fun showPaymentMethodError(error: NetworkingError?) =
        HandleGooglePaySuccessPaymentMethodError(this, error).run()

    internal fun attachPaymentMethodToOwner(paymentMethod: FrameObjects.PaymentMethod) =
        HandleGooglePaySuccessPaymentMethodCreated(this, paymentMethod).run()

    internal fun handleChargeIntentResult(intent: ChargeIntent?, error: NetworkingError?) =
        HandleGooglePaySuccessIntentResult(intent, this, error).run()

    internal fun handleTransferResult(transfer: Transfer?, error: NetworkingError?) =
        HandleGooglePaySuccessTransferResult(transfer, this, error).run()

    internal fun reportError(error: NetworkingError?) {
        // The error is passed as the throwable, so its stack trace is logged as well.
        Log.e("FrameGooglePayButton", error?.message ?: "Unknown error", error)
    }

    /**
     * Recursively converts a JSONObject: nested objects become maps, arrays become lists and
     * JSONObject.NULL becomes null. For example, {"a":[1,null]} gives {a=[1, null]}.
     */
    internal fun jsonObjectToMap(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith { toPlain(json.get(it)) }

    private fun toPlain(value: Any?): Any? = when (value) {
        is JSONObject -> jsonObjectToMap(value)
        is JSONArray -> (0 until value.length()).map { toPlain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
