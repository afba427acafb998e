package com.calvomex.framesdk_ui.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The Google Pay mark that FrameGooglePayButton shows, the root of preview_google_btn.
 */
class GooglePayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
