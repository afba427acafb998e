/*
 * Sends a fixed Failure message to the button's onResult, and does nothing when no callback is
 * set.
 */
package com.calvomex.framesdk_ui.buttons

internal class HandleGooglePaySuccessInvalidResponse(
    private val button: FrameGooglePayButton
) {
    fun run() {
        val onResult = button.onResult
        if (onResult != null) {
            onResult(FrameGooglePayButton.Result.Failure(
                "Invalid Google Pay response"
            ))
        }
    }
}
