/*
 * Compose building blocks for showing images and collecting a small grid of user-picked photos.
 * Picture, BlurPicture and LegacyBlurPicture hand a model to Coil's AsyncImage. The two blurring
 * ones use a draw-time Modifier.blur on Android 12+ and a Coil transformation below it.
 * TakePictures keeps the picked Uri list in remembered state and stores each Uri that
 * TakePicture's onGot delivers. It applies adds, replacements and removals in LaunchedEffects
 * keyed on one-shot Uri states, then rebuilds a row-chunked grid and reports the list through
 * onChange. RemovablePicture, PicturePlaceholder and PictureTake draw the grid's tiles, empty
 * slots and first prompt.
 */
package com.lanlalor.nft.components

import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lanlalor.nft.R
import com.lanlalor.nft.ui.theme.Gray80
import com.lanlalor.nft.ui.theme.GrayF2

/**
 * 简单的图片加载组件
 */
@Composable
fun Picture(
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop,
    model: Any? = null,
) {
    // The model is forwarded unchanged, so any data type AsyncImage accepts can be shown;
    // contentDescription is null, marking the image as decorative.
    AsyncImage(
        model = model,
        contentDescription = null,
        modifier = modifier,
        contentScale = scale,
    )
}

/**
 * 模糊图片，在Android12及以上，使用 [Modifier.blur]，低版本大部分情况下使用 [BlurTransformation] 实现，需要进行图片IO
 */
@Composable
fun BlurPicture(
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop,
    model: Any? = null,
    blur: Boolean = true
) {
    // VERSION_CODES.S is API 31 (Android 12), the first level where Modifier.blur takes effect;
    // below it the blur has to be baked into the loaded bitmap instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = modifier.then(
                if (blur) {
                    // Blurs 24dp on both axes at draw time, with edges clipped to an 8dp rounded
                    // rectangle so the blur does not spill past the image bounds.
                    Modifier.blur(
                        24.dp,
                        24.dp,
                        BlurredEdgeTreatment(RoundedCornerShape(8.dp))
                    )
                } else {
                    // A bare Modifier adds nothing to then(), so the caller's modifier is used
                    // unchanged when blur is off.
                    Modifier
                }
            ),
            contentScale = scale,
        )
    } else {
        LegacyBlurPicture(modifier, scale, model, blur)
    }
}

@Composable
fun LegacyBlurPicture(
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop,
    model: Any? = null,
    blur: Boolean = true
) {
    // With blur on, the model is wrapped in an ImageRequest whose BlurTransformation runs while
    // Coil loads the image rather than at draw time; with blur off the model is passed through as
    // is.
    AsyncImage(
        model = if (blur) {
            ImageRequest.Builder(LocalContext.current)
                .data(model)
                .transformations(BlurTransformation(LocalContext.current, 8))
                .build()
        } else {
            model
        },
        contentDescription = null,
        modifier = modifier,
        contentScale = scale,
    )
}

@Composable
fun IconImg(
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.FillWidth,
    @DrawableRes id: Int = 0
) {
    // painterResource resolves the drawable id during composition.
    Image(
        painter = painterResource(id),
        contentDescription = null,
        modifier = modifier,
        contentScale = scale,
    )
}

/**
 * 上传图片组件
 * @param modifier 修饰符
 * @param row 每行最大的图片数量
 * @param column 每列最大的图片数量
 * @param maxNum 最多可上传的图片数量，默认为 row * column
 * @param space 每张图片之间的间隔
 * @param onChange 当照片集合发生改变的时候触发
 * @param placeholder 空占位组件
 * @param takePrompt 尚无图片时显示的上传入口
 * */
@Composable
fun TakePictures(
    modifier: Modifier = Modifier,
    row: Int = 4,
    column: Int = 1,
    maxNum: Int = row * column,
    space: Dp = 16.dp,
    onChange: (List<Uri>) -> Unit = {},
    placeholder: @Composable (take: (Boolean) -> Unit, space: Dp) -> Unit = { take, s ->
        PicturePlaceholder(
            modifier = Modifier.padding(4.dp).size(s - 4.dp),
            onAdd = { take(true) }
        )
    },
    takePrompt: @Composable (take: (Boolean) -> Unit, space: Dp) -> Unit = { take, s ->
        PictureTake(
            modifier = Modifier.size(s),
            prompt = "上传凭证\n最多${maxNum}张",
            onClick = { take(true) }
        )
    }
) {
    // Ordered list of picked Uris; gridUri is rebuilt from it and onChange receives it.
    var pictures by remember {
        mutableStateOf(listOf<Uri>())
    }

    // One-shot slot for a new Uri: onGot writes it, and the effect below consumes it and clears
    // it.
    var gotUri by remember {
        mutableStateOf<Uri?>(null)
    }

    // One-shot delete request, set by a tile's remove button and consumed by the second effect.
    var removeUri by remember {
        mutableStateOf<Uri?>(null)
    }

    // The picture tapped to be changed; null when the next pick is added
    var changeUri by remember {
        mutableStateOf<Uri?>(null)
    }

    // Row-chunked copy of pictures used only for layout, rebuilt after every add, change or
    // remove.
    var gridUri by remember {
        mutableStateOf(GridUri())
    }

    // Runs on every change of gotUri; resetting it to null relaunches this effect, which then does
    // nothing.
    LaunchedEffect(key1 = gotUri, block = {
        gotUri?.let {
            pictures = pictures.toMutableList().apply {
                // indexOf gives -1 when changeUri is null or not in the list, so the pick is
                // appended; otherwise it replaces in place, e.g. [a, b, c] with changeUri b and
                // pick d gives [a, d, c].
                val changed = indexOf(changeUri)
                if (changed < 0) add(it) else set(changed, it)
            }.toList()

            // Chunks by row tiles: with row 4 and 6 pictures the grid gets rows of 4 and 2.
            gridUri = GridUri(columns = pictures.chunked(row).map { uris ->
                GridUri.Row(rowUris = uris)
            })

            // Clearing lets the same Uri picked twice in a row fire again, since LaunchedEffect
            // restarts only when its key changes.
            gotUri = null

            onChange.invoke(pictures)
        }
    })

    LaunchedEffect(key1 = removeUri, block = {
        removeUri?.let {
            pictures = pictures.toMutableList().apply {
                // remove drops only the first element equal to the Uri, so one of several
                // duplicates goes per tap.
                remove(it)
            }.toList()

            gridUri = GridUri(columns = pictures.chunked(row).map { uris ->
                GridUri.Row(rowUris = uris)
            })

            // Reset for the same reason as gotUri, so a later equal removeUri is seen as a key
            // change.
            removeUri = null

            onChange.invoke(pictures)
        }
    })

    TakePicture(onGot = {
        gotUri = it
    }) { take ->
        // The prompt and the add slot add a picture, so a change that was given up is forgotten
        val add = { fromGallery: Boolean ->
            changeUri = null
            take(fromGallery)
        }
        BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
            // Tile edge chosen so row tiles plus row - 1 gaps fill the width: at 360dp, row 4 and
            // space 16dp, size is (360 - 48) / 4 = 78dp.
            val size = (maxWidth - space * (row - 1)) / row
            Column(modifier = Modifier.fillMaxWidth()) {
                if (gridUri.columns.isEmpty()) {
                    //初始化占位
                    takePrompt.invoke(add, size)
                } else {
                    gridUri.columns.forEach { gridRow ->
                        Row {
                            // Each tile is size + 4dp because RemovablePicture insets its picture
                            // by 4dp. Tapping a tile stores it in changeUri before take(true), so
                            // the next pick replaces it instead of being appended.
                            gridRow.rowUris.forEachIndexed { index, uri ->
                                RemovablePicture(
                                    modifier = Modifier.size(size + 4.dp),
                                    model = uri,
                                    onRemove = {
                                        removeUri = uri
                                    },
                                    onChange = {
                                        changeUri = uri
                                        take(true)
                                    }
                                )
                                // The gap loses the 4dp the tile gained, keeping the step from one
                                // tile to the next at size + space; a row's last tile gets no
                                // spacer.
                                if (index < gridRow.rowUris.lastIndex) {
                                    Spacer(modifier = Modifier.width(space - 4.dp))
                                }
                                // 行未排满时在末尾显示添加占位
                                if (index == gridRow.rowUris.lastIndex && index < (row - 1) && pictures.size < maxNum) {
                                    // Only a partial row passes the check, and chunked leaves that
                                    // only as the last row; row 4 with 5 pictures puts the slot
                                    // after the fifth.
                                    placeholder.invoke(add, size)
                                }
                            }
                        }
                    }
                    // After a full last row the add slot starts the next row
                    if (gridUri.columns.last().rowUris.size == row && pictures.size < maxNum) {
                        // With row 4, maxNum 8 and 4 pictures the slot sits alone on a second row;
                        // with maxNum 4 nothing is shown.
                        placeholder.invoke(add, size)
                    }
                }
            }
        }
    }
}

/**
 * Prompt button on a light gray 8dp rounded background, centring an 18dp icon above small gray
 * text that may span lines.
 */
@Composable
fun PictureTake(
    modifier: Modifier = Modifier,
    prompt: String = "",
    onClick: () -> Unit
) {
    TextButton(
        modifier = modifier
            .background(
                GrayF2,
                shape = RoundedCornerShape(8.dp)
            ),
        onClick = onClick
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_picture_take),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Text(
                text = prompt,
                color = Gray80,
                fontSize = 10.sp,
            )
        }
    }
}

/**
 * Tile with a remove button on its top-end corner; tapping the picture calls onChange with no
 * visual indication, since indication is null.
 */
@Composable
fun RemovablePicture(
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.FillBounds,
    model: Any? = null,
    onRemove: () -> Unit,
    onChange: () -> Unit,
) {
    Box(modifier = modifier) {
        // The 4dp padding insets the picture so the 14dp remove button at TopEnd overlaps only its
        // corner.
        Picture(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxSize()
                .clickable(
                    interactionSource = NoRippleInteractionSource(),
                    indication = null,
                    onClick = onChange
                ),
            scale = scale,
            model = model
        )
        ImageButton(
            modifier = Modifier
                .size(14.dp)
                .align(Alignment.TopEnd),
            onClick = onRemove,
            enabledResId = R.drawable.ic_picture_remove
        )
    }
}

/**
 * Empty add slot: a white box with a 0.5dp light gray rounded border and a centred 20dp button
 * that calls onAdd.
 */
@Composable
fun PicturePlaceholder(
    modifier: Modifier = Modifier,
    onAdd: () -> Unit
) {
    Box(
        modifier = modifier.background(Color.White)
            .border(
                width = 0.5.dp,
                color = Color(0xFFE5E5E5),
                shape = RoundedCornerShape(8.dp)
            )
    ) {
        ImageButton(
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            onClick = onAdd,
            enabledResId = R.drawable.ic_picture_add
        )
    }
}
