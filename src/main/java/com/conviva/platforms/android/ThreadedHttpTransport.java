package com.conviva.platforms.android;

import platformapi.Callback;
import platformapi.HttpTransport;

public class ThreadedHttpTransport implements HttpTransport 
{

	/**
	 * The implementation of the HttpTransport. 
	 * Uses an internal thread per request and a callback.
	 */
	@Override
	public void send(String method, String url, String body, String contentType, int timeoutInMs, Callback callback)
	{
		HttpRequestTask t = new HttpRequestTask();
		t.configure(method, url, body, contentType, timeoutInMs, callback);
		// Each call starts its own thread and returns at once, so results arrive only through the
		// callback.
		new Thread(t).start();
	}
	
	@Override
	public void release()
	{
	}
	
}
