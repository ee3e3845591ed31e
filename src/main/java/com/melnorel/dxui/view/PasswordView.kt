/*
 * Builds a PIN-style entry: an invisible numeric EditText fills the frame and takes keyboard
 * input, while a row of maxLength equal-width TextView cells drawn over it shows each typed digit.
 * Every edit reaches afterTextChanged, which redraws all cells from the current text, moves the
 * highlight, and calls onInputComplete once the length reaches maxLength. clear, text and the
 * keyboard helpers act only on the hidden EditText, so the cells change only through that
 * listener.
 */
package com.melnorel.dxui.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get

import com.blankj.utilcode.util.SizeUtils
import com.melnorel.dxui.R

/**
 * Acts as its own EditText's TextWatcher, so the callbacks below are the only path from input to
 * the cells.
 */
@SuppressLint("Recycle")
class PasswordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextWatcher {
    private var echoChar: String = "*"

    /**
     * Replaced by the styled attribute in init and used there to build the length filter and
     * cells, which are never rebuilt afterwards.
     */
    private var maxLength: Int = 6
    /**
     * Receives the whole text each time afterTextChanged sees exactly maxLength characters.
     */
    var onInputComplete: ((String) -> Unit)? = null

    private val editText: EditText = EditText(context)
    private val linearLayout: LinearLayout = LinearLayout(context)
    private var animator: Animator? = null

    private var cursorColor: Int = 0
    private var numberColor: Int = 0
    private var numberBackground: Drawable? = null
    private var numberFocusedBackground: Drawable? = null
    private var numberSpacing: Int = 0
    private var numberSize: Float = 0f
    private var showText: Boolean = false

    companion object {
        private const val TAG = "PasswordView"
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PasswordView).apply {
            maxLength = getInt(R.styleable.PasswordView_maxLength, 6)
            cursorColor = getColor(R.styleable.PasswordView_cursorColor, Color.BLUE)
            numberColor = getColor(R.styleable.PasswordView_numberColor, Color.WHITE)
            numberBackground = getDrawable(R.styleable.PasswordView_numberBackground)
            numberFocusedBackground =
                getDrawable(R.styleable.PasswordView_numberFocusedBackground)
            // These defaults are raw pixels (10 px spacing, 20 px text size), not dp or sp.
            numberSpacing = getDimensionPixelSize(
                R.styleable.PasswordView_numberSpacing, 10
            )
            numberSize = getDimension(R.styleable.PasswordView_numberSize, 20f)
            showText = getBoolean(R.styleable.PasswordView_showText, false)
            recycle()
        }
        editText.apply {
            // Zero text size and no cursor keep the real field invisible while it still takes
            // focus and key input.
            inputType = InputType.TYPE_CLASS_NUMBER
            isCursorVisible = false
            textSize = 0f
            // Caps input at maxLength, so afterTextChanged never sees more characters than there
            // are cells.
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            background = null
            setTextIsSelectable(false)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addTextChangedListener(this@PasswordView)
        }
        addView(editText)
        linearLayout.apply {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.HORIZONTAL
        }
        // Added after the EditText, so the cell row is drawn over it.
        addView(linearLayout)
        // Each cell has zero width and weight 1, so the row splits evenly after the spacing: 6
        // cells with 10 px spacing share the width minus 50 px.
        for (i in 0 until maxLength) {
            val textView = TextView(context)
            textView.gravity = Gravity.CENTER
            textView.setPadding(
                textView.paddingLeft,
                SizeUtils.dp2px(5f),
                textView.paddingRight,
                textView.paddingBottom
            )
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            if (i != 0) {
                layoutParams.marginStart = numberSpacing
            }
            textView.layoutParams = layoutParams
            textView.background = numberBackground
            linearLayout.addView(textView)
        }
        // Highlights the first slot; this reads child 0, so maxLength must be at least 1.
        updateCursor(0)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Every cell is rebuilt, not only the changed one, so deletions, pastes and clear() all render
     * the same way.
     */
    override fun afterTextChanged(s: Editable) {
        val length: Int = s.length
        for (i in 0 until maxLength) {
            val char = s.getOrNull(i)
            (linearLayout[i] as TextView).apply {
                text = char?.let { if (showText) it.toString() else echoChar }
                setTextColor(numberColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, numberSize)
                // Cells up to and including index length get the focused background: with length 2
                // and 6 cells, cells 0 to 2 are highlighted and 3 to 5 plain; at full length all
                // are highlighted.
                background = if (i > length) numberBackground else numberFocusedBackground
            }
        }
        // Below the limit the next empty cell is re-highlighted; at the limit the callback fires
        // instead.
        if (length < maxLength) {
            updateCursor(length)
        } else {
            animator?.let {
                it.removeAllListeners()
                it.cancel()
            }
            onInputComplete?.invoke(s.toString())
        }
    }

    fun text(): String? {
        return editText.text?.toString()
    }

    fun clear() {
        // Emptying the field triggers afterTextChanged, which blanks every cell and highlights
        // cell 0 again.
        editText.setText(null)
    }

    private fun updateCursor(index: Int) {
        animator?.let {
            it.removeAllListeners()
            it.cancel()
        }
        val curTextView = linearLayout[index] as TextView
        //设置当前的背景色
        curTextView.background = numberFocusedBackground
    }

    fun openSoftKeyboard() {
        editText.run {
            // Focus comes first because the input method attaches only to a focused view.
            requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.run {
                showSoftInput(editText, 0)
            }
        }
    }

    fun hiddenSoftKeyboard() {
        editText.run {
            clearFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.run {
                hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}
