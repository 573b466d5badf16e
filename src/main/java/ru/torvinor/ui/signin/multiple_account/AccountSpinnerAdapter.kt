/*
 * Supplies spinner rows for a list of AvailableUser entries, showing each entry's name in one text
 * view. The closed spinner and its drop-down both go through one shared binder that differs only
 * in the layout it inflates. A ViewHolder kept in the view's tag lets recycled rows skip looking
 * up the name view.
 */
package ru.torvinor.ui.signin.multiple_account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import ru.torvinor.R
import ru.torvinor.source.remote.login.dto.AvailableUser

class AccountSpinnerAdapter(context: Context, private val items: List<AvailableUser>) : ArrayAdapter<AvailableUser>(context, android.R.layout.simple_spinner_item, items) {
    override fun getItem(position: Int): AvailableUser {
        return items[position]
    }

    override fun getCount() = items.size

    /**
     * Inflates layoutId only when no recycled view is given, and otherwise reads the ViewHolder
     * from the tag, so every newly inflated row must get its tag set here.
     */
    private fun getViewInternal(position: Int, convertView: View?, layoutId: Int): View {
        var view = convertView
        val viewHolder: ViewHolder
        val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (view == null) {
            view = inflater.inflate(layoutId, null)
            viewHolder = ViewHolder(view!!.findViewById(R.id.name))
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
        }
        val item = items[position]
        // The safe call leaves the row blank instead of throwing if the layout has no view with
        // the id name.
        viewHolder.user?.text = item.name
        return view!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getViewInternal(position, convertView, R.layout.item_partner_spinner)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getViewInternal(position, convertView, R.layout.item_partner_spinner_drop_down)
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so they change whenever the list order changes.
        return position.toLong()
    }

    data class ViewHolder(val user: TextView?)
}
