package com.telnovan.android.data.remote.di

import I9.c_2
import u9.q_2

/**
 * Neither scope nor parameters is read; each call builds a new instance.
 */
internal object LoggingInterceptorFactory : Function2<eb.a_2, bb.a_2, q_2> {
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): q_2 {
        // Logs full request and response bodies
        return c_2().apply {
            b = I9.a_2.BODY
        }
    }
}
