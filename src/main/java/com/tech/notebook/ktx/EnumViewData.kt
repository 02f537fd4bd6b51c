/*
 * Enumerates four kinds of view event: click, back, page and normal.
 */
package com.tech.notebook.ktx

enum class EnumViewData {
    CLICK,BACK,PAGE,NORMAL
}
