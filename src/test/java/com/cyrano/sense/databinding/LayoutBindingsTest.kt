package com.cyrano.sense.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every layout that the app's binding mappers register inflates through DataBindingUtil (the app's
 * merged mapper) into a binding whose view fields are all found.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    /** Layouts whose mapper case names a binding class that no file holds and no screen inflates. */
    private val bindingInNoFile = setOf("fragment_change_email", "fragment_leaderboard_landing",
        "fragment_root_badges", "layout_arrow", "layout_info_screen_star",
        "layout_monthly_stats_badge_item", "layout_monthly_stats_perk_item",
        "layout_rewards_feature_item", "layout_tab_with_dot_indicator")

    @Test
    fun everyRegisteredLayoutBindsAllItsViews() {
        // An activity's inflater, as the screens inflate with: it creates the fragments that layouts name.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, R.style.Theme_Sense_Main)
        val inflater = activity.layoutInflater.cloneInContext(context)
        val faults = mutableListOf<String>()
        var count = 0
        for (mapper in listOf("com.cyrano.sense", "com.cyrano.insurance", "com.cyrano.androidcore")) {
            val lookup = Class.forName("$mapper.DataBinderMapperImpl").declaredFields
                .first { it.type == SparseIntArray::class.java }.apply { isAccessible = true }.get(null) as SparseIntArray
            for (i in 0 until lookup.size()) {
                val name = context.resources.getResourceEntryName(lookup.keyAt(i))
                if (name in bindingInNoFile) continue
                count++
                try {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, lookup.keyAt(i), FrameLayout(context), true)
                    if (binding == null) { faults += "$name: no binding"; continue }
                    var type: Class<*> = binding.javaClass
                    while (type != ViewDataBinding::class.java) {
                        type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) && java.lang.reflect.Modifier.isPublic(it.modifiers) }
                            .filter { it.get(binding) == null }.forEach { faults += "$name: ${type.simpleName}.${it.name} not found" }
                        type = type.superclass
                    }
                } catch (e: Throwable) {
                    faults += "$name: ${generateSequence(e) { it.cause }.last()}"
                }
            }
        }
        println("$count layouts")
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }
}
