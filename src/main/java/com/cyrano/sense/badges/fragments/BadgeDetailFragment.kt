/*
 * Shows a badge's details in a dialog fragment. The badge comes from the arguments and goes to the
 * view model. LiveData events from the view model then drive the fragment: dismissing it, opening
 * a share view, a web page or a video, and animating tier progress. Back presses come in two ways.
 * The activity's dispatcher callback forwards every press to the view model, and the injected
 * BackPressedDispatcher listener finishes the activity when the fragment was opened from the
 * dashboard. The progress animation fills the current tier's bar. When that bar is full and a next
 * tier exists, it flashes a glow, switches the labels to the next tier and refills the bar.
 */
package com.cyrano.sense.badges.fragments

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import app.databinding.FragmentBadgeDetailBinding
import app.databinding.ShareViewBinding
import app.glide.RewardImageLoader
import app.navigation3.FragmentNavigator2
import app.time.TimeFormatter
import app.time.getThemeColor
import com.google.android.youtube.player.YouTubeApiServiceUtil
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.badges.models.BadgeShare
import com.cyrano.sense.badges.models.BadgeTierViewData
import com.cyrano.sense.badges.viewmodels.BadgeDetailFragmentViewModel
import com.cyrano.sense.utils.StringOrRes
import com.cyrano.sense.web.WebViewActivity
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import java.util.regex.Pattern
import javax.inject.Inject

class BadgeDetailFragment : DialogFragment(), BackPressedListener {

    companion object {
        private const val PROGRESS_GLOW_ANIMATION_DURATION = 400L
        private const val PROGRESS_FILLING_ANIMATION_DURATION = 1000L
        private const val ANIMATION_START_DELAY = 500L

        private const val YOUTUBE_VIDEO_ID_REGEX =
            "http(?:s)?://(?:m.)?(?:www\\.)?youtu(?:\\.be/|be\\.com/(?:watch\\?(?:feature=youtu.be&)?v=|v/|embed/|user/(?:[\\w#]+/)+))([^&#?\\n]+)"

        private const val ARG_FROM_DASHBOARD = "arg_from_dashboard"

        private const val ARG_BADGE = "arg_badge"

        /**
         * The badge goes in as a Parcelable and the dashboard flag defaults to false;
         * onViewCreated needs this badge, so the fragment should be created through this method.
         */
        fun newInstance(badge: Badge, isFromDashboard: Boolean = false): BadgeDetailFragment = BadgeDetailFragment().apply {
            val args = Bundle()
            args.putParcelable(ARG_BADGE, badge)
            args.putBoolean(ARG_FROM_DASHBOARD, isFromDashboard)
            arguments = args
        }
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var dateTimeHelper: TimeFormatter

    @Inject
    lateinit var backPressedClient: BackPressedDispatcher

    private lateinit var viewModel: BadgeDetailFragmentViewModel

    private lateinit var binding: FragmentBadgeDetailBinding

    /**
     * Reads false when there are no arguments, so back and dismiss then pop fragments instead of
     * finishing the activity.
     */
    private val isFromDashboard: Boolean
        get() = arguments?.getBoolean(ARG_FROM_DASHBOARD) ?: false

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets factory, dateTimeHelper and backPressedClient
        // before onCreate uses factory to build the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Returns true only after finishing the activity for the dashboard case; otherwise it returns
     * false and does nothing else.
     */
    override fun onBackPressed(): Boolean {
        if (isFromDashboard) {
            requireActivity().finish()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(BadgeDetailFragmentViewModel::class.java)
        // The callback is tied to this fragment's lifecycle, so the dispatcher removes it when the
        // fragment is destroyed; it is created enabled and forwards presses to the view model.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBadgeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeListener in onDestroyView, so the listener is registered only while
        // the view exists.
        backPressedClient.addListener(this)

        lifecycle.addObserver(viewModel)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // Dismiss finishes the whole activity in the dashboard case; otherwise it pops every
        // fragment through FragmentNavigator2.
        viewModel.closeDialogAction.dismissEvents.observe(viewLifecycleOwner, Observer {
            if (isFromDashboard) requireActivity().finish() else FragmentNavigator2.popAll(parentFragmentManager)
        })
        viewModel.shareAction.observe(viewLifecycleOwner, Observer { badge ->
            showShareDialog(badge)
        })
        viewModel.openWebFragmentAction.observe(viewLifecycleOwner, Observer { openWebAction ->
            openWeb(openWebAction.url, openWebAction.title)
        })
        viewModel.openVideoAction.observe(viewLifecycleOwner, Observer { videoUrl ->
            openVideo(videoUrl)
        })
        // Each new badgeViewData value starts the progress animation again from an empty bar.
        viewModel.badgeViewData.observe(viewLifecycleOwner, Observer { badgeViewData ->
            animateProgress(
                badgeViewData.currentTierProgress,
                badgeViewData.nextTierProgress
            )
        })

        // Runs after every observer is registered so that emissions from initialisation are seen;
        // requireNotNull throws IllegalArgumentException when the badge argument is missing.
        viewModel.initViewModel(requireNotNull(arguments?.getParcelable<Badge>(ARG_BADGE)))
    }

    override fun onDestroyView() {
        backPressedClient.removeListener(this)
        super.onDestroyView()
    }

    /**
     * There are four cases. With no current tier, nothing happens. A current tier below 100 fills
     * the bar once. A full tier with no next tier sets the bar at once without animating. A full
     * tier with a next tier fills the bar, then runs progressEndListener for the glow and the
     * switch to the next tier.
     */
    private fun animateProgress(
        currentProgress: BadgeTierViewData?,
        nextTierProgress: BadgeTierViewData?
    ) {
        if (currentProgress == null) return

        val progressEndListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

            // Runs only in the full-bar case with a next tier. It starts the glow fade-in and the
            // outline colour blend together, and both last 400 ms.
            override fun onAnimationEnd(animation: Animator) {
                // animate shine
                val animatedObj = binding.progressGlow
                val finishProgress = currentProgress

                animatedObj.apply {
                    // The glow starts invisible at 70% height and grows to full height and
                    // opacity, tinted with the finishing tier's progress colour.
                    scaleX = 1f
                    scaleY = 0.7f
                    alpha = 0f
                    backgroundTintList = ColorStateList.valueOf(
                        context.getThemeColor(
                            finishProgress.progressColor
                        )
                    )
                    visibility = View.VISIBLE

                    animate().apply {
                        interpolator = DecelerateInterpolator(2.5f)
                        duration = PROGRESS_GLOW_ANIMATION_DURATION
                        scaleX(1f)
                        scaleY(1f)
                        alpha(1f)
                        // This block runs while the glow covers the bar. It swaps in the next
                        // tier's labels, then fades the glow back out.
                        withEndAction {
                            if (nextTierProgress != null) {
                                updateTierData(nextTierProgress)
                                // When the next tier is already at 100, the bar keeps the full
                                // value from the first fill and no refill follows.
                                val isFullProgressBar = nextTierProgress.progress == 100

                                if (!isFullProgressBar) {
                                    // The bar is emptied while hidden so that the refill below
                                    // starts from zero rather than from 100.
                                    binding.progressBar.progress = 0
                                }

                                animatedObj.animate().apply {
                                    interpolator = DecelerateInterpolator(2.5f)
                                    duration = PROGRESS_GLOW_ANIMATION_DURATION
                                    scaleX(1f)
                                    scaleY(0.7f)
                                    alpha(0f)
                                    withEndAction {
                                        animatedObj.visibility = View.INVISIBLE

                                        if (!isFullProgressBar) {
                                            // The refill has no start delay. For next-tier
                                            // progress 40, the bar animates from 0 to 40 over 1000
                                            // ms after the glow has faded.
                                            ObjectAnimator.ofInt(
                                                binding.progressBar, "progress",
                                                0, nextTierProgress.progress
                                            ).apply {
                                                duration = PROGRESS_FILLING_ANIMATION_DURATION
                                                interpolator = AccelerateDecelerateInterpolator()
                                                start()
                                            }
                                        }
                                    }
                                    start()
                                }
                            }
                        }
                        start()
                    }
                }

                // animate badge filling
                binding.badgeOutline.apply {
                    // The outline tint blends from the current tier colour toward the next tier
                    // colour. It falls back to transparent when there is no next tier.
                    ValueAnimator.ofArgb(
                        context.getThemeColor(finishProgress.tierColor),
                        context.getThemeColor(
                            nextTierProgress?.tierColor ?: android.R.color.transparent
                        )
                    ).apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = PROGRESS_GLOW_ANIMATION_DURATION
                        addUpdateListener {
                            // Each frame applies the interpolated ARGB int as the outline's colour
                            // filter.
                            setColorFilter(it.animatedValue as Int)
                        }
                        start()
                    }
                }
            }
        }

        // Labels and colours for the current tier are shown before the bar starts to fill.
        updateTierData(currentProgress)
        val isFullProgressBar = currentProgress.progress == 100
        // The bar starts filling after a 500 ms delay and takes 1000 ms. The animator is built in
        // every branch but started only in some.
        ObjectAnimator.ofInt(binding.progressBar, "progress", 0, currentProgress.progress).apply {
            duration = PROGRESS_FILLING_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = ANIMATION_START_DELAY

            if (isFullProgressBar) {
                if (nextTierProgress == null) {
                    binding.progressBar.progress = currentProgress.progress
                    // This return leaves animateProgress itself, so the animator built above is
                    // never started.
                    return
                } else {
                    addListener(progressEndListener)
                    start()
                }
            } else {
                start()
            }
        }
    }

    /**
     * A URL that doesn't match the pattern is ignored. A match opens the standalone player when
     * the YouTube service is available, at time 0 with autoplay and lightbox on; otherwise the
     * original URL goes to any app that handles ACTION_VIEW.
     */
    private fun openVideo(videoUrl: String) {
        Pattern.compile(
            YOUTUBE_VIDEO_ID_REGEX,
            Pattern.CASE_INSENSITIVE
        ).matcher(videoUrl).apply {
            if (find()) {
                val id = group(1)
                startActivity(
                    if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(
                            requireContext()
                        ) == YouTubeInitializationResult.SUCCESS
                    ) YouTubeStandalonePlayer.createVideoIntent(
                        requireActivity(),
                        getString(R.string.google_api_key),
                        id,
                        0,
                        true,
                        true
                    ) else {
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(videoUrl)
                        )
                    }
                )
            }
        }
    }

    private fun openWeb(url: String, title: StringOrRes) {
        // The title is resolved against the context and becomes an empty string when the fragment
        // is detached. The intent passes through WebViewActivity.start with the title and URL
        // before it is launched.
        Intent(context, WebViewActivity::class.java).let {
            WebViewActivity.start(it, context?.let { ctx -> title.resolve(ctx) } ?: "", url)
            startActivity(it)
        }
    }

    /**
     * Returns without doing anything when the fragment has no activity. Otherwise it inflates the
     * share view, fills in its text and tint, and hands it to the closure together with the image
     * load.
     */
    private fun showShareDialog(share: BadgeShare) {
        val act = activity ?: return
        val l = act.layoutInflater ?: return
        ShareViewBinding.inflate(l).apply {
            badgeName.text = share.name
            badgeText.text = share.description
            // The return inside this expression leaves showShareDialog, not only the apply block,
            // when the activity has gone.
            iconBackground.setColorFilter((activity ?: return).getThemeColor(share.iconBorderColor))
            // The loaded image goes to BadgeDetailFragmentShowShareDialogClosure, which receives
            // the share binding, this fragment, the share data and the icon view.
            RewardImageLoader.with(this@BadgeDetailFragment)
                .load(share.imageUrl)
                .into(BadgeDetailFragmentShowShareDialogClosure(this, this@BadgeDetailFragment, share, icon))
        }
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it copies every field of one tier into
     * the views. It is called for the current tier and later for the next tier, so it must set
     * each view it touches every time.
     */
    private fun updateTierData(currentProgress: BadgeTierViewData) {
        val ctx = context ?: return
        binding.badgeOutline.apply {
            setColorFilter(
                ctx.getThemeColor(
                    currentProgress.tierColor
                )
            )
        }
        binding.badgeDescription.text = currentProgress.description
        binding.pointsText.text = currentProgress.points
        binding.pointsContainer.visibility = currentProgress.pointsVisibility

        binding.tierLabel.setText(currentProgress.tierLabelText)
        binding.tierLabel.visibility = currentProgress.tierLabelVisibility
        binding.tierLabel.setTextColor(ctx.getThemeColor(currentProgress.tierColor))

        binding.nextLevelLabel.visibility = currentProgress.nextLevelLabelVisibility
        binding.progressLayout.visibility = currentProgress.progressVisibility
        binding.progressBar.progressDrawable =
            ContextCompat.getDrawable(requireContext(), currentProgress.progressDrawable)
        binding.progressTierName.text = getString(currentProgress.progressTierName)
        binding.progressTierName.setTextColor(ctx.getThemeColor(currentProgress.progressColor))
        // progressPoints is placed into the badge_next_tier_points format string.
        binding.nextTierPoints.text =
            String.format(getString(R.string.badge_next_tier_points), currentProgress.progressPoints)
        binding.nextTierPoints.setTextColor(ctx.getThemeColor(currentProgress.progressColor))
        // One visibility value controls both the quick tip title and its text, so they show and
        // hide together.
        binding.quickTipTitle.visibility = currentProgress.quickTipVisibility
        binding.quickTipTextView.visibility = currentProgress.quickTipVisibility
        binding.quickTipTextView.text = currentProgress.quickTipText
    }
}
