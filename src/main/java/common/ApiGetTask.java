/*
 * Passes the callback, params and context to WebServiceTask unchanged, with null as its fourth
 * argument.
 */
package common;

import android.content.Context;

import java.util.List;

/*
 * Posts the given params to a url like WebServiceTask, without the progress
 * dialog: the silent refresh used once data is cached.
 */
public class ApiGetTask extends WebServiceTask
{
	public ApiGetTask(Callback callback, List params, Context context)
	{
		super(callback, params, context, null);
	}
}
