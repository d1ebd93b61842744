/*
 * getMenuPramotionData builds the promotion service from the shared Retrofit client for a fixed
 * package name. When the reply arrives, it hands the body to whichever callback is set at that
 * moment. setCallBack can swap the callback or set it to null, and a null callback drops the
 * result.
 */
package com.bravalia.hindicalender.pramotions;

import com.bravalia.hindicalender.DataManager;
import com.bravalia.hindicalender.api.ApiClient;
import com.promotion_lib.model.PromotionResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Fetches the app to promote in the menu from the backend; a failure gives the callback null. */
public class MenuPramotionHelper {
    private DataManager.PromotionCallback callback;

    interface PromotionService {
        @GET("home/promotion")
        Call<PromotionResponseData> getPromotion(@Query("pkg") String pkg);
    }

    public MenuPramotionHelper(DataManager.PromotionCallback callback) {
        this.callback = callback;
    }

    public void setCallBack(DataManager.PromotionCallback callback) {
        this.callback = callback;
    }

    public void getMenuPramotionData() {
        // The package name is written in here, not read from a Context.
        ApiClient.getInstance().create(PromotionService.class).getPromotion("com.chennai.tamilcalender")
                .enqueue(new Callback<PromotionResponseData>() {
                    @Override
                    public void onResponse(Call<PromotionResponseData> call, Response<PromotionResponseData> response) {
                        // A non-2xx reply has a null body, so the callback gets null, just as on a
                        // network failure.
                        if (callback != null) callback.onPromotionLoaded(response.body());
                    }

                    @Override
                    public void onFailure(Call<PromotionResponseData> call, Throwable t) {
                        if (callback != null) callback.onPromotionLoaded(null);
                    }
                });
    }
}
