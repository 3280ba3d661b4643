/*
 * Lazily creates one shared holder of a single-thread executor, so every task submitted through it
 * runs one at a time, in submission order.
 */
package co.torravel.nutrium.util.restclient.response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkExecutor {
    public static NetworkExecutor instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private NetworkExecutor() {
    }

    public static NetworkExecutor getInstance() {
        if (instance == null) {
            instance = new NetworkExecutor();
        }
        return instance;
    }
}
