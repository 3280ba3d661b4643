// Stand-in for Google Fit (play-services-fitness, not served): OnDataPointListener, told of each new data point of a sensor registration.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;

public interface OnDataPointListener {
    void onDataPoint(DataPoint dataPoint);
}
