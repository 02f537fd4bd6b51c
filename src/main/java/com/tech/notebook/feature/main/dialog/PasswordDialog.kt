/*
 * Builds the app's password and email dialogs: a four-digit numeric keypad, email binding, a
 * reset-option chooser, email-based retrieval, and notice popups, each inflated from a view
 * binding and sized through DialogBuilder. In the keypad dialog, two lists captured by the click
 * handlers hold the state: the digits entered so far and the count of failed attempts. Every key
 * press goes through getInputResult, which redraws the four indicator dots. It returns the PIN
 * only when four digits are in and, in the verifying modes, they match the cached user's pwd.
 * Results reach callers through onReward callbacks.
 */
package com.tech.notebook.feature.main.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.DialogBindEmailBinding
import com.tech.notebook.databinding.DialogPasswordChoiseBinding
import com.tech.notebook.databinding.DialogPasswordErrorBinding
import com.tech.notebook.databinding.DialogPasswordInputBinding
import com.tech.notebook.databinding.DialogPasswordRetrieveBinding
import com.tech.notebook.databinding.DialogPasswordSendTipBinding
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.visibles
import com.tech.notebook.util.ToastUtil
import com.tech.notebook.util.ValidUtil

object PasswordDialog {

    /**
     * type picks the title and whether the PIN is checked; only 2 and 3 verify against UserCache.
     * onReward receives either a completed four-digit PIN or the string "forgetPassword", which
     * cannot collide with a PIN because a PIN holds only digits.
     */
    fun showPasswordDialog(
        activity: Activity,
        type: Int = 0,
        onReward: (pw: String, bind: DialogPasswordInputBinding) -> Unit = { _, _ -> }
    ): Dialog {
        // pwList keeps the entered digits in order, never more than four. inputNumList counts
        // wrong PINs by its size, one element per failure, and is never cleared while this dialog
        // lives.
        val pwList = mutableListOf<Int>()
        val inputNumList = mutableListOf<Int>()

        val bind = DialogPasswordInputBinding.inflate(LayoutInflater.from(activity))
        val dialog = DialogBuilder.get(activity)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(1f)
            .build(bind.root)
        // A type outside 0–4 keeps the layout's default title and behaves like a non-verifying
        // mode.
        when (type) {
            0 -> //创建密码
                bind.tvTitle.text = "创建密码"

            1 -> // 再次确认密码
                bind.tvTitle.text = "再次确认密码"

            2 -> //输入密码
                bind.tvTitle.text = "输入密码"

            3 -> //输入原密码
                bind.tvTitle.text = "请输入原密码"

            4 -> //请输入新密码
                bind.tvTitle.text = "请输入新密码"
        }
        // -1 is the delete signal for getInputResult, and its result is ignored because removing a
        // digit can never complete a PIN.
        bind.ivDel.click {
            getInputResult(-1, pwList, bind, type, inputNumList, activity)
        }

        // The dialog is dismissed before the callback, so the caller gets the binding of a dialog
        // that is already closing.
        bind.llForgetPw.click {
            dialog.dismiss()
            onReward("forgetPassword", bind)
        }
        // An empty result means the PIN is still incomplete or was wrong. In non-verifying modes
        // pwList stays full after completion, so a further key press adds nothing but returns and
        // re-delivers the same PIN.
        bind.ivZero.click {
            val result = getInputResult(0, pwList, bind, type, inputNumList, activity)
            if (result.isNotEmpty()) {
                onReward(result, bind)
            }
        }
        bind.ivOne.click {
            val result = getInputResult(1, pwList, bind, type, inputNumList, activity)
            if (result.isNotEmpty()) {
                onReward(result, bind)
            }
        }
        bind.ivTwo.click {
            val result = getInputResult(2, pwList, bind, type, inputNumList, activity)
            if (result.isNotEmpty()) {
                onReward(result, bind)
            }
        }
        bind.ivThree.click {
            val result = getInputResult(3, pwList, bind, type, inputNumList, activity)
            if (result.isNotEmpty()) {
                onReward(result, bind)
            }
        }
        bind.ivFour.click {
            val result = getInputResult(4, pwList, bind, type, inputNumList, activity)
            if (result.isNotEmpty()) {
                onReward(result, bind)
            }
        }
        bind.ivFive.click {
            val result = getInputResult(5, pwList, bind, type, inputNumList, activity)
            if (result.isNotEmpty()) {
                onReward(result, bind)
            }
        }
        bind.ivSex.click {
            val result = getInputResult(6, pwList, bind, type, inputNumList, activity)
            if (result.isNotEmpty()) {
                onReward(result, bind)
            }
        }
        bind.ivSeven.click {
            val result = getInputResult(7, pwList, bind, type, inputNumList, activity)
            if (result.isNotEmpty()) {
                onReward(result, bind)
            }
        }
        bind.ivEight.click {
            val result = getInputResult(8, pwList, bind, type, inputNumList, activity)
            if (result.isNotEmpty()) {
                onReward(result, bind)
            }
        }
        bind.ivNine.click {
            val result = getInputResult(9, pwList, bind, type, inputNumList, activity)
            if (result.isNotEmpty()) {
                onReward(result, bind)
            }
        }

        return dialog
    }

    /**
     * Applies one key press to pwList, redraws the dots and, for verify types, handles a wrong PIN
     * in place. It returns the four-digit string on success and "" otherwise.
     */
    private fun getInputResult(number: Int, pwList: MutableList<Int>, bind: DialogPasswordInputBinding, type: Int, inputNumList: MutableList<Int>, activity: Activity): String {
        var finalResult = ""

        // Delete on an empty list, or a digit on a full list, leaves pwList unchanged, but the
        // dots are still redrawn below.
        if (number == -1 && pwList.size > 0) {
            // 删除操作
            pwList.removeAt(pwList.size - 1)
        } else if (number != -1 && pwList.size < 4) {
            //添加数字
            pwList.add(number)
        }
        // Dot n is lit exactly when at least n digits have been entered. For example, a size of 2
        // lights dots 1 and 2.
        when (pwList.size) {
            0 -> {
                bind.ivChose1.setImageResource(R.drawable.ic_pw_chose_off)
                bind.ivChose2.setImageResource(R.drawable.ic_pw_chose_off)
                bind.ivChose3.setImageResource(R.drawable.ic_pw_chose_off)
                bind.ivChose4.setImageResource(R.drawable.ic_pw_chose_off)
            }

            1 -> {
                bind.ivChose1.setImageResource(R.drawable.ic_pw_chose_on)
                bind.ivChose2.setImageResource(R.drawable.ic_pw_chose_off)
                bind.ivChose3.setImageResource(R.drawable.ic_pw_chose_off)
                bind.ivChose4.setImageResource(R.drawable.ic_pw_chose_off)
            }

            2 -> {
                bind.ivChose1.setImageResource(R.drawable.ic_pw_chose_on)
                bind.ivChose2.setImageResource(R.drawable.ic_pw_chose_on)
                bind.ivChose3.setImageResource(R.drawable.ic_pw_chose_off)
                bind.ivChose4.setImageResource(R.drawable.ic_pw_chose_off)
            }

            3 -> {
                bind.ivChose1.setImageResource(R.drawable.ic_pw_chose_on)
                bind.ivChose2.setImageResource(R.drawable.ic_pw_chose_on)
                bind.ivChose3.setImageResource(R.drawable.ic_pw_chose_on)
                bind.ivChose4.setImageResource(R.drawable.ic_pw_chose_off)

            }

            4 -> {
                bind.ivChose1.setImageResource(R.drawable.ic_pw_chose_on)
                bind.ivChose2.setImageResource(R.drawable.ic_pw_chose_on)
                bind.ivChose3.setImageResource(R.drawable.ic_pw_chose_on)
                bind.ivChose4.setImageResource(R.drawable.ic_pw_chose_on)
            }
        }
        // The digits are concatenated as text, so [0,4,0,9] becomes "0409" and leading zeros are
        // kept.
        if (pwList.size == 4) {
            var pwStr = ""
            for (num in pwList) {
                pwStr += num
            }
            //type 为2 或者 3 的时候输入密码

            if (type == 2 || type == 3) {
                // If userMessage or its pwd is null, the comparison fails and the entry counts as
                // wrong.
                if (pwStr == UserCache.userMessage?.pwd) {
                    finalResult = pwStr
                } else {
                    // Only the size of this list matters; the value added is irrelevant.
                    inputNumList.add(1)
                    when (type) {
                        2 -> {
                            ToastUtil.showCustomTopToast(activity, "输入密码错误")
                        }

                        3 -> {
                            ToastUtil.showCustomTopToast(activity, "原始密码错误")
                        }
                    }
                    // Clearing the digits and turning off every dot lets the user start a fresh
                    // attempt in the same dialog.
                    pwList.clear()
                    bind.ivChose1.setImageResource(R.drawable.ic_pw_chose_off)
                    bind.ivChose2.setImageResource(R.drawable.ic_pw_chose_off)
                    bind.ivChose3.setImageResource(R.drawable.ic_pw_chose_off)
                    bind.ivChose4.setImageResource(R.drawable.ic_pw_chose_off)
                    // From the third wrong PIN onward the forget-password link is shown. Nothing
                    // hides it again.
                    if (inputNumList.size >= 3) {
                        bind.llForgetPw.visibles()
                    }
                    // The shake animation is only visual feedback, and any exception from loading
                    // it is swallowed so input handling continues.
                    try {
                        val shake = AnimationUtils.loadAnimation(MyApp.mContext, R.anim.shake)
                        bind.llPwInput.startAnimation(shake)
                    } catch (e: Exception) {

                    }
                }
            } else {
                // Types 0, 1 and 4 return the PIN unchecked, so comparing a confirmation against
                // the first entry is left to the caller.
                finalResult = pwStr
            }
        }

        return finalResult
    }

    /**
     * 绑定邮箱界面弹窗
     */
    fun showBindEmailDialog(
        activity: Activity,
        onReward: (email: String) -> Unit = {}
    ): Dialog {
        val bind = DialogBindEmailBinding.inflate(LayoutInflater.from(activity))
        val dialog = DialogBuilder.get(activity)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.78f)
            .setGravity(Gravity.CENTER)
            .build(bind.root)
        // The field is pre-filled with the bound email when the cache has a non-empty one.
        if (UserCache.userMessage?.email?.isNotEmpty() == true) {
            bind.etEmail.setText(UserCache.userMessage?.email)
        }
        bind.ivClose.click {
            dialog.dismiss()
        }
        // Only the email format is checked here. On success the dialog stays open, and the caller
        // decides when to dismiss it.
        bind.tvSend.click {
            //验证输入邮箱
            var futherEmail = bind.etEmail.text
            if (!ValidUtil.isEmailValid(futherEmail.toString())) {
                ToastUtil.showCustomTopToast(activity, "邮箱格式错误")
            } else {
                onReward(futherEmail.toString())
            }
        }
        return dialog
    }

    /**
     * 重置密码界面弹窗
     */
    fun showPasswordSetDialog(
        activity: Activity,
        onReward: (chose: Int) -> Unit = {}
    ) {
        // This dialog is not returned, so callers cannot dismiss it themselves; each option
        // dismisses it.
        val bind = DialogPasswordChoiseBinding.inflate(LayoutInflater.from(activity))
        val dialog = DialogBuilder.get(activity)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.78f)
            .setGravity(Gravity.CENTER)
            .build(bind.root)
        bind.ivClose.click {
            dialog.dismiss()
        }
        // onReward gets 1 for the retrieve option and 2 for the change-password option.
        bind.llRetrieve.click {
            dialog.dismiss()
            onReward(1)
        }
        bind.llUpdatePw.click {
            dialog.dismiss()
            onReward(2)
        }
    }

    /**
     * 填写用于找回密码的邮箱
     */
    fun showPasswordRetrieveDialog(
        activity: Activity,
        onReward: (email: String) -> Unit = {}
    ): Dialog {
        val bind = DialogPasswordRetrieveBinding.inflate(LayoutInflater.from(activity))
        val dialog = DialogBuilder.get(activity)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.78f)
            .setGravity(Gravity.CENTER)
            .build(bind.root)
        if (UserCache.userMessage?.email?.isNotEmpty() == true) {
            bind.etEmail.setText(UserCache.userMessage?.email)
        }
        bind.ivClose.click {
            dialog.dismiss()
        }
        // The checks run in order: format first, then whether any email is bound, then whether the
        // entered text equals the bound one exactly. Only the first failing check shows its toast.
        bind.tvSend.click {
            //验证输入邮箱
            var futherEmail = bind.etEmail.text
            if (!ValidUtil.isEmailValid(futherEmail.toString())) {
                ToastUtil.showCustomTopToast(activity, "邮箱格式错误")

            } else if (UserCache.userMessage?.email.isNullOrEmpty()) {
                ToastUtil.showCustomTopToast(activity, "您还未绑定邮箱")
            } else if (UserCache.userMessage?.email.isNullOrEmpty().not() && UserCache.userMessage?.email != futherEmail.toString()){
                ToastUtil.showCustomTopToast(activity, "与绑定邮箱不一致")
            }
            else {
                // Reached only when the typed email is well-formed and identical to the cached
                // bound email; the dialog stays open.
                onReward(futherEmail.toString())
            }
        }
        return dialog
    }

    /**
     * 密码输入错误次数过多的提示弹窗
     */
    fun showPasswordErrorDialog(
        activity: Activity
    ) {
        // Both buttons only dismiss the dialog, and no callback is offered.
        val bind = DialogPasswordErrorBinding.inflate(LayoutInflater.from(activity))
        val dialog = DialogBuilder.get(activity)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.9f)
            .setGravity(Gravity.CENTER)
            .build(bind.root)
        bind.tvCancel.click {
            dialog.dismiss()
        }
        bind.tvRetrieve.click {
            dialog.dismiss()
        }
    }

    /**
     * A notice popup whose only action is the cancel button closing it.
     */
    private fun showPasswordSendTipDialog(
        activity: Activity
    ) {
        val bind = DialogPasswordSendTipBinding.inflate(LayoutInflater.from(activity))
        val dialog = DialogBuilder.get(activity)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(1f)
            .setGravity(Gravity.CENTER)
            .build(bind.root)
        bind.tvCancel.click {
            dialog.dismiss()
        }
    }
}
