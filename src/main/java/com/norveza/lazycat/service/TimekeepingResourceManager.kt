/*
 * Owns the timer's audio and a cached backlog lookup. Three players are created lazily on first
 * use: a MediaPlayer for the rest cue, an ExoPlayer for the start-work cue, and a looping
 * ExoPlayer for background sound. ExoPlayer play, pause and seek calls are posted to the UI
 * thread. clearAudio releases all three, creating any that were never used first, and a released
 * player cannot be played again.
 */
package com.norveza.lazycat.service

import android.content.ContentResolver
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.ThreadUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.dao.BacklogDao

/**
 * 计时资源管理器
 */
class TimekeepingResourceManager(private val context: Context) {

    private val backlogDao: BacklogDao by lazy {
        AppDatabase.getDatabase(context).backlogDao()
    }

    // 休息时的提示音
    private val restAudio by lazy {
        MediaPlayer.create(context, R.raw.rest)
    }

    // 开始计时的提示音
    private val startWorkAudio by lazy {
        // The raw resource id becomes the path of an android.resource URI. refreshBgmPlayerContent
        // builds its URI the same way.
        val uri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .path(R.raw.start_work.toString())
            .build()

        // Passing false leaves audio focus to the background player, so this cue keeps playing.
        ExoPlayer.Builder(context).setAudioAttributes(AudioAttributes.DEFAULT, false)
            .build().apply {
                setMediaItem(MediaItem.fromUri(uri))
                prepare()
            }
    }

    // 背景音乐
    private val bgmPlayer by lazy {
        ExoPlayer.Builder(context).setAudioAttributes(AudioAttributes.DEFAULT, true)
            .build().apply {
                // Repeats the single item until it is paused or cleared.
                repeatMode = Player.REPEAT_MODE_ONE
            }
    }

    private var backlog: Backlog? = null

    fun getBacklog(timeBean: TimekeepingBean? = null): Backlog? {
        // Cached only when the ids match. A null timeBean falls through, gets -1 and returns null
        // while leaving the cache in place.
        if (backlog != null && backlog?.id == timeBean?.backlogId) {
            return backlog
        }
        val backlogId = timeBean?.backlogId ?: -1L
        if (backlogId == -1L) {
            return null
        }
        // A missing row yields null and also empties the cache.
        backlog = backlogDao.getById(backlogId)
        return backlog
    }

    // 根据soundId 切换音频
    fun refreshBgmPlayerContent(soundId: Int?) {
        // Null or 0 means no background sound. Emptying the playlist leaves later play calls with
        // nothing to play.
        if (soundId == null || soundId == 0) {
            bgmPlayer.clearMediaItems()
        } else {
            val uri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .path(soundId.toString())
                .build()
            bgmPlayer.apply {
                setMediaItem(MediaItem.fromUri(uri))
                prepare()
            }
        }
    }

    // 播放背景音乐
    fun playBgm() {
        // 必须在主线程播放
        ThreadUtils.runOnUiThread {
            bgmPlayer.play()
        }
    }

    // 暂停背景声
    fun pauseBgm() {
        ThreadUtils.runOnUiThread {
            bgmPlayer.pause()
        }
    }

    // 播放背景提示音
    fun playStartWorkAudio() {
        ThreadUtils.runOnUiThread {
            // Rewinds so each call replays the cue from the start. Background sound resumes
            // together with it.
            startWorkAudio.seekTo(0)
            startWorkAudio.play()
            bgmPlayer.play()
        }
    }

    /**
     * 清除音频资源
     */
    fun clearAudio() {
        startWorkAudio.release()
        bgmPlayer.release()
        // A rest cue that is still playing is released from its completion listener, so it is not
        // cut off.
        if (restAudio.isPlaying) {
            restAudio.setOnCompletionListener {
                restAudio.release()
            }
        } else {
            restAudio.release()
        }
    }

    /**
     * 播放休息语音
     */
    fun playRestAudio() {
        restAudio.start()
    }
}
