/*
 * Fills a FrameCartView with two items and a shipping fee, then checks the totals, the rows, the
 * image loading and the checkout callback.
 */
package com.calvomex.framesdk_ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.calvomex.framesdk_ui.databinding.ItemCartBinding
import com.calvomex.framesdk_ui.databinding.ViewFrameCartBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FrameCartViewTest {

    @Test
    fun listsItemsShowsTotalsAndHandsOnTheTotal() {
        val activity = launchExample()
        // A real 3-by-3 PNG gives the loader a URL that decodes. The second item's file does not
        // exist, so its row must keep the placeholder.
        val image = File.createTempFile("item", ".png")
        image.outputStream().use { Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cart = FrameCartView(activity)
        activity.setContentView(cart)
        cart.setItems(listOf(FrameCartItem("Mug", image.toURI().toString(), 500), FrameCartItem("Tea", "file:/none.png", 250)), 300)
        val b = ViewFrameCartBinding.bind(cart.getChildAt(0))
        waitFor("two rows") { b.itemsList.childCount == 2 }
        // The subtotal is 500 + 250 = 750 cents. Adding 300 shipping gives 1050 cents, shown as
        // $10.50 and handed to onCheckout.
        assertEquals("$7.50", b.subtotalValue.text.toString())
        assertEquals("$3.00", b.shippingValue.text.toString())
        assertEquals("$10.50", b.totalValue.text.toString())

        val rows = (0..1).map { ItemCartBinding.bind(b.itemsList.getChildAt(it)) }
        assertEquals("Mug", rows[0].itemTitle.text.toString())
        assertEquals("$5.00", rows[0].itemAmount.text.toString())
        fun imageWidth(row: ItemCartBinding) = (row.itemImage.drawable as BitmapDrawable).bitmap.width
        waitFor("image loaded") { imageWidth(rows[0]) == 3 }
        // The second row still shows the placeholder, whose bitmap is asserted to be 48 wide.
        assertEquals("placeholder kept", 48, imageWidth(rows[1]))

        var total = 0
        cart.onCheckout = { total = it }
        b.checkoutButton.performClick()
        assertEquals(1050, total)
    }
}
