/*
 * Lists leaderboards and hands the one the user taps to the callback. Each row's click listener
 * assigns the observable selection, and the observer passes the new value on. Selecting a row does
 * not rebind any rows, so rows show no selected state.
 */
package app.joingroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroupLeaderboardItemBinding
import com.cyrano.sense.data.model.ParcelizedLeaderboard
import kotlin.properties.Delegates

class LeaderboardAdapter(
    private val groupLeaderboardsList: List<ParcelizedLeaderboard>,
    private val onClickListener: (ParcelizedLeaderboard) -> Unit
) : RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder>() {

    /**
     * The selection starts at index 0, so the list must not be empty. The callback does not fire
     * for that starting value, only for taps, and it fires again when the same row is tapped
     * twice.
     */
    private var selectedLeaderboard: ParcelizedLeaderboard by Delegates.observable(groupLeaderboardsList[0]) {
            _, _, new ->
        onClickListener(new)
    }

    inner class LeaderboardViewHolder(private val binding: GroupLeaderboardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(leaderboardItem: ParcelizedLeaderboard) {
            with(binding.leaderboardItem) {
                setLeaderboardData(leaderboardItem)
                // The listener is replaced each time a recycled holder is bound, so it always
                // points at the row's current item.
                setOnClickListener { selectedLeaderboard = leaderboardItem }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        val binding = GroupLeaderboardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LeaderboardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        holder.bind(groupLeaderboardsList[position])
    }

    override fun getItemCount(): Int = groupLeaderboardsList.size
}
