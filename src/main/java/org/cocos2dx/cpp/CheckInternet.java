/*
 * Checks on a background thread whether the device has an active network over Wi-Fi, cellular or
 * Ethernet, and reports the answer on the main thread. execute queues isNetworkAvailable on one
 * shared worker, then posts the outcome through a main-looper Handler to the success or failure
 * callback, so either callback may touch views directly.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CheckInternet {

    public interface OnConnectionCallback {
        void onConnectionSuccess();
        void onConnectionFail(String error);
    }

    /**
     * One worker thread serves every caller, so checks run one at a time in the order they were
     * submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void execute(
            Context context,
            OnConnectionCallback callback) {

        executor.execute(() -> {
            boolean isConnected = isNetworkAvailable(context);

            // The result is computed off the main thread, but the callbacks always run on the main
            // looper.
            handler.post(() -> {
                if (isConnected) {
                    callback.onConnectionSuccess();
                } else {
                    // A null context gets its own message, although isNetworkAvailable already
                    // returns false for it.
                    callback.onConnectionFail(
                            context == null ? "Context is null" : "No Internet Connection"
                    );
                }
            });
        });
    }

    private static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;

        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) return false;

            Network network = cm.getActiveNetwork();
            if (network == null) return false;

            NetworkCapabilities nc = cm.getNetworkCapabilities(network);
            if (nc == null) return false;

            // Only these three transports count; an active network over any other transport yields
            // false.
            return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

        } catch (Exception e) {
            // Any exception from the system service is logged and treated as no connection, so
            // callers get onConnectionFail rather than a crash.
            Log.e("CheckInternet", "Network check failed", e);
            return false;
        }
    }
}
