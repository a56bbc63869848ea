/*
 * Pulls fields out of JSON response text. getStatus and getResult each parse the text and read one
 * key; when the text is not a JSON object or the key is absent, they return a fixed fallback value
 * instead of throwing. ShowMessage turns a status code string into an English message.
 */
package com.obmelio.jiuzhounongji.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStatusUtil {


    public static String getStatus(String s) {
        JSONObject jsonObject = null;
        String status = null;
        try {
            jsonObject = new JSONObject(s);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Unparseable text gives status "400", the same as a missing Status key below, so callers
        // cannot tell the two cases apart.
        if (jsonObject == null) {
            return "400";
        }
        try {
            status = jsonObject.getString("Status");
        } catch (JSONException e) {
            status = "400";
            e.printStackTrace();
        }
        return status;
    }

    /**
     * 返回错误信息
     * @param status
     * @return
     */
    public static String ShowMessage(String status,Context context)
    {
        String showmessage = null;
        // status must be non-null, because equals is called on it; a code with no branch, such as
        // "40013", falls through and yields null.
        if(status.equals("40001"))
        {
            showmessage="token error";
        }
        else if(status.equals("40002"))
        {
            showmessage="the phone number is incorrect";
        }
        else if(status.equals("40003"))
        {
            showmessage="do not repeat the request verification code";
        }
        else if(status.equals("40004"))
        {
            showmessage="failed to send verification code";
        }
        else if(status.equals("40005"))
        {
            showmessage="wrong username or password";
        }
        else if(status.equals("40006"))
        {
            // 40001, 40006 and 40012 all map to the same "token error" text.
            showmessage="token error";
        }
        else if(status.equals("40007"))
        {
            showmessage="clear device failure";
        }
        else if(status.equals("40008"))
        {
            showmessage="edit info failure";
        }
        else if(status.equals("40009"))
        {
            showmessage="change password failed";
        }
        else if(status.equals("40010"))
        {
            showmessage="incorrect password";
        }
        else if(status.equals("40011"))
        {
            showmessage="the account does not exist";
        }
        else if(status.equals("40012"))
        {
            showmessage="token error";
        }
        return showmessage;
    }

    public static String getResult(String s) {
        JSONObject jsonObject = null;
        String result = null;
        try {
            jsonObject = new JSONObject(s);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // An unparseable body and a missing Result key both yield the fixed text "解析错误", so a
        // caller must compare against that text to detect failure.
        if (jsonObject == null) {
            return "解析错误";
        }
        try {
            result = jsonObject.getString("Result");
        } catch (JSONException e) {
            e.printStackTrace();
            result="解析错误";
        }
        return result;
    }
}
