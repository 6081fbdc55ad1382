/*
 * Builds one Retrofit client on first use, parses JSON with Gson and returns each call as an
 * RxJava Observable. Each public method reads the current session id from the application and
 * sends it in a session header with the request body. A session stored after login therefore
 * applies to the requests built afterwards.
 */
package com.pribevan.xsb.loginregister.b;

import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.request.BindPhoneRequest;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.request.SendValidateCodeRequest;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app server's API, at the address of the string setting loginregister_server_url. Each
 * request carries the stored session id.
 */
public class LoginRegisterApi {
    private static LoginRegisterApi instance;
    private final Api api;

    private LoginRegisterApi() {
        XSBCoreApplication application = XSBCoreApplication.getInstance();
        // The base URL comes from the loginregister_server_url string. Retrofit requires it to end
        // in a slash, and relative paths such as user/login resolve against it.
        api = new Retrofit.Builder()
                .baseUrl(application.getString(R.string.loginregister_server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api.class);
    }

    /**
     * synchronized keeps two threads from building two clients on the first calls.
     */
    public static synchronized LoginRegisterApi getInstance() {
        if (instance == null) {
            instance = new LoginRegisterApi();
        }
        return instance;
    }

    private static String session() {
        // Read when the Observable is built, not when it is subscribed.
        return XSBCoreApplication.getInstance().getSessionId();
    }

    public Observable<BaseResponse<Object>> sendValidateCode(SendValidateCodeRequest request) {
        return api.sendValidateCode(session(), request);
    }

    public Observable<BaseResponse<Object>> bindPhone(BindPhoneRequest request) {
        return api.bindPhone(session(), request);
    }

    public Observable<LoginResponse> login(LoginRequest request) {
        return api.login(session(), request);
    }

    /**
     * Retrofit implements this interface; with the RxJava2 adapter, a request is sent only when
     * the Observable is subscribed.
     */
    interface Api {
        @POST("user/send_validate_code")
        Observable<BaseResponse<Object>> sendValidateCode(@Header("session") String session, @Body SendValidateCodeRequest request);

        @POST("user/bind_phone")
        Observable<BaseResponse<Object>> bindPhone(@Header("session") String session, @Body BindPhoneRequest request);

        @POST("user/login")
        Observable<LoginResponse> login(@Header("session") String session, @Body LoginRequest request);
    }
}
