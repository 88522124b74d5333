/*
 * Protobuf-lite message for a fossil record, with twelve scalar fields numbered 1 to 12 and a
 * repeated Note field numbered 13. dynamicMethod, dispatched through ProtoSwitchMap, handles
 * creation, freezing, field-by-field merging through a visitor, decoding from a CodedInputStream
 * and the shared parser. writeTo and getSerializedSize encode the same fields in field-number
 * order and must stay in step, since one writes the bytes that the other counts. parseFrom(byte[])
 * decodes a whole array and rethrows whatever it catches unchanged.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Record extends GeneratedMessageLite<Record, Record.Builder> implements RecordOrBuilder {
    /**
     * Frozen in the static block; the Builder and PARSER both start from this instance.
     */
    public static final Record DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request under the class lock; volatile makes the published
     * parser visible to other threads.
     */
    public static volatile Parser<Record> PARSER;
    /**
     * Changed only by VISIT, and only when the visitor is
     * GeneratedMessageLite.MergeFromVisitor.INSTANCE.
     */
    public int bitField0_;
    /**
     * Field numbers, as used by the tags below: name_ 1, sellingPrice_ 2, createdTime_ 3, preview_
     * 4, modifiedTime_ 5, expiryTime_ 6, imageUrl_ 7, description_ 8, category_ 9, source_ 10,
     * notes_ 11, count_ 12 and items_ 13. The declaration order here differs from that numbering.
     */
    public long createdTime_;
    public String name_ = "";
    public String sellingPrice_ = "";
    public String preview_ = "";
    public long modifiedTime_;
    public long expiryTime_;
    public String imageUrl_ = "";
    public String description_ = "";
    public String category_ = "";
    public String source_ = "";
    public String notes_ = "";
    public int count_;
    /**
     * Starts as the shared empty list. MERGE_FROM_STREAM replaces it with mutableCopy(items_)
     * before adding whenever it is not modifiable.
     */
    public Internal.ProtobufList<Note> items_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<Record, Builder> implements RecordOrBuilder {
        public Builder() {
            super(Record.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new Record();
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // As in Note, an operation without a ProtoSwitchMap slot falls to the throwing default.
        switch (ProtoSwitchMap.switchMap[method.ordinal()]) {
            case 1: // NEW_MUTABLE_INSTANCE
                return new Record();
            case 2: // IS_INITIALIZED
                // Non-null means initialized: none of the fields is required, so there is nothing
                // to check.
                return DEFAULT_INSTANCE;
            // Making items_ immutable means a later merge must copy items_ before it adds anything.
            case 3: // MAKE_IMMUTABLE
                this.items_.makeImmutable();
                return null;
            case 4: // NEW_BUILDER
                return new Builder();
            case 5: // VISIT
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Record other = (Record) arg1;
                // Each scalar is passed with a set flag, non-empty for strings and non-zero for
                // numbers, and the visitor picks the value to keep, so a field holding "" or 0
                // never counts as set.
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.sellingPrice_ = visitor.visitString(!this.sellingPrice_.isEmpty(), this.sellingPrice_, !other.sellingPrice_.isEmpty(), other.sellingPrice_);
                this.createdTime_ = visitor.visitLong(this.createdTime_ != 0L, this.createdTime_, other.createdTime_ != 0L, other.createdTime_);
                this.preview_ = visitor.visitString(!this.preview_.isEmpty(), this.preview_, !other.preview_.isEmpty(), other.preview_);
                this.modifiedTime_ = visitor.visitLong(this.modifiedTime_ != 0L, this.modifiedTime_, other.modifiedTime_ != 0L, other.modifiedTime_);
                this.expiryTime_ = visitor.visitLong(this.expiryTime_ != 0L, this.expiryTime_, other.expiryTime_ != 0L, other.expiryTime_);
                this.imageUrl_ = visitor.visitString(!this.imageUrl_.isEmpty(), this.imageUrl_, !other.imageUrl_.isEmpty(), other.imageUrl_);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                this.category_ = visitor.visitString(!this.category_.isEmpty(), this.category_, !other.category_.isEmpty(), other.category_);
                this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, !other.source_.isEmpty(), other.source_);
                this.notes_ = visitor.visitString(!this.notes_.isEmpty(), this.notes_, !other.notes_.isEmpty(), other.notes_);
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                // The repeated items_ list goes to the visitor as a whole, not item by item.
                this.items_ = visitor.visitList(this.items_, other.items_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 6: // MERGE_FROM_STREAM
                CodedInputStream input = (CodedInputStream) arg0;
                // The registry is only passed on to the parsing of nested Notes.
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Each pass reads one tag, built as field number << 3 | wire type: 24
                            // is field 3 as a varint (3 << 3 | 0), and 106 is field 13,
                            // length-delimited (13 << 3 | 2).
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    // readTag returns 0 when the input is exhausted, which ends
                                    // the loop after this pass.
                                    done = true;
                                    break;
                                case 10:
                                    // A later occurrence of a scalar tag overwrites the earlier
                                    // one, so the last value in the stream wins.
                                    this.name_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.sellingPrice_ = input.readStringRequireUtf8();
                                    break;
                                case 24:
                                    this.createdTime_ = input.readInt64();
                                    break;
                                case 34:
                                    this.preview_ = input.readStringRequireUtf8();
                                    break;
                                case 40:
                                    this.modifiedTime_ = input.readInt64();
                                    break;
                                case 48:
                                    this.expiryTime_ = input.readInt64();
                                    break;
                                case 58:
                                    this.imageUrl_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    this.description_ = input.readStringRequireUtf8();
                                    break;
                                case 74:
                                    this.category_ = input.readStringRequireUtf8();
                                    break;
                                case 82:
                                    this.source_ = input.readStringRequireUtf8();
                                    break;
                                case 90:
                                    this.notes_ = input.readStringRequireUtf8();
                                    break;
                                case 96:
                                    this.count_ = input.readInt32();
                                    break;
                                case 106:
                                    if (!this.items_.isModifiable()) {
                                        this.items_ = mutableCopy(this.items_);
                                    }
                                    // readMessage reads the length prefix, parses one Note with
                                    // Note's parser within that length and appends it, so repeated
                                    // 106 entries build up in stream order.
                                    this.items_.add(input.readMessage(Note.DEFAULT_INSTANCE.getParserForType(), registry));
                                    break;
                                default:
                                    // An unmatched tag keeps the loop going only while
                                    // skipField(tag) returns true. False ends it, just like tag 0.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        }
                    } catch (IOException e) {
                        // The IOException's type is lost here: only its message is carried into
                        // the new InvalidProtocolBufferException.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            case 7: // GET_DEFAULT_INSTANCE
                break;
            case 8: // GET_PARSER
                if (PARSER == null) {
                    synchronized (Record.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Merging from a stream and GET_DEFAULT_INSTANCE both arrive here and return the shared
        // default instance.
        return DEFAULT_INSTANCE;
    }

    // Writes each field that MERGE_FROM_STREAM reads, under the same tag and in tag order. Empty
    // strings and zero numbers are left out, as VISIT treats them as unset.
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name_.isEmpty()) {
            output.writeString(1, this.name_);
        }
        if (!this.sellingPrice_.isEmpty()) {
            output.writeString(2, this.sellingPrice_);
        }
        if (this.createdTime_ != 0L) {
            output.writeInt64(3, this.createdTime_);
        }
        if (!this.preview_.isEmpty()) {
            output.writeString(4, this.preview_);
        }
        if (this.modifiedTime_ != 0L) {
            output.writeInt64(5, this.modifiedTime_);
        }
        if (this.expiryTime_ != 0L) {
            output.writeInt64(6, this.expiryTime_);
        }
        if (!this.imageUrl_.isEmpty()) {
            output.writeString(7, this.imageUrl_);
        }
        if (!this.description_.isEmpty()) {
            output.writeString(8, this.description_);
        }
        if (!this.category_.isEmpty()) {
            output.writeString(9, this.category_);
        }
        if (!this.source_.isEmpty()) {
            output.writeString(10, this.source_);
        }
        if (!this.notes_.isEmpty()) {
            output.writeString(11, this.notes_);
        }
        if (this.count_ != 0) {
            output.writeInt32(12, this.count_);
        }
        // Each Note is written as its own length-delimited field-13 entry, even when it is empty,
        // so the list's order and length survive a round trip.
        for (Note item : this.items_) {
            output.writeMessage(13, item);
        }
    }

    @Override
    public int getSerializedSize() {
        // Mirrors writeTo field by field: name_ "ab" adds 1 tag byte, 1 length byte and 2 data
        // bytes, 4 in all, and count_ 5 adds 1 tag byte and 1 varint byte, 2 in all.
        int size = 0;
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.name_);
        }
        if (!this.sellingPrice_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.sellingPrice_);
        }
        if (this.createdTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.createdTime_);
        }
        if (!this.preview_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.preview_);
        }
        if (this.modifiedTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(5, this.modifiedTime_);
        }
        if (this.expiryTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(6, this.expiryTime_);
        }
        if (!this.imageUrl_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, this.imageUrl_);
        }
        if (!this.description_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, this.description_);
        }
        if (!this.category_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, this.category_);
        }
        if (!this.source_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, this.source_);
        }
        if (!this.notes_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(11, this.notes_);
        }
        if (this.count_ != 0) {
            size += CodedOutputStream.computeInt32Size(12, this.count_);
        }
        for (Note item : this.items_) {
            // Each item adds a tag, a length prefix and its own getSerializedSize, so an empty
            // Note still costs 2 bytes.
            size += CodedOutputStream.computeMessageSize(13, item);
        }
        return size;
    }

    /**
     * A null array throws NullPointerException at data.length. Every failure, checked or not, is
     * rethrown through sneakyThrow.
     */
    public static Record parseFrom(byte[] data) {
        try {
            ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
            // The whole array is one message: length bounds both the stream and the pushed limit.
            int length = data.length;
            CodedInputStream input = CodedInputStream.newInstance(data, 0, length);
            try {
                // An InvalidProtocolBufferException thrown here becomes IllegalArgumentException
                // before any parsing starts.
                input.pushLimit(length);
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalArgumentException(e);
            }
            // parseFrom also checks that the message is initialized.
            Record message = parseFrom(DEFAULT_INSTANCE, input, registry);
            // checkLastTagWas(0) throws InvalidProtocolBufferException unless the loop stopped
            // because the input ran out, rather than on a tag that skipField declined.
            input.checkLastTagWas(0);
            return message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parse exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no checked type is declared, and
        // the unchecked cast lets the original throwable leave as it is. The return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
