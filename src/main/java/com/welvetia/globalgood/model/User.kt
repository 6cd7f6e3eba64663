/*
 * Holds one user's account fields as strings, including phone, card number and password.
 */
package com.welvetia.globalgood.model

data class User(
    val card_number: String,
    val edit_password: String,
    val headimgurl: String,
    val id: String,
    val nickname: String,
    val password: String,
    val phone: String
)
