// Stand-in for Google Pay's com.google.android.gms.wallet (not served here): only the members that the
// library calls. Its sheet answers at once with payment data built from the request. Not the real API.
package com.google.android.gms.wallet

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.UUID

object Wallet {
    @JvmStatic
    fun getPaymentsClient(activity: Activity): PaymentsClient = PaymentsClient()
}

class PaymentDataRequest private constructor(internal val json: JSONObject) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(JSONObject(json))
    }
}

class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentData(json)
    }
}

class PaymentsClient internal constructor() {
    /** The sheet: the user picks the first allowed card network's test card. */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        val req = request.json
        val method = req.getJSONArray("allowedPaymentMethods").getJSONObject(0)
        val network = method.getJSONObject("parameters").getJSONArray("allowedCardNetworks").getString(0)
        val token = JSONObject()
            .put("gateway", method.getJSONObject("tokenizationSpecification").getJSONObject("parameters").optString("gateway"))
            .put("transactionInfo", req.getJSONObject("transactionInfo"))
            .put("id", UUID.randomUUID().toString())
        val data = JSONObject()
            .put("apiVersion", req.getInt("apiVersion"))
            .put("apiVersionMinor", req.getInt("apiVersionMinor"))
            .put("paymentMethodData", JSONObject()
                .put("type", method.getString("type"))
                .put("description", "$network •••• 1111")
                .put("info", JSONObject().put("cardNetwork", network).put("cardDetails", "1111"))
                .put("tokenizationData", JSONObject()
                    .put("type", method.getJSONObject("tokenizationSpecification").getString("type"))
                    .put("token", token.toString())))
        if (req.optBoolean("emailRequired")) data.put("email", "shopper@example.com")
        return Tasks.forResult(PaymentData.fromJson(data.toString()))
    }
}
