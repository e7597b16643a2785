/*
 * Lazily builds one shared holder that takes the MyRetrofit singleton and creates the JobsHttp
 * service proxy from its default-base-URL Retrofit; callers reach it through getSingleInstance and
 * then getJobsHttp.
 */
package com.ralnevel.jianzhubaba.http;

import com.example.myjobs.JobsHttp;

public final class HTTP {
    private static HTTP http = null;
    private final MyRetrofit myRetrofit;
    private final JobsHttp jobsHttp;

    public JobsHttp getJobsHttp() {
        return jobsHttp;
    }

    private HTTP() {
        myRetrofit = MyRetrofit.getInstance();
        jobsHttp = myRetrofit.getMyRetrofit().create(JobsHttp.class);
    }


    public static HTTP getSingleInstance() {
        if (http == null) {
            synchronized (HTTP.class) {
                if (http == null) {
                    http = new HTTP();
                }
            }
        }
        return http;
    }
}
