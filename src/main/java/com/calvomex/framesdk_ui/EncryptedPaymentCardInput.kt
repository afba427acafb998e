/*
 * Wraps a Compose card form in a FrameLayout so that layouts and other views can hold it. Each
 * change the form reports replaces cardData, and readers such as the checkout read that value when
 * they need it instead of being notified.
 */
package com.calvomex.framesdk_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calvomex.framesdk_ui.databinding.ViewEncryptedPaymentCardInputBinding
import com.evervault.sdk.input.PaymentCard
import com.evervault.sdk.input.PaymentCardData

/**
 * The card field: number, expiry and CVC in its ComposeView. [cardData] is the latest card it reported,
 * with number and CVC encrypted.
 */
class EncryptedPaymentCardInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Stays null until the form first reports, then holds the last reported value, whether it is
     * complete or not.
     */
    var cardData: PaymentCardData? = null
        private set

    init {
        ViewEncryptedPaymentCardInputBinding.inflate(LayoutInflater.from(context), this, true)
            .evervaultCardCompose.setContent { PaymentCard(onDataChange = { cardData = it }) }
    }
}
