/*
 * Callers must pass the url as the first argument to execute; the constructor's params list is the
 * form body. The public constructor shows the progress dialog when the task is created, not when
 * it starts. The body text reaches the Callback from onPostExecute, on the UI thread.
 */
package common;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import lib.ProgressHud;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/*
 * Generic async task that posts the given params to a url while showing
 * a progress dialog, and hands the response to the callback.
 */
public class WebServiceTask extends AsyncTask
{
	private List params;
	private ProgressHud progressDialog;
	private Callback callback;
	private Context context;	

	public WebServiceTask(Callback callback, List params, 
	Context context)
	{				
		this(callback, params, context, ProgressHud.showProgress
						(context, "Loading...", true, false, null));		
	}	

	/**
	 * Package-private variant that takes any ProgressHud, or null to run with no dialog;
	 * handleResult skips dismiss when it is null.
	 */
	WebServiceTask(Callback callback, List params, Context context,
	ProgressHud progressDialog)
	{
		this.callback = callback;
		this.params = params;
		this.context = context;
		this.progressDialog = progressDialog;
	}
	
	protected String postRequest(String... urls)
	{
		try
		{
			if(AppConstants.DEBUG)
			{
				Log.w(AppConstants.TAG, "Calling : " + urls[0]);				
				if(params != null)
				{Log.w(AppConstants.TAG, "Params: " + params.toString());}
			}
			
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(urls[0]);
			post.setHeader("Content-type", "application/x-www-form-urlencoded");
			post.setHeader("Accept", "application/json");  
			if(params != null)
			{post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));}
			// The status code is not checked, so an error page's body is returned like any other.
			HttpResponse response = client.execute(post);
			HttpEntity entity = response.getEntity();
			InputStream inputStream = entity.getContent();
			InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
			StringBuffer sb = new StringBuffer();
			int c;
			// Reads one char at a time into a buffer until end of stream, so the whole body is
			// held in memory.
			while ((c = reader.read()) != -1) 
			{
				sb.append((char) c);
			}	        
	        return sb.toString();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			// Any failure during the request or the read becomes null, which handleResult logs as
			// server unavailable.
			return null;
		}
	}	
	
	protected void handleResult(String result)
	{
		super.onPostExecute(result);		
		if(progressDialog != null)
		{progressDialog.dismiss();}
		// The callback runs only for a non-null body; after a failure it is never called, so
		// callers receive no result at all.
		if(result != null)
		{
			if(AppConstants.DEBUG)
			{Log.w(AppConstants.TAG, "Service Resp: " + result);}
			callback.onResult(result);
		}
		else
		{
			Log.w(AppConstants.TAG, "Server unavailable.");
		}		
	}
	
	@Override
	protected Object doInBackground(Object... params)
	{
		// The varargs params here shadow the field: params[0] is the url passed to execute,
		// converted by String.valueOf.
		return postRequest(String.valueOf(params[0]));
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		handleResult((String)result);
	}
}
