/*
 * Defines the fixed set of eight selectable voices. Each constant pairs a display name and a
 * subtitle with a voice identifier string (voiceType) and two drawable resources: a list icon and
 * an avatar. The constant names do not match their display names, so refer to a voice by its
 * constant rather than by its strings.
 */
package com.lanlalor.nft.ali

import androidx.annotation.DrawableRes
import com.lanlalor.nft.R

/**
 * icon and avatar default to 0 when omitted, but every constant here supplies both.
 */
enum class FontName(val fontName: String, val voiceType: String, val title: String, @DrawableRes val icon: Int = 0, @DrawableRes val avatar: Int = 0) {
    /**
     * Declaration order fixes ordinal and entries order, and Speaker.fontNameList repeats this
     * order explicitly, so keep the two in step when adding or reordering voices.
     */
    ZhiYu(
        fontName = "高冷御姐",
        voiceType = "zh_female_gaolengyujie_moon_bigtts",
        title = "御姐女声",
        icon = R.drawable.ic_conversation_audio_font_name_1,
        avatar = R.drawable.ic_ai_audio_speaker_icon_1
    ),
    ZhiYan(
        fontName = "爽快思思",
        voiceType = "zh_female_shuangkuaisisi_moon_bigtts",
        title = "标准女声",
        icon = R.drawable.ic_conversation_audio_font_name_2,
        avatar = R.drawable.ic_ai_audio_speaker_icon_2
    ),
    ZhiYuan(
        fontName = "温柔小雅",
        voiceType = "zh_female_wenrouxiaoya_moon_bigtts",
        title = "电台女声",
        icon = R.drawable.ic_conversation_audio_font_name_3,
        avatar = R.drawable.ic_ai_audio_speaker_icon_3
    ),
    ZhiMiao(
        fontName = "魅力女友",
        voiceType = "zh_female_meilinvyou_moon_bigtts",
        title = "知心女声",
        icon = R.drawable.ic_conversation_audio_font_name_4,
        avatar = R.drawable.ic_ai_audio_speaker_icon_4
    ),
    LaoTie(
        fontName = "京腔侃爷",
        voiceType = "zh_male_jingqiangkanye_moon_bigtts",
        title = "诙谱男声",
        icon = R.drawable.ic_conversation_audio_font_name_5,
        avatar = R.drawable.ic_ai_audio_speaker_icon_5
    ),
    AiShuo(
        fontName = "阳光青年",
        voiceType = "zh_male_yangguangqingnian_moon_bigtts",
        title = "标准男声",
        icon = R.drawable.ic_conversation_audio_font_name_6,
        avatar = R.drawable.ic_ai_audio_speaker_icon_6
    ),
    AiLun(
        fontName = "深夜播客",
        voiceType = "zh_male_shenyeboke_moon_bigtts",
        title = "磁性男声",
        icon = R.drawable.ic_conversation_audio_font_name_7,
        avatar = R.drawable.ic_ai_audio_speaker_icon_7
    ),
    SiCheng(
        fontName = "邻家男孩",
        voiceType = "zh_male_linjiananhai_moon_bigtts",
        title = "青年男声",
        icon = R.drawable.ic_conversation_audio_font_name_8,
        avatar = R.drawable.ic_ai_audio_speaker_icon_8
    );
}
