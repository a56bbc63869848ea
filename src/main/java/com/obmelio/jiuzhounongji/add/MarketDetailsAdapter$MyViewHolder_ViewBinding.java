/*
 * Wires the three text views of a market-details row into MarketDetailsAdapter.MyViewHolder and
 * clears them on unbind; the holder's constructor starts this binding through ButterKnife.bind.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class MarketDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private MarketDetailsAdapter.MyViewHolder target;

    @UiThread
    public MarketDetailsAdapter$MyViewHolder_ViewBinding(MarketDetailsAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row has no view with this id or that view is not a TextView.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketDetailsAdapter.MyViewHolder target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.numberTv = null;
        target.timeTv = null;
    }
}
