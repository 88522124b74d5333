/*
 * Read-side interface that Note and its Builder both implement.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NoteOrBuilder extends MessageLiteOrBuilder {
}
