/*
 * Shows picture strings in a fixed grid and, unless pictureTotal is 0, lets the user edit them. In
 * edit mode each cell has a delete button and the grid has an upload footer. Tapping a cell or the
 * footer calls onUploadPicture with a position; passing that position to addPicture replaces the
 * cell or, for the footer's one-past-end position, appends. Every list change ends in
 * checkFooterView, which hides the footer once a positive limit is reached.
 */
package com.melnorel.dxui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melnorel.dxui.databinding.ItemPictureViewBinding
import com.melnorel.dxui.databinding.UploadPictureViewBinding
import com.melnorel.dxui.decoration.GridItemDecoration

/**
 * 图片列表
 */
class PictureView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Inflated only in edit mode. The uploadView getter throws IllegalStateException if it is read
     * while this is still null, so display mode must never reach it.
     */
    private var _uploadView: UploadPictureViewBinding? = null
    private val uploadView get() = checkNotNull(_uploadView)

    //限制上传总数，0：仅展示图片，小于0：无限制
    private var totalPicture = 0
    private var onPictureChangeListener: OnPictureChangeListener? = null
    private lateinit var pictureAdapter: PictureAdapter

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.PictureView, 0, 0)
        totalPicture = array.getInt(R.styleable.PictureView_pictureTotal, totalPicture)
        val columns = array.getInt(R.styleable.PictureView_pictureColumns, 4)
        val columnsSpace = array.getDimensionPixelSize(
            R.styleable.PictureView_pictureColumnsSpace,
            SizeUtils.dp2px(16f)
        )
        val uploadPrompt =
            array.getString(R.styleable.PictureView_pictureUploadPrompt)
        val uploadIcon = array.getResourceId(
            R.styleable.PictureView_pictureUploadIcon,
            R.drawable.ic_upload_picture
        )
        val removeIcon = array.getResourceId(
            R.styleable.PictureView_pictureRemoveIcon,
            R.drawable.ic_cancel
        )
        array.recycle()

        // Vertical scrolling is turned off so this grid does not consume vertical drags.
        layoutManager = object : GridLayoutManager(context, columns) {
            override fun canScrollVertically() = false
        }
        addItemDecoration(GridItemDecoration(columnsSpace, columns))

        // A total of 0 means display only, and no delete, click or footer handling is installed. A
        // negative total gets edit mode with a footer that checkFooterView never removes.
        val isShowPicture = totalPicture == 0
        pictureAdapter = PictureAdapter(isShowPicture, removeIcon)
        if (!isShowPicture) {
            pictureAdapter.addChildClickViewIds(R.id.but_delete)
            pictureAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.but_delete) {
                    // The item is read before removeAt, because afterwards the same position holds
                    // the next picture. The listener then gets the removed picture and its former
                    // position.
                    val oldUrl = pictureAdapter.getItem(position)
                    pictureAdapter.removeAt(position)
                    checkFooterView()
                    onPictureChangeListener?.onRemovePicture(
                        position,
                        oldUrl
                    )
                }
            }
            pictureAdapter.setOnItemClickListener { _, _, position ->
                onPictureChangeListener?.onUploadPicture(position, pictureAdapter.getItem(position))
            }
            _uploadView =
                UploadPictureViewBinding.inflate(LayoutInflater.from(context))
            uploadView.imgUploadIcon.setImageResource(uploadIcon)
            uploadView.txtUpload.text = uploadPrompt
            uploadView.root.setOnClickListener {
                // Passes the current count, one past the last index, with an empty old value, so
                // addPicture with this position appends.
                onPictureChangeListener?.onUploadPicture(pictureAdapter.data.size, "")
            }
            pictureAdapter.setFooterView(uploadView.root)
        }
        adapter = pictureAdapter
    }

    fun setOnPictureChangeListener(listener: OnPictureChangeListener) {
        this.onPictureChangeListener = listener
    }

    fun removeOnPictureChangeListener() {
        this.onPictureChangeListener = null
    }

    /**
     * Returns false and changes nothing when the picture is already in the list. Otherwise a
     * position past the last index appends and any other position replaces: with [a, b], adding c
     * at position 2 gives [a, b, c], and at position 1 gives [a, c].
     */
    fun addPicture(position: Int, picture: String): Boolean {
        if (pictureAdapter.data.contains(picture)) {
            return false
        } else {
            if (position > pictureAdapter.data.size - 1) {
                pictureAdapter.addData(picture)
            } else {
                pictureAdapter.removeAt(position)
                pictureAdapter.addData(position, picture)
            }
            checkFooterView()
            return true
        }
    }

    fun getPictures() = pictureAdapter.data

    /**
     * Replaces the whole list without the duplicate check that addPicture applies.
     */
    fun setPictures(value: List<String>) {
        pictureAdapter.setList(value)
        checkFooterView()
    }

    private fun checkFooterView() {
        // With a total of 3, two pictures and no footer adds the footer, and three or more removes
        // it. The hasFooterLayout check keeps the footer from being added twice.
        if (totalPicture > 0) {
            // The footer shows while count < total and is removed when the count reaches the total.
            if (pictureAdapter.data.size < totalPicture && !pictureAdapter.hasFooterLayout()) {
                pictureAdapter.addFooterView(uploadView.root)
            } else if (pictureAdapter.data.size >= totalPicture) {
                pictureAdapter.removeFooterView(uploadView.root)
            }
        }
    }

    interface OnPictureChangeListener {
        /**
         * 删除图片
         */
        fun onRemovePicture(position: Int, oldUrl: String)

        /**
         * 选择图片
         */
        fun onUploadPicture(position: Int, oldUrl: String)
    }

    private class PictureAdapter(
        private val isShowPicture: Boolean,
        private val removeIconRes: Int,
    ) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture_view, null) {
        /**
         * Runs once per created holder, so the look for each mode is set once rather than on every
         * bind.
         */
        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            val itemBinding = ItemPictureViewBinding.bind(viewHolder.itemView)
            if (isShowPicture) {
                //查看大图时没有图标，设为0
                itemBinding.imgPicture.setPadding(0, 0, 0, 0)
            } else {
                itemBinding.butDelete.setImageResource(removeIconRes)
            }
        }

        override fun convert(
            holder: BaseViewHolder,
            item: String
        ) {
        }
    }
}
