/*
 * Read-side interface that Record and its Builder both implement.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RecordOrBuilder extends MessageLiteOrBuilder {
}
