// Stand-in for the payments SDK com.calvomex.framesdk and its server, which cannot be had here: a small
// in-memory server with only the members that the library calls. Not the real SDK.
package com.calvomex.framesdk

import java.util.UUID

/** A request that the server refused; the message says why. */
class NetworkingError(message: String) : Exception(message)

object FrameObjects {
    data class PaymentMethod(
        val id: String,
        val type: String,
        val customerId: String?,
        val accountId: String?,
        val card: PaymentCard?,
        val billing: BillingDetails?,
    )

    data class PaymentCard(
        val brand: String,
        val lastFourDigits: String,
        val expirationMonth: String?,
        val expirationYear: String?,
    )

    data class BillingDetails(
        val name: String?,
        val email: String?,
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val state: String?,
        val postalCode: String?,
        val country: String?,
    )
}

internal fun newId(prefix: String) = prefix + "_" + UUID.randomUUID().toString().replace("-", "").take(24)
