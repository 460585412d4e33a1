/*
 * Generic RecyclerView adapter set up through Builder with item types, each pairing a data class
 * with a layout, an optional binding variable and view-model factory, and view callbacks. A row's
 * view type is the index of the first registered type whose class equals the row object's exact
 * class, so registration order defines the numbers. Creating a holder inflates the layout with
 * data binding, builds one view model for it and sets it as the binding variable. Binding runs the
 * bind callback and then hands the row object to that view model. setItems replaces the rows and
 * redraws all of them.
 */
package com.cyrano.sense.utils.recyclerview

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutRewardsSubtitleItemBinding
import com.services.onlia.sense.R

class RecyclerItemAdapter private constructor
(
        private val items: List<ItemType>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Rows shown; this list is empty until setItems is called, so the count starts at 0.
    private var displayItems: List<Any> = emptyList()
    override fun getItemViewType(position: Int): Int {
        for (i in items.indices) {
            val itemType = items[i]
            // The match is on exact class: with types [A, B] registered, a B row gives 1, while a
            // subclass of A matches nothing and reaches the throw below.
            if (itemType.itemClass == displayItems[position].javaClass) {
                return i
            }
        }
        throw IllegalStateException("RecyclerViewAdapter: getItemViewType. Undefined item type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is looked up again from the position, so a row whose class is not registered
        // throws from getItemViewType before this check runs.
        val itemType = items[getItemViewType(position)]
        if (itemType.itemClass != displayItems[position].javaClass) {
            throw IllegalStateException("RecyclerViewAdapter: OnBindViewHolder. Invalid item type")
        }
        val itemViewHolder = holder as ItemViewHolder
        // The bind callback runs first; then updateItem sets the view model's item and fires
        // notifyChange, and rows without a factory skip that update.
        itemViewHolder.onBindItem(position)
        val viewModel = itemViewHolder.getBindableItem()
        viewModel?.updateItem(displayItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only values past the end are rejected; view types come from getItemViewType, so they are
        // indices counted from 0.
        if (viewType >= items.size) {
            throw IllegalStateException("RecyclerViewAdapter: OnCreateViewHolder. Invalid item type")
        }
        val itemType = items[viewType]
        // attachToRoot is false because RecyclerView adds the holder's view itself.
        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                itemType.layoutResId, parent, false
        )
        // This runs once per created holder, not on each bind, so the subtitle text is set when
        // the view is made.
        setupRewardsSubtitle(itemType, parent, itemBinding)

        val bindableItem = itemType.factory?.create()
        return ItemViewHolder(
                itemBinding,
                itemType.bindingVariableId,
                bindableItem,
                itemType.onViewCreated,
                itemType.onBindView,
                itemType.onViewRecycled
        )
    }

    private fun setupRewardsSubtitle(itemType: ItemType, parent: ViewGroup, itemBinding: ViewDataBinding) {
        // The cast below depends on this layout id producing a LayoutRewardsSubtitleItemBinding.
        if (itemType.layoutResId == R.layout.layout_rewards_subtitle_item) {
            val subtitle = parent.context.resources.getString(R.string.rewards_subtitle) + " " +
                    parent.context.resources.getString(R.string.rewards_subtitle_learn_more)

            val spannableString = SpannableString(subtitle)

            // The span covers the learn-more part at the end: with a 10-character subtitle and an
            // 8-character learn-more text, the string has 19 characters and the span runs from 11
            // to 19.
            spannableString.setSpan(
                    ClickableLinkSpan(parent),
                    spannableString.length - parent.context.resources.getString(R.string.rewards_subtitle_learn_more).length,
                    spannableString.length,
                    0
            )

            val binding = itemBinding as LayoutRewardsSubtitleItemBinding
            val titleText = binding.titleText

            titleText.text = spannableString
            // LinkMovementMethod makes the text view pass touches on to the ClickableLinkSpan.
            titleText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setItems(items: List<Any>) {
        displayItems = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    // Each id equals its position, so row 3 gets id 3.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Runs the type's recycle callback with the row's view.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ItemViewHolder).onRecycled()
    }

    // Collects item types in call order; that order sets each type's view type index, and a class
    // registered twice is only ever matched by its first entry.
    class Builder
    {
        private val itemTypes: MutableList<ItemType> = ArrayList()

        fun addItemType(itemClass: Class<*>,
                        layoutResId: Int,
                        bindingVariableId: Int? = null,
                        factory: ItemViewModelFactory.Provider? = null,
                        onViewCreated: ((View) -> Unit)? = null,
                        onBindView: ((View, Int) -> Unit)? = null,
                        onViewRecycled: ((View) -> Unit)? = null): Builder
        {
            itemTypes.add(
                    ItemType(
                        itemClass,
                        layoutResId,
                        bindingVariableId,
                        factory,
                        onViewCreated,
                        onBindView,
                        onViewRecycled
                    )
            )
            return this
        }

        fun build(): RecyclerItemAdapter
        {
            return RecyclerItemAdapter(itemTypes)
        }
    }

    class ItemViewHolder(
            itemBinding: ViewDataBinding,
            bindingVariableId: Int?,
            bindableItem: ItemViewModelFactory<Any>?,
            onViewCreated: ((View) -> Unit)?,
            private val bindAction: ((View, Int) -> Unit)?,
            private val recycleAction: ((View) -> Unit)?
    ) :
            RecyclerView.ViewHolder(itemBinding.root) {
        private val bindableItem: ItemViewModelFactory<Any>? = bindableItem
        fun getBindableItem(): ItemViewModelFactory<Any>? {
            return bindableItem
        }

        fun onBindItem(position: Int) {
            bindAction?.let {
                it(itemView, position)
            }
        }

        fun onRecycled() {
            recycleAction?.let {
                it(itemView)
            }
        }

        /**
         * The view model is bound only when both a variable id and a factory were given;
         * onViewCreated then runs once per holder with the root view.
         */
        init //init viewmodel
        {
            //setup view model
            if (bindingVariableId != null && bindableItem != null) {
                itemBinding.setVariable(bindingVariableId, bindableItem)
            }

            onViewCreated?.let {
                it(itemBinding.root)
            }
        }
    }

    // Equality and hash cover every field; the provider and callbacks compare by reference unless
    // their classes override equals.
    private class ItemType(val itemClass: Class<*>, val layoutResId: Int, val bindingVariableId: Int?, val factory: ItemViewModelFactory.Provider?, val onViewCreated: ((View) -> Unit)?, val onBindView: ((View, Int) -> Unit)?, val onViewRecycled: ((View) -> Unit)?) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ItemType) return false
            if (itemClass != o.itemClass) return false
            if (layoutResId != o.layoutResId) return false
            if (bindingVariableId != o.bindingVariableId) return false
            if (factory != o.factory) return false
            if (onViewCreated != o.onViewCreated) return false
            if (onBindView != o.onBindView) return false
            if (onViewRecycled != o.onViewRecycled) return false
            return true
        }

        override fun hashCode(): Int {
            var result = itemClass.hashCode()
            // Combines each field into the hash with the usual multiplier of 31, using 0 for null
            // fields.
            result = 31 * result + layoutResId
            result = 31 * result + (bindingVariableId?.hashCode() ?: 0)
            result = 31 * result + (factory?.hashCode() ?: 0)
            result = 31 * result + (onViewCreated?.hashCode() ?: 0)
            result = 31 * result + (onBindView?.hashCode() ?: 0)
            result = 31 * result + (onViewRecycled?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return ("RecyclerViewItemType(itemClass=" + itemClass
                    + ", itemLayoutResourceId=" + layoutResId
                    + ", viewModelBindingResourceId=" + bindingVariableId
                    + ", viewModelFactory=" + factory
                    + ", onViewCreatedAction=" + onViewCreated
                    + ", onBindViewAction=" + onBindView
                    + ", onViewRecycledAction=" + onViewRecycled + ")")
        }
    }
}
