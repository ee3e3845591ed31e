/*
 * Binds layout attributes to views: each annotated function is called by generated data binding
 * code when its attribute is set, and most of them pass a URL or resource id to Glide with a
 * request shaped for the target view. For most adapters a null URL ends the call before any
 * request, so the view keeps its current content; setRoundedImageUrl clears the view instead. The
 * size-aware adapters derive a view height from the image's aspect ratio and write it into the
 * view's existing layout params. The SubsamplingScaleImageView adapters have Glide download the
 * image to a file and give its URI to that view, which decodes it from disk.
 */
package com.lanlalor.nft.ui.binding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lanlalor.nft.R
import com.melnorel.dxui.glide.BottomCrop
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifImageView

object BindingDataAdapter {

    private val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    @JvmStatic
    @BindingAdapter("paymentMethod")
    fun setPaymentMethod(textView: TextView, paymentMethod: Int) {
        // Any value other than 0 selects the second string, so unknown payment codes also show
        // that label.
        textView.setText(
            if (paymentMethod == 0) {  //微信
                R.string.title_payment_method_wechat
            } else {  //支付宝
                R.string.title_payment_method_ali
            }
        )
    }

    @JvmStatic
    @BindingAdapter("url")
    fun setImageUrl(imageView: ImageView, url: String?) {
        // No request is started for a null URL, so the view keeps whatever image it already had.
        url ?: return
        Glide.with(imageView).load(url).into(imageView)
    }

    @BindingAdapter("imgRes")
    @JvmStatic
    fun setImageRes(imageView: ImageView, imgRes: Int) {
        // Android never assigns resource id 0, so it is treated as no image and the view is left
        // unchanged.
        if (imgRes == 0) {
            return
        }
        Glide.with(imageView).load(imgRes).into(imageView)
    }

    @JvmStatic
    @BindingAdapter("url2")
    fun setImageUrlWithAPlaceholder(imageView: ImageView, url: String?) {
        // There is no null check here; the URL goes straight to Glide, and a new animated drawable
        // read from the raw loading resource is shown as the placeholder.
        Glide
            .with(imageView)
            .load(url)
            .placeholder(APNGDrawable(ResourceStreamLoader(imageView.context, R.raw.loading)))
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("apngFrameUrl")
    fun setApngFrameImageUrl(imageView: ImageView, url: String?) {
        url ?: return

        Glide.with(imageView)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Show a single frame of the APNG; fall back to the full drawable otherwise
                    val result = runCatching {
                        // The cast throws for any drawable that is not an APNGDrawable, and frame
                        // decoding can also throw; either failure reaches onFailure below, which
                        // shows the drawable as delivered.
                        val drawable = resource as APNGDrawable
                        val bitmapDrawable =
                            BitmapDrawable(
                                imageView.resources,
                                drawable.frameSeqDecoder.getFrameBitmap(2)
                            )
                        Glide.with(imageView).load(bitmapDrawable).into(imageView)
                    }
                    result.onFailure {
                        Glide.with(imageView).load(resource).into(imageView)
                    }
                }

                // Left empty, so clearing this request does not touch the image view, which the
                // separate loads above fill.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    @JvmStatic
    @BindingAdapter("longUrl")
    fun setLongImageUrl(view: SubsamplingScaleImageView, url: String?) {
        // Glide bakes 10 dp rounded corners into the bitmap pixels before the subsampling view
        // receives it. Failures and clears are ignored, so the view keeps its previous image.
        Glide.with(view)
            .asBitmap()
            .load(url)
            .transform(RoundedCorners(SizeUtils.dp2px(10f)))
            .into(object : CustomViewTarget<SubsamplingScaleImageView, Bitmap>(view) {
                override fun onLoadFailed(errorDrawable: Drawable?) {

                }

                override fun onResourceCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    view.setImage(ImageSource.bitmap(resource))
                }
            })
    }

    @BindingAdapter("homeUrl")
    @JvmStatic
    fun setHomeRoundedImageUrl(imageView: ImageView, url: String?) {
        // Rounds only the top corners, with an 8 dp radius and 0.5 dp margin.
        setRoundedImageUrl(
            imageView,
            url,
            8f,
            0.5f,
            RoundedCornersTransformation.CornerType.TOP
        )
    }

    /**
     * A plain helper, not a binding adapter. Radius and margin arrive in dp and are converted to
     * pixels before the transformation is built.
     */
    fun setRoundedImageUrl(
        imageView: ImageView,
        url: String?,
        radiusDp: Float,
        marginDp: Float,
        cornerType: RoundedCornersTransformation.CornerType
    ) {
        // A null URL clears the view, so a reused view does not keep the previous item's image.
        url ?: kotlin.run {
            imageView.setImageDrawable(null)
            return
        }
        Glide.with(imageView)
            .load(url)
            .transform(
                RoundedCornersTransformation(
                    SizeUtils.dp2px(radiusDp),
                    SizeUtils.dp2px(marginDp),
                    cornerType
                )
            )
            .into(imageView)

    }

    @BindingAdapter(
        value = ["imgUrl", "imgWidth", "imgHeight"],
        requireAll = true
    )
    @JvmStatic
    fun setImageBySize(imageView: ImageView, imgUrl: String?, imgWidth: Int, imgHeight: Int) {
        imgUrl ?: return

        // Without a positive declared size no ratio can be computed, and a width of 0 would divide
        // by zero, so sizing falls back to setOriginalImageUrl.
        if (imgWidth <= 0 || imgHeight <= 0) {
            setOriginalImageUrl(imageView, imgUrl)
            return
        }

        val width = imageView.measuredWidth
        if (width == 0) {
            // Retries once after the next layout pass. If the view is still unmeasured then, the
            // image is never loaded.
            imageView.post {
                if (imageView.measuredWidth > 0) setImageBySize(imageView, imgUrl, imgWidth, imgHeight)
            }
            return
        }
        // Multiplying before dividing keeps integer precision: a 750x1000 image in a view measured
        // 1080 wide gives 1000 * 1080 / 750 = 1440. Before the first layout pass measuredWidth is
        // 0, so sizing waits until the view has been laid out.
        val height = imgHeight * width / imgWidth
        // Layout params can be null before the view is attached; the height then stays unchanged,
        // but the image still loads at the computed size. Reassigning the params requests a new
        // layout.
        imageView.layoutParams?.let {
            it.height = height
            imageView.layoutParams = it
        }
        // override asks Glide for exactly the view's pixel size, and DiskCacheStrategy.ALL keeps
        // both the source and the resized result on disk.
        Glide.with(imageView)
            .load(imgUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(width, height)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("originalUrl")
    fun setOriginalImageUrl(imageView: ImageView, url: String?) {
        url ?: return
        // override caps the decode size at screen width by 260 dp. The view's final height comes
        // from the decoded drawable's own ratio below.
        Glide.with(imageView)
            .load(url)
            .override(ScreenUtils.getScreenWidth(), SizeUtils.dp2px(260f))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                override fun onLoadFailed(errorDrawable: Drawable?) {

                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    // Glide's placeholder replaces the drawable when the request is cleared, so
                    // the view stops using a resource Glide may recycle.
                    imageView.setImageDrawable(placeholder)
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    val width = resource.intrinsicWidth
                    val height = resource.intrinsicHeight

                    // Scale the view height to keep the image's aspect ratio at screen width
                    val canvasScaleHeight = ScreenUtils.getScreenWidth() * height / width
                    imageView.layoutParams?.let {
                        it.height = canvasScaleHeight
                        imageView.layoutParams = it
                    }

                    imageView.setImageDrawable(resource)
                }
            })
    }

    @JvmStatic
    @BindingAdapter("originalUrl")
    fun setOriginalImageUrl(imageView: SubsamplingScaleImageView, url: String?) {
        url ?: return
        imageView.apply {
            maxScale = 15f
            setQuickScaleEnabled(false)
            setZoomEnabled(false)
            setPanEnabled(false)
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)

            // The outline rounds the view's corners with a 5 pt radius, and clipToOutline makes
            // the drawn tiles follow that shape.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        AdaptScreenUtils.pt2Px(5f).toFloat()
                    )
                }
            }
            clipToOutline = true
        }

        // Only the original bytes go to the disk cache, and the memory cache is skipped. The view
        // can then decode tiles from a local file instead of Glide holding a full bitmap in
        // memory.
        Glide.with(imageView)
            .asFile()
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomViewTarget<SubsamplingScaleImageView, File>(imageView) {
                override fun onLoadFailed(errorDrawable: Drawable?) {

                }

                override fun onResourceCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    runCatching {
                        // The file is decoded on the IO dispatcher just to read its width, and the
                        // view is updated on Main. For example, a 720 px image in a view 1080 px
                        // wide gives scale 1.5 and maxScale 2.5.
                        GlobalScope.launch(Dispatchers.IO) {
                            // Fit the image width to the view width
                            val imageWidth = BitmapFactory.decodeFile(resource.absolutePath).width.toFloat()
                            val fitWidthScale = imageView.measuredWidth / imageWidth
                            withContext(Dispatchers.Main) {
                                imageView.apply {
                                    maxScale = fitWidthScale + 1
                                    setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                                    // The restored state starts at the fit-width scale, at the
                                    // source point (0, 0), with orientation 0.
                                    setImage(
                                        ImageSource.uri(Uri.fromFile(resource)),
                                        ImageViewState(fitWidthScale, PointF(0f, 0f), 0)
                                    )
                                }
                            }
                        }
                    }
                }

            })
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    @BindingAdapter("originalUrlWithScale")
    fun setOriginalUrlWithScale(imageView: SubsamplingScaleImageView, url: String?) {
        url ?: return

        imageView.apply {
            maxScale = 15f
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        }

        Glide.with(imageView)
            .asFile()
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomViewTarget<SubsamplingScaleImageView, File>(imageView) {
                override fun onLoadFailed(errorDrawable: Drawable?) {

                }

                override fun onResourceCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    // A state with scale 0 at the origin is passed, and the view clamps that scale
                    // to its own minimum and maximum.
                    imageView.setImage(
                        ImageSource.uri(Uri.fromFile(resource)),
                        ImageViewState(0f, PointF(0f, 0f), 0)
                    )
                }

            })
    }

    @JvmStatic
    @BindingAdapter("avatar")
    fun setImageAvatar(imageView: ImageView, avatar: String?) {
        avatar ?: return

        // circleCrop makes the avatar round, and ic_avatar shows until the load finishes.
        Glide.with(imageView)
            .load(avatar)
            .placeholder(R.drawable.ic_avatar)
            .circleCrop()
            .into(imageView)
    }

    @BindingAdapter("gifUrl")
    @JvmStatic
    fun setImageGifUrl(imageView: GifImageView, url: String?) {
        url ?: return

        // asGif makes Glide decode the source as a GIF, so the request fails for other formats.
        Glide.with(imageView)
            .asGif()
            .load(url)
            .into(imageView)
    }

    @BindingAdapter("bottomCropUrl")
    @JvmStatic
    fun setImageBottomCrop(imageView: ImageView, url: String?) {
        url ?: return

        Glide.with(imageView)
            .load(url)
            .transform(BottomCrop())
            .into(imageView)
    }

    @BindingAdapter("myDrawableStart")
    @JvmStatic
    fun convertIntToLeftDrawable(view: TextView, res: Int) {
        // An id that does not exist makes getDrawable throw Resources.NotFoundException. A null
        // result leaves the compound drawables unchanged.
        val drawable = ContextCompat.getDrawable(view.context, res)
        drawable?.let {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
            // minimum size first; without bounds the icon would have zero size. Passing null
            // clears the other three sides.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            view.setCompoundDrawables(it, null, null, null)
        }
    }

    @BindingAdapter("myDrawableTop")
    @JvmStatic
    fun convertIntToTopDrawable(view: TextView, res: Int) {
        val drawable = ContextCompat.getDrawable(view.context, res)
        drawable?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            // This matches the start variant, except the icon goes above the text; any start
            // drawable set earlier on the same view is cleared.
            view.setCompoundDrawables(null, it, null, null)
        }
    }
}
