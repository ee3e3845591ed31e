/*
 * A frame layout that switches between a wrapped content view and an overlay showing a loading,
 * empty or failure state. The overlay from LayoutEmptyViewBinding is added as child 0 in init, so
 * the first child declared in XML becomes child 1 and is treated as the content. Drawables come
 * from XML attributes, falling back to app-wide defaults set through the companion. The starting
 * state is picked by an attribute in onFinishInflate. One action button calls either the empty
 * listener or the retry listener, depending on which state was shown last.
 */
package com.melnorel.dxui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.melnorel.dxui.databinding.LayoutEmptyViewBinding
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader

class EmptyLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, so that init can add its root as the very first child.
     */
    private val emptyBinding =
        LayoutEmptyViewBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Set to true by showEmptyView and false by showLoadFailView. It decides which listener the
     * button calls and whether the button is visible.
     */
    private var isEmpty = false

    var emptyDrawableRes = 0

    var failDrawableRes = 0
    var netErrorDrawableRes = 0

    var weakLoadingDrawableRes: Int = 0
        set(value) {
            isShowWeakLoading = value > 0
            if (isShowWeakLoading) {

                emptyBinding.imgWeakLoading.setImageResource(value)
            }

            field = value
        }

    private var emptyActionText: CharSequence? = null
    private var failedActionText: CharSequence? = null

    private var _emptyListener: (() -> Unit)? = null
    private var _retryListener: (() -> Unit)? = null

    /**
     * Lets showContentView know it must clear the background painted by showLoadingColor.
     */
    private var isLoadingColor = false
    private var isShowWeakLoading = false

    /**
     * Looked up on every use. With no content child this is null, and the content visibility calls
     * do nothing.
     */
    private val contentView get() = getChildAt(1)
    private val contentViewIsGone: Boolean

    private val defaultStatus: Int

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyLayout, 0, 0)
        // Each attribute falls back to the companion default, which stays 0 unless
        // setGlobalDrawable ran before this view was built.
        val loadingDrawableRes = array.getResourceId(
            R.styleable.EmptyLayout_emptyLoadingDrawable,
            _loadingRes
        )
        emptyDrawableRes = array.getResourceId(R.styleable.EmptyLayout_emptyDrawable, _emptyRes)
        failDrawableRes = array.getResourceId(R.styleable.EmptyLayout_emptyFailDrawable, _failRes)
        netErrorDrawableRes = array.getResourceId(
            R.styleable.EmptyLayout_emptyNetErrorDrawable,
            _netErrorRes
        )
        // Assigning through the setter here also sets isShowWeakLoading.
        weakLoadingDrawableRes =
            array.getResourceId(R.styleable.EmptyLayout_emptyWeakLoadingDrawable, 0)
        contentViewIsGone = array.getBoolean(R.styleable.EmptyLayout_emptyContentGone, false)
        // 0 shows content, 1 shows empty and 2 shows loading; any other value leaves every part as
        // inflated.
        defaultStatus = array.getInteger(R.styleable.EmptyLayout_emptyDefaultStatus, 0)
        array.recycle()
        emptyBinding.gifLoading.setImageDrawable(
            APNGDrawable(ResourceStreamLoader(context, loadingDrawableRes))
        )
        if (emptyDrawableRes > 0) {
            emptyBinding.imgPrompt.setImageResource(emptyDrawableRes)
        }
        emptyBinding.butAction.setOnClickListener {
            if (isEmpty) _emptyListener?.invoke()
            else _retryListener?.invoke()
        }
        addView(emptyBinding.root)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs here rather than in init because the content child exists only after the XML
        // children are inflated.
        when (defaultStatus) {
            0 -> showContentView()

            1 -> showEmptyView()

            2 -> showLoadingView()

            else -> {

            }
        }
    }

    private fun setEmptyView(isVisible: Boolean) {
        emptyBinding.imgPrompt.visibility = if (isVisible) View.VISIBLE else View.GONE
        emptyBinding.txtPrompt.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The button shows only if the current state has a listener; for example, an empty state
        // without an empty listener hides it.
        emptyBinding.butAction.visibility = if (isVisible && if (isEmpty)
            _emptyListener != null
        else _retryListener != null
        ) View.VISIBLE else View.GONE
    }

    private fun setPromptImage(@DrawableRes imgRes: Int) {
        emptyBinding.imgPrompt.setImageResource(imgRes)
        (emptyBinding.imgPrompt.drawable as? AnimationDrawable)?.start()
    }

    private fun setLoadingView(isVisible: Boolean) {
        emptyBinding.imgWeakLoading.visibility = if (isVisible && isShowWeakLoading) {
            View.VISIBLE
        } else View.GONE
        // While loading, exactly one loader is visible: the static image if a weak-loading
        // resource is set, otherwise the animated one.
        emptyBinding.gifLoading.visibility = if (!isVisible || isShowWeakLoading) {
            View.GONE
        } else View.VISIBLE
    }

    private fun setContentView(isVisible: Boolean) {
        emptyBinding.vEmpty.visibility = if (isVisible) View.GONE else View.VISIBLE
        // Hidden content becomes GONE or INVISIBLE depending on emptyContentGone; INVISIBLE keeps
        // its space in the layout.
        if (isVisible) contentView?.visibility = View.VISIBLE
        else if (contentViewIsGone) contentView?.visibility = View.GONE
        else contentView?.visibility = View.INVISIBLE
    }

    fun showLoadingView() {
        setContentView(false)
        setEmptyView(false)
        setLoadingView(true)
    }

    fun showLoadingColor(@ColorInt color: Int) {
        setBackgroundColor(color)
        setContentView(false)
        setEmptyView(false)
        setLoadingView(false)
        isLoadingColor = true
    }

    fun showEmptyView(prompt: String? = null) {
        // Set before setEmptyView, because the button's visibility depends on it.
        isEmpty = true

        setContentView(false)
        setEmptyView(true)
        setLoadingView(false)

        emptyBinding.butAction.text = emptyActionText
            ?: resources.getText(R.string.action_empty_data_back)

        emptyBinding.txtPrompt.text = prompt ?: resources.getText(R.string.prompt_empty_data)
        setPromptImage(
            emptyDrawableRes.takeIf { it > 0 } ?: R.drawable.ic_empty_default
        )
    }

    @JvmOverloads
    fun showLoadFailView(
        netAvailable: Boolean = true, prompt: String? = null
    ) {
        isEmpty = false

        setContentView(false)
        setEmptyView(true)
        setLoadingView(false)

        emptyBinding.butAction.text = failedActionText
            ?: resources.getText(R.string.action_empty_data_retry)

        emptyBinding.txtPrompt.text = prompt ?: resources.getText(
            if (netAvailable) {
                R.string.prompt_empty_data_error
            } else {
                R.string.prompt_empty_data_net_error
            }
        )

        // The net-error image is used only when the network is down and one is set. For example,
        // netAvailable false with netErrorDrawableRes 0 falls back to failDrawableRes, and then to
        // the default icon.
        setPromptImage(
            (if (!netAvailable && netErrorDrawableRes > 0) netErrorDrawableRes else failDrawableRes)
                .takeIf { it > 0 } ?: R.drawable.ic_empty_default
        )
    }

    fun showContentView() {
        setContentView(true)
        setEmptyView(false)
        setLoadingView(false)
        if (isLoadingColor) {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    @JvmOverloads
    fun setEmptyState(isEmpty: Boolean, prompt: String? = null) {
        when (isEmpty) {
            true -> showEmptyView(prompt = prompt)

            else -> showContentView()
        }
    }

    @JvmOverloads
    fun setFailState(isFailed: Boolean, prompt: String? = null) {
        when (isFailed) {
            true -> showLoadFailView(prompt = prompt)

            else -> showContentView()
        }
    }

    /**
     * Both texts are replaced on every call, so an omitted one returns to its default string.
     */
    fun setActionText(
        emptyText: CharSequence? = null, failedText: CharSequence? = null
    ) {
        emptyActionText = emptyText
        failedActionText = failedText
    }

    fun setOnActionClickListener(
        emptyListener: (() -> Unit)? = null, retryListener: (() -> Unit)? = null
    ) {
        _emptyListener = emptyListener
        _retryListener = retryListener
    }

    fun setEmptyListener(emptyListener: () -> Unit) {
        _emptyListener = emptyListener
    }

    fun setFailedListener(retryListener: () -> Unit) {
        _retryListener = retryListener
    }

    companion object {

        private var _loadingRes = 0
        private var _emptyRes = 0
        private var _failRes = 0
        private var _netErrorRes = 0

        /**
         * Affects only layouts built afterwards, because each instance reads these values in init;
         * omitted arguments reset to 0.
         */
        fun setGlobalDrawable(
            @DrawableRes loadingRes: Int = 0,
            @DrawableRes emptyRes: Int = 0,
            @DrawableRes failRes: Int = 0,
            @DrawableRes netErrorRes: Int = 0
        ) {
            _loadingRes = loadingRes
            _emptyRes = emptyRes
            _failRes = failRes
            _netErrorRes = netErrorRes
        }

    }

}
