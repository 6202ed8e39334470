/*
 * Hosts the app's four-tab main screen: a view pager of fragments, a row of tab buttons with
 * animated icons, and an add-backlog button. Tabs change through the buttons' click listeners in
 * every case: a user tap, the start-page intent extra, an index event stream, or an existing
 * timekeeping record. This keeps the icon reset and the page change in step. On the focus page, a
 * working-state stream folds or unfolds the bottom bar using one lazily built animator. On start
 * it also shows market dialogs, sends the back key to backgrounding the task, and checks a remote
 * version file once the privacy policy is accepted.
 */
package com.norveza.lazycat.ui.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.norveza.lazycat.R
import com.norveza.lazycat.adapter.PageFragmentAdapter
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.bean.response.AppVersion
import com.norveza.lazycat.databinding.ActMainBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.service.TimekeepingBean
import com.norveza.lazycat.service.TimekeepingService
import com.norveza.lazycat.ui.MarketDialog
import com.norveza.lazycat.ui.dialog.AddBacklogDialog
import com.norveza.lazycat.ui.dialog.NeedVipDialog
import com.norveza.lazycat.ui.dialog.NewVersionHintDialog
import com.norveza.lazycat.ui.dialog.PrivateProtocolDialog
import com.norveza.lazycat.ui.fragment.HomeFragment
import com.norveza.lazycat.ui.fragment.MeFragment
import com.norveza.lazycat.ui.fragment.StatFragment
import com.norveza.lazycat.ui.fragment.TimekeepingFragment
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.util.http.HttpWorker2
import com.norveza.lazycat.vm.MainViewModel
import com.norveza.lazycat.widget.setOnClickListenerThrottle
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActMainBinding>() {

    companion object {
        const val ARG_INT_PAGE = "page"
    }


    //底部布局折叠动画
    private var foldBottomLayoutAnim: ValueAnimator? = null

    /**
     * Lazy, so the database is only opened when a non-VIP user first presses the add-backlog
     * button.
     */
    private val backlogDao: BacklogDao by lazy {
        AppDatabase.getDatabase(this).backlogDao()
    }

    /**
     * Each tab's animated icon is decoded once and reused on every selection, while resetTab swaps
     * in static drawables.
     */
    private val homeImage by lazy {
        APNGDrawable(ResourceStreamLoader(this, R.raw.tab_home))
    }
    private val timekeepingImage by lazy {
        APNGDrawable(ResourceStreamLoader(this, R.raw.tab_timekeeping))
    }
    private val statImage by lazy {
        APNGDrawable(ResourceStreamLoader(this, R.raw.tab_stat))
    }
    private val meImage by lazy {
        APNGDrawable(ResourceStreamLoader(this, R.raw.tab_me))
    }


    //初始tab
    private val initPage by lazy {
        // Defaults to 0, which keeps the home tab. In onCreate, values 1 to 3 become tab clicks
        // and any other value is ignored.
        intent.getIntExtra(ARG_INT_PAGE, 0)
    }

    /**
     * The list order sets the page indexes: 0 home, 1 focus, 2 stats, 3 me. The click handlers,
     * the focus-page check and the event index bounds all depend on this order.
     */
    private val pages by lazy {
        arrayListOf(
            "首页" to HomeFragment(),
            "专注" to TimekeepingFragment(),
            "统计" to StatFragment(),
            "我的" to MeFragment(),
        )
    }

    private val vm by viewModels<MainViewModel>()

    private fun initPage() {
        val pageAdapter = PageFragmentAdapter(supportFragmentManager, pages)
        binding.viewPager.adapter = pageAdapter
        // The limit equals the page count of four, so every fragment stays alive while switching
        // tabs.
        binding.viewPager.offscreenPageLimit = pageAdapter.count
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initPage()
        bindViewEvent()
        // Page 0 gets no click, so the pager simply stays on its first item.
        when (initPage) {
            1 -> binding.work.callOnClick()
            2 -> binding.stat.callOnClick()
            3 -> binding.me.callOnClick()
        }

        lifecycleScope.launch {
            EventCenter.workingEvent.collect { working ->
                //只有在专注页面才折叠底部布局
                if (binding.viewPager.currentItem != 1) return@collect
                // When working is true, the animator runs from margin 0 to minus the bar height,
                // which folds the bar. When false, it reverses back to 0.
                getFoldBottomLayoutAnim {
                    if (working) {
                        it.start()
                    } else {
                        it.reverse()
                    }
                }
            }
        }
        MarketDialog.checkRegisterFreeDialog(supportFragmentManager)
        MarketDialog.checkRenewalVipDialog(supportFragmentManager)

        // Back never finishes this activity; it moves the whole task to the background instead.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })

        bindEvent()

        // The update check runs only after the privacy policy is agreed. If it is not yet agreed,
        // the dialog callback starts crash reporting first and then runs the check.
        if (Persistence.agreePrivatePolicy) {
            checkUpdate()
        } else {
            PrivateProtocolDialog.getInstance {
                CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", AppUtils.isAppDebug())
                checkUpdate()
            }.show(supportFragmentManager, "privateProtocol")
        }

        // This runs after the start-page handling, so an existing timekeeping record overrides the
        // page extra and opens the focus tab.
        if (TimekeepingBean.isExists()) {
            binding.work.callOnClick()
        }
    }

    private fun bindViewEvent() {
        binding.home.setOnClickListener {
            resetTab()
            Glide.with(this).load(homeImage).into(binding.home)
            binding.viewPager.setCurrentItem(0,false)
        }

        binding.work.setOnClickListener {
            resetTab()
            Glide.with(this).load(timekeepingImage).into(binding.work)
            binding.viewPager.setCurrentItem(1,false)
            // The working-state collector skips events while another page is shown, so entering
            // the focus tab during a running session folds the bar here.
            if (TimekeepingService.isServiceRunning()){
                getFoldBottomLayoutAnim { it.start() }
            }
        }

        binding.stat.setOnClickListener {
            resetTab()
            Glide.with(this).load(statImage).into(binding.stat)
            binding.viewPager.setCurrentItem(2,false)
        }

        binding.me.setOnClickListener {
            resetTab()
            Glide.with(this).load(meImage).into(binding.me)
            binding.viewPager.setCurrentItem(3,false)
        }

        binding.addBacklog.setOnClickListenerThrottle {
            //普通用户一天可以创建5个清单事项
            val todayStartTime = TimeUtil.getToadyStartTime()
            val todayEndTime = TimeUtil.getToadyEndTime()
            // Only non-VIP users are limited. The check counts items created between today's start
            // and end. For example, with 4 items the dialog opens and a fifth can be made. With 5
            // items the VIP dialog shows instead.
            if (!UserInstance.isVip()) {
                val count = backlogDao.getByCreateTimeRange(
                    startTime = todayStartTime,
                    endTime = todayEndTime
                ).count()
                if (count >= 5) {
                    //会员功能
                    NeedVipDialog.getInstance("今日创建次数已达上限", "开通会员后，可享无限次清单创建")
                        .show(supportFragmentManager, "createBacklogLimitDialog")
                    return@setOnClickListenerThrottle
                }
            }

            // For page type 0, the selected calendar's time is passed so the new item belongs to
            // that day, and nothing opens if no calendar is selected. Other types open the dialog
            // without a time.
            if (vm.currentBacklogPageType == 0) {
                vm.currentSelectedCalendar?.apply {
                    AddBacklogDialog.getInstance(timeInMillis)
                        .show(supportFragmentManager, "addBacklog")
                }
            } else {
                AddBacklogDialog().show(supportFragmentManager, "addBacklog")
            }
        }
    }

    private fun bindEvent() {
        lifecycleScope.launch {
            EventCenter.changeMainTabIndexEvent.collect { index ->
                if (index < 0 || index >= pages.size) return@collect
                when (index) {
                    0 -> binding.home.callOnClick()
                    1 -> binding.work.callOnClick()
                    2 -> binding.stat.callOnClick()
                    3 -> binding.me.callOnClick()
                }
            }
        }
    }

    private fun checkUpdate() {
        lifecycleScope.launch {
            val worker = HttpWorker2("http://cdn.app-host.example/appVersion.json") {
                setBaseUrl("")
                //下载使用蒲公英托管app
            }
            worker.resultType = AppVersion::class.java
            val appVersion = worker.waitResult<AppVersion>(this)

            // A null result ends the check silently.
            appVersion ?: return@launch

            // Each remote version code is handled at most once. Because it is stored before the
            // installed-version and notification checks, it is recorded even when no dialog shows.
            // For example, stored 12 and remote 12 skips; remote 13 stores 13 and shows the dialog
            // only if the installed code is below 13 and notifications are on.
            if (Persistence.lastNotifyVersion >= appVersion.versionCode) return@launch

            Persistence.lastNotifyVersion = appVersion.versionCode

            if (appVersion.versionCode > AppUtils.getAppVersionCode() && Persistence.notifyNewVersion) {
                NewVersionHintDialog.getInstance(
                    version = appVersion.versionName,
                    description = appVersion.description,
                    updateLink = "https://www.pgyer.com/YOUR_APP_KEY"
                ).show(supportFragmentManager, "NewVersionHintDialog")
            }
        }
    }

    /**
     * Restores the static icons on all four buttons before the chosen tab loads its animated icon.
     */
    private fun resetTab() {
        binding.home.setImageResource(R.drawable.tab_home)
        binding.work.setImageResource(R.drawable.tab_work)
        binding.stat.setImageResource(R.drawable.tab_stat)
        binding.me.setImageResource(R.drawable.tab_me)
    }

    /**
     * 底部布局折叠动画
     */
    private fun getFoldBottomLayoutAnim(callback: (ValueAnimator) -> Unit) {
        if (foldBottomLayoutAnim == null) {
            binding.bottomLayout.post {
                foldBottomLayoutAnim = genFoldBottomLayoutAnim()
                callback(foldBottomLayoutAnim!!)
            }
        } else {
            callback(foldBottomLayoutAnim!!)
        }
    }

    private fun genFoldBottomLayoutAnim(): ValueAnimator {
        // Animates the radio group's bottom margin from 0 to its negative height. For example, a
        // 56px group goes 0 to -56, shifting it down by its own height, and reverse returns it to
        // 0.
        return ValueAnimator.ofInt(0, -binding.radioGroup.height).apply {
            addUpdateListener {
                binding.radioGroup.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = it.animatedValue as Int
                }
            }
        }
    }

}
