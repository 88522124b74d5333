package app.proto;

import c.b.d.p;

/**
 * Declares nothing itself; it is implemented by both Note and Note.Builder.
 */
public interface NoteOrBuilder extends p {
}
