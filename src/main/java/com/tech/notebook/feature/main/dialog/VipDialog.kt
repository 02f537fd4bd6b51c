/*
 * Shows a centered dialog that can be cancelled and whose body text is chosen by a type code. The
 * cancel button just closes it, and the confirm button opens the VIP center and then closes it.
 * The close sound is set once on the dialog's dismiss listener, so it plays whether the dialog is
 * closed by a button, by a touch outside or by back.
 */
package com.tech.notebook.feature.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.tech.notebook.R
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.databinding.DialogVipEnterViewBinding
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.util.SongPlayer

object VipDialog {

    fun onShowVipDialog(type: Int, context: Context) {
        val binding = DialogVipEnterViewBinding.inflate(LayoutInflater.from(context))
        val dialog = DialogBuilder.get(context)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.7f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)

        // Type 1 picks the book text and type 2 the note text; any other value, such as 0 or 3,
        // falls through to the default text.
        when (type) {
            1 -> binding.tvContentName.text = context.getString(R.string.dialog_book_content)
            2 -> binding.tvContentName.text = context.getString(R.string.dialog_note_content)
            else -> binding.tvContentName.text = context.getString(R.string.dialog_ha_content)
        }
        binding.tvCancle.text = context.getString(R.string.draft_btn_cancle)
        binding.tvOk.text = context.getString(R.string.vip_btn_submit)

        dialog.setOnDismissListener {
            SongPlayer.playCloseSong()
        }

        binding.tvCancle.click(type = EnumViewData.NORMAL) {
            dialog.dismiss()
        }
        // The VIP center is started before the dialog is dismissed, and that dismissal also plays
        // the close sound from the listener above.
        binding.tvOk.click {
            //跳转vip中心
            VipCenterActivity.startVipCenter()
            dialog.dismiss()
        }
    }
}
