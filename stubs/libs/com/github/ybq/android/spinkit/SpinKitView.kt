// Stand-in for com.github.ybq.android.spinkit.SpinKitView (Android-SpinKit, from JitPack, not served here):
// the layouts inflate it by class name. An indeterminate ProgressBar, which the platform animates.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinKitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
