package com.solvario.testcanvas.canvas

/**
 * Available pen styles; each entry's comment names its tool.
 */
enum class DrawPathType {

    Normal, // 普通画笔
    Highlighter, //荧光笔
    DottedLine, //虚线笔
    Crayon, //蜡笔
    Borderline, //框

}
