/*
 * Binds VillageGoodsActivity's three view fields and routes taps on the back icon to its onClick,
 * then undoes both in unbind. The one-argument constructor searches the activity window's decor
 * view. Clicks go through ButterKnife's DebouncingOnClickListener, which drops repeated clicks
 * that arrive in quick succession.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.util.MyGridView;

public class VillageGoodsActivity_ViewBinding implements Unbinder {
    private VillageGoodsActivity target;

    /**
     * Kept so unbind can remove the listener it set on the back icon.
     */
    private View backView;

    @UiThread
    public VillageGoodsActivity_ViewBinding(VillageGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VillageGoodsActivity_ViewBinding(final VillageGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.seasonRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_season, "field 'seasonRecycler'", RecyclerView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'gridView'", MyGridView.class);
        // The back icon must exist even though no field holds it; findRequiredView throws if it is
        // missing.
        view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VillageGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.seasonRecycler = null;
        target.gridView = null;

        // Clearing the listener stops a later tap from calling onClick on the released target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
