/*
 * Plays a raw audio resource once; the player releases itself on completion, so callers keep no
 * reference to it.
 */
package com.norveza.lazycat.util

import android.content.Context
import android.media.MediaPlayer

object MediaUtil {
    fun playAudioByResource(context: Context, mediaId: Int) {
        val mediaPlayer = MediaPlayer.create(context, mediaId)
        mediaPlayer.setOnCompletionListener { mediaPlayer1: MediaPlayer ->
            mediaPlayer1.release()
        }
        mediaPlayer.start()
    }
}
