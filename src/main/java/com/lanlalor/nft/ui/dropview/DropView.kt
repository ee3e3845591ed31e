/*
 * A card in a stack that only the top card lets the user drag, tilt and throw away. While the
 * finger moves, the card follows it and tilts by how far it has moved, and the listener gets a
 * progress value from 0 to 1. On release past the drop limit, the card animates below its parent,
 * becomes BOTTOM, hides its image and reports onDropped; otherwise it snaps back to where the drag
 * began. Level sets the scale, horizontal offset and gray background, and it is reapplied on every
 * layout because the scale depends on the measured width.
 */
package com.lanlalor.nft.ui.dropview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.view.GestureDetectorCompat

import com.lanlalor.nft.R
import com.makeramen.roundedimageview.RoundedImageView

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    enum class Level {
        TOP, MID, BOTTOM
    }

    private var finalElevation: Float = 0f
    var level: Level = Level.TOP
        private set
    /**
     * Taken from the view's translation at construction and taken again on each ACTION_DOWN, so a
     * snap-back returns to where the current drag began.
     */
    private var initTranslationX: Float = translationX
    private var initTranslationY: Float = translationY
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var startLeft: Float = 0f
    private var startRight: Float = 0f
    private var leftPercentage: Float = 0f
    private var rightPercentage: Float = 0f
    private var translationXTotal: Float = initTranslationX
    private var translationYTotal: Float = initTranslationY
    /**
     * Largest tilt in degrees, reached only when the finger moves all the way to the parent's
     * edge.
     */
    private val rotationTotal: Float = 45f
    private val imageView: RoundedImageView
    var dropListener: OnDropListener? = null
    private var moveProgress = 0f
    val translationValue: Float = dp2px(8f).toFloat()
    var scaleValue: Float = 0f
    /**
     * The bottom card sits two steps of translationValue to the right, and the middle card sits
     * one step.
     */
    private var finalTranslationX: Float = translationValue * 2
    private var dropY: Float = 0f
    private val dropLimit: Float = 0.3f

    private fun getMoveX() = translationXTotal - initTranslationX

    /**
     * Strictly greater, so a progress of exactly 0.3 snaps back.
     */
    private fun isMeetDrop() = moveProgress > dropLimit

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Width is only known after layout, and the MID and BOTTOM scales divide by it, so the
        // level is applied again here.
        updateLevel(level)
    }

    init {
        // Reads attribute index 0 with 1 as the default: 1 gives TOP, 2 gives MID, and any other
        // value gives BOTTOM.
        context.theme.obtainStyledAttributes(attrs, R.styleable.DropView, 0, 0).apply {
            val levelCode = try {
                getInteger(0, 1)
            } finally {
                recycle()
            }
            level = when (levelCode) {
                1 -> Level.TOP
                2 -> Level.MID
                else -> Level.BOTTOM
            }
        }

        imageView = RoundedImageView(context).apply {
            cornerRadius = dp2px(12f).toFloat()
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Only a card that starts on top shows its image.
            alpha = if (level == Level.TOP) 1f else 0f
        }
        addView(
            imageView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    fun updateLevel(newLevel: Level) {
        level = newLevel
        // For example, with width 300 and translationValue 24 (8dp at density 3), MID scales to
        // 276/300 = 0.92 and shifts 24, and BOTTOM scales to 252/300 = 0.84 and shifts 48.
        scaleValue = when (newLevel) {
            Level.TOP -> 1f
            Level.MID -> (width - translationValue) / width
            Level.BOTTOM -> (width - translationValue * 2) / width
        }
        scaleX = scaleValue
        scaleY = scaleValue

        translationX = when (level) {
            Level.TOP -> 0f
            Level.MID -> translationValue
            Level.BOTTOM -> finalTranslationX
        }
        // Progress 1 gives gray 255 on TOP, 200 on MID and 230 on BOTTOM.
        setBackgroundAlpha(1f, level)
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            dropListener?.onClicked(this@DropView)
            return true
        }
    }

    private val detector = GestureDetectorCompat(context, gestureListener)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Lower cards ignore drags and fall back to CardView handling.
        if (level != Level.TOP) return super.onTouchEvent(event)
        // The detector turns a confirmed single tap into onClicked, and any event it reports as
        // handled skips the drag logic.
        if (detector.onTouchEvent(event)) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initTranslationX = translationX
                initTranslationY = translationY
                translationYTotal = initTranslationY
                translationXTotal = initTranslationX
                startX = event.x
                startY = event.y
                // startLeft and startRight are the finger's distances to the parent's left and
                // right edges. With parent width 1000, left 100 and x 200, they are 300 and 700,
                // which gives leftPercentage 0.3.
                startLeft = left + startX
                val parentWidth = (parent as View).width.toFloat()
                val parentHeight = (parent as View).height.toFloat()
                startRight = parentWidth - startLeft
                leftPercentage = startLeft / (startLeft + startRight)
                rightPercentage = 1 - leftPercentage
                // Target translationY lies past the parent's bottom edge by twice the card width,
                // so the card ends fully off screen.
                dropY = parentHeight - top + width * 2f
            }
            MotionEvent.ACTION_MOVE -> {
                // Event coordinates are local to the view, which already moved by the earlier
                // translation, so each delta is the movement since the last event and is added to
                // the running totals.
                val moveX = event.x - startX
                val moveY = event.y - startY
                translationXTotal += moveX
                translationX = translationXTotal
                translationYTotal += moveY
                translationY = translationYTotal

                // start rotate
                val rotation = if (getMoveX() >= 0) {
                    (getMoveX() / startRight) * rightPercentage * rotationTotal
                } else {
                    (getMoveX() / startLeft) * leftPercentage * rotationTotal
                }
                this.rotation = rotation

                // This is the larger of the X offset as a share of width and the Y offset as a
                // share of height, capped at 1. An X total of 120 on a width of 300 gives 0.4,
                // which will drop.
                moveProgress = min(
                    1f,
                    max(
                        abs(translationXTotal) / width,
                        abs(translationYTotal) / height
                    )
                )

                dropListener?.onMoved(this, moveProgress)
            }
            // Both release and cancel settle the card the same way.
            MotionEvent.ACTION_UP -> {
                moveFinished()
            }
            MotionEvent.ACTION_CANCEL -> {
                moveFinished()
            }
        }
        return true
    }

    private fun moveFinished() {
        // Drop path: report full progress, then accelerate the card down over 400 ms.
        if (isMeetDrop()) {
            dropListener?.onMoved(this, 1f)
            val dropAnimator = ObjectAnimator.ofFloat(this, "translationY", translationYTotal, dropY)
            dropAnimator.interpolator = AccelerateInterpolator()
            dropAnimator.duration = 400
            dropAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                // The card comes back in the BOTTOM slot, upright and with its image hidden.
                // finalElevation is never changed from 0.
                override fun onAnimationEnd(animation: Animator) {
                    updateLevel(Level.BOTTOM)
                    initTranslationY = 0f
                    translationY = initTranslationY
                    rotation = 0f
                    setImageAlpha(0f)
                    cardElevation = finalElevation
                    dropListener?.onDropped(this@DropView)
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            dropAnimator.start()
        } else {
            // Below the limit, report zero progress and restore the translation saved at
            // ACTION_DOWN.
            dropListener?.onMoved(this, 0f)
            translationXTotal = initTranslationX
            translationX = translationXTotal
            translationYTotal = initTranslationY
            translationY = initTranslationY
            rotation = 0f
        }
        // Cleared at once, even while the drop animation is still running.
        moveProgress = 0f
    }

    private fun dp2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // The added 0.5 makes the truncation round to the nearest pixel, using the system display
        // density.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun setImageAlpha(alpha: Float) {
        imageView.alpha = alpha
    }

    /**
     * Alpha is always 255, and only the gray level changes. TOP goes from 200 to 255 as progress
     * rises, and MID goes from 230 down to 200. At progress 0.5, TOP is 227 and MID is 215.
     */
    private fun setBackgroundAlpha(progress: Float, level: Level) {
        var gray = 0
        when (level) {
            Level.TOP -> {
                gray = (55 * progress).toInt() + 200
            }
            Level.MID -> {
                gray = 230 - (30 * progress).toInt()
            }
            Level.BOTTOM -> {
                gray = 230
            }
        }
        setCardBackgroundColor(Color.argb(255, gray, gray, gray))
    }

    /**
     * Lets listeners shade a card by another card's drag progress.
     */
    fun changBackground(progress: Float, level: Level) {
        setBackgroundAlpha(progress, level)
    }
}
