/*
 * The layout is built in code as a vertical list. The text is trimmed and checked, then sent
 * through UserViewModel.feedback inside lifecycleScope. A true result shows a toast and closes the
 * screen. Server messages come separately, through viewModel.message, and each shows as a toast.
 */
package com.tech.notebook.feature.main.me

import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tech.notebook.R
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.util.ToastUtil
import com.tech.notebook.util.VMFactory
import kotlinx.coroutines.launch

/**
 * 问题反馈, opened from the settings' question entry. The screen has no layout, so its three views are
 * built here: back, the feedback text and the button that sends it to the server.
 */
class FeedbackActivity : AppCompatActivity() {

    /**
     * Created on first access, which happens in onCreate when message is observed.
     */
    private val viewModel: UserViewModel by lazy { VMFactory.findVM(this, UserViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is 16dp in px, truncated; density 2.75 gives 44.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val back = TextView(this).apply { id = R.id.ivBackImg; text = "返回"; setPadding(pad, pad, pad, pad) }
        val content = EditText(this).apply { id = R.id.etContent; hint = "请写下您的问题或建议"; gravity = Gravity.TOP; minLines = 6 }
        val submit = TextView(this).apply {
            id = R.id.tvSubmit
            text = "提交"
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setBackgroundResource(R.color.c_ff9686)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(back)
            addView(content)
            addView(submit)
        })

        // BACK plays the close sound before finishing.
        back.click(EnumViewData.BACK) {
            finish()
        }
        // A refusal shows the server's message and the screen stays.
        viewModel.message.observe(this) { ToastUtil.showCustomCenterToast(this, it) }
        submit.click {
            val text = content.text.toString().trim()
            // Text made only of spaces counts as empty and is never sent.
            if (text.isEmpty()) {
                ToastUtil.showCustomCenterToast(this, "请输入反馈内容")
                return@click
            }
            // The click extension drops a second tap within 500ms; each tap that passes starts its
            // own collection.
            lifecycleScope.launch {
                // A false result does nothing here; any reason comes through message.
                viewModel.feedback(text).collect { sent ->
                    if (sent) {
                        ToastUtil.showCustomCenterToast(this@FeedbackActivity, "反馈已提交")
                        finish()
                    }
                }
            }
        }
    }
}
