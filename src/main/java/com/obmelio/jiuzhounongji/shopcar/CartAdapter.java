/*
 * Feeds a two-level shopping cart to an ExpandableListView: each group is one entry of the groups
 * list, shown with its getBuinessName value and a select-all icon, and each child is one of that
 * entry's products, shown with image, spec, price, quantity and a select icon. The adapter only
 * reads selection and quantity from the bean list it was given and never writes to it. Every click
 * is passed to the CartActionListener with the row's group and child positions, so the listener's
 * owner must update the beans and call notifyDataSetChanged before the change appears. editMode
 * switches each child row between a plain count and a quantity stepper with a delete icon. Rows
 * are recycled through holder objects stored in each view's tag.
 */
package com.obmelio.jiuzhounongji.shopcar;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.CartData;

import java.util.List;

public class CartAdapter extends BaseExpandableListAdapter {

    /**
     * When true, child rows show the quantity stepper and delete icon instead of the plain xN
     * count. It is read on every getChildView call, so a change only appears after the rows are
     * rebound.
     */
    private boolean editMode = false;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list itself, not a copy. Counts, positions and selection flags are read
     * from it live on each bind, so the caller's edits appear after the next notifyDataSetChanged.
     */
    private List<CartData.ResultBean.DataBean> groups;

    public CartAdapter(Context context, List<CartData.ResultBean.DataBean> groups, boolean isEdit) {
        this.context = context;
        this.groups = groups;
        editMode = isEdit;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Setting the flag alone would leave visible rows in the old mode. notifyDataSetChanged makes
     * getChildView run again so the count views are swapped.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An entry whose product list is empty becomes a group with no children.
        return groups.get(groupPosition).getProducts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false: after a removal, the
        // same id can point to a different bean.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //设置组视图
        GroupHolder groupHolder = null;
        // On first use, a row inflates item_group and caches its three views in a GroupHolder on
        // the tag. A recycled convertView reuses that holder and skips findViewById.
        if (convertView == null) {
            groupHolder = new GroupHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_group, null);
            groupHolder.selectIv = convertView.findViewById(R.id.im_group_select);
            groupHolder.nameTv = convertView.findViewById(R.id.tv_group_name);
            groupHolder.dividerView = convertView.findViewById(R.id.divider_view);

            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // String concatenation turns a null name into the text "null" instead of throwing.
        groupHolder.nameTv.setText(groups.get(groupPosition).getBuinessName() + "");

        // Only the first group hides its divider, so no divider appears above the top entry.
        if (groupPosition == 0) {
            groupHolder.dividerView.setVisibility(View.GONE);
        } else {
            groupHolder.dividerView.setVisibility(View.VISIBLE);
        }

        // The group icon is derived rather than stored: it shows selected only when isAllSelected
        // finds every product selected, and a group with no products counts as all selected.
        if (isAllSelected(groups.get(groupPosition).getProducts())) {
            // 如果组内元素都被选中
            groupHolder.selectIv.setImageResource(R.mipmap.set_default);
        } else {
            groupHolder.selectIv.setImageResource(R.mipmap.not_set_default);
        }

        // A new listener is attached on every bind so that it captures this bind's groupPosition;
        // otherwise a recycled view would report the position it was first bound to.
        groupHolder.selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is computed at click time and is the group's all-selected state before
                // the click; the listener works out the new state from it.
                if (listener != null) {
                    //点击组视图的选择Image后做出的处理
                    listener.onGroupSelectChanged(groupPosition, isAllSelected(groups.get(groupPosition).getProducts()));
                }
            }
        });

        return convertView;
    }

    /**
     * Drops the decimal part only for whole numbers: 12.0 gives "12" while 12.5 gives "12.5". The
     * cast truncates, so values outside int range never compare equal and fall through to the
     * double text.
     */
    public String formatPrice(double price){
        if (price == (int) price){

            return (int)price + "";

        }else {
            return price + "";
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //TextView、ImageView分别用来展示商品信息的图片、内容
        ChildHolder childHolder = null;
        // Uses the same recycling scheme as the group rows, with a ChildHolder caching the product
        // views and the quantity stepper views.
        if (convertView == null) {
            childHolder = new ChildHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_child, null);
            childHolder.selectIv = convertView.findViewById(R.id.im_item_select);
            childHolder.productImage = convertView.findViewById(R.id.im_product_image);
            childHolder.nameTv = convertView.findViewById(R.id.tv_product_name);
            childHolder.specTv = convertView.findViewById(R.id.tv_product_type);
            childHolder.priceTv = convertView.findViewById(R.id.tv_price);
            childHolder.countTv = convertView.findViewById(R.id.tv_count);

            childHolder.countLayout = convertView.findViewById(R.id.ll_count);
            childHolder.subTv = convertView.findViewById(R.id.tv_sub);
            childHolder.productCountTv = convertView.findViewById(R.id.tv_product_count);
            childHolder.addTv = convertView.findViewById(R.id.tv_add);
            childHolder.deleteIv = convertView.findViewById(R.id.iv_delet);

            convertView.setTag(childHolder);

        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        // Glide loads the image asynchronously into the recycled ImageView and falls back to
        // load_error if the load fails.
        Glide.with(context).load(groups.get(groupPosition).getProducts().get(childPosition).getImage()).error(R.mipmap.load_error).into(childHolder.productImage);
        childHolder.nameTv.setText("" + groups.get(groupPosition).getProducts().get(childPosition).getName());
        childHolder.specTv.setText("规格：" + groups.get(groupPosition).getProducts().get(childPosition).getSpec());
        Log.e("Tag","price--->" + groups.get(groupPosition).getProducts().get(childPosition).getPrice());
        // Prefixes the yuan sign to the formatted price, so a price of 9.0 is shown as ¥9.
        childHolder.priceTv.setText("\u00a5" + formatPrice(groups.get(groupPosition).getProducts().get(childPosition).getPrice()));
        // In plain mode the quantity shows as x plus the number, e.g. x3. productCountTv below
        // shows the same number between the minus and plus controls for edit mode.
        childHolder.countTv.setText("x" + groups.get(groupPosition).getProducts().get(childPosition).getQuantity());
        if (groups.get(groupPosition).getProducts().get(childPosition).isIsSelected()) {
            childHolder.selectIv.setImageResource(R.mipmap.set_default);
        } else {
            childHolder.selectIv.setImageResource(R.mipmap.not_set_default);
        }

        //点击具体商品对象后的选择按钮，消息处理，实现商品的购买选中等与非选中状态
        childHolder.selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the product's selection state from before the click; the listener works
                // from this value.
                if (listener != null) {
                    //对子视图的监听事件，传入商品所在的组、在组中的位置及当前的选中状态
                    listener.onChildSelectChanged(groupPosition, childPosition, groups.get(groupPosition).getProducts().get(childPosition).isIsSelected());
                }
            }
        });

        childHolder.productCountTv.setText(groups.get(groupPosition).getProducts().get(childPosition).getQuantity() + "");

        // All three views are toggled on every bind because a recycled row may last have been
        // bound in the other mode.
        if (editMode) {
            childHolder.countTv.setVisibility(View.GONE);
            childHolder.countLayout.setVisibility(View.VISIBLE);
            childHolder.deleteIv.setVisibility(View.VISIBLE);
        } else {
            childHolder.countTv.setVisibility(View.VISIBLE);
            childHolder.countLayout.setVisibility(View.GONE);
            childHolder.deleteIv.setVisibility(View.GONE);
        }

        childHolder.subTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // changeType 1 comes from the minus control and 2 from the plus control. The
                    // adapter applies no bound to the quantity itself.
                    listener.onQuantityChanged(1, groupPosition, childPosition);
                }
            }
        });

        childHolder.addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onQuantityChanged(2, groupPosition, childPosition);
                }
            }
        });

        childHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports only the row's positions. After a product is removed, later children
                // shift down, so rows must be rebound before these captured positions are valid
                // again.
                listener.onChildDelete(groupPosition, childPosition);
            }
        });

        return convertView;
    }

    /**
     * Caches a group row's views so a recycled row is rebound without findViewById.
     */
    private final class GroupHolder {
        private ImageView selectIv;
        private TextView nameTv;
        private View dividerView;
    }

    /**
     * Caches a child row's views, covering both the plain-count views and the edit-mode stepper
     * and delete icon.
     */
    private final class ChildHolder {
        private ImageView selectIv;
        private ImageView productImage;
        private TextView nameTv;
        private TextView specTv;
        private TextView priceTv;
        private TextView countTv;

        private LinearLayout countLayout;
        private TextView subTv;
        private TextView productCountTv;
        private TextView addTv;
        private ImageView deleteIv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable so the list can deliver child clicks; the selection state
        // itself lives in the beans.
        return true;
    }

    /**
     * Scans the list and returns false at the first unselected product. An empty list returns
     * true.
     */
    private boolean isAllSelected(List<CartData.ResultBean.DataBean.ProductsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isIsSelected())
                return false;
        }
        return true;
    }

    /* 接口，消息监听处理 */
    public interface CartActionListener {
        //点击Group的选择Image后做出相应的处理
        void onGroupSelectChanged(int groupPosition, boolean isSelected);

        //点击Child的选择Image后做出相应的处理
        void onChildSelectChanged(int groupPosition, int childPosition, boolean isSelected);

        //点击Child的增加或删减Image，后对数量进行做出相应的处理
        void onQuantityChanged(int changeType, int groupPosition, int childPosition);

        //点击删除
        void onChildDelete(int groupPosition, int childPosition);
    }

    /**
     * Public and null until setListener is called; until then, clicks on the select and quantity
     * views do nothing.
     */
    public CartActionListener listener;

    public void setListener(CartActionListener l) {
        listener = l;
    }

}
