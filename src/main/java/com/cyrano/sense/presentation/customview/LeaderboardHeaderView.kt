/*
 * Shows the user's avatar, leaderboard position and score in a header inflated into itself in
 * init; the binding is public so callers can reach its views.
 */
package com.cyrano.sense.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AbstractLeaderboardUserStatsBinding
import com.cyrano.sense.model.Avatar

class LeaderboardHeaderView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    lateinit var binding: AbstractLeaderboardUserStatsBinding

    init {
        inflateBinding(context)
    }

    fun setAvatar(avatar: Avatar?) {
        // A null avatar leaves the image as it was, and a null URL is passed on as an empty
        // string.
        avatar?.run {
            binding.avatarImageView.run {
                avatarUrl = avatar.avatarUrl ?: ""
                bearerToken = avatar.token
            }
        }
    }

    private fun inflateBinding(context: Context) {
        LayoutInflater.from(context).also {
            binding = AbstractLeaderboardUserStatsBinding.inflate(it, this, true)
        }
    }

    fun setPosition(position: String?) {
        binding.positionText.text = position
    }

    fun setScore(score: String?) {
        binding.scoreText.text = score
    }
}
