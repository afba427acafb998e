package com.calvomex.framesdk_ui

/**
 * One line of a FrameCartView: an item_cart row shows its title, its image loaded from imageUrl and its
 * amount.
 */
data class FrameCartItem(
    val title: String,
    val imageUrl: String,
    val amountInCents: Int,
)
