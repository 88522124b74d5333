/*
 * Protobuf-lite message with a single string field, label_, field number 1. The library drives it
 * through dynamicMethod, which turns the requested operation into a case number via
 * ProtoSwitchMap. The cases create instances and builders, merge from another message or from a
 * wire stream, and create the shared parser on first use. writeTo and getSerializedSize encode
 * that same field, and Record holds these messages as its repeated field 13.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Note extends GeneratedMessageLite<Note, Note.Builder> implements NoteOrBuilder {
    public static final Note DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request; the volatile field with the synchronized re-check
     * publishes a single parser even when threads race.
     */
    public static volatile Parser<Note> PARSER;
    public String label_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<Note, Builder> implements NoteOrBuilder {
        public Builder() {
            super(Note.DEFAULT_INSTANCE);
        }
    }

    static {
        // The default instance is frozen once here and is the prototype that the Builder and the
        // parser start from.
        DEFAULT_INSTANCE = new Note();
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // An operation without a slot in ProtoSwitchMap maps to 0 and reaches the default branch,
        // which throws.
        switch (ProtoSwitchMap.switchMap[method.ordinal()]) {
            case 1: // NEW_MUTABLE_INSTANCE
                return new Note();
            case 2: // IS_INITIALIZED
                // A non-null result counts as initialized; the message has no fields that must be
                // checked.
                return DEFAULT_INSTANCE;
            case 3: // MAKE_IMMUTABLE
                return null;
            case 4: // NEW_BUILDER
                return new Builder();
            case 5: // VISIT
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Note other = (Note) arg1;
                // A non-empty string counts as set; the visitor receives both values with their
                // set flags and returns the one to keep.
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                return this;
            case 6: // MERGE_FROM_STREAM
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                                // string; readStringRequireUtf8 throws on invalid UTF-8.
                                if (tag == 10) {
                                    this.label_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // A nonzero tag other than 10 keeps the loop going only while
                                // skipField(tag) returns true.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            // Reached on tag 0, which readTag returns at the end of input, or when
                            // skipField declines a tag.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        }
                    } catch (IOException e) {
                        // The IOException is wrapped in InvalidProtocolBufferException first, so
                        // every failure leaves this method unchecked.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            case 7: // GET_DEFAULT_INSTANCE
                break;
            case 8: // GET_PARSER
                if (PARSER == null) {
                    synchronized (Note.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both end here and return the shared default
        // instance.
        return DEFAULT_INSTANCE;
    }

    // Writes label_ under the tag that MERGE_FROM_STREAM reads; an empty label is left out.
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.label_.isEmpty()) {
            output.writeString(1, this.label_);
        }
    }

    @Override
    public int getSerializedSize() {
        if (this.label_.isEmpty()) {
            return 0;
        }
        // For example, the label "abc" takes 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        return CodedOutputStream.computeStringSize(1, this.label_);
    }
}
