package com.melnorel.dxrepository.data

import com.melnorel.dxrepository.data.db.entity.Location

import kotlinx.coroutines.flow.Flow

/**
 * Declares observe, read, save and clear operations for the single globally recorded location.
 */
interface DataSource {

    //获取全局记录的坐标
    fun getLocationFlow(): Flow<Location?>

    //获取全局记录的坐标
    suspend fun getLocation(): Location?

    //保存全局记录的坐标
    suspend fun saveLocation(location: Location)

    //清除
    suspend fun clearLocation()

}
