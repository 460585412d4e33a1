/*
 * Hosts one leaderboard screen, picked by the string extra "navigateTo", which names a
 * NavigationTarget and falls back to CREATE. onCreate first injects dependencies. It then replaces
 * the content view with the matching fragment, copying "groupId", "memberData" or
 * "isPolicyConnected" from the intent into that fragment's arguments. Last, it registers a local
 * receiver for "Intent_Expired_Session" that calls start() on the LogoutViewModel. onDestroy
 * unregisters that receiver, so it listens only during the activity's lifetime. A back press
 * closes the activity once no fragment back stack entries remain.
 */
package com.cyrano.sense.presentation.feature.leaderboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.attrs.BaseActivity
import com.cyrano.sense.data.model.leaderboard.GroupLeaderboardData
import com.services.onlia.sense.R
import dagger.android.AndroidInjection
import app.group.create.CreateGroupFragment
import app.group.create.EditGroupFragment
import app.group.create.GeneralLeaderboardFragment
import app.group.create.GroupLeaderboardFragment
import app.group.create.InviteGroupLeaderboardFragment
import app.group.create.LeaderboardInfoFragment
import javax.inject.Inject
import app.logout.LogoutViewModel
import app.navigation3.FragmentNavigator2

@StabilityInferred(parameters = 0)
class GroupLeaderboardActivity : BaseActivity(){

    /**
     * Filled by AndroidInjection.inject in onCreate and read by the viewModels delegate the first
     * time viewModel is touched, so viewModel must not be used before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: LogoutViewModel by viewModels { viewModelFactory }

    /**
     * One instance is kept so that the same object passed to registerReceiver in onCreate can be
     * passed to unregisterReceiver in onDestroy.
     */
    private val expiredSessionReceiver: BroadcastReceiver = ExpiredSessionReceiver()

    /**
     * Constant names must match the "navigateTo" extra exactly, because onCreate resolves it with
     * valueOf.
     */
    enum class NavigationTarget {
        INFO,
        CREATE,
        EDIT,
        INVITE,
        JOIN,
        GROUP_LEADERBOARD,
        GENERAL_LEADERBOARD
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super pops a back stack entry first if there is one; only when the count is zero
        // afterwards is the activity finished.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so injected fields such as viewModelFactory are set
        // before any restored fragment or the viewModels delegate can need them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // No extras or no "navigateTo" key both give CREATE, e.g. "EDIT" gives EDIT; a string
        // naming no constant makes valueOf throw IllegalArgumentException.
        val tab = intent.extras?.getString("navigateTo", "CREATE")?.let { NavigationTarget.valueOf(it) }
            ?: NavigationTarget.CREATE

        // Screens that need extras close the activity when those are missing
        when (tab) {
            // INFO and CREATE read no extras, so they always show a screen.
            NavigationTarget.INFO -> FragmentNavigator2.beginReplace(
                supportFragmentManager,
                LeaderboardInfoFragment(),
                "info_screen_tag",
                android.R.id.content
            ).commit()

            NavigationTarget.CREATE -> FragmentNavigator2.beginReplace(
                supportFragmentManager,
                CreateGroupFragment(),
                "fragment_create_group_leaderboard",
                android.R.id.content
            ).setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out).commit()

            // EDIT reuses the CREATE tag "fragment_create_group_leaderboard"; INVITE and JOIN
            // follow the same groupId pattern with their own fragment and tag.
            NavigationTarget.EDIT -> {
                intent.extras?.getString("groupId")?.let {
                    FragmentNavigator2.beginReplace(
                        supportFragmentManager,
                        EditGroupFragment().apply {
                            arguments = bundleOf("groupId" to it)
                        },
                        "fragment_create_group_leaderboard",
                        android.R.id.content
                    ).setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out).commit()
                } ?: finish()
            }

            NavigationTarget.INVITE -> {
                intent.extras?.getString("groupId")?.let {
                    FragmentNavigator2.beginReplace(
                        supportFragmentManager,
                        InviteGroupLeaderboardFragment().apply {
                            arguments = bundleOf("groupId" to it)
                        },
                        "fragment_invite_group_leaderboard",
                        android.R.id.content
                    ).setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out).commit()
                } ?: finish()
            }

            NavigationTarget.JOIN -> {
                intent.extras?.getString("groupId")?.let {
                    FragmentNavigator2.beginReplace(
                        supportFragmentManager,
                        GroupLeaderboardFragment().apply {
                            arguments = bundleOf("groupId" to it)
                        },
                        "fragment_join_group_leaderboard",
                        android.R.id.content
                    ).setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out).commit()
                } ?: finish()
            }

            // Passes memberData (a GroupLeaderboardData) and the isPolicyConnected flag to
            // GeneralLeaderboardFragment; getBoolean returns false when the flag is absent.
            NavigationTarget.GROUP_LEADERBOARD -> {
                intent.extras?.let {
                    it.getParcelable<GroupLeaderboardData>("memberData")?.let { data ->
                        FragmentNavigator2.beginReplace(
                            supportFragmentManager,
                            GeneralLeaderboardFragment().apply {
                                arguments = bundleOf(
                                    "memberData" to data,
                                    "isPolicyConnected" to it.getBoolean("isPolicyConnected")
                                )
                            },
                            "fragment_general_leaderboards",
                            android.R.id.content
                        ).commit()
                    }
                } ?: finish()
            }

            // Same fragment and tag as GROUP_LEADERBOARD but without memberData, so any non-null
            // extras bundle is enough and isPolicyConnected defaults to false.
            NavigationTarget.GENERAL_LEADERBOARD -> {
                intent.extras?.let {
                    FragmentNavigator2.beginReplace(
                        supportFragmentManager,
                        GeneralLeaderboardFragment().apply {
                            arguments = bundleOf(
                                "isPolicyConnected" to it.getBoolean("isPolicyConnected")
                            )
                        },
                        "fragment_general_leaderboards",
                        android.R.id.content
                    ).commit()
                } ?: finish()
            }
        }

        // LocalBroadcastManager delivers only broadcasts sent inside this process with the
        // "Intent_Expired_Session" action.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            expiredSessionReceiver,
            IntentFilter("Intent_Expired_Session")
        )
    }

    override fun onDestroy() {
        // Unregistering here keeps the manager from holding and calling into a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(expiredSessionReceiver)
        super.onDestroy()
    }

    /**
     * Declared inner so onReceive can reach the activity's viewModel; the first broadcast may be
     * what creates it through viewModelFactory.
     */
    private inner class ExpiredSessionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.start()
        }
    }
}
