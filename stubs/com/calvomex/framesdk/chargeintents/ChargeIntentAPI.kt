// Stand-in for the payments SDK com.calvomex.framesdk (see FrameObjects.kt): charge intents.
package com.calvomex.framesdk.chargeintents

import com.calvomex.framesdk.FrameObjects
import com.calvomex.framesdk.NetworkingError
import com.calvomex.framesdk.newId
import com.calvomex.framesdk.paymentmethods.PaymentMethodsAPI
import java.util.concurrent.ConcurrentHashMap

enum class AuthorizationMode { AUTOMATIC, MANUAL }

object ChargeIntentsRequests {
    data class CreateChargeIntentRequest(
        val amountCents: Int,
        val currency: String,
        val customerId: String?,
        val description: String?,
        val confirm: Boolean,
        val paymentMethodId: String?,
        val receiptEmail: String?,
        val authorizationMode: AuthorizationMode?,
        val statementDescriptor: String?,
        val metadata: Map<String, String>?,
    )
}

data class ChargeIntent(
    val id: String,
    val amount: Int,
    val currency: String,
    val customerId: String?,
    val paymentMethod: FrameObjects.PaymentMethod,
    val status: String,
)

object ChargeIntentAPI {
    private val chargeIntents = ConcurrentHashMap<String, ChargeIntent>()

    fun createChargeIntent(
        request: ChargeIntentsRequests.CreateChargeIntentRequest
    ): Pair<ChargeIntent?, NetworkingError?> {
        if (request.amountCents <= 0) return null to NetworkingError("Amount must be greater than 0")
        val pm = PaymentMethodsAPI.find(request.paymentMethodId)
            ?: return null to NetworkingError("No such payment method: ${request.paymentMethodId}")
        val status = when {
            !request.confirm -> "pending"
            request.authorizationMode == AuthorizationMode.MANUAL -> "requires_capture"
            else -> "succeeded"
        }
        val intent = ChargeIntent(newId("ci"), request.amountCents, request.currency, request.customerId, pm, status)
        chargeIntents[intent.id] = intent
        return intent to null
    }

    fun getChargeIntent(chargeIntentId: String): Pair<ChargeIntent?, NetworkingError?> =
        chargeIntents[chargeIntentId]?.let { it to null }
            ?: (null to NetworkingError("No such charge intent: $chargeIntentId"))
}
