/*
 * Sends HTTP requests only when the URL parses and uses the https protocol, reporting any
 * rejection through the callback. Accepted requests run on a new thread of their own via
 * HttpRequestTask.
 */
package com.conviva.platforms.android;

import platformapi.Callback;
import platformapi.HttpTransport;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpsOnlyHttpTransport implements HttpTransport
{

	@Override
	public void send(String method, String url, String body, String contentType, int timeoutInMs, Callback callback)
	{
		//Verify that protocol is safe
		try {
			URL urlObject = new URL(url);
			// The comparison is exact and case-sensitive, so "http" and any other scheme are
			// refused before a thread starts.
			if(!urlObject.getProtocol().equals("https"))
			{
				if(callback != null) callback.onResult(false, "plaintext connections not allowed");
				return;
			}
		} catch (MalformedURLException e) {
			// The callback may be null; in that case a rejected URL is dropped without any report.
			if(callback != null) callback.onResult(false, e.toString());
			return;
		}
		
		//Process request as usual
		HttpRequestTask t = new HttpRequestTask();
		t.configure(method, url, body, contentType, timeoutInMs, callback);
		new Thread(t).start();
	}

	@Override
	public void release() {
		
	}
	
}
