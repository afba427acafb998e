/*
 * Sends a payment-method failure to the button's onResult, using the error's message and falling
 * back to fixed text when no error is given.
 */
package com.calvomex.framesdk_ui.buttons

import com.calvomex.framesdk.NetworkingError

internal class HandleGooglePaySuccessPaymentMethodError(
    private val button: FrameGooglePayButton,
    private val pmError: NetworkingError?
) {
    fun run() {
        val onResult = button.onResult
        if (onResult != null) {
            onResult(FrameGooglePayButton.Result.Failure(
                pmError?.message ?: "Failed to create payment method"
            ))
        }
    }
}
