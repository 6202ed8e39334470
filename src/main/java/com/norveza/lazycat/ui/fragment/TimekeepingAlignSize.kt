/*
 * Resizes the animated cat and teaser views to match their static counterparts once those are laid
 * out, and runs the play-controller callback after the start view lays out. Each of the three
 * posted tasks sets its own flag and then checks all of them. alignSizeAfter runs only once all
 * three tasks have completed, whatever order they finish in.
 */
package com.norveza.lazycat.ui.fragment

import androidx.core.view.updateLayoutParams
import com.norveza.lazycat.databinding.FragTimekeepingBinding
import com.norveza.lazycat.service.TimekeepingBean

class TimekeepingAlignSize(private val binding: FragTimekeepingBinding, private val playControllerPost: () -> Unit) {
    private var catAlign = false
    private var teaserAlign = false
    private var bottomAlign = false

    fun postAlignSize() {
        binding.catImage.post {
            binding.animCat.updateLayoutParams {
                width = binding.catImage.width
                height = binding.catImage.height
            }
            catAlign = true
            checkAlignSizeComplete()
        }
        binding.catTeaser.post {
            binding.animCatTeaser.updateLayoutParams {
                width = binding.catTeaser.width
                height = binding.catTeaser.height
            }
            teaserAlign = true
            checkAlignSizeComplete()
        }
        binding.start.post {
            playControllerPost.invoke()
            bottomAlign = true
            checkAlignSizeComplete()
        }
    }

    /**
     * The flags are never cleared. If postAlignSize is called again, every task that completes
     * will re-run alignSizeAfter.
     */
    private fun checkAlignSizeComplete() {
        if (catAlign && teaserAlign && bottomAlign) {
            alignSizeAfter()
        }
    }

    private fun alignSizeAfter() {
        TimekeepingBean.getInstance()
    }
}
