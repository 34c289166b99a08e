/*
 * Builds the one Retrofit instance that the app's service interfaces are created from, over an
 * OkHttp client with a 10 MB disk cache and three interceptors. getInstance lazily builds the
 * shared ApiRetrofit. Its constructor calls getClient, whose interceptor fields are already set
 * because Java runs field initializers before the constructor body. Each request passes the header
 * interceptor, then the log interceptor, then the cache network interceptor, and the response
 * returns in reverse order. Callers pass a service interface to getApi and get back a proxy whose
 * methods return Observables.
 */
package org.yy.special.base.api;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import org.yy.special.base.MAppliction;

import okhttp3.Cache;
import okhttp3.CacheControl;
import unnamed.DisplayUtils;
import okhttp3.Interceptor;
import unnamed.Logger;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import unnamed.NetworkUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRetrofit {

	/**
	 * Shared instance, null until the first getInstance call builds it.
	 */
	public static ApiRetrofit mApiRetrofit;
	public final Retrofit mRetrofit;

	public OkHttpClient mClient;

	public ApiRetrofit() {
		final Retrofit.Builder builder = new Retrofit.Builder();
		// Endpoint paths in the service interfaces are resolved against this base URL; the setting
		// api.base.url points it at another server, such as the stub server of stubs/.
		builder.baseUrl(System.getProperty("api.base.url", "https://api.example/"));
		// Gson turns JSON response bodies into the types declared on service methods, such as
		// BaseResponse, and turns @Body objects into JSON request bodies.
		builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
		// Lets service methods return rx Observable; the request runs when that Observable is
		// subscribed.
		builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
		// Connect, read and write timeouts are each 10 seconds.
		builder.client(getClient(10L, 10L, 10L));
		mRetrofit = builder.build();
	}

	public static ApiRetrofit getInstance() {
		// Double-checked: the outer test skips the lock once the instance exists, and the inner
		// test stops two threads that both saw null from each building one.
		if (mApiRetrofit == null) {
			synchronized (Object.class) {
				if (mApiRetrofit == null) {
					mApiRetrofit = new ApiRetrofit();
				}
			}
		}
		return mApiRetrofit;
	}

	private OkHttpClient getClient(final long connectTimeout, final long readTimeout, final long writeTimeout) {
		// The cache lives in a responses folder under the application's cache directory, capped at
		// 10*1024*1024 = 10,485,760 bytes.
		final File httpCacheDirectory = new File(DisplayUtils.getApplication().getCacheDir(), "responses");
		final Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024); // 10M Cache
		final OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// A network interceptor runs after OkHttp's cache step, so the Cache-Control header it
		// writes on responses is what the cache stores and later judges freshness by.
		builder.addNetworkInterceptor(mCacheInterceptor);
		// Application interceptors run in the order they are added, so the log interceptor sees
		// requests that already carry these headers.
		builder.addInterceptor(mHeaderInterceptor);
		builder.addInterceptor(mLogInterceptor);
		builder.cache(cache);
		builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
		builder.readTimeout(readTimeout, TimeUnit.SECONDS);
		builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
		return builder.build();
	}

	/**
	 * Each call creates a fresh proxy for the interface, backed by the same client and cache.
	 */
	public <T> T getApi(final Class<T> service) {
		return mRetrofit.create(service);
	}

	public Interceptor mCacheInterceptor = new Interceptor() {
		@Override
		public Response intercept(Interceptor.Chain chain) throws IOException {
			int onlineCacheTime = 0;//在线的时候的缓存过期时间，如果想要不缓存，直接时间设置为0
			// 60*60*24*28 = 2,419,200 seconds, which is 28 days.
			int offlineCacheTime = 60 * 60 * 24 * 28;//离线的时候的缓存的过期时间
			CacheControl.Builder cacheBuilder = new CacheControl.Builder();
			cacheBuilder.maxAge(onlineCacheTime, TimeUnit.SECONDS);
			// This request-side control (max-age 0, max-stale 365 days) is applied only when
			// offline, and it accepts a cached response up to a year past expiry.
			cacheBuilder.maxStale(365, TimeUnit.DAYS);
			CacheControl cacheControl = cacheBuilder.build();
			Request request = chain.request();
			if (!NetworkUtil.isNetworkAvailable()) {
				Request.Builder builder = request.newBuilder();
				builder.cacheControl(cacheControl);
				request = builder.build();
			}

			Response originalResponse = chain.proceed(request);
			// Network state is checked again after proceed, so a connection that drops or returns
			// during the call picks the other branch.
			if (NetworkUtil.isNetworkAvailable()) {
				// 有网络时 设置缓存超时时间
				Response.Builder responseBuilder = originalResponse.newBuilder();
				responseBuilder.removeHeader("Pragma");
				// max-age=0 lets the response be stored but makes it stale at once, so while
				// online each request goes back to the server.
				responseBuilder.header("Cache-Control", "public ,max-age=" + onlineCacheTime);
				return responseBuilder.build();
			} else {
				// 无网络时，设置超时为4周
				Response.Builder responseBuilder = originalResponse.newBuilder();
				responseBuilder.removeHeader("Pragma");
				responseBuilder.header("Cache-Control", "public, only-if-cached, max-stale=" + offlineCacheTime);
				return responseBuilder.build();
			}
		}
	};

	public Interceptor mLogInterceptor = new Interceptor() {
		@Override
		public Response intercept(Interceptor.Chain chain) throws IOException {
			Request request = chain.request();
			long startMillis = System.currentTimeMillis();
			// The measured time covers everything after this interceptor, including the cache
			// network interceptor and the network round trip.
			Response response = chain.proceed(chain.request());
			long endMillis = System.currentTimeMillis();
			// The media type is saved before the body is read, because string() consumes and
			// closes the body.
			MediaType mediaType = response.body().contentType();
			//获得返回体
			String content = response.body().string();
			Logger.i("----------Request Start----------------");
			Logger.i("| " + request.toString());
			RequestBody requestBody = request.body();
			// Null and multipart bodies are logged as empty; other bodies are URL-decoded first
			// where they can be, and logged as they are otherwise (JSON with a bare '%').
			String param = requestBody == null || requestBody instanceof MultipartBody ? "" : bodyToString(requestBody);
			try {
				// The decoder turns %XX escapes into characters and + into a space, so qId=1%2C2+3
				// is logged as qId=1,2 3.
				param = URLDecoder.decode(param);
			} catch (IllegalArgumentException e) {
				// not URL-encoded: param keeps the raw body
			}
			Logger.i("| RequestBody " + param);
			Logger.json("| Response:" + content);
			Logger.i("----------Request End:" + (endMillis - startMillis) + "毫秒----------");

			Response.Builder responseBuilder = response.newBuilder();
			// The body was consumed above, so the response is rebuilt with a new body holding the
			// same text and media type; without this the Gson converter downstream would get a
			// body already read.
			responseBuilder.body(ResponseBody.create(mediaType, content));
			return responseBuilder.build();
		}
	};

	public Interceptor mHeaderInterceptor = new Interceptor() {
		@Override
		public Response intercept(final Chain chain) throws IOException {
			Request.Builder requestBuilder = chain.request().newBuilder();
			// These headers are added to every request. The token is read on each call, so a login
			// or logout applies to the next request without rebuilding the client.
			requestBuilder.addHeader("version", "1.95");
			requestBuilder.addHeader("deviceType", "phone_android");
			requestBuilder.addHeader("channel", "vivo");
			requestBuilder.addHeader("model", Build.MODEL);
			// With a null or empty token, the Authorization header is left out entirely.
			if (!TextUtils.isEmpty(MAppliction.token)) {
				requestBuilder.addHeader("Authorization", "Bearer " + MAppliction.token);
			}
			return chain.proceed(requestBuilder.build());
		}
	};

	/**
	 * Writes the body into an okio Buffer and reads it back as UTF-8 text. A null body gives "",
	 * and an IOException gives the fixed text did not work, which the log interceptor then logs as
	 * the request body.
	 */
	public static String bodyToString(final RequestBody body) {
		try {
			final Buffer buffer = new Buffer();
			if (body != null) {
				body.writeTo(buffer);
			} else {
				return "";
			}
			return buffer.readUtf8();
		} catch (final IOException e) {
			return "did not work";
		}
	}
}
