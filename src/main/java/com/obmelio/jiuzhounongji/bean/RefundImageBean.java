/*
 * Holds a plain list of strings under Result, null when absent.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class RefundImageBean {

    private List<String> Result;

    public List<String> getResult() {
        return Result;
    }
}
