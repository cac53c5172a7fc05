/*
 * Signs in to the game server with an OAuth token on a background thread and reports one line of
 * text to a callback. StartRequest stores the callback and starts GetCookieTask, which requests
 * the login path and expects a 302 reply. It then looks for an ACSID cookie in the shared client's
 * cookie store and fetches /residentserver with that same client. The first line of that page goes
 * to the callback. A missing cookie reports RESULT_NOTAUTH, and every other failure reports
 * RESULT_UNKNOWN.
 */
package com.synoza.Auth;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpRequest {	
	/**
	 * One client serves both requests, so the cookie stored by the login reply is sent with the
	 * /residentserver request.
	 */
	private DefaultHttpClient httpClient;
	private HttpRequestCallback endCallback = null;
	
	public static final String RESULT_FAIL = "FAIL";
	public static final String RESULT_NOTAUTH = "NOTAUTH";
	public static final String RESULT_BONUS = "BONUS";
	public static final String RESULT_UNKNOWN = "UNKNOWN";
	
	/**
	 * The game server; the system property resident.server points it elsewhere.
	 */
	private static String Server() {
		return System.getProperty("resident.server", "http://slot-server.example");
	}
	
	public interface HttpRequestCallback {
		public void Event(String txt);
	}
	
	public HttpRequest() {
		httpClient = new DefaultHttpClient();
	}
	
	public void StartRequest(String oAuthToken, HttpRequestCallback endCallback) {
		// The task reads this field when it finishes, so it must be set before execute starts the
		// task.
		this.endCallback = endCallback;
		
		new GetCookieTask().execute(oAuthToken);
	}
	
	/**
	 * All callback calls happen inside doInBackground, so the callback runs on the AsyncTask
	 * worker thread, not the UI thread.
	 */
	private class GetCookieTask extends AsyncTask<String, String, Void> {
		@Override
		protected Void doInBackground(String... tokens) {
			try {
				// Redirects are turned off so the login's 302 reaches the status check below
				// instead of being followed automatically.
				httpClient.getParams().setBooleanParameter("http.protocol.handle-redirects", false);

				HttpGet getRequest = new HttpGet(Server() + "/_ah/login?continue=" + Server() + "/residentserver&auth=" + tokens[0]);
				HttpResponse response = httpClient.execute(getRequest);
				final int statusCode = response.getStatusLine().getStatusCode();
				
				if (statusCode != HttpStatus.SC_MOVED_TEMPORARILY) {
					endCallback.Event(RESULT_UNKNOWN);
					return null;
				}

				List<Cookie> cookies = httpClient.getCookieStore().getCookies();
				
				boolean acsidFound = false;
				for (Cookie cookie : cookies) {
					if (cookie.getName().equalsIgnoreCase("ACSID")) {
						acsidFound = true;
						break;
					}
				}
				
				if (acsidFound == false) {
					endCallback.Event(RESULT_NOTAUTH);
					return null;
				}
				
				HttpGet getGoodPages = new HttpGet(Server() + "/residentserver");
				response = httpClient.execute(getGoodPages);

				BufferedReader br = new BufferedReader( new InputStreamReader(response.getEntity().getContent()) );
				// Only the first line of the body is passed on; an empty body gives null and is
				// reported as RESULT_UNKNOWN.
				String out = br.readLine();
				if (out != null) {
					endCallback.Event(out);
				} else {
					endCallback.Event(RESULT_UNKNOWN);
				}
				
			} catch (Exception e) {
				// Network and stream errors also end in RESULT_UNKNOWN, so the caller gets a
				// result on every path.
				endCallback.Event(RESULT_UNKNOWN);
			}
			
	    	return null;
		}
	}
}
