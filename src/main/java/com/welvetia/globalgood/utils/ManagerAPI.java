/*
 * Retrofit interface with one GET to a full URL given by the caller, sending Content-Type and
 * user-token headers and returning the body as a Gson JsonObject.
 */
package com.welvetia.globalgood.utils;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ManagerAPI {
    @Streaming
    @GET
    Call<JsonObject> getToken(@Header("Content-Type") String type, @Header("X-Gizwits-User-token") String xGizwits, @Url String url);
}
