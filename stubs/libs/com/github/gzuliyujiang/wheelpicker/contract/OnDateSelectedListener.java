// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) OnDateSelectedListener: told the date chosen.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {

    void onDateSelected(int year, int month, int day);
}
