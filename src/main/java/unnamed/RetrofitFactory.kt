/*
 * Builds Retrofit services and instances that share one lazily built OkHttpClient and a fixed
 * order of converter factories. Retrofit tries converter factories in the order they are
 * registered. Both createService and withBaseUrl put the response-code, result-check, compat and
 * scalar converters ahead of the JSON converter. createOkHttpBuilder sets 30-second timeouts and
 * takes cookies, events, DNS and interceptors from OkHttpConfig.
 */
package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import kotlin.Lazy
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitFactory {
    /**
     * Built on first access and then reused, so every service using the default client shares one
     * client instance.
     */
    private val defaultClient: Lazy<OkHttpClient> = lazy {
        createOkHttpBuilder()
            .build()
    }

    val getDefaultClient: OkHttpClient
        get() = defaultClient.value

    @JvmStatic
    fun <Service> createService(
        service: Class<Service>,
        baseUrl: String,
        moshiBuilder: Moshi.Builder = createMoshiBuilder(),
        finalDataConverterFactory: Converter.Factory = MoshiConverterFactory.create(moshiBuilder.build()),
        additionalConverterFactory: List<Converter.Factory>? = null,
        okHttpClient: OkHttpClient = getDefaultClient
    ): Service {

        val builder = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
            .addConverterFactory(ResponseBodyCodeValidConverterFactory())
            .addConverterFactory(CheckResultConverterFactory())
            .addConverterFactory(CompatConverterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
        // Extra factories sit after the scalar converter and before finalDataConverterFactory, so
        // they can claim a type before the final converter does. A null or empty list adds
        // nothing.
        additionalConverterFactory?.let { cf ->
            cf.forEach {
                builder.addConverterFactory(it)
            }
        }
        // Added last because a Moshi factory accepts any type and would shadow anything registered
        // after it.
        builder.addConverterFactory(finalDataConverterFactory)
        return builder.build().create(service)
    }

    /**
     * A Retrofit for services whose calls give their full address (@Url), on the API host, with
     * the same converters and client as createService.
     */
    @JvmStatic
    fun getDefault(): Retrofit = withBaseUrl(ApiConfig.getBaseUrl())

    @JvmStatic
    fun withBaseUrl(baseUrl: String): Retrofit {
        // Each call gets a fresh builder, so these instances use only the default adapters. Custom
        // Moshi setup needs createService.
        val moshiBuilder = createMoshiBuilder()
        return Retrofit.Builder().baseUrl(baseUrl).client(getDefaultClient)
            .addConverterFactory(ResponseBodyCodeValidConverterFactory())
            .addConverterFactory(CheckResultConverterFactory())
            .addConverterFactory(CompatConverterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build()))
            .build()
    }

    fun createOkHttpBuilder(): OkHttpClient.Builder {
        // Starts from the settings of a default client.
        return OkHttpClient().newBuilder()
            .apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
            }
            .apply {
                cookieJar(OkHttpConfig.getCookieJar())
                eventListenerFactory(OkHttpConfig.getEventListenerFactory())
                dns(OkHttpConfig.getDns())
                // Network interceptors run around each network request, while the application
                // interceptors added below run once per call.
                for (networkInterceptor in OkHttpConfig.getNetworkInterceptors()) {
                    addNetworkInterceptor(networkInterceptor)
                }
                for(interceptor in OkHttpConfig.getInterceptors()) {
                    addInterceptor(interceptor)
                }
            }
    }

    fun createMoshiBuilder(): Moshi.Builder {
        // add puts EnumNumberAdapterFactory ahead of the built-in adapters. addLast keeps
        // KotlinJsonAdapterFactory behind everything, so it only handles classes that nothing else
        // matched.
        return Moshi.Builder()
            .add(EnumNumberAdapterFactory)
            .addLast(KotlinJsonAdapterFactory())
    }
}
