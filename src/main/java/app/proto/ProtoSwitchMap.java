package app.proto;

import c.b.d.j;

// Maps the protobuf method ordinals to the switch labels used by the generated messages.
public class ProtoSwitchMap {
    /**
     * Indexed by ordinal. Slots 1 to 8 match the case labels in Note and Record, and a slot left
     * at 0 reaches their default branch.
     */
    public static final int[] switchMap;

    static {
        int[] map = new int[j.j_2.values().length];
        switchMap = map;
        // Each entry has its own try, so one missing constant leaves only that slot at 0.
        try {
            map[j.j_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[j.j_2.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[j.j_2.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[j.j_2.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[j.j_2.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[j.j_2.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[j.j_2.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[j.j_2.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
