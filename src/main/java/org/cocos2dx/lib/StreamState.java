/*
 * Holds the reader, writer, start and end times, byte count and buffer of one stream. reset clears
 * everything except the reader and writer.
 */
package org.cocos2dx.lib;

import vendor.data.io.core.StreamReader;
import vendor.data.io.core.StreamWriter;

class StreamState {
    StreamReader reader;
    StreamWriter writer;
    long startTime;
    long endTime;
    long totalBytes;
    byte[] data;

    StreamState() {
        reader = null;
        writer = null;
        reset();
    }

    void reset() {
        startTime = 0L;
        endTime = 0L;
        totalBytes = 0L;
        data = null;
    }
}
