package com.calvomex.framesdk_ui.example

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calvomex.framesdk_ui.FrameCartItem
import com.calvomex.framesdk_ui.FrameCartView
import com.calvomex.framesdk_ui.FrameCheckoutView
import com.calvomex.framesdk_ui.buttons.FrameGooglePayButton.Result

/** The example app: a cart whose checkout opens the checkout; its result or close brings back the cart. */
class ExampleActivity : AppCompatActivity() {
    lateinit var outcome: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showCart("")
    }

    private fun showCart(message: String) {
        val cart = FrameCartView(this)
        cart.setItems(
            listOf(
                FrameCartItem("Coffee mug", "file:${filesDir}/mug.png", 1200),
                FrameCartItem("T-shirt", "file:${filesDir}/shirt.png", 2500),
            ),
            shippingAmount = 499,
        )
        cart.onCheckout = { total -> showCheckout(total) }
        outcome = TextView(this).apply { text = message; setPadding(48, 24, 48, 0) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(outcome)
            addView(cart)
        })
    }

    private fun showCheckout(totalCents: Int) {
        val checkout = FrameCheckoutView(this)
        checkout.setup(totalCents, "USD", customerId = "cus_example")
        checkout.onResult = { result ->
            showCart(when (result) {
                is Result.Success -> "Paid: ${result.id}"
                is Result.Failure -> "Payment failed: ${result.message}"
                is Result.PaymentMethodCreated -> "Saved: ${result.paymentMethod.id}"
            })
        }
        checkout.onClose = { showCart("Checkout closed") }
        setContentView(checkout)
    }
}
