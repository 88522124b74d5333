package app.proto;

import c.b.d.f_2;
import c.b.d.h_2;
import c.b.d.j;
import c.b.d.l;
import c.b.d.q;

import java.io.IOException;

public final class Note extends j<Note, Note.Builder> implements NoteOrBuilder {
    public static final Note DEFAULT_INSTANCE;
    public static volatile q<Note> PARSER;
    public String label_ = "";

    public static final class Builder extends j.b_2<Note, Builder> implements NoteOrBuilder {
        public Builder(ProtoSwitchMap ignored) {
            super(Note.DEFAULT_INSTANCE);
        }
    }

    static {
        Note note = new Note();
        DEFAULT_INSTANCE = note;
        note.a();
    }

    /**
     * Dispatches on the switch-map slot. Cases 6 and 7 break out of the switch and return
     * DEFAULT_INSTANCE.
     */
    @Override
    public final Object a(j.j_2 method, Object arg0, Object arg1) {
        switch (ProtoSwitchMap.switchMap[method.ordinal()]) {
            case 1: // NEW_MUTABLE_INSTANCE
                return new Note();
            case 2: // IS_INITIALIZED
                return DEFAULT_INSTANCE;
            case 3: // MAKE_IMMUTABLE
                return null;
            case 4: // NEW_BUILDER
                return new Builder(null);
            case 5: // VISIT
                j.k visitor = (j.k) arg0;
                Note other = (Note) arg1;
                // An empty label counts as unset on either side when the visitor merges it.
                this.label_ = visitor.a(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                return this;
            case 6: // MERGE_FROM_STREAM
                f_2 input = (f_2) arg0;
                h_2 registry = (h_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tag 0 ends the loop. Tag 10 is field 1 with wire type 2 (1 << 3 |
                            // 2).
                            int tag = input.i();
                            if (tag != 0) {
                                if (tag == 10) {
                                    this.label_ = input.h();
                                    continue;
                                }
                                // A nonzero tag other than 10 keeps the loop going only while
                                // e(tag) returns true.
                                if (input.e(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (l e) {
                            throw new RuntimeException(e);
                        }
                    } catch (IOException e) {
                        // The IOException is wrapped in l first, so every failure leaves this
                        // method unchecked.
                        throw new RuntimeException(new l(e.getMessage()));
                    }
                }
                break;
            case 7: // GET_DEFAULT_INSTANCE
                break;
            case 8: // GET_PARSER
                // Double-checked on the volatile field, so at most one parser is ever created.
                if (PARSER == null) {
                    synchronized (Note.class) {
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
}
