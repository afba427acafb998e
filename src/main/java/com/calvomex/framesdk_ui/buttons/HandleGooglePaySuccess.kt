/*
 * Turns a successful Google Pay result into a saved payment method, then, depending on the
 * button's mode, attaches it to an owner, charges a customer, or makes a transfer to an account.
 * The payment data JSON is parsed into wallet data and sent to create the payment method. The new
 * method's id then feeds the charge intent or transfer request. API calls run on the caller's
 * coroutine context, while each call into the button's result and error handlers is switched to
 * Dispatchers.Main.
 */
package com.calvomex.framesdk_ui.buttons

import com.calvomex.framesdk.chargeintents.AuthorizationMode
import com.calvomex.framesdk.chargeintents.ChargeIntentAPI
import com.calvomex.framesdk.chargeintents.ChargeIntentsRequests
import com.calvomex.framesdk.paymentmethods.PaymentMethodRequests
import com.calvomex.framesdk.paymentmethods.PaymentMethodsAPI
import com.calvomex.framesdk.transfers.TransferRequests
import com.calvomex.framesdk.transfers.TransfersAPI
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Must run inside a coroutine. It returns early, with no request sent, when paymentMethodData is
 * absent. It also returns early, with no charge or transfer, when payment method creation fails.
 */
internal suspend fun FrameGooglePayButton.handleGooglePaySuccess(paymentData: PaymentData) {
    val jsonObject = JSONObject(paymentData.toJson())

    // Extract email if present
    val email: String? = if (jsonObject.has("email")) {
        jsonObject.getString("email")
    } else {
        null
    }

    // Absent version fields fall back to 2 and 0, so a payload without them is still sent as
    // version 2.0.
    val apiVersion = jsonObject.optInt("apiVersion", 2)
    val apiVersionMinor = jsonObject.optInt("apiVersionMinor", 0)
    val paymentMethodDataJSONObject = jsonObject.optJSONObject(
        "paymentMethodData"
    ) ?: run {
        withContext(Dispatchers.Main) {
            onMissingPaymentMethodData()
        }
        // Returns from the whole function, not just the run block, so no payment method request is
        // sent.
        return
    }

    // The nested paymentMethodData object is forwarded as a map inside the wallet data rather than
    // as JSON.
    val paymentMethodDataMap = jsonObjectToMap(paymentMethodDataJSONObject)

    val walletData = PaymentMethodRequests.GooglePayWalletData(
        apiVersion = apiVersion,
        apiVersionMinor = apiVersionMinor,
        email = email,
        paymentMethodData = paymentMethodDataMap
    )

    // In Charge mode at most one of the two owner ids is non-null, because the safe cast yields
    // null for the other owner kind. In AddToOwner mode both ids are taken from the mode as given.
    val ownerCustomerId = when (val m = mode) {
        is FrameGooglePayButton.Mode.Charge -> (m.owner as? FrameGooglePayButton.Owner.Customer)?.id
        is FrameGooglePayButton.Mode.AddToOwner -> m.customerId
    }
    val ownerAccountId = when (val m = mode) {
        is FrameGooglePayButton.Mode.Charge -> (m.owner as? FrameGooglePayButton.Owner.Account)?.id
        is FrameGooglePayButton.Mode.AddToOwner -> m.accountId
    }

    val request = PaymentMethodRequests.CreateGooglePayPaymentMethodRequest(
        googlePayWallet = PaymentMethodRequests.GooglePayWallet(
            googlePayWalletData = walletData
        ),
        ownerCustomerId = ownerCustomerId,
        ownerAccountId = ownerAccountId
    )

    // Create the payment method
    val (pm, error) = PaymentMethodsAPI.createGooglePayPaymentMethod(request)
    // A null payment method is treated as failure. The error is reported, shown on the main
    // thread, and the flow stops.
    if (pm == null) {
        reportError(error)
        withContext(Dispatchers.Main) {
            showPaymentMethodError(error)
        }
        return
    }

    // Results are delivered on the main thread
    when (val m = mode) {
        is FrameGooglePayButton.Mode.AddToOwner -> {
            withContext(Dispatchers.Main) {
                attachPaymentMethodToOwner(pm)
            }
            return
        }
        is FrameGooglePayButton.Mode.Charge -> {
            when (val owner = m.owner) {
                is FrameGooglePayButton.Owner.Customer -> {
                    // The helper lowercases the currency code, so "USD" is sent as "usd".
                    val chargeIntentRequest = createChargeIntentRequest(m.amountCents, m.currencyCode, owner.id, pm.id)

                    val (intent, error) = ChargeIntentAPI.createChargeIntent(chargeIntentRequest)
                    // A failed intent is reported but not returned early. handleChargeIntentResult
                    // receives both the intent and the error, so it handles success and failure
                    // alike.
                    if (intent == null) {
                        reportError(error)
                    }
                    withContext(Dispatchers.Main) {
                        handleChargeIntentResult(intent, error)
                    }
                    return
                }
                is FrameGooglePayButton.Owner.Account -> {
                    val transferRequest = TransferRequests.CreateTransferRequest(
                        amountCents = m.amountCents,
                        destination = owner.id,
                        currency = m.currencyCode.lowercase(),
                        paymentMethodId = pm.id
                    )

                    val (transfer, error) = TransfersAPI.createTransfer(transferRequest)
                    // As with charge intents, the result handler still runs after a failure and
                    // receives the error.
                    if (transfer == null) {
                        reportError(error)
                    }
                    withContext(Dispatchers.Main) {
                        handleTransferResult(transfer, error)
                    }
                    return
                }
            }
        }
    }
}

/** A confirmed, automatically authorized charge of [paymentMethodId] for the customer. */
internal fun createChargeIntentRequest(
    amountCents: Int,
    currencyCode: String,
    customerId: String?,
    paymentMethodId: String
) =
    ChargeIntentsRequests.CreateChargeIntentRequest(
        amountCents = amountCents,
        currency = currencyCode.lowercase(),
        customerId = customerId,
        null,
        confirm = true,
        paymentMethodId = paymentMethodId,
        null,
        authorizationMode = AuthorizationMode.AUTOMATIC,
        null,
        null
    )
