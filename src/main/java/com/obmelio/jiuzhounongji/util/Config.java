/*
 * Shared constants: the string key "token", and integer codes numbered from 10001 that callers
 * compare to tell actions apart.
 */
package com.obmelio.jiuzhounongji.util;

public class Config {

    public final static String TOKEN = "token";

    /**
     * The codes run from 10001 to 10025 with one value each, apart from the aliases below, since a
     * receiver can tell actions apart only by value.
     */
    public final static int LOGIN_SUCCESS = 10001;
    public final static int Address_refresh = 10002;
    public final static int Address_Set_Default = 10003;
    public final static int Address_Del = 10004;
    public final static int LOGIN_OUT = 10005;
    public final static int REFRESH_IUSERINFO = 10006;
    public final static int Close_Id_Card = 10007;
    public final static int REFRESH_COLLECT=10008;
    public final static int REFRESH_Order=10009;
    public final static int Sure_Order=10010;
    public final static int Apply_Arbitration=10011;
    public final static int REFRESH_Refund=10012;
    public final static int Close_JIJIELING=10013;
    public final static int REFRESH_Str=10014;
    /**
     * REFRESH_Str_info equals REFRESH_Str (10014), so a check for either one matches both; the
     * same holds for REFRESH_Help_info and REFRESH_Help (10015).
     */
    public final static int REFRESH_Str_info=REFRESH_Str;
    public final static int REFRESH_Help=10015;
    public final static int REFRESH_Help_info=REFRESH_Help;
    public final static int Del_Help=10016;
    public final static int Del_Str=10017;
    public final static int REFRESH_Name=10018;
    public final static int Cancel_Order=10019;
    public final static int Tip_Order=10020;
    public final static int Close_Order_pay=10021;
    public final static int Close_Order=10022;
    public final static int REFRESH_Mass=10023;
    public final static int Del_My_Comment=10024;
    public final static int Del_My_Comment2=10025;

}
