/*
 * Supplies the ViewPager2 fragments for the main pages. Each page's MainTab picks the fragment.
 * Home gets a HomeFragment, and every other tab gets a WebFragment whose "routerArg" argument is a
 * Web that holds that tab's ApiService URL. Item ids come from tab ids, so getItemId and
 * containsItem let the pager keep or drop fragments when setPages submits a new list. That list is
 * diffed with ITEM_DIFF.
 */
package com.lanlalor.nft.main

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.melnorel.dxrepository.data.network.service.ApiService
import com.melnorel.dxui.adapter.FragmentPageAdapter
import com.lanlalor.nft.main.home.HomeFragment
import com.lanlalor.nft.router.Web
import com.lanlalor.nft.web.WebFragment

class MainAdapter(fragment: Fragment) :
    FragmentPageAdapter<MainPage>(fragment, ITEM_DIFF) {

    override fun createFragment(position: Int): Fragment {
        val tab = getData()[position].tab
        return when (tab) {
            MainTab.Home -> HomeFragment()
            MainTab.Creation -> WebFragment().apply {
                arguments = bundleOf(
                    "routerArg" to Web(url = ApiService.mainCreationUrl, showTitle = true, fitsSystemWindows = true)
                )
            }
            // Video is the only tab whose web page is created with fitsSystemWindows set to false.
            MainTab.Video -> WebFragment().apply {
                arguments = bundleOf(
                    "routerArg" to Web(url = ApiService.mainVideoUrl, showTitle = true, fitsSystemWindows = false)
                )
            }
            MainTab.Painting -> WebFragment().apply {
                arguments = bundleOf(
                    "routerArg" to Web(url = ApiService.mainPaintingUrl, showTitle = true, fitsSystemWindows = true)
                )
            }
            MainTab.Assistant -> WebFragment().apply {
                arguments = bundleOf(
                    "routerArg" to Web(url = ApiService.mainAssistantUrl, showTitle = true, fitsSystemWindows = true)
                )
            }
            MainTab.User -> WebFragment().apply {
                arguments = bundleOf(
                    "routerArg" to Web(url = ApiService.mainUserUrl, showTitle = true, fitsSystemWindows = true)
                )
            }
        }
    }

    /**
     * Stable ids are needed because page positions can change when a new list is submitted; the
     * tab id follows the page, not its index.
     */
    override fun getItemId(position: Int): Long {
        return getData()[position].tab.id
    }

    /**
     * Builds the id list again on each call, so the check is linear in the number of pages.
     */
    override fun containsItem(itemId: Long): Boolean = itemId in getData().map { it.tab.id }

    /**
     * Index of the page in data (the pager item), -1 when no listed page has that id.
     */
    fun pagePosition(page: Long): Int = getData().indexOfFirst { it.id == page }

    fun setPages(list: List<MainPage>) = submitList(list)

    companion object {
        // Pages are matched by id. MainPage values are singletons, so equal ids mean the same
        // object.
        private val ITEM_DIFF = object : DiffUtil.ItemCallback<MainPage>() {
            override fun areItemsTheSame(oldItem: MainPage, newItem: MainPage): Boolean =
                oldItem.id == newItem.id

            // Contents are compared by id alone, so a page that is still present is never counted
            // as changed.
            override fun areContentsTheSame(oldItem: MainPage, newItem: MainPage): Boolean =
                oldItem.id == newItem.id
        }
    }
}
