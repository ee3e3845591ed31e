/*
 * A Toolbar that shows its title in an extra text view, centred among its children. At
 * construction it reads the title text and a hide-navigation flag from the AppToolbar attributes.
 * Unless that flag is set, it adds a back-arrow icon when no navigation icon was supplied.
 */
package com.melnorel.dxui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

class AppToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private val titleTextView = AppCompatTextView(context)

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val array = context.theme
            .obtainStyledAttributes(attrs, R.styleable.AppToolbar, 0, 0)
        titleTextView.setTextAppearance(context, R.style.ToolbarText)
        array.getString(R.styleable.AppToolbar_toolbarTitle).also {
            titleTextView.text = it
        }
        val hideNavigationIcon = array.getBoolean(
            R.styleable.AppToolbar_toolbarHideNavigationIcon,
            false
        )
        // Both attribute values are read before recycle, because the TypedArray must not be used
        // after it is recycled.
        array.recycle()

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            .apply { gravity = Gravity.CENTER }
        addView(titleTextView, params)
        if (hideNavigationIcon){
            navigationIcon = null
        }else if (navigationIcon == null){
            navigationIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_app_back_arrow,
                null
            )
        }
    }

    fun setTitleTextAppearance(@StyleRes resId: Int) {
        titleTextView.setTextAppearance(context, resId)
        // Both the centred view and the Toolbar's own title get the style, so whichever title is
        // shown matches.
        setTitleTextAppearance(context, resId)
    }

    fun setCenterTitle(title: CharSequence?) {
        titleTextView.text = title
    }

    fun setCenterTitleColor(color: Int){
        titleTextView.setTextColor(color)
    }

}
