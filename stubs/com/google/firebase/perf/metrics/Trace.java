// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance Monitoring, not served
// by the registry). Keeps its start and stop times and metrics, and writes them to android.util.Log
// when stopped.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {

	private static final String TAG = "FirebasePerformance";

	private final String name;
	private final Map<String, Long> metrics = new LinkedHashMap<>();
	private long startTime = -1;
	private long stopTime = -1;

	public Trace(String name) {
		this.name = name;
	}

	public synchronized void start() {
		startTime = SystemClock.elapsedRealtime();
		stopTime = -1;
	}

	public synchronized void stop() {
		stopTime = SystemClock.elapsedRealtime();
		Log.i(TAG, "Trace " + name + ": " + (startTime < 0 ? "not started" : (stopTime - startTime) + " ms") + ", metrics " + metrics);
	}

	public synchronized void putMetric(String metricName, long value) {
		metrics.put(metricName, value);
	}

	public synchronized void incrementMetric(String metricName, long incrementBy) {
		metrics.merge(metricName, incrementBy, Long::sum);
	}
}
