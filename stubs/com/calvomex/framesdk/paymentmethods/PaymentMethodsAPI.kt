// Stand-in for the payments SDK com.calvomex.framesdk (see FrameObjects.kt): payment methods.
package com.calvomex.framesdk.paymentmethods

import com.calvomex.framesdk.FrameObjects
import com.calvomex.framesdk.NetworkingError
import com.calvomex.framesdk.newId
import java.util.concurrent.ConcurrentHashMap

object PaymentMethodRequests {
    data class GooglePayWalletData(
        val apiVersion: Int,
        val apiVersionMinor: Int,
        val email: String?,
        val paymentMethodData: Map<String, Any?>,
    )

    data class GooglePayWallet(val googlePayWalletData: GooglePayWalletData)

    data class CreateGooglePayPaymentMethodRequest(
        val googlePayWallet: GooglePayWallet,
        val ownerCustomerId: String?,
        val ownerAccountId: String?,
    )

    /** number and cvc arrive encrypted; lastFourDigits and brand are the card field's plain metadata. */
    data class CreateCardPaymentMethodRequest(
        val cardNumber: String,
        val cvc: String,
        val expMonth: String,
        val expYear: String,
        val lastFourDigits: String,
        val brand: String,
        val customer: String?,
        val billing: FrameObjects.BillingDetails?,
    )
}

object PaymentMethodsAPI {
    private val paymentMethods = ConcurrentHashMap<String, FrameObjects.PaymentMethod>()

    internal fun find(id: String?): FrameObjects.PaymentMethod? = id?.let { paymentMethods[it] }

    fun createGooglePayPaymentMethod(
        request: PaymentMethodRequests.CreateGooglePayPaymentMethodRequest
    ): Pair<FrameObjects.PaymentMethod?, NetworkingError?> {
        val data = request.googlePayWallet.googlePayWalletData
        val token = (data.paymentMethodData["tokenizationData"] as? Map<*, *>)?.get("token") as? String
        if (token.isNullOrBlank()) return null to NetworkingError("Google Pay payment data has no token")
        val info = data.paymentMethodData["info"] as? Map<*, *>
        val card = FrameObjects.PaymentCard(
            brand = (info?.get("cardNetwork") as? String ?: "card").lowercase(),
            lastFourDigits = info?.get("cardDetails") as? String ?: "",
            expirationMonth = null,
            expirationYear = null,
        )
        val billing = FrameObjects.BillingDetails(null, data.email, null, null, null, null, null, null)
        return save(FrameObjects.PaymentMethod(
            newId("pm"), "google_pay", request.ownerCustomerId, request.ownerAccountId, card, billing
        )) to null
    }

    fun createCardPaymentMethod(
        request: PaymentMethodRequests.CreateCardPaymentMethodRequest
    ): Pair<FrameObjects.PaymentMethod?, NetworkingError?> {
        if (request.cardNumber.isBlank() || request.cvc.isBlank()) {
            return null to NetworkingError("Card number and CVC are required")
        }
        if (request.expMonth.toIntOrNull() !in 1..12 || request.expYear.toIntOrNull() == null) {
            return null to NetworkingError("Invalid expiration date")
        }
        val card = FrameObjects.PaymentCard(request.brand, request.lastFourDigits, request.expMonth, request.expYear)
        return save(FrameObjects.PaymentMethod(
            newId("pm"), "card", request.customer, null, card, request.billing
        )) to null
    }

    fun getPaymentMethodsWithCustomer(customerId: String): Pair<List<FrameObjects.PaymentMethod>?, NetworkingError?> =
        paymentMethods.values.filter { it.customerId == customerId } to null

    private fun save(pm: FrameObjects.PaymentMethod) = pm.also { paymentMethods[it.id] = it }
}
