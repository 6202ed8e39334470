/*
 * Provides a base dialog that inflates its content into a screen-sized measuring container,
 * records the content's own size and margins, and applies them to the dialog window in onStart.
 * Subclasses choose placement by overriding gravity. With bottom gravity, the content slides up
 * through an ObjectAnimator once it has been laid out. dismiss, dismissAllowingStateLoss and the
 * back key all go through doAnimEnd, which plays that animation in reverse before closing.
 */
package com.norveza.lazycat.ui.dialog

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.ui.activity.FragmentViewBinding
import com.norveza.lazycat.ui.activity.FragmentViewBindingDelegate

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseDialog<T : ViewDataBinding> : DialogFragment(), FragmentViewBinding<T> {
    /**
     * Supplies binding and onBaseCreateView, so the binding exists only after onCreateView has
     * run.
     */
    private val delegate = FragmentViewBindingDelegate<T>()
    /**
     * Captured in onCreateView and read in onStart; it stays null until the view has been created.
     */
    private var contentLayoutParams: ViewGroup.MarginLayoutParams? = null
    /**
     * Set only for bottom gravity, after the first layout pass, so it is null for other gravities
     * or before the posted block runs.
     */
    private var slideInBottomAnim: ObjectAnimator? = null

    override val binding: T
        get() = delegate.binding

    /**
     * Drives both window.setGravity and whether the slide-in animation is created.
     */
    open val gravity: Int
        get() = Gravity.CENTER

    /**
     * Runs action at once when there is no slide-in animation. While the slide-in is still
     * playing, the request is dropped. Otherwise the animation is reversed and action runs when it
     * ends. For a 600px tall view, translationY goes from 0 back to 600 over 200ms, then the
     * dialog closes.
     */
    private fun doAnimEnd(action: () -> Unit) {
        val anim = slideInBottomAnim
        if (anim == null) {
            action()
            return
        }
        if (anim.isRunning || anim.isStarted) {
            return
        }
        anim.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                action()
            }
        })
        anim.reverse()
    }

    /**
     * Picks the enter or exit resource from enter alone; transit and nextAnim are ignored.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 先按屏幕尺寸布局一个容器，使加载出的内容视图带有布局参数
        val wrap = FrameLayout(requireContext())
        wrap.measure(
            View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), View.MeasureSpec.EXACTLY)
        )
        wrap.layout(0, 0, wrap.measuredWidth, wrap.measuredHeight)
        // The content must be a MarginLayoutParams holder; the cast below fails if its params are
        // null or of another type.
        val contentView = onBaseCreateView(inflater, wrap)
        val lp = contentView.layoutParams
        contentLayoutParams = lp as ViewGroup.MarginLayoutParams
        return contentView
    }

    /**
     * INVISIBLE still takes part in layout, so the view gets a real height before the posted block
     * reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        val contentView = binding.root
        if (gravity == Gravity.BOTTOM) {
            // 底部对话框首次加载时，通过动画从底部弹出
            contentView.visibility = View.INVISIBLE
            contentView.post {
                // With an 800px view, the animation starts the content 800px lower and brings it
                // to 0 in 200ms.
                val anim = ObjectAnimator.ofFloat(contentView, "translationY", contentView.height.toFloat(), 0F)
                anim.duration = 200
                slideInBottomAnim = anim
                anim?.start()
                contentView.isVisible = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        // Only ACTION_UP is handled, so one press closes the dialog once. Returning true consumes
        // the key even when the dialog is not cancelable.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (!isCancelable) {
                    return@setOnKeyListener true
                }
                doAnimEnd {
                    // Calls the DialogFragment version directly, because doAnimEnd already wraps
                    // this call.
                    super.dismissAllowingStateLoss()
                }
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        val window = dialog.window
        if (window == null) {
            return
        }
        // The dialog may give the root new params when it attaches it, so the recorded margins are
        // copied back. The recorded width and height can be pixel sizes or the MATCH_PARENT and
        // WRAP_CONTENT constants, and setLayout accepts both.
        contentLayoutParams?.let {
            val contentView = binding.root
            val lp = contentView.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
            contentView.layoutParams = lp
            window.setLayout(it.width, it.height)
        }
        // Removing the background and window animations leaves only the content's own look and the
        // motion driven by this class.
        window.setBackgroundDrawable(null)
        window.setWindowAnimations(0)
        window.setGravity(gravity)
    }

    override fun dismiss() {
        doAnimEnd {
            super.dismiss()
        }
    }

    override fun dismissAllowingStateLoss() {
        doAnimEnd {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Delegates with `with` so the delegate's own extension version is the one resolved.
     */
    override fun Fragment.onBaseCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return with(delegate) { onBaseCreateView(layoutInflater, container) }
    }
}
