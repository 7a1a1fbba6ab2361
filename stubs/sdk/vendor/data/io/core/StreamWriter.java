/*
 * Stand-in for outside code that org.cocos2dx.lib.StreamState names but never calls: empty.
 */
package vendor.data.io.core;

public class StreamWriter {
}
