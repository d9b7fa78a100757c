/*
 * Builds one shared OkHttp client and a default Retrofit instance when the class loads, and
 * exposes both through static fields. Every request passes an interceptor that adds common query
 * parameters and a bearer token, then a response logger, then any interceptors from the app
 * config. createRetrofit reuses the same client for other base URLs. Calling initClient again
 * replaces both fields, but Retrofit objects built earlier keep the old client.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.bramenia.android.common.helper.GsonHelper;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiGenerator {

	public static Retrofit retrofit;
	public static OkHttpClient client;

	static {
		// Runs once at class load, so AppConfigHolder and ApiConfig must be ready before
		// ApiGenerator is first touched.
		initClient();
	}

	/**
	 * Unlike the default instance, this one registers only the Gson converter, so String bodies do
	 * not go to the scalars converter.
	 */
	public static Retrofit createRetrofit(String baseUrl) {
		return new Retrofit.Builder()
			.client(client)
			.addConverterFactory(GsonConverterFactory.create(GsonHelper.getDeserializer()))
			.baseUrl(baseUrl)
			.build();
	}

	public static void initClient() {
		Log.e("initApiGenerator","initApiGenerator");
		CookieManager javaCookieManager = new CookieManager(AppConfigHolder.getConfig().getCookieStore(), CookiePolicy.ACCEPT_ALL);
		OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
			.connectTimeout(30, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.writeTimeout(30, TimeUnit.SECONDS)
			.cookieJar(new JavaNetCookieJar(javaCookieManager));
		// Added first, so the logger and the config interceptors see the rewritten URL and the
		// Authorization header.
		builder.addInterceptor(new Interceptor() {
			@Override
			public Response intercept(Interceptor.Chain chain) throws IOException {
				Request original = chain.request();
				Request.Builder request;
				if (!"true".equalsIgnoreCase(original.header("Ignore-Common-Params"))) { // 请求头 Ignore-Common-Params 为 true 时不追加公共参数
					HttpUrl url = original.url()
						.newBuilder()
						.addQueryParameter("version", AppConfigHolder.getConfig().getAppVersion())
						.addQueryParameter("client", "android")
						.addQueryParameter("platform", "android_" + Build.VERSION.SDK_INT)
						.addQueryParameter("enginePlatform", "android_" + Build.VERSION.SDK_INT)
						.addQueryParameter("engineModel", DeviceNameHelper.getDeviceName())
						.addQueryParameter("engineUserType", "student")
						.build();
					request = original.newBuilder().url(url);
				} else {
					request = original.newBuilder();
				}
				// The marker header is removed on both branches so it never reaches the server;
				// the token is read again for every request.
				Request newRequest = request
					.removeHeader("Ignore-Common-Params")
					.addHeader("Authorization", "Bearer " + AppContextHolder.getInstance().getAccessToken())
					.build();
				return chain.proceed(newRequest);
			}
		});
		builder.addInterceptor(new ResponseLoggingInterceptor());
		for (Interceptor extraInterceptor : AppConfigHolder.getConfig().getInterceptors()) {
			builder.addInterceptor(extraInterceptor);
		}
		client = builder.build();
		retrofit = new Retrofit.Builder()
			.client(client)
			.addConverterFactory(ScalarsConverterFactory.create())
			.addConverterFactory(GsonConverterFactory.create(GsonHelper.getDeserializer()))
			.baseUrl(ApiConfig.getBaseUrl() + "/")
			.build();
	}

	public static Retrofit getRetrofit() {
		return retrofit;
	}
}
