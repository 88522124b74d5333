package app.proto;

import c.b.d.f_2;
import c.b.d.h_2;
import c.b.d.j;
import c.b.d.l;
import c.b.d.q;
import c.b.d.r;

import java.io.IOException;

public final class Record extends j<Record, Record.Builder> implements RecordOrBuilder {
    public static final Record DEFAULT_INSTANCE;
    public static volatile q<Record> PARSER;
    /**
     * Changed only by VISIT, and only when the visitor is j.i_2.a.
     */
    public int bitField0_;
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
     * Starts as the shared r.d list. MERGE_FROM_STREAM replaces it with j.a(items_) before adding
     * whenever its b flag is false.
     */
    @SuppressWarnings("unchecked")
    public c.b.d.k.a<Note> items_ = (c.b.d.k.a<Note>) (c.b.d.k.a) r.d;

    public static final class Builder extends j.b_2<Record, Builder> implements RecordOrBuilder {
        public Builder(ProtoSwitchMap ignored) {
            super(Record.DEFAULT_INSTANCE);
        }
    }

    static {
        Record record = new Record();
        DEFAULT_INSTANCE = record;
        record.a();
    }

    @Override
    public final Object a(j.j_2 method, Object arg0, Object arg1) {
        switch (ProtoSwitchMap.switchMap[method.ordinal()]) {
            case 1: // NEW_MUTABLE_INSTANCE
                return new Record();
            case 2: // IS_INITIALIZED
                return DEFAULT_INSTANCE;
            // Clearing b means a later merge must copy items_ before it adds anything.
            case 3: // MAKE_IMMUTABLE
                ((c.b.d.c_2) this.items_).b = false;
                return null;
            case 4: // NEW_BUILDER
                return new Builder(null);
            case 5: // VISIT
                j.k visitor = (j.k) arg0;
                Record other = (Record) arg1;
                // Presence means non-empty for strings and non-zero for numbers, so "" and 0 are
                // treated as unset on either side.
                this.name_ = visitor.a(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.sellingPrice_ = visitor.a(!this.sellingPrice_.isEmpty(), this.sellingPrice_, !other.sellingPrice_.isEmpty(), other.sellingPrice_);
                this.createdTime_ = visitor.a(this.createdTime_ != 0L, this.createdTime_, other.createdTime_ != 0L, other.createdTime_);
                this.preview_ = visitor.a(!this.preview_.isEmpty(), this.preview_, !other.preview_.isEmpty(), other.preview_);
                this.modifiedTime_ = visitor.a(this.modifiedTime_ != 0L, this.modifiedTime_, other.modifiedTime_ != 0L, other.modifiedTime_);
                this.expiryTime_ = visitor.a(this.expiryTime_ != 0L, this.expiryTime_, other.expiryTime_ != 0L, other.expiryTime_);
                this.imageUrl_ = visitor.a(!this.imageUrl_.isEmpty(), this.imageUrl_, !other.imageUrl_.isEmpty(), other.imageUrl_);
                this.description_ = visitor.a(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                this.category_ = visitor.a(!this.category_.isEmpty(), this.category_, !other.category_.isEmpty(), other.category_);
                this.source_ = visitor.a(!this.source_.isEmpty(), this.source_, !other.source_.isEmpty(), other.source_);
                this.notes_ = visitor.a(!this.notes_.isEmpty(), this.notes_, !other.notes_.isEmpty(), other.notes_);
                this.count_ = visitor.a(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                // The list is merged without any presence flags.
                this.items_ = visitor.a(this.items_, other.items_);
                if (visitor == j.i_2.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 6: // MERGE_FROM_STREAM
                f_2 input = (f_2) arg0;
                h_2 registry = (h_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.i();
                            // Each tag is field number << 3 | wire type. For example, 24 is field
                            // 3 with type 0 (3 << 3), and 106 is field 13 with type 2 (13 << 3 |
                            // 2).
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.name_ = input.h();
                                    break;
                                case 18:
                                    this.sellingPrice_ = input.h();
                                    break;
                                case 24:
                                    this.createdTime_ = input.e();
                                    break;
                                case 34:
                                    this.preview_ = input.h();
                                    break;
                                case 40:
                                    this.modifiedTime_ = input.e();
                                    break;
                                case 48:
                                    this.expiryTime_ = input.e();
                                    break;
                                case 58:
                                    this.imageUrl_ = input.h();
                                    break;
                                case 66:
                                    this.description_ = input.h();
                                    break;
                                case 74:
                                    this.category_ = input.h();
                                    break;
                                case 82:
                                    this.source_ = input.h();
                                    break;
                                case 90:
                                    this.notes_ = input.h();
                                    break;
                                case 96:
                                    this.count_ = input.d();
                                    break;
                                case 106:
                                    if (!((c.b.d.c_2) this.items_).b) {
                                        this.items_ = j.a(this.items_);
                                    }
                                    // Each tag-106 entry appends one Note, so repeated entries
                                    // accumulate rather than replace.
                                    this.items_.add(input.a(Note.DEFAULT_INSTANCE.d(), registry));
                                    break;
                                default:
                                    // An unmatched tag keeps the loop going only while e(tag)
                                    // returns true. False ends it, just like tag 0.
                                    if (!input.e(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (l e) {
                            throw new RuntimeException(e);
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(new l(e.getMessage()));
                    }
                }
                break;
            case 7: // GET_DEFAULT_INSTANCE
                break;
            case 8: // GET_PARSER
                if (PARSER == null) {
                    synchronized (Record.class) {
                        if (PARSER == null) {
                            PARSER = new j.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * A null array throws NullPointerException at bArr.length. Every failure, checked or not, is
     * rethrown through sneakyThrow.
     */
    public static Record parseFrom(byte[] bArr) {
        try {
            Record defaultInstance = DEFAULT_INSTANCE;
            h_2 registry = h_2.a();
            int length = bArr.length;
            f_2 input = new f_2(bArr, 0, length, false);
            try {
                // An l thrown here becomes IllegalArgumentException before any parsing starts.
                input.b(length);
            } catch (l e) {
                throw new IllegalArgumentException(e);
            }
            j message = j.a(defaultInstance, input, registry);
            input.a(0);
            j.a(message);
            return (Record) message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parse exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates as it is. The return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
