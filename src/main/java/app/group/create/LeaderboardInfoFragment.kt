/*
 * Builds a static info screen. Its footer starts with a bold part drawn in a font loaded from
 * assets, followed by a space and a regular part. Tapping the icon finishes the host activity.
 */
package app.group.create

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.LeaderboardInfoScreenBinding
import app.span.BoldTypefaceSpan
import com.services.onlia.sense.R

class LeaderboardInfoFragment: Fragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with the activity's layout inflater and not attached to the container.
        val binding = LeaderboardInfoScreenBinding.inflate(requireActivity().layoutInflater)

        // Spannable string for bold part in text

        val context = requireContext()

        // The asset path of the font comes from a string resource.
        val boldTypeface = Typeface.createFromAsset(context.assets,context.getString(R.string.font_muli_bold) )

        binding.apply {

            val spannableStringBuilder = SpannableStringBuilder()

            val boldPart1 = context.getString(R.string.leaderboard_info_screen_text_part1)

            val boldPartSpan1 = SpannableString(boldPart1)
            // The span covers the whole first part, from 0 to its length. Being exclusive at both
            // ends, it does not stretch over the space and second part appended after it.
            boldPartSpan1.setSpan(BoldTypefaceSpan(boldTypeface),0,boldPartSpan1.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(boldPartSpan1)

            spannableStringBuilder.append(" ")

            val nonBoldPart = context.getString(R.string.leaderboard_info_screen_text_part2)
            spannableStringBuilder.append(nonBoldPart)

            footer.text = spannableStringBuilder
            icon.setOnClickListener(::onCloseClicked)
        }

        return binding.root
    }

    private fun closeScreen(){
        // Finishes the whole host activity instead of popping a back stack entry.
        activity?.finish()
    }

    private fun onCloseClicked(v: View){
        closeScreen()
    }
}
