// Stand-in for XPopup's (com.lxj.xpopup) OnCancelListener: the cancel button was pressed.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {

    void onCancel();
}
