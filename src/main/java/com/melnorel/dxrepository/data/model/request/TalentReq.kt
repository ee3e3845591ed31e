/*
 * Describes a paged talent search request serialized with Gson: filter, location and keyword
 * fields sit beside a nested sort object, and several properties go out under other JSON names,
 * such as query as keywords.
 */
package com.melnorel.dxrepository.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * pageTime reads the clock at construction, so copy() keeps the first time unless it is passed
 * anew; sort starts as Recommend with a null order.
 */
data class TalentReq(
    var serviceId: String? = null,
    var sex: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    @SerializedName("sortRequest")
    var sort: Sort = Sort(SortBy.Recommend.value),
    var newTalent: String? = null,
    var pageTime: Long = System.currentTimeMillis(),
    @SerializedName("keywords")
    val query: String? = null,
    @SerializedName("cityName")
    val city: String? = null,
    val distance: String? = null,
    @SerializedName("ageMin")
    val minAge: String? = null,
    @SerializedName("ageMax")
    val maxAge: String? = null,
    @SerializedName("hasDynamic")
    val momentStatus: String? = null,
    val constellations: List<String> = emptyList(),
    @SerializedName("offlineplayItemIds")
    val playServiceList: List<Long> = emptyList(),
    val authWay: String? = null,
    val ticket: String? = null
) : PageReq() {

    /**
     * Sent as sortRequest, with by named prop; by takes a SortBy value.
     */
    data class Sort(
        @SerializedName("prop")
        val by: String? = null,
        val order: String? = null
    )

    enum class SortBy(val value: String) {
        CreateTime("createTime"),
        LoginTime("lastLoginTime"),
        OrderScore("orderCommentScore"),
        Price("talentPrice"),
        Distance("distance"),
        Recommend("recommend"),
        Time("earliest")
    }

    enum class Order(val id: String, val title: String) {
        None("", ""),
        Asc("asc", "升序"),
        Desc("desc", "降序")
    }
}
