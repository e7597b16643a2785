/*
 * Declares Retrofit GET calls for job data. Each call sends the same three X-Authorization headers
 * plus its own query values, and returns a Call that the caller must execute or enqueue.
 */
package com.example.myjobs;

import com.ralnevel.jianzhubaba.data.JobSearchDetails;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ1;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface JobsHttp {
    @GET("api/service/get/jobs/details")
    Call<JobSearchDetails> myJobSearchDetails(
            @Header("X-Authorization") String X_Authorization,
            @Header("X-Authorization-Version") String Version,
            @Header("X-Authorization-From") String From,
            @Query("j_id") String j_id);

    /**
     * Every query value, page included, is a String sent as given, and Retrofit leaves a null one
     * out of the URL.
     */
    @GET("api/service/get/recruitmentJob/list")
    Call<MimeJobsQ1> myMimeJobs_Q1(
            @Header("X-Authorization") String X_Authorization,
            @Header("X-Authorization-Version") String Version,
            @Header("X-Authorization-From") String From,
            @Query("type") String type,
            @Query("postType") String postType,
            @Query("page") String page);
}
