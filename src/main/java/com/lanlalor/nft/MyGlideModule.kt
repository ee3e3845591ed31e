/*
 * Declares the app-wide Glide module and leaves Glide's defaults unchanged.
 */
package com.lanlalor.nft

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyGlideModule : AppGlideModule()
