// Stand-in for the payments SDK com.calvomex.framesdk (see FrameObjects.kt): transfers to accounts.
package com.calvomex.framesdk.transfers

import com.calvomex.framesdk.NetworkingError
import com.calvomex.framesdk.newId
import com.calvomex.framesdk.paymentmethods.PaymentMethodsAPI
import java.util.concurrent.ConcurrentHashMap

object TransferRequests {
    data class CreateTransferRequest(
        val amountCents: Int,
        val destination: String,
        val currency: String,
        val paymentMethodId: String?,
    )
}

data class Transfer(
    val id: String,
    val amount: Int,
    val currency: String,
    val destination: String,
    val paymentMethodId: String,
)

object TransfersAPI {
    private val transfers = ConcurrentHashMap<String, Transfer>()

    fun createTransfer(request: TransferRequests.CreateTransferRequest): Pair<Transfer?, NetworkingError?> {
        if (request.amountCents <= 0) return null to NetworkingError("Amount must be greater than 0")
        if (request.destination.isBlank()) return null to NetworkingError("Transfer needs a destination account")
        val pm = PaymentMethodsAPI.find(request.paymentMethodId)
            ?: return null to NetworkingError("No such payment method: ${request.paymentMethodId}")
        val transfer = Transfer(newId("tr"), request.amountCents, request.currency, request.destination, pm.id)
        transfers[transfer.id] = transfer
        return transfer to null
    }
}
