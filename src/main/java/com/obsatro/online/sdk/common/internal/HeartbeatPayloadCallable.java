/*
 * Drains all stored heartbeat records and returns them as one string: JSON, then gzip-compressed,
 * then Base64-encoded. Reading and deleting happen while holding the controller's monitor, so they
 * cannot interleave with other blocks synchronized on it.
 */
package com.obsatro.online.sdk.common.internal;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadCallable implements Callable {
    public final HeartBeatController source;

    public HeartbeatPayloadCallable(HeartBeatController source) {
        this.source = source;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        HeartBeatController payloadSource = this.source;
        synchronized (payloadSource) {
            HeartBeatStorage storage = payloadSource.storageProvider.get();
            ArrayList<HeartBeatRecord> records = storage.getAllHeartBeats();
            // Records are deleted before the JSON is built, so if building or compressing throws,
            // the drained records are not restored.
            storage.deleteAllHeartBeats();
            JSONArray agentEntries = new JSONArray();
            for (int i = 0; i < records.size(); i++) {
                HeartBeatRecord record = records.get(i);
                JSONObject agentJson = new JSONObject();
                agentJson.put("agent", record.getUserAgent());
                agentJson.put("dates", new JSONArray(record.getUsedDates()));
                agentEntries.put(agentJson);
            }
            // The result has the form {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"},
            // with one entry per stored record.
            JSONObject root = new JSONObject();
            root.put("heartbeats", agentEntries);
            root.put("version", "2");
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Resources close in reverse order, so gzip writes its trailer into the Base64 stream
            // before that stream flushes into buffer, and buffer is read only after both have
            // closed.
            try (Base64OutputStream base64Stream = new Base64OutputStream(buffer, 11);
                 GZIPOutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                gzipStream.write(root.toString().getBytes("UTF-8"));
            }
            return buffer.toString("UTF-8");
        }
    }
}
