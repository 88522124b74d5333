/*
 * Lookup table from each GeneratedMessageLite.MethodToInvoke ordinal to the case number that Note
 * and Record switch on in dynamicMethod. It is filled once in the static initializer.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

// Maps the protobuf method ordinals to the switch labels used by the generated messages.
public class ProtoSwitchMap {
    public static final int[] switchMap;

    static {
        // Sized to every operation of the enum; any slot not assigned below stays 0, which matches
        // no case and so reaches the throwing default.
        switchMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        try {
            // Each assignment sits in its own try, so an enum constant missing at run time raises
            // NoSuchFieldError and leaves only its own slot at 0.
            switchMap[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
