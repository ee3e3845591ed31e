/*
 * A full-screen dialog fragment that pages through image URLs in a ViewPager2, starting at
 * currentItem, with a page counter over the pager. onCreate sets the transparent style and makes a
 * tap on any page dismiss the dialog. onCreateDialog lets the window draw under a transparent
 * status bar. onCreateView attaches the adapter only after the pager has been laid out.
 * onViewCreated fills the adapter and the counter, and onDestroyView unregisters the page callback
 * before dropping the binding.
 */
package com.lanlalor.nft.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.lanlalor.nft.R
import com.lanlalor.nft.databinding.DialogScaleImageShowBinding
import com.melnorel.dxui.dialog.BaseDialog

class DialogScaleImageShow(private val urls: List<String> = emptyList(), private val currentItem: Int = 0) : BaseDialog() {
    companion object {
        const val TAG = "DialogScaleImageShow"
    }

    private var _binding: DialogScaleImageShowBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because the backing field is null there.
     */
    private val binding get() = _binding!!

    private val scaleImagePageAdapter by lazy { ScaleImagePageAdapter() }

    /**
     * The position is zero-based, so selecting the third of six pages passes 3 and 6 to the format
     * string.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // 设置viewpager的tips，如 1/6
            binding.txtCount.text = getString(R.string.banner_count, position + 1, scaleImagePageAdapter.data.size)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before onCreateDialog builds the window that uses
        // it.
        setStyle(STYLE_NO_TITLE, R.style.TransparentFullDialog)

        scaleImagePageAdapter.setOnItemClickListener { _, _, _ ->
            dismiss()
        }
        // The fragment manager recreates the dialog without its urls, so a restored one closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // 透明状态栏，内容延伸到状态栏下
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val decorView = window.decorView
                val option =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                decorView.systemUiVisibility = option
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
                // 在刘海屏区域显示内容
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
            } else{
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogScaleImageShowBinding.inflate(inflater, container, false)
        initViewPager()
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        return binding.root
    }

    private fun initViewPager() {
        with(binding.viewPager) {
            // The adapter and the starting page are set only once the pager has a size. If it has
            // none yet, a layout listener does the same work on the first layout, then removes
            // itself so later layouts don't reset the page.
            if (isLaidOut && !isLayoutRequested) {
                binding.viewPager.adapter = scaleImagePageAdapter
                binding.viewPager.offscreenPageLimit = 3
                binding.viewPager.setCurrentItem(currentItem, false)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        view?.removeOnLayoutChangeListener(this)
                        binding.viewPager.adapter = scaleImagePageAdapter
                        binding.viewPager.offscreenPageLimit = 3
                        binding.viewPager.setCurrentItem(currentItem, false)
                    }

                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The counter starts at 1 whatever currentItem is. The page callback replaces this text
        // once a page is selected.
        binding.txtCount.text = getString(R.string.banner_count, 1, urls.size)
        scaleImagePageAdapter.setList(urls)
        binding.viewPager.setCurrentItem(currentItem, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before the binding is cleared, because the callback reads the binding on
        // every page change.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        _binding = null
    }
}
