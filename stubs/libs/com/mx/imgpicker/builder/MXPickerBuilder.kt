// Stand-in for MXImagePicker's (com.mx.imgpicker) MXPickerBuilder: the intent that opens the picker, and the paths
// it returns.
package com.mx.imgpicker.builder

import android.content.Context
import android.content.Intent
import com.mx.imgpicker.app.MXImgPickerActivity

class MXPickerBuilder {
    private var maxSize = 1
    private var cameraEnable = false

    fun setMaxSize(size: Int): MXPickerBuilder {
        maxSize = size
        return this
    }

    fun setCameraEnable(enable: Boolean): MXPickerBuilder {
        cameraEnable = enable
        return this
    }

    fun createIntent(context: Context): Intent {
        return Intent(context, MXImgPickerActivity::class.java)
            .putExtra(KEY_MAX_SIZE, maxSize)
            .putExtra(KEY_CAMERA_ENABLE, cameraEnable)
    }

    companion object {
        internal const val KEY_MAX_SIZE = "mx_picker_max_size"
        internal const val KEY_CAMERA_ENABLE = "mx_picker_camera_enable"
        internal const val KEY_RESULT = "mx_picker_result"

        /** The picked images' file paths (empty when nothing was picked). */
        fun getPickerResult(intent: Intent?): List<String> {
            return intent?.getStringArrayListExtra(KEY_RESULT) ?: emptyList()
        }
    }
}
