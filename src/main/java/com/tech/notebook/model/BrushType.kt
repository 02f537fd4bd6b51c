package com.tech.notebook.model

/**
 * Lists the brush kinds; valueOf lookups need these exact lowercase names.
 */
enum class BrushType {
    pen,
    penLine,
    pencil,
    brush,
    glow,
    claw,
    chartlet,
    tape,
}
