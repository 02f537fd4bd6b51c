// Stand-in for AndroidPicker's (com.github.gzuliyujiang.colorpicker) OnColorChangedListener: told the colour picked.
package com.github.gzuliyujiang.colorpicker;

public interface OnColorChangedListener {

    void onColorChanged(ColorGradientView gradientView, int color);
}
