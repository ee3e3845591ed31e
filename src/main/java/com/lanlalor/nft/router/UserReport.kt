package com.lanlalor.nft.router

import android.os.Parcelable

import com.lanlalor.nft.R

import kotlinx.parcelize.Parcelize

/**
 * 达人报告
 * */
@Parcelize
object UserReport : RouterArg(dest = R.id.talentReportFragment, inActivity = true), Parcelable
