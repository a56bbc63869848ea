/*
 * Holds a single string result, with no other fields and no setters.
 */
package com.obmelio.jiuzhounongji.bean;

public class LoginBean {

    private String Result;

    public String getResult() {
        return Result;
    }
}
