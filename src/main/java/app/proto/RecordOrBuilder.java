package app.proto;

import c.b.d.p;

/**
 * Declares nothing itself; it is implemented by both Record and Record.Builder.
 */
public interface RecordOrBuilder extends p {
}
