/*
 * Builds the video-synthesis screen: a scrollable column holds the video upload card, the audio
 * upload card and the agreement checkbox, and the generate button is laid over its bottom edge.
 * Both uploads share one path. A tap records the media type in fileType and raises the
 * storage-permission request. Granting it runs onPermissionGranted, which opens the video or audio
 * picker and passes the chosen Uri to viewModel.uploadMediaResource. The view model's uploadState
 * drives the progress dialog, and on success a LaunchedEffect merges the resource into uiState
 * through viewModel.accept. Generation is gated on the agreement, on uiState.canSynthesis and on a
 * non-empty name, which is asked for through the title dialog.
 */
package com.lanlalor.nft.main.video

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melnorel.dxcore.components.UnlimitedProgressDialog
import com.melnorel.dxrepository.data.model.resource.MediaResource
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.AudioButtonPlayer
import com.lanlalor.nft.components.GoldButton
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.components.TextButton
import com.lanlalor.nft.components.VideoPlayer
import com.lanlalor.nft.dialog.AudioUploadMethodDialog
import com.lanlalor.nft.dialog.TitleInputDialog
import com.lanlalor.nft.ext.useAiCheck
import com.lanlalor.nft.perms.StoragePermsRequest
import com.lanlalor.nft.perms.StoragePermsType
import com.lanlalor.nft.router.HistoryList
import com.lanlalor.nft.router.RouterArg

/**
 * Holds every dialog flag plus the agreed and fileType state for the screen. The child composables
 * are stateless and only report taps back through lambdas, so changes to upload or generate
 * behaviour are made here.
 */
@Composable
fun SynthesisVideoScreen(
    viewModel: VideoViewModel,
    onNavigate: (RouterArg) -> Unit = {},
) {
    // Both states are collected with a default instance as the initial value, so the first frame
    // shows no video, no audio and no upload in progress until the view model emits.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(VideoAction.UiState())
    val uploadState by viewModel.uploadState.collectAsStateWithLifecycle(VideoAction.UploadState())
    // Remembered only in this composition, so the agreement starts unchecked again whenever the
    // screen re-enters composition.
    var agreed by remember { mutableStateOf(false) }
    var showStoragePerms by remember { mutableStateOf(false) }
    // type: 3 源视频、1 音频文件
    var fileType by remember { mutableIntStateOf(MediaResource.TYPE_VIDEO) }
    var showAudioMethodDialog by remember { mutableStateOf(false) }
    var showTitleDialog by remember { mutableStateOf(false) }

    // The photo picker is limited to videos by the VideoOnly request passed at launch. A cancelled
    // pick yields a null Uri and nothing is uploaded.
    val videoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let {
            viewModel.uploadMediaResource(it, fileType)
        }
    }
    val audioLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            viewModel.uploadMediaResource(it, fileType)
        }
    }
    // The picker launch is passed to viewModel.useAiCheck as its block, together with onNavigate.
    // Which picker opens depends on fileType at the moment the permission is granted.
    val onPermissionGranted: () -> Unit = {
        viewModel.useAiCheck(onNavigate) {
            if (fileType == MediaResource.TYPE_VIDEO)
                videoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
            else
                audioLauncher.launch("audio/*")
        }
    }

    // Keyed on uploadState, so it restarts only when the collected value is not equal to the
    // previous one. A successful upload is therefore merged once per distinct upload state, not on
    // every recomposition.
    LaunchedEffect(uploadState) {
        if (uploadState.isSuccessful) {
            // This local uiState shadows the collected one. It is a copy with only the video or
            // only the audio replaced, so the other slot keeps its earlier resource; uploading
            // audio after a video, for example, leaves video as it was and sets audio.
            val uiState = if (uploadState.isVideo)
                uiState.copy(video = uploadState.resource)
            else
                uiState.copy(audio = uploadState.resource)
            viewModel.accept(uiState)
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The column scrolls while the generate button, a later child of the enclosing Box, stays
        // pinned to the bottom and is drawn over the column's content.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IconImg(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                id = R.drawable.ic_main_video_tab_tip,
                scale = ContentScale.FillWidth,
            )

            // The upload tap sets both state values in one handler, so the next recomposition
            // passes StoragePermsType.Video to StoragePermsRequest.
            SynthesisUploadVideo(
                modifier = Modifier.padding(top = 20.dp),
                url = uiState.video?.url,
                onUpload = {
                    showStoragePerms = true
                    fileType = MediaResource.TYPE_VIDEO
                },
                onHistory = { onNavigate(HistoryList()) },
            )

            // 示例音频（未使用）
            MediaResource(
                url = "https://media.example/audio/sample.wav",
                name = "别看我只是一只羊",
                duration = "36.8",
            )

            // AudioFunc.File opens the upload-method dialog. The storage request and the audio
            // picker follow only from that dialog's onUpload.
            SynthesisUploadAudio(
                modifier = Modifier.padding(top = 16.dp),
                resource = uiState.audio,
                onSelect = { func ->
                    when (func) {
                        AudioFunc.Text -> {}
                        // 弹窗
                        AudioFunc.File -> {
                            showAudioMethodDialog = true
                        }
                        AudioFunc.Record -> {}
                    }
                }
            )
            SynthesisAgreement(
                modifier = Modifier.padding(top = 16.dp),
                checked = agreed,
                onChange = { agreed = it },
            )
            // The spacer is as tall as SynthesisButton's 78dp box and carries the same 16dp bottom
            // padding, so the last card can be scrolled clear of the overlaid button.
            Spacer(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .height(78.dp)
            )
        }
        // Checks run in a fixed order: agreement first, then canSynthesis, then the name. If
        // everything is uploaded but the name is null or empty, the title dialog opens instead;
        // the task is reported directly only when a name already exists.
        SynthesisButton(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(bottom = 16.dp),
            onClick = {
                if (agreed) {
                    if (uiState.canSynthesis) {
                        if (uiState.name.orEmpty().isEmpty()) showTitleDialog = true
                        else viewModel.reportSynthesisTask(uiState)
                    } else {
                        // When synthesis is not possible, a missing video is reported before a
                        // missing audio, so the prompts follow the order of the steps on screen.
                        if (uiState.video == null)
                            ToastHelper.showShort("请先上传视频!")
                        else
                            ToastHelper.showShort("请先上传音频!")
                    }
                } else {
                    ToastHelper.showShort("请阅读并同意使用条款!")
                }
            })
    }


    // Shown for as long as uploadState.uploading is true. isVideo picks the wording so the prompt
    // matches the media being uploaded.
    UnlimitedProgressDialog(
        visible = uploadState.uploading,
        prompt = if (uploadState.isVideo) "正在上传视频，请稍后！" else "正在上传音频，请稍后！"
    )

    // 音频上传方式弹窗
    AudioUploadMethodDialog(visible = showAudioMethodDialog,
        onDismiss = { showAudioMethodDialog = false },
        onUpload = {
            if (!it) {
                // Only a false result from the dialog starts the local-file path. It switches the
                // type to audio, so both the permission request and the picker take the audio
                // branch.
                showStoragePerms = true
                fileType = MediaResource.TYPE_AUDIO
            }
        })

    // 存储权限
    StoragePermsRequest(
        request = showStoragePerms,
        type = if (fileType == MediaResource.TYPE_VIDEO) StoragePermsType.Video else StoragePermsType.Audio,
        onDismiss = { showStoragePerms = false },
        onAgreed = onPermissionGranted,
    )

    // 输入标题
    TitleInputDialog(visible = showTitleDialog,
        hint = "请输入标题名称",
        onDismiss = { showTitleDialog = false },
        onFinish = { title ->
            val state = uiState.copy(name = title)
            viewModel.reportSynthesisTask(state)
            viewModel.accept(state)
        })
}

/**
 * Shows the upload placeholder until a non-empty url arrives, then replaces it with a player for
 * that url inside the same 149dp frame. The history and upload taps are forwarded unchanged to the
 * caller.
 */
@Composable
fun SynthesisUploadVideo(
    modifier: Modifier = Modifier,
    url: String? = null,
    onHistory: () -> Unit = {},
    onUpload: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(Color(0x1ACCDDFF), RoundedCornerShape(18.dp))
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "第一步：上传源视频", color = Color.White, fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            TextButton(
                modifier = Modifier
                    .border(0.5.dp, Color.White, RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                onClick = onHistory,
            ) {
                Text(text = "历史上传", fontSize = 12.sp, color = Color.White)
            }
        }
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(149.dp)
                .background(Color(0xFF142326), RoundedCornerShape(12.dp))
                .border(
                    1.dp,
                    brush = Brush.horizontalGradient(listOf(Color(0x9955FFD8), Color(0x3366FF81))),
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // A null url and an empty url are treated alike, so an empty string still shows the
            // upload icon rather than a player with nothing to load.
            if (url.isNullOrEmpty()) {
                IconImg(
                    modifier = Modifier.debounceClick(onClick = onUpload),
                    id = R.drawable.ic_main_video_upload,
                )
            } else {
                VideoPlayer(
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxSize(),
                    url = url,
                )
            }
        }

        IconImg(
            modifier = Modifier
                .align(Alignment.End)
                .padding(12.dp),
            id = R.drawable.ic_main_video_delete
        )
    }
}

/**
 * Renders the second-step card: the current audio summary sits above three choice tiles, and each
 * tile reports its own AudioFunc through onSelect.
 */
@Composable
fun SynthesisUploadAudio(
    modifier: Modifier = Modifier,
    resource: MediaResource? = null,
    onSelect: (AudioFunc) -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(Color(0x1ACCDDFF), RoundedCornerShape(18.dp))
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = "第二步：上传配音/音频",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        SynthesisAudio(
            modifier = Modifier.padding(top = 12.dp),
            resource = resource,
        )
        // Each tile has weight 1f after the 12dp gaps are taken out, so the three share the
        // remaining width equally whatever their text length.
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            AudioUploadFunc(
                modifier = Modifier.weight(1f),
                func = AudioFunc.Record,
            ) { onSelect.invoke(AudioFunc.Record) }
            AudioUploadFunc(
                modifier = Modifier.weight(1f),
                func = AudioFunc.Text,
            ) { onSelect.invoke(AudioFunc.Text) }
            AudioUploadFunc(
                modifier = Modifier.weight(1f),
                func = AudioFunc.File,
            ) { onSelect.invoke(AudioFunc.File) }
        }
    }
}

/**
 * With no resource it shows a prompt to pick an upload method. Otherwise it shows the cover icon,
 * the name, the duration and a play button for resource.url.
 */
@Composable
fun SynthesisAudio(
    modifier: Modifier = Modifier,
    resource: MediaResource? = null,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(Color(0x14CCDDFF), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.CenterStart,
    ) {
        if (resource == null)
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = "点击下方内容选择音频上传方式",
                color = Color.White,
                fontSize = 14.sp
            )
        else
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp)
                    .background(Color(0xFF142326), RoundedCornerShape(8.dp))
                    .border(
                        1.dp,
                        brush = Brush.horizontalGradient(listOf(Color(0x9955FFD8), Color(0x3366FF81))),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconImg(modifier = Modifier.size(28.dp), id = R.drawable.ic_audio_cover)
                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null name is shown as an empty line, so the duration line keeps its
                    // position.
                    Text(
                        text = resource.name.orEmpty(),
                        color = Color.White,
                        fontSize = 14.sp
                    )

                    // The duration is printed as given with a seconds suffix, for example "36.8"
                    // becomes "36.8秒". It is not parsed or rounded here.
                    Text(
                        text = "${resource.duration}秒",
                        color = Color(0x99FFFFFF),
                        fontSize = 10.sp
                    )
                }

                AudioButtonPlayer(url = resource.url)
            }
    }
}

@Composable
fun AudioUploadFunc(
    modifier: Modifier = Modifier,
    func: AudioFunc = AudioFunc.Record,
    onClick: () -> Unit = {},
) {
    // The when is used as an expression and destructured, so it must cover every AudioFunc. A new
    // entry will not compile until it is given an icon, a title and a description here.
    val (resId, title, desc) = when (func) {
        // The \n in each description forces two lines, which are centred by the TextAlign.Center
        // on the last Text.
        AudioFunc.Text -> Triple(R.drawable.ic_main_video_audio_text, "文字生成", "输入文案生\n成专属音频")
        AudioFunc.Record -> Triple(R.drawable.ic_main_video_audio_record, "录音上传", "使用录音工具\n现场录制")
        AudioFunc.File -> Triple(R.drawable.ic_main_video_audio_file, "本地文件", "本地音频文件\n直接使用")
    }
    Column(
        modifier = modifier
            .background(Color(0x14CCDDFF), RoundedCornerShape(8.dp))
            .padding(vertical = 12.dp)
            .debounceClick(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconImg(
            modifier = Modifier.size(36.dp),
            id = resId,
        )
        Text(
            text = title, color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = desc,
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The caller owns the checked state. The icon only reports the negated value through onChange and
 * shows whichever drawable matches checked.
 */
@Composable
fun SynthesisAgreement(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onChange: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconImg(
            modifier = Modifier
                .size(14.dp)
                .debounceClick { onChange.invoke(!checked) },
            id = if (checked) R.drawable.ic_main_video_agreement_checked else R.drawable.ic_main_video_agreement,
        )
        // The two spans differ only in colour, which marks the bracketed title as the tappable
        // part.
        val string = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = Color(0x99FFFFFF),
                    fontSize = 12.sp,
                )
            ) {
                append("我已知晓并同意")
            }
            withStyle(
                style = SpanStyle(
                    color = Color(0xFF33FFD0),
                    fontSize = 12.sp,
                )
            ) {
                append("《使用者承诺须知》")
            }
        }
        // ClickableText passes the character offset of the tap. The plain lead-in fills offsets 0
        // to 6 (seven characters), so only taps at offset 7 or later, inside the bracketed title,
        // call onClick.
        ClickableText(text = string) { start ->
            if (start >= 7) onClick.invoke()
        }
    }
}

/**
 * A fixed 78dp box centres a 46dp gold button. The screen's bottom spacer matches this 78dp height
 * so content is not hidden behind it.
 */
@Composable
fun SynthesisButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(78.dp),
        contentAlignment = Alignment.Center
    ) {
        GoldButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(46.dp),
            action = "立即生成",
            onClick = onClick,
        )
    }
}
