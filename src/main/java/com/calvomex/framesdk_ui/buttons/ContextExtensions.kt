package com.calvomex.framesdk_ui.buttons

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

// Walks the ContextWrapper chain until a ComponentActivity is found.
internal fun Context.findComponentActivity(): ComponentActivity? {
    var ctx: Context? = this
    while (ctx is ContextWrapper) {
        // An Activity is itself a ContextWrapper, so test it before unwrapping its base.
        if (ctx is ComponentActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
