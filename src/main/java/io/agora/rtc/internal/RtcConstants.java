/*
 * Groups integer codes as constants in the nested ErrorCodes class, where each name is CODE_
 * followed by the constant's own decimal value.
 */
package io.agora.rtc.internal;

public class RtcConstants {
    /**
     * Plain static final ints rather than an enum, so the codes compare directly with int values
     * and can serve as switch case labels. The set is sparse; for example, 102 is followed by 1002
     * with nothing in between. Because each name repeats its value, changing one means changing
     * the other so they keep matching.
     */
    public static class ErrorCodes {
        public static final int CODE_100 = 100;
        public static final int CODE_101 = 101;
        public static final int CODE_102 = 102;
        public static final int CODE_1002 = 1002;
        public static final int CODE_1005 = 1005;
        public static final int CODE_1006 = 1006;
        public static final int CODE_1007 = 1007;
        public static final int CODE_1101 = 1101;
        public static final int CODE_1102 = 1102;
        public static final int CODE_1104 = 1104;
        public static final int CODE_1105 = 1105;
        public static final int CODE_1106 = 1106;
        public static final int CODE_10001 = 10001;
        public static final int CODE_13001 = 13001;
        public static final int CODE_13006 = 13006;
        public static final int CODE_13007 = 13007;
        public static final int CODE_13008 = 13008;
        public static final int CODE_13010 = 13010;
        public static final int CODE_13013 = 13013;
        public static final int CODE_13014 = 13014;
        public static final int CODE_13015 = 13015;
        public static final int CODE_13016 = 13016;
        public static final int CODE_14000 = 14000;
        public static final int CODE_14001 = 14001;
        public static final int CODE_14002 = 14002;
        public static final int CODE_14003 = 14003;
        public static final int CODE_14004 = 14004;
        public static final int CODE_14005 = 14005;
        public static final int CODE_14007 = 14007;
        public static final int CODE_14008 = 14008;
        public static final int CODE_14009 = 14009;
        public static final int CODE_14010 = 14010;
        public static final int CODE_14011 = 14011;
    }
}
