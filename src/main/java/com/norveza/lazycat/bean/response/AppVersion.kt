/*
 * Carries an app version's display name, numeric code and description.
 */
package com.norveza.lazycat.bean.response

data class AppVersion(
    val versionName: String,
    val versionCode: Int,
    val description: String,
)
