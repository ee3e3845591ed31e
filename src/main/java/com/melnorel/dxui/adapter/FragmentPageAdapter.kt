/*
 * FragmentStateAdapter for ViewPager2 that keeps its page list in an AsyncListDiffer. submitList
 * hands the new list to the differ, which compares it with the current list using the given
 * DiffUtil.ItemCallback and notifies this adapter of the changes. All getters and getItemCount
 * read differ.currentList. Subclasses supply createFragment.
 */
package com.melnorel.dxui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @Description ViewPager2的[FragmentStateAdapter] for [AsyncListDiffer]
 */
abstract class FragmentPageAdapter<T>(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    diffCallback: DiffUtil.ItemCallback<T>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    constructor(fragmentActivity: FragmentActivity, diffCallback: DiffUtil.ItemCallback<T>) : this(
        fragmentActivity.supportFragmentManager,
        fragmentActivity.lifecycle,
        diffCallback
    )

    constructor(fragment: Fragment, diffCallback: DiffUtil.ItemCallback<T>) : this(
        fragment.childFragmentManager,
        fragment.lifecycle,
        diffCallback
    )

    // 使用 AsyncListDiffer 保持数据更新
    private val differ by lazy { AsyncListDiffer(this, diffCallback) }

    fun getData(): List<T> = differ.currentList

    fun isNotEmpty(): Boolean = differ.currentList.isNotEmpty()

    fun getPageSize(): Int = differ.currentList.size

    /**
     * Diffing runs off the main thread, so getData and getItemCount can still return the previous
     * list right after this call.
     */
    fun submitList(list: List<T>) = differ.submitList(list)

    override fun getItemCount(): Int = differ.currentList.size
}
