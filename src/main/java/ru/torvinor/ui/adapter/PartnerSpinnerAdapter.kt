/*
 * An ArrayAdapter over partner items that shows each partner's name in the R.id.name TextView of
 * both the closed spinner row and the drop-down rows. It lets ArrayAdapter inflate and recycle the
 * rows, then overwrites the text it set.
 */
package ru.torvinor.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import ru.torvinor.R
import ru.torvinor.source.remote.login.dto.PartnerDto

/**
 * Shows each partner's name in `R.id.name` of [layoutId]; positions index [items] directly.
 */
class PartnerSpinnerAdapter(
    context: Context,
    @LayoutRes layoutId: Int,
    private val items: List<PartnerDto>
) : ArrayAdapter<PartnerDto>(context, layoutId, R.id.name, items) {

    init {
        // The drop-down rows use their own layout, which must also contain R.id.name, or the
        // lookup in showName returns null.
        setDropDownViewResource(R.layout.item_partner_spinner_drop_down)
    }

    /**
     * The view comes from ArrayAdapter, which has already set the text from the item's toString().
     * showName replaces that text.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        showName(position, super.getView(position, convertView, parent))

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        showName(position, super.getDropDownView(position, convertView, parent))

    /**
     * items[position] throws if the position is outside the list, as the position is used
     * unchecked.
     */
    private fun showName(position: Int, view: View) = view.apply {
        findViewById<TextView>(R.id.name).text = items[position].partnerName
    }
}
