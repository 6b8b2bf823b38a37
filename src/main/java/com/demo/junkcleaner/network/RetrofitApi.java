/*
 * Retrofit service: checkVirus posts one form field, resources, to the reports path under BASE_URL
 * and emits the parsed VirusResult as an RxJava Observable.
 */
package com.demo.junkcleaner.network;

import com.demo.junkcleaner.bean.VirusResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitApi {

    String BASE_URL = "https://www.virus-check.example/";

    @FormUrlEncoded
    @POST("/reports/")
    Observable<VirusResult> checkVirus(@Field("resources") String resources);
}
