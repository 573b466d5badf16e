/*
 * Data-binding adapters that map layout attributes onto view visibility, resource text and
 * underline styling, and each one does nothing when the view is null.
 */
package ru.torvinor.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import kotlin.jvm.JvmStatic
import ru.torvinor.R

object BindingAdapter {

    @androidx.databinding.BindingAdapter("app:isVisible")
    @JvmStatic
    fun visibility(view: View?, visibility: Boolean) {
        view?.apply { this.visibility = if (visibility) View.VISIBLE else View.GONE }
    }

    @androidx.databinding.BindingAdapter("app:isInvisible")
    @JvmStatic
    fun invisibility(view: View?, visibility: Boolean) {
        // This is the inverse of isVisible: true hides the view with GONE, so it also gives up its
        // layout space.
        view?.apply { this.visibility = if (visibility) View.GONE else View.VISIBLE }
    }

    @androidx.databinding.BindingAdapter("app:textByResourceId")
    @JvmStatic
    fun setTextByResourceId(view: TextView?, stringId: Int?) {
        view?.apply {
            // A null id falls back to the experience_unknown string.
            val text = context.getString(stringId ?: R.string.experience_unknown)
            setText(text ?: "")
        }
    }

    @androidx.databinding.BindingAdapter("app:underline")
    @JvmStatic
    fun setTextUnderline(view: TextView?, isUnderline: Boolean) {
        view?.apply {
            // Sets or clears only the underline bit and keeps the other paint flags as they are.
            paintFlags = if (isUnderline) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }
}
