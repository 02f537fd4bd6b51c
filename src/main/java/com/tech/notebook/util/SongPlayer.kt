/*
 * Plays audio clips from the app's assets through two shared MediaPlayer slots held in MyApp, one
 * for short effects and one for background music. Each play call builds a player in its slot only
 * if the slot is empty, binds it to one asset file, then prepares and starts it; a stop call tears
 * the player down and empties the slot so the next call builds a fresh one. Because an existing
 * player keeps the file it was built with, the effect helpers empty the effect slot first so their
 * clip is the one heard. Every failure is caught and only printed.
 */
package com.tech.notebook.util

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioManager
import android.media.MediaPlayer

import com.tech.notebook.MyApp
import com.tech.notebook.cache.UserCache

object SongPlayer {
    /**
     * When the slot already holds a player, musicName and context are not used at all; play=true
     * replays whatever source that player was given when it was built.
     */
    fun playMusic(play: Boolean, musicName: String, context: Context, isLooping: Boolean = false) {
        try {
            if (MyApp.mMediaPlayer == null) {
                MyApp.mMediaPlayer = MediaPlayer()
                MyApp.mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                // A newly constructed player is already Idle, and reset keeps it there, which is
                // the state setDataSource requires.
                MyApp.mMediaPlayer?.reset()
                val assetManager: AssetManager = context.assets
                // openFd throws for a missing asset or one stored compressed in the package; that
                // exception lands in the catch below and leaves the new player in the slot without
                // a source.
                val afd = assetManager.openFd(musicName)
                MyApp.mMediaPlayer!!.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength()
                )
                afd.close()
            }
            // Start playback, or stop and release the player
            if (play) {
                // prepare is synchronous, so the calling thread blocks until the clip is ready.
                MyApp.mMediaPlayer!!.prepare()
                MyApp.mMediaPlayer!!.setLooping(isLooping)
                MyApp.mMediaPlayer!!.start()
            } else {
                // The null check makes a stop request harmless when nothing was ever started.
                if (MyApp.mMediaPlayer != null) {
                    MyApp.mMediaPlayer!!.isLooping = false
                    MyApp.mMediaPlayer!!.pause()
                    MyApp.mMediaPlayer!!.stop()
                    MyApp.mMediaPlayer!!.release()
                    // Emptying the slot after release is what lets the next play call build a new
                    // player instead of touching a released one.
                    MyApp.mMediaPlayer = null
                }
            }
        }catch (e:Exception){
            // Any exception is printed and swallowed, so callers never learn that playback failed.
            e.printStackTrace()
        }

    }

    /**
     * Same sequence as playMusic on the separate mBgMediaPlayer slot, so stopping or replacing an
     * effect never touches background music.
     */
    fun playBgMusic(play: Boolean, musicName: String, context: Context, isLooping: Boolean = false) {
        try {
            if (MyApp.mBgMediaPlayer == null) {
                MyApp.mBgMediaPlayer = MediaPlayer()
                MyApp.mBgMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                MyApp.mBgMediaPlayer?.reset()
                val assetManager: AssetManager = context.assets
                val afd = assetManager.openFd(musicName)
                MyApp.mBgMediaPlayer!!.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength()
                )
                afd.close()
            }
            // Start playback, or stop and release the player
            if (play) {
                MyApp.mBgMediaPlayer!!.prepare()
                MyApp.mBgMediaPlayer!!.setLooping(isLooping)
                MyApp.mBgMediaPlayer!!.start()
            } else {
                if (MyApp.mBgMediaPlayer != null) {
                    MyApp.mBgMediaPlayer!!.isLooping = false
                    MyApp.mBgMediaPlayer!!.pause()
                    MyApp.mBgMediaPlayer!!.stop()
                    MyApp.mBgMediaPlayer!!.release()
                    MyApp.mBgMediaPlayer = null
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }


    fun playClickSong() {
        // UserCache.isOpenClickSong gates all three effect helpers; when it is false nothing plays
        // and the current effect player is left alone.
        if(UserCache.isOpenClickSong) {
            // Clearing the field makes playMusic build a new player, so this clip replaces
            // whatever file the old one held. The old one is released first.
            MyApp.mMediaPlayer?.release()
            MyApp.mMediaPlayer = null
            // Looping is off, so the clip plays once and the player stays in the slot until the
            // next helper releases it.
            playMusic(true, "music/click.mp3", MyApp.mContext, false)
        }
    }
    fun playCloseSong(){
        if(UserCache.isOpenClickSong) {
            MyApp.mMediaPlayer?.release()
            MyApp.mMediaPlayer = null
            // Same steps as playClickSong with the close clip.
            playMusic(true, "music/close.mp3", MyApp.mContext, false)
        }
    }

    fun playPageSong(){
        if(UserCache.isOpenClickSong) {
            MyApp.mMediaPlayer?.release()
            MyApp.mMediaPlayer = null
            // Same steps as playClickSong with the page-turn clip.
            playMusic(true, "music/turnPage.mp3", MyApp.mContext, false)
        }
    }

}
