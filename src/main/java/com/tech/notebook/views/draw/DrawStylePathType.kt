/*
 * Stroke styles for DrawStylePath, which renders only Normal, Highlighter, DottedLine and
 * Borderline.
 */
package com.tech.notebook.views.draw

enum class DrawStylePathType {
    Normal,
    Highlighter,
    DottedLine,
    Crayon,
    Borderline,
    Blur, Fade,
}
