/*
 * Configures Glide for the app. Network URLs load through an OkHttp client that carries the app's
 * interceptors, and Uri models are offered first to UriBitmapModelLoader. The @Excludes entry
 * keeps Glide's stock OkHttp module from registering its own loader.
 */
package com.bramenia.android.metislive.glide

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.annotation.Excludes
import com.bumptech.glide.annotation.GlideModule
import java.io.InputStream
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import com.bumptech.glide.module.AppGlideModule
import unnamed.ApplicationInitHelper
import unnamed.InterceptorHelper
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl

@GlideModule
@Excludes(com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule::class)
class MetisGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace removes every existing GlideUrl-to-InputStream loader, so all URL loads go
        // through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java,
                com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(createHttpClient()))
        // 先走自定义的 ModeLoader, 生成一份Bytes数据
        registry.prepend(Uri::class.java, InputStream::class.java, UriBitmapModelLoader.UriModelLoaderFactory())
    }

    fun createHttpClient(): Call.Factory {
        val builder = OkHttpClient().newBuilder()
        val interceptors = createInterceptors()
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        return builder.build()
    }

    fun createInterceptors(): List<Interceptor> {
        // listOfNotNull drops a helper result that is null, so the client gets zero, one or two
        // interceptors, added in this order.
        return listOfNotNull(ApplicationInitHelper.createNetworkInterceptor(), InterceptorHelper.createInterceptor(null, null))
    }
}
