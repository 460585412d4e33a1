/*
 * Hosts the main tabbed screen and connects the activity to several view models through LiveData
 * observers set up in onCreate. Back presses go first to a non-root fragment on top of the back
 * stack, then to the selected tab's fragment via canGoBack, and finally to MainActivityViewModel,
 * which answers through backPressHandler. Tab, badge and snackbar events from their view models
 * drive the pager fragments, the bottom navigation and a single shared snackbar. A local
 * expired-session broadcast starts the logout flow, whose client event opens sign-in in a cleared
 * task. Injection must happen before super.onCreate and before any view model lookup, and the
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package com.cyrano.sense.main

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.attrs.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.cyrano.sense.presentation.feature.LoginActivity
import com.cyrano.sense.presentation.feature.leaderboard.GroupLeaderboardActivity
import com.services.onlia.sense.R
import dagger.android.AndroidInjection
import app.databinding.MainActivityBinding
import app.glide.DialogUtils
import app.logout.LogoutViewModel
import app.ui.SnackbarMessage
import app.navigation3.MainTab
import pager.MainPagerAdapter
import app.roots.BaseRootFragment
import app.viewmodel.SnackbarViewModel
import app.providers.TabBarViewModel
import javax.inject.Inject

class MainActivity : BaseActivity() {

    /**
     * This runs when the activity object is constructed, ahead of the layout inflation in
     * onCreate, so vector drawables referenced from resources load through the compat path.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    private lateinit var viewModel: MainActivityViewModel
    private lateinit var navigationBarViewModel: TabBarViewModel
    private lateinit var binding: MainActivityBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var snackbarViewModel: SnackbarViewModel

    /**
     * It stays null until onCreate, and the tab helpers use safe calls on it, so they do nothing
     * while it is missing.
     */
    private var pagerAdapter: MainPagerAdapter? = null
    /**
     * This holds at most one visible snackbar, so a new message or a dismiss event can close the
     * current one.
     */
    private var snackbar: Snackbar? = null

    /**
     * Created lazily in onCreate, by which point injection has set viewModelFactory.
     */
    private val lazyViewModel: LogoutViewModel by viewModels { viewModelFactory }

    /**
     * The receiver is registered for the expired-session action in onCreate. Receiving it starts
     * the logout flow, and that flow's observers then open sign-in.
     */
    private val expiredSessionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = lazyViewModel.start()
    }

    private fun dismissSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }

    /**
     * Any visible snackbar is closed first. The new one is long-duration, and its try-again action
     * is wired to the given listener.
     */
    private fun showSnackbar(@StringRes resourceId: Int, onClickListener: View.OnClickListener) {
        dismissSnackbar()
        snackbar = DialogUtils.showSnackbar(
            binding.coordinator,
            resourceId,
            Snackbar.LENGTH_LONG,
            R.string.try_again,
            onClickListener
        )
        snackbar?.show()
    }

    /**
     * This tries the store listing for this package through the market scheme. If no app handles
     * it, it falls back to the force-update web URL.
     */
    private fun openStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_force_update)))
            )
        }
    }

    override fun onBackPressed() {

        // The fragment is looked up by the newest back stack entry's name used as a tag, so
        // entries must be pushed with their name equal to their tag. An empty stack gives null.
        fun getTopFragment(): Fragment? {
            val manager = supportFragmentManager
            val index = manager.backStackEntryCount - 1
            return if (index < 0) {
                null
            } else {
                val recordTag = manager.getBackStackEntryAt(index).name
                manager.findFragmentByTag(recordTag)
            }
        }

        //First we check if we're on a non-tab root screen
        val fragment = getTopFragment()
        // For example, with an empty back stack the selected tab's root fragment gets the first
        // chance through canGoBack. If it returns false, the view model decides.
        if (fragment == null || fragment is BaseRootFragment<*>) {

            //Then we check within the tabs
            pagerAdapter?.let { adapter ->
                navigationBarViewModel.selectedPage.value?.let { page ->
                    val handled = adapter.getItem(page.ordinal).canGoBack()
                    if (handled) {
                        return
                    }
                }
            }
            viewModel.onBackPressed()
        } else {
            // A non-root fragment is on top, so the default handling pops the back stack.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that viewModelFactory and snackbarViewModel are
        // set before anything below reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this

        pagerAdapter = MainPagerAdapter(supportFragmentManager)
        binding.pager.adapter = pagerAdapter

        //ViewModel
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(MainActivityViewModel::class.java)
        viewModel.also { mainViewModel ->
            mainViewModel.backPressHandler.observe(this, Observer {
                // Still calls onBackPressed available in the base class,
                // just redirecting the availability of it to the ViewModel
                super.onBackPressed()
            })
            // A force-update event sends the user to the store listing, with the web page as
            // fallback.
            mainViewModel.forceUpdateHandler.observe(this, Observer {
                openStore()
            })

            // Once it is added as a lifecycle observer, the view model receives this activity's
            // lifecycle callbacks.
            lifecycle.addObserver(mainViewModel)
            binding.viewModel = mainViewModel
        }

        //Navigation bar viewModel
        navigationBarViewModel =
            ViewModelProvider(this, viewModelFactory).get(TabBarViewModel::class.java)
                .also { viewModel ->
                    viewModel.tabSelectionEvents.observe(this, Observer {
                        // Each event pairs a tab with a selected flag, and the flag is passed to
                        // that tab's fragment as its focus state.
                        setTabSelected(it.first, it.second)
                    })
                    viewModel.pageSelectedEvents.observe(this, Observer {
                        // The fragment of the tab carried by this event is told to release focus.
                        resetTab(it)
                    })

                    viewModel.tabBadgeEvents.observe(this, Observer {
                        // Badge events show or hide the dot on the matching bottom navigation
                        // item.
                        setNavItemVisibility(it.first, it.second)
                    })

                    binding.navState = viewModel
                }

        // This view model is injected directly rather than obtained through the factory. Its
        // messages and dismiss events both act on the single snackbar field.
        snackbarViewModel.also {
            it.messages.observe(this, Observer { message: SnackbarMessage ->
                showSnackbar(message.textRes, message.action)
            })
            it.dismissEvents.observe(this, Observer { dismissSnackbar() })
        }

        // On first creation, a launch intent carrying a groupId is forwarded straight to the group
        // leaderboard with a JOIN navigation request; without one nothing extra starts.
        intent.getStringExtra("groupId")?.takeIf { savedInstanceState == null }?.let { groupId ->
            bundleOf(
                "navigateTo" to "JOIN",
                "groupId" to groupId
            ).let { bundle ->
                Intent(this, GroupLeaderboardActivity::class.java).also {
                    it.putExtras(bundle)
                    startActivity(it)
                }
            }
        }

        // A logout runs the view model's action, which then opens sign-in in a task of its own.
        lazyViewModel.events.observe(this, Observer { it() })
        // Clearing the task leaves sign-in as the only activity, so back from there cannot return
        // to this screen.
        lazyViewModel.client.observe(this, Observer {
            startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        })

        // This is paired with unregisterReceiver in onDestroy, and without that call the receiver
        // would keep this activity referenced.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                expiredSessionReceiver,
                IntentFilter("Intent_Expired_Session")
            )
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(expiredSessionReceiver)
        super.onDestroy()
    }

    private fun setTabSelected(tab: MainTab, isSelected: Boolean) {
        // Before onCreate sets the adapter, the safe calls make this a no-op.
        pagerAdapter?.getItem(tab.ordinal)?.setFocusAcquired(isSelected)
    }

    private fun resetTab(tab: MainTab) {
        pagerAdapter?.getItem(tab.ordinal)?.releaseFocus()
    }

    private fun setNavItemVisibility(tabItem: MainTab, visible: Boolean) {
        binding.bottomNav.setItemDotVisible(tabItem, visible)
    }
}
