/*
 * OkHttp interceptor that rebuilds each request with its Authorization header set to the token
 * fixed at construction, replacing any earlier value, then passes it down the chain.
 */
package com.sysabex.lifebox.transfer.api.sysabex.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

	private final String authToken;

	public AuthInterceptor(String authToken) {
		this.authToken = authToken;
	}

	// Adds the Authorization header to every outgoing request.
	@Override
	public Response intercept(Chain chain) throws IOException {
		return chain.proceed(chain.request().newBuilder().header("Authorization", authToken).build());
	}

}
