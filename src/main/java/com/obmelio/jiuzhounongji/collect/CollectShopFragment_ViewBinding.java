package com.obmelio.jiuzhounongji.collect;

import android.support.annotation.ar;
import android.support.annotation.i;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.e;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the fragment's view fields from the given root view and clears them again on unbind.
 */
public class CollectShopFragment_ViewBinding implements Unbinder {
    private CollectShopFragment target;

    @ar
    public CollectShopFragment_ViewBinding(CollectShopFragment target, View source){
        this.target=target ;
        target.recyclerView= e.b(source, R.id.recycler,"field 'recyclerView'",RecyclerView.class);
        target.smartRefreshLayout=e.b(source,R.id.swipe_refresh_layout,"field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }
    @i
    @Override
    public void unbind() {
        CollectShopFragment t=target;
        // Unbinding twice throws rather than passing silently.
        if(null==target){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above trips on any later call.
        target=null;
        t.recyclerView=null;
        t.smartRefreshLayout=null;

    }
}
