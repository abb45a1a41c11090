/*
 * Extension functions that load an image into an ImageView through Glide, with each request tied
 * to the view's lifecycle by Glide.with(this). They differ only in what they apply: a placeholder
 * resource with a circle crop, a circle crop of a drawable, a black placeholder, nothing extra, or
 * a blur.
 */
package com.telnovan.android.ui.common.extensions.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.BlurTransformation

fun ImageView.loadCircleImage(url: String?, @DrawableRes placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).circleCrop().into(this)
}

fun ImageView.cropCircleAppLogo(drawable: Drawable?) {
    Glide.with(this).load(drawable).circleCrop().into(this)
}

fun ImageView.justLoadImageWhitBlackPlaceholder(url: String?) {
    Glide.with(this).load(url).placeholder(ColorDrawable(Color.BLACK)).into(this)
}

fun ImageView.justLoadImageWithoutPlaceHolder(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadUrlWithCallbackAndBlur(url: String?) {
    Glide.with(this).load(url).transform(BlurTransformation()).into(this)
}
