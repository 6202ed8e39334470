/*
 * Shows a floating overlay window during a timekeeping session, mirroring the shared
 * TimekeepingBean and updates pushed by TimekeepingService. On create the service builds overlay
 * layout params, inflates the view, adds it to the WindowManager, fills it from the bean, then
 * starts collectors on four TimekeepingService flows that update the task title, the time text and
 * the work/rest image. A STOP or COMPLETE play status or the close button stops the service, and
 * onDestroy removes the same root view that was added.
 */
package com.norveza.lazycat.service

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.SuspendTimekeepingBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.service.TimekeepingService.Companion.backlogChangeReceiver
import com.norveza.lazycat.service.TimekeepingService.Companion.playStatusChanged
import com.norveza.lazycat.service.TimekeepingService.Companion.tickChanged
import com.norveza.lazycat.service.TimekeepingService.Companion.workOrRestStatusChanged
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.widget.ItemViewTouchListener
import kotlinx.coroutines.launch

class SuspendWindowService : LifecycleService() {

    private lateinit var binding: SuspendTimekeepingBinding

    /**
     * Lazy, so the database is only opened once refreshBacklog looks up a positive id.
     */
    private val backlogDao: BacklogDao by lazy {
        AppDatabase.getDatabase(this).backlogDao()
    }

    override fun onCreate() {
        super.onCreate()
        initObserve()
    }

    private fun initObserve() {
        showWindow()
    }

    @SuppressLint("WrongConstant")
    private fun showWindow() {
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager

        val param = initLayoutParam(windowManager)

        val inflater = LayoutInflater.from(this)
        // Inflated with no parent, so the window's size and position come only from param when the
        // view is added.
        binding = DataBindingUtil.inflate(inflater, R.layout.suspend_timekeeping, null, false)
        val rootView: View = binding.root;
        //设置触摸监听器
        rootView.setOnTouchListener(ItemViewTouchListener(param, windowManager))

        // On Android 8.0 and later, adding a TYPE_APPLICATION_OVERLAY window requires the
        // draw-over-other-apps permission, and addView throws without it.
        windowManager.addView(rootView, param)

        // Initial values are filled in from the bean before the collectors start, so later flow
        // emissions overwrite them.
        onViewCreated()

        bindEvent()
    }

    private fun initLayoutParam(windowManager: WindowManager): WindowManager.LayoutParams {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        //实例化对象
        val param = WindowManager.LayoutParams()
        param.type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY //Android 8.0需要使用TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE
        param.format = PixelFormat.RGBA_8888
        //设置不需要焦点，且使触摸有效
        param.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        // A fixed width is needed here because x below is computed from it.
        param.width = SizeUtils.dp2px(175f)
        param.height = WindowManager.LayoutParams.WRAP_CONTENT
        //设置起点
        param.gravity = Gravity.START or Gravity.TOP
        // Pins the window to the right edge, e.g. a 1080px-wide screen with 175dp at density 3
        // (525px) gives x = 555.
        param.x = dm.widthPixels - param.width
        // height is WRAP_CONTENT at this point, which is the constant -2, so y is -2px and the
        // window starts at the top.
        param.y = param.height
        return param
    }

    private fun onViewCreated() {
        binding.close.setOnClickListener {
            stopSelf()
        }

        binding.back2Main.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            startActivity(intent)
        }

        // The close button's visibility is the state for both buttons, so they always toggle
        // together; INVISIBLE keeps their layout space.
        binding.root.setOnClickListener {
            if (binding.close.visibility == View.VISIBLE) {
                binding.close.visibility = View.INVISIBLE
                binding.back2Main.visibility = View.INVISIBLE
            } else {
                binding.close.visibility = View.VISIBLE
                binding.back2Main.visibility = View.VISIBLE
            }
        }

        val bean = TimekeepingBean.getInstance()
        // With no bean the view keeps its layout defaults until the flows emit.
        bean?.also {
            onTimeTick(it.currentTime())
            refreshBacklog(it.backlogId)
            onWorkOrRestChanged(it.isWorking)
        }
    }

    private fun bindEvent() {
        // collect suspends, so each flow gets its own coroutine; lifecycleScope cancels all four
        // when the service is destroyed.
        lifecycleScope.launch {
            //任务变更
            backlogChangeReceiver.collect {
                refreshBacklog(it)
            }
        }
        lifecycleScope.launch {
            //时间变更
            tickChanged.collect {
                onTimeTick(it)
            }
        }
        lifecycleScope.launch {
            playStatusChanged.collect {
                // Every other play status is ignored and the window stays.
                if (it == TimekeepingStatusCommand.STOP || it == TimekeepingStatusCommand.COMPLETE) {
                    stopSelf()
                }
            }
        }
        lifecycleScope.launch {
            //工作或休息状态变更
            workOrRestStatusChanged.collect {
                // Only WORK counts as working; any other status shows the rest state.
                onWorkOrRestChanged(it == TimekeepingService.WorkRestStatus.WORK)
            }
        }
    }

    fun onWorkOrRestChanged(workOrRest: Boolean) {
        if (workOrRest) {
            val bean = TimekeepingBean.getInstance()
            // With no bean, -1 routes refreshBacklog to the free-mode label.
            refreshBacklog(bean?.backlogId ?: -1L)
            binding.catImage.setImageResource(R.drawable.floating_work_cat)
        } else {
            // Resting replaces the task title rather than looking up the backlog.
            binding.taskName.text = "休息中"
            binding.catImage.setImageResource(R.drawable.floating_rest_cat)
        }
    }

    fun onTimeTick(timeSeconds: Int) {
        // With no bean the previous time text is left unchanged.
        val bean = TimekeepingBean.getInstance() ?: return

        val timeText: String
        if (bean.isCountUp) {
            //顺计时
            timeText = TimeUtil.convert3DoubleValue(timeSeconds)
        } else {
            // In countdown mode the remaining time is shown, e.g. a 1500-second work unit at
            // timeSeconds 300 shows 1200 seconds.
            val workUnitTime = bean.workUnitTime
            val restUnitTime = bean.restUnitTime

            timeText = if (bean.isWorking) {
                //工作计时|逆计时
                TimeUtil.convert3DoubleValue(workUnitTime - timeSeconds)
            } else {
                //逆计时|休息计时
                TimeUtil.convert3DoubleValue(restUnitTime - timeSeconds)
            }
        }

        binding.time.text = timeText
    }

    fun refreshBacklog(id: Long) {
        // Ids of zero or below mean no task is bound, so no database lookup is made.
        if (id <= 0) {
            binding.taskName.text = "自由模式"
            return
        }

        val backlog = backlogDao.getById(id)
        if (backlog != null) {
            binding.taskName.text = backlog.title
        } else {
            binding.taskName.text = "自由模式"
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.removeView(binding.root)
    }
}
