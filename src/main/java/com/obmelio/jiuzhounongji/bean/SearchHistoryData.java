/*
 * Holds past search strings as a plain list under Result, null when absent.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class SearchHistoryData {

    private List<String> Result;

    public List<String> getResult() {
        return Result;
    }
}
