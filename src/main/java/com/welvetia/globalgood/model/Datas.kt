/*
 * Carries company and project name lists, a manager flag, a session id and the user.
 */
package com.welvetia.globalgood.model

data class Datas(
    val companyName: List<String>,
    val projectArr: List<String>,
    val is_manager: String,
    val is_temp: Int,
    val session_id: String,
    val user: User
)
