/*
 * Holds app-wide mutable settings in one singleton: production and test host pairs, storage names,
 * and flags. The isUseTest flag picks which pair the host and h5Host getters return. setHost and
 * setTestHost replace those pairs, and only reads made after the call see the new values.
 */
package com.melnorel.dxrepository

object Config {

    var isUseTest: Boolean = false
    var path: String? = null

    private const val HOST = "https://api.example"
    private const val TEST_HOST = "https://api-test.example"

    private const val H5_HOST = "https://api.example"

    private const val TEST_H5_HOST = "https://h5-test.example"

    private const val DATABASE_NAME = "douxiang-db"
    private const val PICTURE_RELATIVE = "DouXiang"

    private var _host: String = HOST
    private var _h5Host: String = H5_HOST

    private var _testHost: String = TEST_HOST
    private var _testH5Host: String = TEST_H5_HOST

    private var _databaseName: String = DATABASE_NAME
    private var _picture_relative: String = PICTURE_RELATIVE

    /**
     * Computed on every access, so changing isUseTest switches hosts without any other reset.
     */
    val host: String
        get() = if (isUseTest) _testHost else _host

    val h5Host: String
        get() = if (isUseTest) _testH5Host else _h5Host

    /**
     * Hash-routed page base: h5Host followed by "/#".
     */
    val h5Path: String
        get() = "${h5Host}/#"

    val databaseName: String
        get() = _databaseName

    val pictureRelative: String
        get() = _picture_relative

    var appVersion: String = ""
    var productFlavor: String? = null

    var isReview = false

    var isMaster = false

    /**
     * Replaces the production pair. Omitted storage names reset to the built-in defaults rather
     * than keeping earlier values.
     */
    fun setHost(
        host: String,
        h5Host: String,
        databaseName: String = DATABASE_NAME,
        pictureRelative: String = PICTURE_RELATIVE
    ) {
        this._host = host
        this._h5Host = h5Host
        this._databaseName = databaseName
        this._picture_relative = pictureRelative
    }

    fun setTestHost(host: String, h5Host: String) {
        this._testHost = host
        this._testH5Host = h5Host
    }

    var memberTypeCache: Int = 0

    /**
     * Appends path as a segment only when it is non-null and non-empty. For example, path "live"
     * gives host + "/live", while a null or empty path gives the bare host.
     */
    val liveBaseUrl: String
        get() {
            return path?.takeIf { it.isNotEmpty() }?.let {
                "$host/$it"
            } ?: host
        }

    var oaidMd5: String = ""

    const val AUDIT_MOBILE = "13800000000"

    var enableMock = false

}
