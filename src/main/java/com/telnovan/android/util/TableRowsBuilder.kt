/*
 * Builds a list of label rows for a table, each inflated from a layout and filled with text, a
 * drawable or text in a chosen font. Each mk call picks its layout from rowColorSwitch before add
 * flips it, so the first row uses the alt layout and later rows alternate. Text and color rows
 * share this one switch. build returns the rows added so far.
 */
package com.telnovan.android.util

import android.content.Context
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.telnovan.android.R
import com.telnovan.android.measurement.util.SessionStore
import com.google.common.collect.ImmutableList

class TableRowsBuilder(private val context: Context) {
    private val state = ImmutableList.Builder<TableRow>()
    /**
     * Starts false, so the first row inflates the alt layout.
     */
    private var rowColorSwitch = false;

    fun add(label: String, value: String) = add(
        mk(label, value)
    )

    fun add(label: String, @DrawableRes value: Int) = add(
        mk(label, value)
    )

    fun add(label: String, value: String, font: String) = add(
        mk(label, value, font)
    )

    private fun add(row: TableRow): TableRowsBuilder {
        state.add(row)
        // The flip happens after the row is inflated, so it only affects the next row.
        rowColorSwitch = !rowColorSwitch
        return this
    }

    private fun mk(label: String, value: String, font: String): TableRow {
        val row = mk(label, value)
        // Reuses the plain text row and only overrides the value's typeface with
        // SessionStore.getFont for this font name.
        row.findViewById<TextView>(R.id.row_table_layout_value).typeface = SessionStore.getFont(context, font)
        return row
    }

    private fun mk(label: String, value: String): TableRow {
        val row = newTextTableRow()
        row.findViewById<TextView>(R.id.row_table_layout_label).text = label
        row.findViewById<TextView>(R.id.row_table_layout_value).text = value
        return row
    }

    private fun mk(label: String, @DrawableRes drawableRes: Int): TableRow {
        val row = newColorTableRow()
        row.findViewById<TextView>(R.id.row_table_layout_label).text = label
        // Color rows show the drawable as the background of the color view and have no value text.
        row.findViewById<View>(R.id.row_table_layout_color).setBackgroundResource(drawableRes)
        return row
    }

    fun build(): List<TableRow> = state.build()

    private fun newColorTableRow(): TableRow =
        View.inflate(
            context,
            if(rowColorSwitch) R.layout.row_table_layout_colors else R.layout.row_table_layout_colors_alt,
            null)
                as TableRow

    private fun newTextTableRow(): TableRow =
        View.inflate(
            context,
            if(rowColorSwitch) R.layout.row_table_layout else R.layout.row_table_layout_alt,
            null)
                as TableRow
}
