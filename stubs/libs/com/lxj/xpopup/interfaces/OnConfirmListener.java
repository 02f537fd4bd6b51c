// Stand-in for XPopup's (com.lxj.xpopup) OnConfirmListener: the confirm button was pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {

    void onConfirm();
}
