/*
 * Gson reads the JSON key data into a DataPosition, beside the status, message, logo and webSite
 * fields.
 */
package com.welvetia.globalgood.model

import com.google.gson.annotations.SerializedName

data class SetPositionData(
    @SerializedName("data")
    val data: DataPosition,
    val logo: String,
    val message: Any,
    val status: Int,
    val webSite: String
)
