package co.torravel.nutrium.util.utility.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtilsLegacy {
  /**
   * Before API 23: connected when there is an active network that reports being connected.
   */
  @SuppressWarnings("deprecation")
  public static boolean isNetworkConnected(ConnectivityManager connectivityManager) {
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isConnected();
  }

  private NetworkUtilsLegacy() {
  }
}
