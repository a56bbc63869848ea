package com.obmelio.jiuzhounongji.collect;

import android.support.annotation.ar;
import android.support.annotation.i;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.a.e;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the fragment's view fields from the given root view and clears them again on unbind.
 */
public class CollectGoodFragment_ViewBinding implements Unbinder {
    private CollectGoodFragment target;
    @ar
    public CollectGoodFragment_ViewBinding(CollectGoodFragment target, View source){
        this.target=target;
        target.gridView= e.b(source, R.id.gridview,"field 'gridView'",GridView.class);
        target.smartRefreshLayout=e.b(source,R.id.swipe_refresh_layout,"field 'smartRefreshLayout'",SmartRefreshLayout.class);
    }
    @i
    @Override
    public void unbind() {
        CollectGoodFragment t=target;
        // Unbinding twice throws rather than passing silently.
        if(null==target){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above trips on any later call.
        target=null;
        t.gridView=null;
        t.smartRefreshLayout=null;

    }
}
