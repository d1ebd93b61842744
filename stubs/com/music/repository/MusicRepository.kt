// Stand-in for the maker's music library (com.music.repository, not served): track lists from the
// backend, and the tracks downloaded for offline play, kept in the app's preferences.
package com.music.repository

import android.app.Application
import android.content.Context
import com.bravalia.hindicalender.Utilis.Constants
import com.google.gson.Gson
import com.shri.mantra.data.entity.MusicApiRequest
import com.shri.mantra.data.entity.MusicModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.File

class MusicRepository(val application: Application) {

    interface MusicApi {
        @GET("music/list")
        fun musicList(@Query("god") god: String, @Query("category") category: String,
                      @Query("language") language: String): Call<List<MusicModel>>
    }

    private val api = Retrofit.Builder().baseUrl(Constants.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(MusicApi::class.java)
    private val prefs = application.getSharedPreferences("music_downloads", Context.MODE_PRIVATE)
    private val calls = ArrayList<Call<*>>()

    /** The god's tracks of the category; offline, the ones downloaded before. */
    fun fetchMusic(request: MusicApiRequest, result: (List<MusicModel>) -> Unit) {
        val call = api.musicList(request.god, request.category, request.language)
        calls.add(call)
        call.enqueue(object : Callback<List<MusicModel>> {
            override fun onResponse(call: Call<List<MusicModel>>, response: Response<List<MusicModel>>) {
                val saved = downloaded().map { it.music_id }
                val list = response.body().orEmpty()
                for (track in list) {
                    track.god = request.god
                    track.category = request.category
                    track.download_status = track.music_id in saved
                }
                result(list)
            }

            override fun onFailure(call: Call<List<MusicModel>>, t: Throwable) {
                if (!call.isCanceled) result(downloaded().filter { it.god == request.god && it.category == request.category })
            }
        })
    }

    fun downloaded(): List<MusicModel> =
        Gson().fromJson(prefs.getString("tracks", "[]"), Array<MusicModel>::class.java).toList()

    fun saveDownloaded(model: MusicModel) {
        val tracks = downloaded().filter { it.music_id != model.music_id } + model
        prefs.edit().putString("tracks", Gson().toJson(tracks)).apply()
    }

    fun musicDir() = File(application.filesDir, "music")

    fun cancel() {
        calls.forEach { it.cancel() }
        calls.clear()
    }
}
