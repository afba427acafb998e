/*
 * Turns a charge-intent outcome into one call on the button's onResult: a non-null intent id
 * becomes Success with that id, and anything else becomes Failure with the error's message or a
 * fixed fallback text.
 */
package com.calvomex.framesdk_ui.buttons

import com.calvomex.framesdk.NetworkingError
import com.calvomex.framesdk.chargeintents.ChargeIntent

internal class HandleGooglePaySuccessIntentResult(
    private val intent: ChargeIntent?,
    private val button: FrameGooglePayButton,
    private val ciError: NetworkingError?
) {
    fun run() {
        // A returned intent whose id is null still goes to the failure branch.
        val id = intent?.id
        if (id != null) {
            val onResult = button.onResult
            if (onResult != null) {
                onResult(FrameGooglePayButton.Result.Success(
                    id
                ))
            }
        } else {
            val onResult = button.onResult
            if (onResult != null) {
                onResult(FrameGooglePayButton.Result.Failure(
                    ciError?.message ?: "Failed to create charge intent"
                ))
            }
        }
    }
}
