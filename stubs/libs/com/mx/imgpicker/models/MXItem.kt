// Stand-in for MXImagePicker's (com.mx.imgpicker) MXItem: one image the picker offers.
package com.mx.imgpicker.models

data class MXItem(val path: String, val time: Long)
