package com.cyrano.androidcore.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewAnimator
import androidx.annotation.IdRes
import androidx.core.view.children
import app.databinding2.ProgressLayoutBinding
import app.viewstate.UiState
import com.services.onlia.sense.R

/**
 * This custom view displays exactly one of its children according to the UI state.
 *
 * It allows us to set id of children (Empty, Progress, Content, Server error, no Internet) UI components
 * and manage only this ViewStateDisplay; when a state needs to be displayed, call [setUiState] and set enum state.
 * These attributes with id allow to distinguish which child view will be displayed, by default ids from
 * [R.id] are used, see [R.styleable.ViewStateDisplay].
 *
 * CustomView is in Merge style, so all children are children of the ViewAnimator and are switched through it.
 */
class ViewStateDisplay(context: Context, attrs: AttributeSet?) : ViewAnimator(context, attrs) {

    private lateinit var binding: ProgressLayoutBinding

    /**
     * represents id of content view
     */
    @IdRes
    private var contentId: Int = -1

    /**
     * represents id of server error view
     */
    @IdRes
    private var serverErrorId: Int = -1

    /**
     * represents id of no internet view
     */
    @IdRes
    private var noInternetId: Int = -1

    /**
     * represents id of empty view
     */
    @IdRes
    private var emptyDataId: Int = -1

    /**
     * represents id of progress view
     */
    @IdRes
    private var loadingId: Int = -1

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflated before the attributes are read, because the padding step below touches these
        // bound views.
        binding = ProgressLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        val typedAttribute = context.obtainStyledAttributes(attrs, R.styleable.ViewStateDisplay, 0, 0)
        // Each attribute falls back to its IdRes2 default, so a layout that sets no ids must use
        // those ids on its children.
        contentId = typedAttribute.getResourceId(R.styleable.ViewStateDisplay_contentId, R.id.ui_state_content_view)
        serverErrorId = typedAttribute.getResourceId(R.styleable.ViewStateDisplay_serverErrorId, R.id.ui_state_server_error_view)
        noInternetId = typedAttribute.getResourceId(R.styleable.ViewStateDisplay_noInternetId, R.id.ui_state_no_internet_error_view)
        emptyDataId = typedAttribute.getResourceId(R.styleable.ViewStateDisplay_emptyId, R.id.ui_state_empty_view)
        loadingId = typedAttribute.getResourceId(R.styleable.ViewStateDisplay_progressId, R.id.ui_state_loading_view)

        val isEmptyUnderProgress = typedAttribute.getBoolean(R.styleable.ViewStateDisplay_isEmptyUnderProgress, false)
        // When true, the error and loading views get only bottom padding; their other padding is
        // set to zero.
        if (isEmptyUnderProgress) {
            // adds bottom padding to the error and loading views
            arrayOf<View>(binding.firstInfo, binding.secondInfo, binding.progressBar).forEach {
                it.setPadding(
                    0,
                    0,
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.view_state_bottom_padding)
                )
            }
        }
        // Recycled only after every value has been read from the typed array.
        typedAttribute.recycle()
        // With this false, only the shown child is measured, so hidden states do not affect the
        // size.
        measureAllChildren = false

        // In the layout preview the content child is shown, so it must exist there or this throws.
        if (isInEditMode) {
            setUiState(UiState.CONTENT)
        }
    }

    /**
     * Sets UI state. Children must be already created. If we don't find right child from set [R.styleable],  throws [IllegalStateException]
     */
    fun setUiState(viewStateDisplayType: UiState) {
        val currentId: Int = when (viewStateDisplayType) {
            UiState.CONTENT -> contentId
            UiState.SERVER_ERROR -> serverErrorId
            UiState.NO_INTERNET -> noInternetId
            UiState.EMPTY_DATA -> emptyDataId
            UiState.LOADING -> loadingId
        }

        // If several children share the id, the last one wins.
        val index = children.indexOfLast { it.id == currentId }
        // The message looks up the entry name of the id, so the id must be a real resource.
        if (index == -1) throw IllegalStateException(
            "ViewStateDisplayViewStyleable: To be able set state ${viewStateDisplayType.name}, " +
                    " there must exist child view with id ${context.resources.getResourceEntryName(
                        currentId
                    )}"
        )

        // The check skips setting displayedChild again when that child is already showing.
        if (displayedChild != index) {
            displayedChild = index
        }
    }
}
