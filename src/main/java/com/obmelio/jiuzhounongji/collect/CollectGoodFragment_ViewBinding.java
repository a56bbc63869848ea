/*
 * Fills the fragment's grid and refresh-layout fields with views looked up by ID in the given
 * source view, and clears them again on unbind.
 */
package com.obmelio.jiuzhounongji.collect;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectGoodFragment_ViewBinding implements Unbinder {
    private CollectGoodFragment target;
    @UiThread
    public CollectGoodFragment_ViewBinding(CollectGoodFragment target, View source){
        this.target=target;
        target.gridView= Utils.findRequiredViewAsType(source, R.id.gridview,"field 'gridView'",GridView.class);
        target.smartRefreshLayout=Utils.findRequiredViewAsType(source,R.id.swipe_refresh_layout,"field 'smartRefreshLayout'",SmartRefreshLayout.class);
    }
    @CallSuper
    @Override
    public void unbind() {
        CollectGoodFragment t=target;
        if(null==target){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target=null;
        t.gridView=null;
        t.smartRefreshLayout=null;

    }
}
