package com.melnorel.dxrepository.data.network.paging

/**
 * The default page index used when loading the first page of paginated data.
 * 加载分页数据时 首页的默认页索引。
 */
const val API_PAGE_INDEX = 1


/**
 * The default page size used when loading paginated data, specifying how many items to fetch per page.
 * 加载分页数据时使用的默认页大小，指定每页要获取的项数。
 */
const val NETWORK_PAGE_SIZE = 10
