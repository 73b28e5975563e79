// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView, from JitPack, not served here): the
// layouts inflate it by class name and Glide loads into it. An AppCompatImageView; the app calls none of
// PhotoView's own members.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
