/*
 * Draws outlined text by keeping a second TextView, built from the same attributes, whose paint is
 * switched to stroke style and drawn just before the normal text. The overrides for layout params,
 * layout, text changes and measure copy each change onto that copy, so its glyphs sit under the
 * filled ones.
 */
package com.melnorel.dxui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

import com.melnorel.dxui.R

class StrokeTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
	private var mStrokeColor = 0
	private var mStrokeWidth = 0f
	/**
	 * Never added to a parent; it is measured, laid out and drawn only through this view's
	 * overrides.
	 */
	private var outlineTextView: TextView? = null

	init {
		context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView).apply {
			mStrokeColor = getColor(R.styleable.StrokeTextView_strokeColor, 0)
			mStrokeWidth = getDimension(R.styleable.StrokeTextView_strokeWidth, 0f)
			recycle()
		}
		outlineTextView = TextView(context, attrs).apply {
			setTextColor(mStrokeColor)
		}
	}

	override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
		super.setLayoutParams(params)
		outlineTextView?.layoutParams = params
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		outlineTextView?.layout(left, top, right, bottom)
	}

	/**
	 * The null-safe call matters because the superclass constructor can set text before this
	 * class's initializers assign outlineTextView.
	 */
	override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter)
		outlineTextView?.apply {
			if (this.text.isNotEmpty() || this.text != text) {
				setText(text)
				this@StrokeTextView.postInvalidate()
			}
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		val font: Typeface? = typeface
		val outlineText: CharSequence? = outlineTextView?.text
		if (outlineText == null || !outlineText.equals(text)) {
			outlineTextView?.text = text
			outlineTextView?.typeface = font
			typeface = font
			postInvalidate()
		}
		outlineTextView?.measure(widthMeasureSpec, heightMeasureSpec)
	}

	/**
	 * The outline is drawn first, so the fill from super.onDraw covers the inner half of the
	 * stroke and leaves the outer edge visible.
	 */
	override fun onDraw(canvas: Canvas) {
		outlineTextView?.paint?.let {
			it.isAntiAlias = true
			it.textSize = paint.textSize
			it.typeface = typeface
			it.flags = paint.flags
			it.alpha = paint.alpha
			it.style = Paint.Style.STROKE
			it.color = mStrokeColor
			it.strokeWidth = mStrokeWidth
		}
		outlineTextView?.draw(canvas)
		super.onDraw(canvas)
	}
}
