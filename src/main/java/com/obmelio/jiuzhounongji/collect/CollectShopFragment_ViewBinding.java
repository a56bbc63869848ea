/*
 * Fills the fragment's RecyclerView and refresh-layout fields with views looked up by ID in the
 * source view, and clears them on unbind.
 */
package com.obmelio.jiuzhounongji.collect;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectShopFragment_ViewBinding implements Unbinder {
    private CollectShopFragment target;

    @UiThread
    public CollectShopFragment_ViewBinding(CollectShopFragment target, View source){
        this.target=target ;
        target.recyclerView= Utils.findRequiredViewAsType(source, R.id.recycler,"field 'recyclerView'",RecyclerView.class);
        target.smartRefreshLayout=Utils.findRequiredViewAsType(source,R.id.swipe_refresh_layout,"field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }
    @CallSuper
    @Override
    public void unbind() {
        CollectShopFragment t=target;
        if(null==target){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target=null;
        t.recyclerView=null;
        t.smartRefreshLayout=null;

    }
}
