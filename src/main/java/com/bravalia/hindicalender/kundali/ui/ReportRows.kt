/*
 * Turns a parsed JSON report into a flat vertical list of text rows inside the given LinearLayout.
 * show empties the container and starts a recursive walk at the root with no label. An object or
 * array with a label adds a bold heading row and then recurses into its children. Each primitive
 * becomes one horizontal row holding a bold "label: " text and a value text.
 */
package com.bravalia.hindicalender.kundali.ui

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonElement

/** Lays a report out as label and value rows; values go through the layout binding adapters. */
object ReportRows {
    fun show(container: LinearLayout, report: JsonElement) {
        container.removeAllViews()
        add(container, null, report)
    }

    private fun add(container: LinearLayout, label: String?, value: JsonElement) {
        // A JSON null matches no branch, so it adds no row.
        when {
            value.isJsonObject -> {
                label?.let { container.addView(text(container, it, true)) }
                // Underscores in keys become spaces, so a key birth_place is shown as "birth
                // place".
                value.asJsonObject.entrySet().forEach { add(container, it.key.replace('_', ' '), it.value) }
            }
            value.isJsonArray -> {
                label?.let { container.addView(text(container, it, true)) }
                // Array elements get no label of their own, so a list of primitives shows only
                // values under the array's heading.
                value.asJsonArray.forEach { add(container, null, it) }
            }
            value.isJsonPrimitive -> {
                val row = LinearLayout(container.context)
                label?.let { row.addView(text(container, "$it: ", true)) }
                val text = text(container, "", false)
                val primitive = value.asJsonPrimitive
                when {
                    primitive.isBoolean -> BindingAdapters.setYesNoText(text, primitive.asBoolean)
                    // Whole numbers such as 7.0 go to the integer setter and show as 7, while 7.5
                    // falls through to the double setter.
                    primitive.isNumber && primitive.asDouble % 1.0 == 0.0 -> BindingAdapters.setIntText(text, primitive.asInt)
                    primitive.isNumber -> BindingAdapters.setDoubleText(text, primitive.asDouble)
                    else -> text.text = primitive.asString
                }
                row.addView(text)
                container.addView(row)
            }
        }
    }

    private fun text(container: LinearLayout, value: String, bold: Boolean) = TextView(container.context).apply {
        text = value
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }
}
