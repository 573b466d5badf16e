/*
 * Answers string and color lookups by resource id through the held Context, so callers need no
 * Context of their own.
 */
package ru.torvinor.repository.resources

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

class ResourcesRepositoryImpl(
    private val context: Context
) : ResourcesRepository {

    override fun getStringByResId(stringId: Int): String {
        return context.getString(stringId)
    }

    @ColorInt
    override fun getColorByResId(@ColorRes colorId: Int): Int {
        return context.getColor(colorId)
    }
}
