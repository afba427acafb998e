package com.calvomex.framesdk_ui.example

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.calvomex.framesdk_ui.R
import com.calvomex.framesdk_ui.launchExample
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Runs the example app: cart, then checkout, then close; writes a PNG of each screen to target/example/. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp")
class ExampleTest {

    private fun screenshot(activity: ExampleActivity, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/example/$name.png").absoluteFile.apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Example screen: $file")
    }

    @Test
    fun cartOpensCheckoutAndCloseBringsBackTheCart() {
        val activity = launchExample()
        screenshot(activity, "cart")
        activity.findViewById<View>(R.id.checkoutButton)!!.performClick()
        screenshot(activity, "checkout")
        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        assertEquals("Checkout closed", activity.outcome.text.toString())
    }
}
