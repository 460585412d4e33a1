/*
 * Shows one reward detail item by inflating the layout that matches the item's runtime type into
 * this frame and binding the item to it. Each non-null call replaces the previous child, so the
 * frame holds at most one inflated item layout at a time.
 */
package com.cyrano.sense.rewards.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.RewardCashbackItemBinding
import app.databinding.RewardDetailLeaderboardItemBinding
import app.databinding.RewardDetailSingleValueItemBinding
import app.model.RewardDetailInsuranceCashbackItem
import app.model.RewardDetailItem
import app.model.RewardDetailLeaderboardItem
import app.model.RewardDetailSingleValueItem

class RewardDetailContentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun setItem(item: RewardDetailItem?) {
        // A null item returns early and leaves whatever was shown before in place.
        if (item != null) {
            removeAllViews()
            // An item of any subtype not listed here matches no branch, so after removeAllViews
            // the frame is left empty.
            when (item) {
                is RewardDetailSingleValueItem -> {
                    // attachToRoot is true, so the layout is added to this frame as it is inflated
                    // and the binding is needed only to set the item.
                    val binding = RewardDetailSingleValueItemBinding.inflate(LayoutInflater.from(context), this, true)
                    binding.setViewModel(item)
                }
                is RewardDetailLeaderboardItem -> {
                    val binding = RewardDetailLeaderboardItemBinding.inflate(LayoutInflater.from(context), this, true)
                    binding.setModel(item)
                }
                is RewardDetailInsuranceCashbackItem -> {
                    val binding = RewardCashbackItemBinding.inflate(LayoutInflater.from(context), this, true)
                    binding.setReward(item)
                }
            }
        }
    }

}
