// Stand-in for AndroidPicker's (com.github.gzuliyujiang.colorpicker) BrightnessGradientView: a bar from white through
// the colour chosen on a ColorGradientView to black; a touch picks the shade.
package com.github.gzuliyujiang.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

public class BrightnessGradientView extends ColorGradientView {

    public BrightnessGradientView(Context context) {
        super(context);
    }

    public BrightnessGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    boolean isBrightness() {
        return true;
    }
}
