/*
 * Hands the resolved payment method object itself, not an id, to the button's onResult as
 * PaymentMethodCreated. When onResult is null, the result is dropped.
 */
package com.calvomex.framesdk_ui.buttons

import com.calvomex.framesdk.FrameObjects

internal class HandleGooglePaySuccessPaymentMethodCreated(
    private val button: FrameGooglePayButton,
    private val resolvedPaymentMethod: FrameObjects.PaymentMethod
) {
    fun run() {
        val onResult = button.onResult
        if (onResult != null) {
            onResult(
                FrameGooglePayButton.Result.PaymentMethodCreated(
                    resolvedPaymentMethod
                )
            )
        }
    }
}
