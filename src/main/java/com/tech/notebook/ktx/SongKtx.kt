/*
 * Shared mutable song list; each entry pairs a display name with a relative audio path.
 */
package com.tech.notebook.ktx

val mSongList: MutableList<SongList> = mutableListOf(
    SongList("欢乐颂", "music/odeToJoy.mp3"),
    SongList("思维跳跃", "music/thinkingJumping.mp3"),
    SongList("阳光可爱", "music/sunLove.mp3")
    )
