/*
 * Gson maps the JSON key data to Datas, which sits beside status, message, logo and webSite.
 */
package com.welvetia.globalgood.model

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("data")
    val `data`: Datas,
    val logo: String,
    val message: String,
    val status: Int,
    val webSite: String
)
