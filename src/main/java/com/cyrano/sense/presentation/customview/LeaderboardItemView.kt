/*
 * Shows one leaderboard row by inflating its layout into itself in init and handing the
 * leaderboard object to the binding, whose layout decides what is displayed.
 */
package com.cyrano.sense.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LeaderboardItemBinding
import com.cyrano.sense.data.model.ParcelizedLeaderboard

class LeaderboardItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LeaderboardItemBinding

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        LayoutInflater.from(context).also {
            binding = LeaderboardItemBinding.inflate(it, this@LeaderboardItemView, true)
        }
    }

    fun setLeaderboardData(leaderboard: ParcelizedLeaderboard) {
        // Each call replaces the bound leaderboard, and the view keeps no other copy of it.
        binding.setLeaderboard(leaderboard)
    }
}
