/*
 * Calls three GET endpoints under Constants.BASE_URL through a Retrofit service built on first
 * use. Each call returns a fresh LiveData that receives the list later. Failures and missing
 * bodies both arrive as an empty list.
 */
package search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bravalia.hindicalender.Utilis.Constants
import com.bravalia.hindicalender.search.data.Events
import com.bravalia.hindicalender.search.data.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** Searches people and events on the app's backend and finds an event by id; each call answers through a new LiveData. */
class SearchViewModel : ViewModel() {

    interface SearchService {
        @GET("search/users")
        fun searchUsers(@Query("name") name: String): Call<ArrayList<UserResponse>>

        @GET("search/events")
        fun searchEvents(@Query("name") name: String): Call<ArrayList<Events>>

        /**
         * Same path as searchEvents, but queried by id instead of by name.
         */
        @GET("search/events")
        fun findEvent(@Query("id") id: String): Call<ArrayList<Events>>
    }

    /**
     * Built lazily, once per model, with Gson turning JSON arrays into the list types.
     */
    private val service: SearchService by lazy {
        Retrofit.Builder().baseUrl(Constants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(SearchService::class.java)
    }

    fun searchUsers(context: Context, name: String): LiveData<ArrayList<UserResponse>> = fetch(service.searchUsers(name))

    fun searchEvents(name: String): LiveData<ArrayList<Events>> = fetch(service.searchEvents(name))

    /** The event with this id, as a list of one (none when it is unknown). */
    fun findEvent(id: String): LiveData<ArrayList<Events>> = fetch(service.findEvent(id))

    private fun <T> fetch(call: Call<ArrayList<T>>): LiveData<ArrayList<T>> {
        // A new LiveData per call, so observers see only this request's answer; it has no value
        // until the call completes.
        val result = MutableLiveData<ArrayList<T>>()
        call.enqueue(object : Callback<ArrayList<T>> {
            override fun onResponse(call: Call<ArrayList<T>>, response: Response<ArrayList<T>>) {
                // postValue works from any thread; a null body, as on an error status, becomes an
                // empty list, so an error and no results look the same.
                result.postValue(response.body() ?: arrayListOf())
            }

            override fun onFailure(call: Call<ArrayList<T>>, t: Throwable) {
                result.postValue(arrayListOf())
            }
        })
        return result
    }
}
