package com.bravalia.hindicalender.network.repository

import com.bravalia.hindicalender.api.ApiClient
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner
import com.bravalia.hindicalender.network.response.user.CreateUserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The backend's user calls. */
class UserDataRepository private constructor() {

    interface UserService {
        @FormUrlEncoded
        @POST("user/create")
        fun createUser(@Field("lang") lang: String, @Field("email") email: String): Call<CreateUserResponse>
    }

    private val service = ApiClient.getInstance().create(UserService::class.java)

    fun createUser(listener: ResponseListner<CreateUserResponse>, lang: String, email: String) {
        service.createUser(lang, email).enqueue(object : Callback<CreateUserResponse> {
            override fun onResponse(call: Call<CreateUserResponse>, response: Response<CreateUserResponse>) {
                if (response.isSuccessful) listener.onSuccess(response.body())
                else listener.onFailure(IllegalStateException("HTTP " + response.code()))
            }

            override fun onFailure(call: Call<CreateUserResponse>, t: Throwable) = listener.onFailure(t)
        })
    }

    companion object {
        fun getUserDataRepository() = UserDataRepository()
    }
}
