package com.welvetia.globalgood.model

/**
 * The "user" object of DataPosition; none of its keys is read.
 */
class UserPosition
