/*
 * Queries ConnectivityManager for the active network on every isConnected call; no active network
 * (null) and a network not yet connected both give false.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*
 * Tells whether the device has a connected network.
 */
public class NetworkChecker
{
	private Context context;

	public NetworkChecker(Context context)
	{
		this.context = context;
	}

	public boolean isConnected()
	{
		ConnectivityManager manager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
