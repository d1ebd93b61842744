/*
 * Reply to user creation: optional data holding a token and email.
 */
package com.bravalia.hindicalender.network.response.user

class CreateUserResponse(var data: UserData? = null)

class UserData(var token: String? = null, var email: String? = null)
