/*
 * Shows one group member with two avatar views: the first shows the member's picture, loaded with
 * an optional bearer token, and the second takes the delete taps.
 */
package com.cyrano.sense.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GroupMemberViewBinding
import com.cyrano.core.data.model.dto.leaderboard.GroupMember

class GroupMemberView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: GroupMemberViewBinding

    init {
        inflateBinding(context)
    }

    fun setMember(member: GroupMember) {
        binding.member = member
        binding.firstAvatar.avatarUrl = member.avatarUrl
    }

    private fun inflateBinding(context: Context) {
        LayoutInflater.from(context).also {
            binding = GroupMemberViewBinding.inflate(it, this, true)
        }
    }

    fun setOnDeleteClickListener(deleteAction: (GroupMember) -> Unit) {
        // The member is read when the click happens, so setMember must have run before the first
        // tap or the !! throws.
        binding.secondAvatar.setOnClickListener { deleteAction(binding.member!!) }
    }

    fun setRemoveMemberAllowed(allowed: Boolean) {
        // Only the binding's selected variable changes here, and the layout's bindings decide what
        // it affects.
        binding.setSelected(allowed)
    }

    fun setToken(token: String) {
        binding.firstAvatar.bearerToken = token
    }
}
