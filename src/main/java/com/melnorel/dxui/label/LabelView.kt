/*
 * Shows labels in a RecyclerView and keeps a selection with a maximum and a minimum count.
 * Attributes read in init pick the item layout, its styling and one of three layout managers. The
 * inner adapter binds each item and marks it selected when it appears in selectedData. Clicks and
 * selectPosition or selectLabel all go through onSelected. onSelected edits selectedData, redraws
 * every item and passes that same list to the listener. The setLabelList variants can replace the
 * selection and the converter before they swap the adapter data.
 */
package com.melnorel.dxui.label

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melnorel.dxui.R
import com.melnorel.dxui.decoration.GridItemDecoration
import com.melnorel.dxui.decoration.SpaceItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class LabelView<Label> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val labelAdapter: LabelAdapter
    /**
     * Maximum selection count. When it is at least the item count, onSelected never evicts older
     * choices.
     */
    private var selectedLabelNum: Int = 0
    /**
     * A plain click only deselects an item while the selection is larger than this.
     */
    private var selectedLabelMinNum: Int = 0
    /**
     * Selected items in selection order. Index 0 is the oldest and is evicted first. The same list
     * object goes to the listener and is returned by getSelectedList.
     */
    private val selectedData = arrayListOf<Label>()
    /**
     * When true, a click on a selected item deselects it even at the minimum count, but only in
     * the limited-count branch of onSelected.
     */
    private var labelClickCancel = false
    private var labelChangedListener: OnLabelChangedListener<Label>? = null
    /**
     * Optional binder. When it is null, convert shows the item's toString in android.R.id.text1.
     */
    private var _labelConverter: ((Label, BaseViewHolder) -> Unit)? = null

    private fun restoreInit() {
        selectedData.clear()
    }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.LabelView, 0, 0).apply {
            labelClickCancel = getBoolean(R.styleable.LabelView_labelClickCancel, false)
            // With 0, clicks are not wired at construction (setSelectedSize wires them later);
            // selectPosition still applies the rules.
            selectedLabelNum = getInt(R.styleable.LabelView_labelSelectedNum, 0)
            selectedLabelMinNum = getInt(R.styleable.LabelView_labelSelectedMinNum, 0)
            val orientation = getInt(R.styleable.LabelView_android_orientation, RecyclerView.VERTICAL)
            val columns = getInt(R.styleable.LabelView_labelColumns, 0)
            val columnsSpace = getDimensionPixelSize(R.styleable.LabelView_labelColumnsSpace, SizeUtils.dp2px(8f))
            val isCenter = getBoolean(R.styleable.LabelView_labelIsCenter, false)
            val canScroll = getBoolean(R.styleable.LabelView_labelCanScroll, false)

            // The default item layout follows the chosen layout manager. labelView can override
            // it, and only these three defaults receive the styling in LabelAdapter.
            val defView = when {
                orientation == RecyclerView.HORIZONTAL -> R.layout.item_label_horizontal_default
                columns == 0 -> R.layout.item_label_default2
                else -> R.layout.item_label_default
            }
            val viewRes = getResourceId(R.styleable.LabelView_labelView, defView)
            val textColorRes = getResourceId(R.styleable.LabelView_labelTextColor, 0)
            // A zero text color, size or background means the layout's own value is kept, because
            // the adapter only applies positive values.
            val textSize = getDimensionPixelSize(R.styleable.LabelView_labelTextSize, 0)
            val backgroundRes = getResourceId(R.styleable.LabelView_labelBackground, 0)
            val verticalPadding = getDimensionPixelSize(R.styleable.LabelView_labelVerticalPadding, SizeUtils.dp2px(2f))
            val horizontalPadding = getDimensionPixelSize(R.styleable.LabelView_labelHorizontalPadding, SizeUtils.dp2px(8f))
            recycle()

            labelAdapter = LabelAdapter(
                viewRes, textColorRes, textSize, backgroundRes, verticalPadding, horizontalPadding
            )

            // A later setSelectedSize with a positive count attaches the click listener too.
            if (selectedLabelNum > 0) {
                labelAdapter.setOnItemClickListener { _, _, position -> onSelected(position) }
            }
            adapter = labelAdapter

            // Horizontal gives a scrolling row, zero columns gives wrapping flexbox rows, and any
            // other count gives a grid. The flex and grid variants scroll vertically only when
            // labelCanScroll is set.
            layoutManager = when {
                orientation == RecyclerView.HORIZONTAL -> {
                    addItemDecoration(SpaceItemDecoration(SpaceItemDecoration.HORIZONTAL))
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                columns == 0 -> object : FlexboxLayoutManager(context) {
                    override fun canScrollVertically(): Boolean {
                        return canScroll
                    }
                }.apply {
                    flexDirection = FlexDirection.ROW
                    // SPACE_BETWEEN spreads the items of each wrapped row across the width.
                    setJustifyContent(if (isCenter) JustifyContent.SPACE_BETWEEN else JustifyContent.FLEX_START)
                    flexWrap = FlexWrap.WRAP
                }
                else -> object : GridLayoutManager(context, columns) {
                    override fun canScrollVertically(): Boolean {
                        return canScroll
                    }
                }.also {
                    addItemDecoration(GridItemDecoration(columnsSpace, columns))
                }
            }
        }
    }

    /**
     * A size of zero or less leaves any click listener that is already attached in place.
     */
    fun setSelectedSize(size: Int) {
        this.selectedLabelNum = size
        if (size > 0) {
            labelAdapter.setOnItemClickListener { _, _, position -> onSelected(position) }
        }
    }

    fun setLabelChangedListener(listener: OnLabelChangedListener<Label>) {
        this.labelChangedListener = listener
    }

    /**
     * 根据选择数量限制切换标签的选中状态
     */
    private fun onSelected(position: Int) {
        // This is the count before the click. The eviction test below depends on it not including
        // the newly added item.
        val selectedSize = selectedData.size
        val item = labelAdapter.getItem(position)
        val isInData = selectedData.contains(item)
        // When the limit covers every item there is nothing to evict, so a click toggles the item.
        // A selected item still stays selected while the count is at the minimum.
        if (selectedLabelNum >= labelAdapter.data.size) {
            if (isInData) {
                if (selectedSize > selectedLabelMinNum) {
                    selectedData.remove(item)
                    updateItem(position)
                    labelChangedListener?.onChanged(selectedData)
                }
            } else {
                selectedData.add(item)
                updateItem(position)
                labelChangedListener?.onChanged(selectedData)
            }
        } else if (isInData && selectedSize > selectedLabelMinNum) { // 移除
            selectedData.remove(item)
            updateItem(position)
            labelChangedListener?.onChanged(selectedData)
        } else if (!isInData) {
            selectedData.add(item)
            // Adding past the limit drops the oldest item. For example, with limit 2 and [a, b]
            // selected, clicking c gives [a, b, c] and then [b, c]. With limit 0 and one item
            // selected, the new item replaces it.
            if (selectedSize >= selectedLabelNum && selectedSize > 0) {
                selectedData.removeAt(0)
            }
            updateItem(position)
            labelChangedListener?.onChanged(selectedData)
        } else if (labelClickCancel) {
            selectedData.remove(item)
            updateItem(position)
            labelChangedListener?.onChanged(selectedData)
        }
    }

    /**
     * The position is not used. Every item is redrawn, which also refreshes an item evicted in
     * onSelected.
     */
    fun updateItem(position: Int) {
        updateItems()
    }

    fun updateItems() {
        labelAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the selection only when defSelected is given. It does not notify the listener and
     * keeps the current converter.
     */
    fun setLabelList(labelList: List<Label>, defSelected: List<Label>? = null) {
        defSelected?.let {
            this.selectedData.clear()
            this.selectedData.addAll(it)
        }
        labelAdapter.setList(labelList)
    }

    fun setLabelConverter(labelConverter: (Label, BaseViewHolder) -> Unit) {
        this._labelConverter = labelConverter
    }

    /**
     * Sets the converter even when it is null, which returns binding to toString. The listener
     * hears about a given defSelected before the new items are shown.
     */
    fun setLabelList(labelList: List<Label>, defSelected: List<Label>? = null, labelConverter: ((Label, BaseViewHolder) -> Unit)? = null) {
        this._labelConverter = labelConverter
        defSelected?.let {
            this.selectedData.clear()
            this.selectedData.addAll(it)
            this.labelChangedListener?.onChanged(this.selectedData)
        }
        labelAdapter.setList(labelList)
    }

    /**
     * Same as the three-argument setLabelList, but it never calls the listener.
     */
    fun setLabelListWithoutCallback(labelList: List<Label>, defSelected: List<Label>? = null, labelConverter: ((Label, BaseViewHolder) -> Unit)? = null) {
        this._labelConverter = labelConverter
        defSelected?.let {
            this.selectedData.clear()
            this.selectedData.addAll(it)
        }
        labelAdapter.setList(labelList)
    }

    fun selectPosition(position: Int) {
        // Out-of-range positions are ignored. In-range ones follow the same rules as a click, even
        // when no click listener is attached.
        if (position >= 0 && position < labelAdapter.data.size) {
            onSelected(position)
        }
    }

    fun selectLabel(label: Label) {
        // A negative position means the label is not found by equals in the adapter data, so
        // nothing happens.
        labelAdapter.getItemPosition(label).let {
            if (it >= 0)
                selectPosition(it)
        }
    }

    /**
     * Clears the selection without calling the listener.
     */
    fun clearSelectedLabels(){
        selectedData.clear()
        labelAdapter.notifyDataSetChanged()
    }

    fun getSelectedList(): List<Label> {
        return selectedData
    }

    /**
     * Returns the oldest selected item, or null when nothing is selected.
     */
    fun getSelectedLabel(): Any? {
        if (selectedData.isEmpty()) return null
        return selectedData[0]
    }

    private inner class LabelAdapter(
        private val viewRes: Int,
        private val textColorRes: Int,
        private val textSize: Int,
        private val backgroundRes: Int,
        private val verticalPadding: Int,
        private val horizontalPadding: Int
    ) : BaseQuickAdapter<Label, BaseViewHolder>(viewRes) {
        /**
         * Styling is applied once per created holder and only to the three built-in layouts, whose
         * TextView is android.R.id.text1. Padding is always set there, while the other values are
         * set only when positive.
         */
        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            if (viewRes == R.layout.item_label_default || viewRes == R.layout.item_label_default2 || viewRes == R.layout.item_label_horizontal_default) {
                viewHolder.getView<TextView>(android.R.id.text1).run {
                    if (this@LabelAdapter.textSize > 0)
                        // textSize already holds pixels from getDimensionPixelSize, so it is
                        // applied with COMPLEX_UNIT_PX.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, this@LabelAdapter.textSize.toFloat())
                    if (textColorRes > 0)
                        setTextColor(
                            ResourcesCompat.getColorStateList(
                                this@LabelAdapter.context.resources,
                                textColorRes,
                                null
                            )
                        )
                    setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                    if (backgroundRes > 0)
                        setBackgroundResource(backgroundRes)
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: Label) {
            if (_labelConverter == null)
                holder.getView<TextView>(android.R.id.text1).text = item.toString()
            else
                _labelConverter?.invoke(item, holder)

            // Selection is matched by equals against selectedData. The selected state then drives
            // any state-list text color or background.
            holder.itemView.isSelected = selectedData.contains(item)
        }
    }

    interface OnLabelChangedListener<Label> {
        fun onChanged(labels: List<Label>)
    }
}
