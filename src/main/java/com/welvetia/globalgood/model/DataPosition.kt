/*
 * Holds latitude and longitude string lists with a session id and user.
 */
package com.welvetia.globalgood.model

data class DataPosition(
    val is_temp: Int,
    val latitude: List<String>,
    val longitude: List<String>,
    val session_id: String,
    val user: UserPosition
)
