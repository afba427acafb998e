/*
 * Turns a transfer outcome into one onResult call: a non-null transfer id becomes Success with
 * that id, and anything else becomes Failure.
 */
package com.calvomex.framesdk_ui.buttons

import com.calvomex.framesdk.NetworkingError
import com.calvomex.framesdk.transfers.Transfer

internal class HandleGooglePaySuccessTransferResult(
    private val transfer: Transfer?,
    private val button: FrameGooglePayButton,
    private val transferError: NetworkingError?
) {
    fun run() {
        // A transfer with a null id counts as missing, so Failure is sent even when transferError
        // is null, using the fallback text.
        val id = transfer?.id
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
                    transferError?.message ?: "Failed to create transfer"
                ))
            }
        }
    }
}
