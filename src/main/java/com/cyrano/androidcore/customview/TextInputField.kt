/*
 * A form field widget that inflates its own layout with an input box, a hint label, an error
 * label, a separator line, an optional password toggle and an optional right-side button, then
 * styles it from XML attributes and theme colors. Its look is driven by a five-value state that
 * refreshState picks from three inputs: whether the input has focus, whether an error is set, and
 * whether the text is empty. setState then applies colors, shows or hides the error label, and
 * floats or embeds the hint. Focus arriving at the container, a click on the field, or a text or
 * error change all funnel through that same path. The init block must stay below the two listener
 * properties, because initView reads them.
 */
package com.cyrano.androidcore.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import app.databinding2.FormLayoutBinding
import app.time.getThemeColor
import app.glide.ColorUtils
import com.services.onlia.sense.R

import kotlin.math.min

import timber.log.Timber

class TextInputField(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /**
     * Visual states chosen by refreshState. ERROR_ACTIVE and ERROR_INACTIVE currently get
     * identical styling in setState.
     */
    private enum class TextInputState {
        INACTIVE,
        ACTIVATED,
        INACTIVE_EMPTY,
        ERROR_ACTIVE,
        ERROR_INACTIVE
    }

    /**
     * All colors here are resolved once in initView, from XML attributes with theme or resource
     * fallbacks, and are read only by setState and setCursorColor.
     */
    @ColorInt private var activeBackgroundColor: Int = 0
    @ColorInt private var inactiveBackgroundColor: Int = 0
    @ColorInt private var inactiveEmptyBackgroundColor: Int = 0
    @ColorInt private var errorBackgroundColor: Int = 0
    @ColorInt private var activeTextColor: Int = 0
    @ColorInt private var inactiveTextColor: Int = 0
    @ColorInt private var inactiveEmptyTextColor: Int = 0
    @ColorInt private var errorTextColor: Int = 0
    @ColorInt private var cursorColor: Int = 0
    @ColorInt private var hintColor: Int = 0

    /**
     * All three read the same size attribute, so when it is set they all hold its value; only the
     * fallback dimensions differ.
     */
    private var smallDimen : Int = 0
    private var mediumDimen : Int = 0
    private var largeDimen : Int = 0

    /**
     * These are string resource IDs whose values are passed to Typeface.createFromAsset, so each
     * string must name a font file in the app's assets.
     */
    @StringRes
    private var inputFontRes: Int = 0

    @StringRes
    private var hintFontRes: Int = 0

    @StringRes
    private var errorFontRes: Int = 0

    /**
     * Assigned at the start of initView; every other member reaches the child views through it.
     */
    private lateinit var binding: FormLayoutBinding

    /**
     * Set through the overridden setOnFocusChangeListener. It receives the inner input's focus
     * changes, reported with this container as the view.
     */
    private var externalFocusListener: OnFocusChangeListener? = null
    /**
     * Records the last position passed to animateHint.
     */
    private var hintFloated = false
    /**
     * True while the error label holds non-empty text; it takes priority over focus when
     * refreshState picks a state.
     */
    private var hasError = false

    /**
     * Animate the hint to either be floating above of embedded in the input text field. Does NOT
     * modify color of the text.
     */
    private fun animateHint(floating: Boolean) {
        // Both constraint sets are cloned from the current layout and differ only in whether
        // hintSpacer is shown. Showing the spacer pushes the hint up into its floating position.
        hintFloated = floating

        val constraintLayout = binding.inputField

        val expandedConstraintSet = ConstraintSet()
        expandedConstraintSet.clone(constraintLayout)
        expandedConstraintSet.setVisibility(R.id.hintSpacer, ConstraintSet.VISIBLE)

        val collapsedConstraintSet = ConstraintSet()
        collapsedConstraintSet.clone(constraintLayout)
        collapsedConstraintSet.setVisibility(R.id.hintSpacer, ConstraintSet.GONE)

        val transition = TransitionSet()
        transition.ordering = TransitionSet.ORDERING_TOGETHER

        transition.addTransition(ChangeBounds())
        transition.duration = 100L

        // This must come before applyTo, so that the bounds change from the constraint set is
        // animated over 100 ms instead of jumping.
        TransitionManager.beginDelayedTransition(constraintLayout, transition)

        if (floating) {
            expandedConstraintSet.applyTo(constraintLayout)
        } else {
            collapsedConstraintSet.applyTo(constraintLayout)
        }

        // The hint label shrinks to 75% while floating and returns to full size when it is
        // embedded. The scale runs on the same 100 ms timing as the layout transition.
        val scale = if (floating) 0.75f else 1f
        ViewCompat.animate(binding.subtitleView)
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(100L)
            .start()
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly on screen.
        imm.hideSoftInputFromWindow(binding.inputText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val inflater = LayoutInflater.from(context)
        // The layout is attached directly to this ConstraintLayout, so its views become children
        // of the widget.
        binding = FormLayoutBinding.inflate(inflater, this, true)

        // The main container is focusable so that onFocusChanged() can forward focus to the input.
        isFocusableInTouchMode = true
        isFocusable = true

        // Load attributes from xml and set their values
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextInputField, defStyle, 0)

        // The hint is applied before the typed array is recycled. With no hintText attribute, the
        // label keeps the text it has in the layout.
        typedArray.getString(R.styleable.TextInputField_hintText)?.let { hint ->
            setHintText(hint)
        }

        val defaultAccentColor = context.getThemeColor(R.attr.colorAccent)
        val defaultPrimaryColor = context.getThemeColor(R.attr.colorPrimary)
        val defaultDisabledColor = context.getThemeColor(R.attr.colorDisabled)
        val defaultTextColor = context.getThemeColor(R.attr.colorText)
        val defaultErrorColor = ContextCompat.getColor(context, R.color.error)

        activeBackgroundColor = typedArray.getColor(R.styleable.TextInputField_activeBackgroundColor, defaultAccentColor)
        inactiveBackgroundColor = typedArray.getColor(R.styleable.TextInputField_inactiveBackgroundColor, defaultPrimaryColor)
        // With no attribute set, the separator is transparent while the field is empty and
        // unfocused.
        inactiveEmptyBackgroundColor =
            typedArray.getColor(
                R.styleable.TextInputField_inactiveEmptyBackgroundColor,
                ContextCompat.getColor(context, android.R.color.transparent)
            )
        errorBackgroundColor = typedArray.getColor(R.styleable.TextInputField_errorBackgroundColor, defaultErrorColor)

        activeTextColor = typedArray.getColor(R.styleable.TextInputField_activeTextColor, defaultAccentColor)
        inactiveTextColor = typedArray.getColor(R.styleable.TextInputField_inactiveTextColor, defaultTextColor)
        inactiveEmptyTextColor = typedArray.getColor(R.styleable.TextInputField_inactiveEmptyTextColor, defaultDisabledColor)
        errorTextColor = typedArray.getColor(R.styleable.TextInputField_errorTextColor, defaultErrorColor)

        cursorColor = typedArray.getColor(R.styleable.TextInputField_cursorColor, defaultTextColor)
        // The hint color is read from the attributes but is never applied.
        hintColor = typedArray.getColor(R.styleable.TextInputField_hintColor, defaultErrorColor)

        smallDimen = typedArray.getDimensionPixelSize(R.styleable.TextInputField_size, resources.getDimensionPixelSize(R.dimen.small))
        mediumDimen = typedArray.getDimensionPixelSize(R.styleable.TextInputField_size, resources.getDimensionPixelSize(R.dimen.medium))
        largeDimen = typedArray.getDimensionPixelSize(R.styleable.TextInputField_size, resources.getDimensionPixelSize(R.dimen.large))

        hintFontRes = typedArray.getResourceId(R.styleable.TextInputField_hintFont, R.string.defaultLabelFont)
        inputFontRes = typedArray.getResourceId(R.styleable.TextInputField_inputFont, R.string.defaultInputFont)
        errorFontRes = typedArray.getResourceId(R.styleable.TextInputField_errorFont, R.string.defaultLabelFont)

        val showPasswordToggle = typedArray.getBoolean(R.styleable.TextInputField_showPasswordToggle, false)
        val inputType = typedArray.getInt(R.styleable.TextInputField_inputType, InputType.TYPE_CLASS_TEXT)
        val imeOptions =
            typedArray.getInt(R.styleable.TextInputField_imeOptions, EditorInfo.IME_ACTION_NEXT)
        val focusWithKeyboard = typedArray.getBoolean(R.styleable.TextInputField_focusWithKeyboard, false)
        // A value of 0, the default, means no length filter is installed.
        val maxLength = typedArray.getInt(R.styleable.TextInputField_maxLength, 0)
        val inputFontColor =
            typedArray.getColor(R.styleable.TextInputField_inputTextColor, context.getThemeColor(R.attr.colorText))

        // Show the actionButton with the drawable if one was passed.
        typedArray.getDrawable(R.styleable.TextInputField_rightDrawable)?.let { drawable ->
            with(binding.actionButton) {
                visibility = View.VISIBLE
                setImageDrawable(drawable)
            }
        }

        typedArray.recycle()

        // Configure hint, text input fields
        with(binding) {

            inputText.setTextColor(inputFontColor)
            inputText.inputType = inputType
            inputText.imeOptions = imeOptions

            inputText.typeface =
                Typeface.createFromAsset(resources.assets, resources.getString(inputFontRes))
            // This assignment replaces every existing filter with the single length filter.
            if (maxLength > 0) {
                inputText.filters = arrayOf(LengthFilter(maxLength))
            }
            titleView.typeface =
                Typeface.createFromAsset(resources.assets, resources.getString(errorFontRes))
            subtitleView.typeface =
                Typeface.createFromAsset(resources.assets, resources.getString(hintFontRes))

            // The click target is the whole inner container, so a tap anywhere on the field
            // focuses the input.
            inputField.setOnClickListener(fieldClickListener)
            inputText.onFocusChangeListener = focusChangeListener

            // Password toggle
            if (showPasswordToggle) {
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = false
                // The field starts masked, matching the unchecked checkbox. Checking the box
                // removes the mask.
                setPasswordVisible(false)
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    setPasswordVisible(isChecked)
                }
            } else {
                checkBox.visibility = View.GONE
            }
        }

        // cursorColor is already loaded by this point, so the tint uses the attribute value or the
        // theme text color.
        setCursorColor(cursorColor)

        // On the Done action, focus moves off the input and the keyboard hides. Returning false
        // lets the default editor action handling still run.
        binding.inputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                setFocusedWithKeyboard(false)
            }
            false
        }

        if (focusWithKeyboard) {
            setFocusedWithKeyboard(true)
        }

        // This sets the initial look. For example, with empty text, no focus and no error, the
        // field shows INACTIVE_EMPTY with the hint embedded.
        refreshState(binding.inputText.hasFocus())
    }

    /**
     * Picks the error or active look immediately, then focuses the input and asks for the
     * keyboard. The input's focus listener then runs refreshState again.
     */
    private val fieldClickListener: OnClickListener = OnClickListener {
        if (hasError) {
            setState(TextInputState.ERROR_ACTIVE)
        } else {
            setState(TextInputState.ACTIVATED)
        }
        setFocusedWithKeyboard(true)
    }

    /**
     * This listener is attached to the inner input, not to the container. The external listener is
     * notified before the state is refreshed.
     */
    private val focusChangeListener = OnFocusChangeListener { _, hasFocus ->
        externalFocusListener?.onFocusChange(this@TextInputField, hasFocus)
        refreshState(hasFocus)
    }

    init {
        // defStyle is 0, so attributes come only from the XML and the theme.
        initView(context, attrs, 0)
    }

    /**
     * A null argument means the input's current focus is used. setErrorText relies on this.
     * Example: error text set while unfocused gives ERROR_INACTIVE; clearing it on a field with
     * text and no focus gives INACTIVE.
     */
    private fun refreshState(hasFocus: Boolean?) {
        val hasFocusNotNull = hasFocus ?: binding.inputText.hasFocus()
        if (hasFocusNotNull && hasError) {
            setState(TextInputState.ERROR_ACTIVE)
        } else if (hasError) {
            setState(TextInputState.ERROR_INACTIVE)
        } else if (hasFocusNotNull) {
            setState(TextInputState.ACTIVATED)
        } else {
            val inputText = binding.inputText.text
            if (inputText.isNullOrEmpty()) {
                setState(TextInputState.INACTIVE_EMPTY)
            } else {
                setState(TextInputState.INACTIVE)
            }
        }
    }

    // Cursor work
    private fun setCursorColor(@ColorInt color: Int) {
        try {
            val editor = binding.inputText

            // Get the TextView's internal editor object
            val f = TextView::class.java.getDeclaredField("mEditor")
            f.isAccessible = true
            val editorObject = f[editor]

            // Get the cursor drawable resource id
            val cursorDrawableResField =
                TextView::class.java.getDeclaredField(cursorDrawableFields.first)
            cursorDrawableResField.isAccessible = true
            val cursorDrawableResId = cursorDrawableResField.getInt(editor)

            val d = ContextCompat.getDrawable(editor.context, cursorDrawableResId)
            d?.let {
                ColorUtils.tintDrawable(it, color)
                // The same tinted drawable fills both entries of the cursor drawable array.
                val drawables = arrayOf(it, it)

                val drawableForCursorField = editorObject.javaClass.getDeclaredField(cursorDrawableFields.second)
                drawableForCursorField.isAccessible = true
                drawableForCursorField[editorObject] = drawables
            }

            selectHandleFields.forEach {
                val handleResField =
                    TextView::class.java.getDeclaredField(it.first)

                handleResField.isAccessible = true
                val handleResId = handleResField.getInt(editor)

                val handleDrawable = ContextCompat.getDrawable(editor.context, handleResId)
                handleDrawable?.let { selectDrawable ->
                    ColorUtils.tintDrawable(selectDrawable, color)
                    val handleField = editorObject.javaClass.getDeclaredField(it.second)
                    handleField.isAccessible = true
                    handleField[editorObject] = selectDrawable
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private fun setPasswordVisible(visible: Boolean) {
        // The selection is saved before the transformation method is swapped and restored
        // afterwards, so the cursor stays where the user left it.
        val start = binding.inputText.selectionStart
        val end = binding.inputText.selectionEnd
        binding.inputText.transformationMethod =
            if (visible) null else PasswordTransformationMethod.getInstance()
        binding.inputText.setSelection(start, end)
    }

    /**
     * Every state except INACTIVE_EMPTY floats the hint. Only the two error states show the error
     * label.
     */
    private fun setState(state: TextInputState) {
        when (state) {
            TextInputState.INACTIVE -> {
                animateHint(true)
                with(binding) {
                    subtitleView.setTextColor(inactiveTextColor)
                    separator.setBackgroundColor(inactiveBackgroundColor)
                    titleView.visibility = View.GONE
                }
            }
            TextInputState.ACTIVATED -> {
                animateHint(true)
                with(binding) {
                    subtitleView.setTextColor(activeTextColor)
                    separator.setBackgroundColor(activeBackgroundColor)
                    titleView.visibility = View.GONE
                }
            }
            TextInputState.INACTIVE_EMPTY -> {
                animateHint(false)
                with(binding) {
                    subtitleView.setTextColor(inactiveEmptyTextColor)
                    separator.setBackgroundColor(inactiveEmptyBackgroundColor)
                    titleView.visibility = View.GONE
                }
            }
            TextInputState.ERROR_ACTIVE -> {
                animateHint(true)
                with(binding) {
                    subtitleView.setTextColor(errorTextColor)
                    separator.setBackgroundColor(errorBackgroundColor)
                    titleView.visibility = View.VISIBLE
                }
            }
            TextInputState.ERROR_INACTIVE -> {
                animateHint(true)
                with(binding) {
                    subtitleView.setTextColor(errorTextColor)
                    separator.setBackgroundColor(errorBackgroundColor)
                    titleView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
        imm.showSoftInput(binding.inputText, InputMethodManager.SHOW_IMPLICIT)
    }

    // Public API
    fun addTextChangedAction(action: (s: CharSequence, start: Int, before: Int, count: Int) -> Unit) {
        // The action is wrapped in TextChangedWatcher and added next to any existing watchers;
        // nothing is replaced.
        binding.inputText.addTextChangedListener(
            TextChangedWatcher(action)
        )
    }

    fun addTextWatcher(watcher: TextWatcher) {
        binding.inputText.addTextChangedListener(watcher)
    }

    fun getText(): String {
        // Returns an empty string when the editable is null, never null.
        return binding.inputText.text?.toString() ?: ""
    }

    /**
     * Sets the max length of the input field.
     *
     * @param length - The desired length.
     */
    fun setMaxLength(length: Int) {
        // This replaces all input filters, including one set from the maxLength attribute.
        binding.inputText.filters = arrayOf<InputFilter>(LengthFilter(length))
    }

    /**
     * The container is focusable, for example through keyboard navigation. When it gains focus,
     * the gain is forwarded as a click so that focus moves into the input.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus) {
            fieldClickListener.onClick(binding.inputField)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, wPrev: Int, hPrev: Int) {
        super.onSizeChanged(w, h, wPrev, hPrev)
        with(binding.inputField) {

            // Clip to the smaller of the new height and the container's actual height.
            val height = if (this.height > 0) min(h, this.height) else h
            outlineProvider = RoundRectOutlineProvider(w, height, context)
            clipToOutline = true
        }
    }

    /**
     * Removes the button from the field
     */
    fun clearRightDrawable() {
        // Hides the button and drops its drawable. A click listener set earlier stays attached.
        with(binding.actionButton) {
            visibility = View.GONE
            setImageDrawable(null)
        }
    }

    /**
     * Sets the title text for the field and displays it as an error message.
     * If a null value is passed, the field returns to normal state.
     *
     * @param text String with the error message for the field.
     */
    fun setErrorText(text: String?) {
        with(binding.titleView) {
            this.text = text
        }
        // Both null and empty text clear the error. The label text is assigned in either case, and
        // its visibility is then set by the state that refreshState picks.
        hasError = !text.isNullOrEmpty()
        refreshState(null)
    }

    /**
     * Forces focus to shift to the input field and open the keyboard, or away from it and close
     * the keyboard.
     */
    fun setFocusedWithKeyboard(focus: Boolean) {
        if (focus) {
            binding.inputText.requestFocus()
            showKeyboard()
        } else {
            // Focus is moved onto the divider view so the input loses it, which also drives the
            // focus listener into an inactive state.
            binding.divider.requestFocus()
            hideKeyboard()
        }
    }

    /**
     * Sets the hint label text of the field.
     *
     * @param text - The desired hint.
     */
    fun setHintText(text: String) {
        with(binding.subtitleView) {
            this.text = text
        }
    }

    /**
     * Utility method for easy creation of drawables that align themselves with right side of this
     * View's input
     *
     * @param drawable - Drawable to be used
     */
    fun setRightDrawable(drawable: Drawable?) {
        // A null drawable changes nothing; use clearRightDrawable to hide the button.
        drawable?.let {
            with(binding.actionButton) {
                visibility = View.VISIBLE
                setImageDrawable(it)
            }
        }
    }

    /**
     * Sets a text to the inner EditText.
     * @param text the text to be set.
     */
    fun setText(text: String?) {
        with(binding) {
            // A null text leaves the field untouched. Otherwise the cursor moves to the end, and
            // the state is refreshed because the text may have changed from empty to non-empty or
            // back.
            text?.let {
                inputText.text = SpannableStringBuilder(text)
                inputText.setSelection(inputText.length())
                refreshState(inputText.hasFocus())
            }
        }
    }

    /**
     * The listener is stored rather than set on the container itself, so callers get the inner
     * input's focus changes through focusChangeListener.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        externalFocusListener = onFocusChangeListener
    }

    /**
     * Triggers an action when the right drawable is clicked
     *
     * @param action - Action to be triggered
     */
    fun setonRightDrawableClick(action: () -> Unit) {
        // Each call replaces the button's previous click listener.
        with(binding.actionButton) {
            setOnClickListener {
                action()
            }
        }
    }

    fun setTextWatcher(watcher: TextWatcher) {
        // The watcher is added alongside earlier ones, like addTextWatcher; calling this twice
        // keeps both watchers active.
        binding.inputText.addTextChangedListener(watcher)
    }

    fun setErrorText(@StringRes resId: Int) = setErrorText(context.getString(resId))

    fun setHintText(@StringRes resId: Int) {
        with(binding.subtitleView) {
            this.setText(resId)
        }
    }

    fun setText(@StringRes resId: Int) = setText(resources.getString(resId))


    companion object {
        @SuppressLint("PrivateResource")
        private val cursorDrawableFields = "mCursorDrawableRes" to "mCursorDrawable"
        // set selection handles
        @SuppressLint("PrivateResource")
        private val  selectHandleFields = listOf(
            "mTextSelectHandleRes" to "mSelectHandleCenter",
            "mTextSelectHandleLeftRes" to "mSelectHandleLeft",
            "mTextSelectHandleRightRes" to "mSelectHandleRight"
        )
    }

    /**
     * Rounds the corners of the inner container. It uses the width and height captured in
     * onSizeChanged, so a new provider is created on every size change. The corner radius is read
     * from resources on each getOutline call.
     */
    private class RoundRectOutlineProvider(
        private val width: Int,
        private val height: Int,
        private val context: Context,
    ) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(
                0,
                0,
                width,
                height,
                context.resources.getDimensionPixelSize(R.dimen.cornerRadius).toFloat()
            )
        }
    }
}
