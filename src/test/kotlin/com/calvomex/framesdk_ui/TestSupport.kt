package com.calvomex.framesdk_ui

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import com.calvomex.framesdk_ui.databinding.ViewEncryptedPaymentCardInputBinding
import com.calvomex.framesdk_ui.example.ExampleActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun launchExample(): ExampleActivity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()

/** Runs the main looper (and lets background work go on) until [condition] holds, for at most 5 s. */
fun waitFor(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    assertTrue(what, condition())
}

/** Types into the card field's number, expiry and CVC text fields, in that order. */
fun typeCard(input: EncryptedPaymentCardInput, vararg values: String) {
    val composeView = ViewEncryptedPaymentCardInputBinding.bind(input.getChildAt(0)).evervaultCardCompose
    waitFor("card field composed") { composeView.getChildAt(0) is ViewRootForTest }
    val fields = mutableListOf<SemanticsNode>()
    fun collect(node: SemanticsNode) {
        if (SemanticsActions.SetText in node.config) fields += node
        node.children.forEach(::collect)
    }
    collect((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    values.forEachIndexed { i, value -> fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(value)) }
    shadowOf(Looper.getMainLooper()).idle()
}
