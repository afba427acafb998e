package com.calvomex.framesdk_ui.viewmodels

import com.calvomex.framesdk_ui.FrameCartItem

/**
 * Internal viewModel that computes the cart subtotal and the final total including shipping.
 */
internal class FrameCartViewModel(items: List<FrameCartItem>, val shippingAmount: Int) {
    val subtotal = items.sumOf { it.amountInCents }
    /**
     * Shipping must also be in cents: items 500 and 250 plus 300 give 1050.
     */
    val finalTotal = subtotal + shippingAmount
}
