/*
 * Fetches the daily-status categories for one language through Retrofit and passes the result to a
 * ResponseListner. A single shared instance comes from the nested Companion. It is created on the
 * first request and reused after that.
 */
package com.bravalia.hindicalender.dailyshare.data;

import com.bravalia.hindicalender.api.ApiClient;
import com.bravalia.hindicalender.api.HomeService;
import com.bravalia.hindicalender.dailyshare.data.model.response.Categories;
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The daily-status categories from the backend. */
public class CategoryPostRepository {
    public static final Companion Companion = new Companion();
    private static CategoryPostRepository instance;

    public static final class Companion {
        public CategoryPostRepository getCategoryPostRepository() {
            if (instance == null) instance = new CategoryPostRepository();
            return instance;
        }
    }

    public void getCategories(ResponseListner<Categories> listener, String lang) {
        // enqueue runs the call in the background; on Android, Retrofit delivers both callbacks on
        // the main thread.
        ApiClient.getInstance().create(HomeService.class).getCategories(lang).enqueue(new Callback<Categories>() {
            @Override
            public void onResponse(Call<Categories> call, Response<Categories> response) {
                // Retrofit calls onResponse for any HTTP status, so an error status also reaches
                // onSuccess, with a body that may be null.
                listener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Categories> call, Throwable t) {
                // Reached only when no response arrived or the body could not be converted.
                listener.onFailure(t);
            }
        });
    }
}
