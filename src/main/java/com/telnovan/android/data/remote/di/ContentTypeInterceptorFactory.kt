package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.network.headers.ContentTypeInterceptor

internal object ContentTypeInterceptorFactory : Function2<eb.a_2, bb.a_2, ContentTypeInterceptor> {
    /**
     * Takes no dependencies, so every call returns a separate new instance.
     */
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): ContentTypeInterceptor {
        return ContentTypeInterceptor()
    }
}
