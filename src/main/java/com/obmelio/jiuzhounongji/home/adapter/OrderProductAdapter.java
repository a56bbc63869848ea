/*
 * Lays out an order being created as an expandable list, with each group a shop and its products
 * as children. Group rows show the shop name, with a divider above every group but the first.
 * Child rows show image, name, spec, price and quantity. The last child of each group also shows
 * the group subtotal and a remark field, whose edits a TextWatcher writes back into that group's
 * bean. getGroups returns the same list, so the remarks typed by the user can be read from it.
 */
package com.obmelio.jiuzhounongji.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.CreateOrderData;

import java.util.List;

public class OrderProductAdapter extends BaseExpandableListAdapter {

    /**
     * Each group's getProducts list must be non-null, because the child count and child views read
     * it directly.
     */
    private List<CreateOrderData.ResultBean.ShopsProductsBean> groups;
    private Context context;
    private LayoutInflater inflater;

    public OrderProductAdapter(Context context, List<CreateOrderData.ResultBean.ShopsProductsBean> groups) {
        this.context = context;
        this.groups = groups;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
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
        return groupPosition;
    }

    /**
     * Ids are plain positions, so child ids repeat across groups, e.g. the first child of every
     * group has id 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder holder;

        // A new row is inflated only when no convertView is given. Its GroupHolder is stored in
        // the view tag so later calls reuse the looked-up views.
        if (convertView == null) {

            holder = new GroupHolder();

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_order_group, null);

            holder.groupNameView = (TextView) convertView.findViewById(R.id.tv_group_name);
            holder.dividerView = convertView.findViewById(R.id.divider_view);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        holder.groupNameView.setText(""+groups.get(groupPosition).getBuinessName());
        // The first group has no divider above it, and every later group shows one to separate
        // shops.
        if (groupPosition == 0) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildHolder holder;
        if (convertView == null) {

            holder = new ChildHolder();

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_order_child, null);

            holder.image = (ImageView) convertView.findViewById(R.id.im_product_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_product_type);
            holder.addItemLayout = (RelativeLayout) convertView.findViewById(R.id.re_add_item);
            holder.countPriceView = (TextView) convertView.findViewById(R.id.tv_count_price);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);

            holder.remarkLayout = (LinearLayout) convertView.findViewById(R.id.ll_beizhu);
            holder.remarkEdit = (EditText) convertView.findViewById(R.id.ed_beizhu);
            convertView.setTag(holder);

        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        Glide.with(context).load(groups.get(groupPosition).getProducts().get(childPosition).getImage()).error(R.mipmap.load_error).into(holder.image);
        holder.nameView.setText("" + groups.get(groupPosition).getProducts().get(childPosition).getName());
        // The spec gets a fixed label in front, and the price goes through formatPrice so whole
        // amounts drop their decimal part.
        holder.typeView.setText("规格："+groups.get(groupPosition).getProducts().get(childPosition).getSpec());
        holder.priceView.setText("¥ "+formatPrice(groups.get(groupPosition).getProducts().get(childPosition).getPrice()));
        holder.countView.setText("x "+groups.get(groupPosition).getProducts().get(childPosition).getQuantity());
        // Only the last child of a group shows the subtotal row and the remark field, e.g. with 3
        // products only childPosition 2 does. Rows are recycled, so the else branch must hide
        // these again when a former last-child view is reused for another child.
        if (childPosition == groups.get(groupPosition).getProducts().size()-1) {
            holder.addItemLayout.setVisibility(View.VISIBLE);
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.countPriceView.setText(""+groups.get(groupPosition).getSubtotal());

            // The watcher is rebound on every bind so that edits go to the group this view now
            // belongs to.
            bindRemarkWatcher(groupPosition,holder.remarkEdit);

        } else {
            holder.addItemLayout.setVisibility(View.GONE);
            holder.remarkLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Adds a listener that copies every edit of the remark text into the group at groupPosition.
     * The position is the one captured at bind time. Each call replaces the watcher added by an
     * earlier call on the same EditText.
     */
    private void bindRemarkWatcher(final int groupPosition, EditText editText) {

        // The previous watcher is kept in the EditText's own tag, apart from the ChildHolder kept
        // in the convertView tag. Removing it stops a recycled field from also writing into the
        // group it showed before.
        Object oldWatcher = editText.getTag();
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("Tag","group---->"+groupPosition);
                Log.e("Tag","0.0---->"+s.toString());
                // Each change stores the whole current text as the group's remark.
                groups.get(groupPosition).setBeiZhu(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(textWatcher);
        // Stored so the next bind on this EditText can find and remove it.
        editText.setTag(textWatcher);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private final class GroupHolder {
        private TextView groupNameView;
        private View dividerView;
    }

    private final class ChildHolder {
        private ImageView image;
        private TextView nameView,typeView;
        private TextView countPriceView;
        private TextView priceView,countView;
        private RelativeLayout addItemLayout;

        private LinearLayout remarkLayout;
        private EditText remarkEdit;
    }

    /**
     * Drops the decimal part for whole numbers: 12.0 gives "12" and 12.5 gives "12.5". Amounts
     * outside the int range fail the comparison and are printed as a double, e.g. 3.0E9.
     */
    public String formatPrice(double price){

        if (price == (int)price) {
            return ""+(int)price;
        } else {
            return ""+price;
        }
    }

    /**
     * Returns the live list, including any remarks set by the watchers.
     */
    public List<CreateOrderData.ResultBean.ShopsProductsBean> getGroups() {
        return groups;
    }

    /**
     * Stored by setListener, and the interface declares no methods.
     */
    public OrderChangeListener listener;

    public interface OrderChangeListener{

    }

    public void setListener(OrderChangeListener listener) {
        this.listener = listener;
    }
}
