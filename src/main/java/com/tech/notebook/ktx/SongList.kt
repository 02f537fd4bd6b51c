/*
 * Parcelable song entry holding a name, a path and a choise flag that defaults to false.
 */
package com.tech.notebook.ktx

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SongList(var songName: String, var songPath: String, var choise: Boolean = false) : Parcelable
