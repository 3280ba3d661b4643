/*
 * Reports whether the active network can reach the internet, using the network capabilities API
 * available from Android 6.0.
 */
package co.torravel.nutrium.util.utility.network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetworkUtilsApi23 {
  public static boolean isNetworkConnected(ConnectivityManager connectivityManager) {
    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
    // With no active network, or no known capabilities, the value is null and the result is false.
    return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
  }

  private NetworkUtilsApi23() {
  }
}
