/*
 * Binds each LabelCategory to a row with a title and a LabelView of the category's labels. When a
 * holder is created, its LabelView gets a label renderer and a change listener, and these are kept
 * for the holder's whole life. convert then gives the LabelView the category's labels, with either
 * the stored selection or defSelected. A non-empty selection change is written back into the
 * matching category in data, and then reported through onCategoryChanged.
 */
package com.lanlalor.nft.label

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melnorel.dxui.label.Label
import com.melnorel.dxui.label.LabelCategory
import com.melnorel.dxui.label.LabelView
import com.lanlalor.nft.R
import com.lanlalor.nft.databinding.ItemMallSortLabelBinding

@Suppress("UNCHECKED_CAST")
class CategoryAdapter :
    BaseQuickAdapter<LabelCategory, BaseDataBindingHolder<ItemMallSortLabelBinding>>(R.layout.item_mall_sort_label) {
    /**
     * Called after a row's selection has been stored into its category, with that category.
     */
    var onCategoryChanged: ((LabelCategory) -> Unit)? = null

    override fun onItemViewHolderCreated(
        viewHolder: BaseDataBindingHolder<ItemMallSortLabelBinding>,
        viewType: Int
    ) {
        viewHolder.dataBinding?.run {
            (labelView as LabelView<Label>).run {
                setLabelConverter { label, holder ->
                    holder.getView<TextView>(android.R.id.text1).apply {
                        text = label.name
                        // The selected state follows the LabelView's own selection, so the text
                        // view's selector drawable shows which labels are chosen.
                        isSelected = getSelectedList().contains(label)
                    }
                }
                setLabelChangedListener(object : LabelView.OnLabelChangedListener<Label> {
                    override fun onChanged(labels: List<Label>) {
                        // An empty change is ignored, so a category always keeps its last
                        // non-empty selection.
                        if (labels.isNotEmpty()) {
                            // The position is read when the event fires, because this listener is
                            // attached once and the holder is reused for other positions.
                            val category = data[viewHolder.bindingAdapterPosition]
                            category.selected = labels
                            onCategoryChanged?.invoke(category)
                        }
                    }
                })
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMallSortLabelBinding>, item: LabelCategory) {
        holder.dataBinding?.run {
            tvTitle.text = item.label
            // The stored selection is restored on bind; defSelected applies until one is made.
            (labelView as LabelView<Label>).setLabelList(
                item.category,
                item.selected.takeIf { it.isNotEmpty() } ?: item.defSelected
            )
        }
    }
}
