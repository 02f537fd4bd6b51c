/*
 * Lists brush categories, each pairing a display label with the drawable resource id of its icon.
 */
package com.tech.notebook.model

import com.tech.notebook.R

enum class BrushCategory(var value : String,
                         var icon : Int) {
    history("最近使用" ,R.drawable.ic_draw_history),
    basics("基础",R.drawable.ic_draw_categoty_basics),
    basicsTape("基础",R.drawable.ic_draw_categoty_basics_tape),
}
