/*
 * Looks up the four views of a CollectShopAdapter.ViewHolder by id when constructed and stores
 * them in its fields. unbind nulls those fields again. ButterKnife.bind in the holder's
 * constructor is what creates this object.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class CollectShopAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CollectShopAdapter.ViewHolder target;

    @UiThread
    public CollectShopAdapter$ViewHolder_ViewBinding(CollectShopAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type. If it does not, the quoted
        // field description appears in the thrown error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.detailsTv = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'detailsTv'", TextView.class);
        target.lv_item = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lv_item'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CollectShopAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleTv = null;
        target.detailsTv = null;
        target.lv_item = null;

    }
}
