/*
 * Holds a user's account, device and profile fields, each nullable and unset until assigned. Being
 * Serializable lets the whole object travel as an intent extra, as it does under "userBeen".
 */
package com.bravalia.hindicalender.account.rest.user

import java.io.Serializable

class UserBeeen : Serializable {
    var userId: String? = null
    var userEmail: String? = null
    var userMob: String? = null
    var language: String? = null
    var loginType: Int? = null
    var userName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var city: String? = null
    var country: String? = null
    var facebookId: String? = null
    var imageURL: String? = null
    /**
     * These flags are boxed, so null means unknown rather than false.
     */
    var isBanned: Boolean? = null
    var isVerified: Boolean? = null
    var isPrivateProfile: Boolean? = null
    var deviceId: String? = null
    var androidVersion: String? = null
    var joinDate: String? = null
    var iOSVersion: String? = null
    var appVersion: String? = null
    var pushNotificationId: String? = null
}
