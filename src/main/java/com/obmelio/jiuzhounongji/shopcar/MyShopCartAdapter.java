/*
 * Shows shopping-cart products as RecyclerView rows, each inflated from item_child into a holder
 * whose views ButterKnife binds. Click listeners are attached once per holder at creation and pass
 * the holder's position at click time to the OnItemActionListener, so a listener set later still
 * receives clicks. When attached to a RecyclerView, the adapter installs a CartTouchListener and
 * answers its callbacks (delete width, child lookup) through the stored RecyclerView; detaching
 * removes it. The product list is held by reference: setProducts keeps the caller's list and
 * getProducts returns it, so outside changes show only after a notify call.
 */
package com.obmelio.jiuzhounongji.shopcar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.View.CartTouchListener;
import com.obmelio.jiuzhounongji.bean.CartData;

import java.util.ArrayList;
import java.util.List;

public class MyShopCartAdapter extends RecyclerView.Adapter  implements CartTouchListener.CartTouchCallback{

    private Context context;
    private List<CartData.ResultBean.DataBean.ProductsBean> products;
    /**
     * May stay null; every click handler checks it before forwarding, so clicks without a listener
     * do nothing.
     */
    public MyShopCartAdapter.OnItemActionListener listener;
    /**
     * Set only in onAttachedToRecyclerView; getChildViewHolder and findChildViewUnder dereference
     * it, so those callbacks need the adapter to be attached first.
     */
    private RecyclerView recyclerView;
    private CartTouchListener cartTouchListener;

    public MyShopCartAdapter(Context context,List<CartData.ResultBean.DataBean.ProductsBean> products){
        this.context = context;
        this.products = products;
    }

    public void setOnItemActionListener(MyShopCartAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyShopCartAdapter.MyViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // A new touch listener is built on each attach, using the RecyclerView's own context.
        this.cartTouchListener = new CartTouchListener(this.recyclerView.getContext(), this);
        this.recyclerView.addOnItemTouchListener(this.cartTouchListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The null check makes a detach without a matching attach, or a second detach, a no-op.
        if (this.cartTouchListener != null) {
            recyclerView.removeOnItemTouchListener(this.cartTouchListener);
            this.cartTouchListener = null;
        }
    }

    /**
     * Nothing in the adapter's state depends on the swipe offset, so a reset needs no work here.
     */
    @Override
    public void onSwipeReset()
    {
    }

    @Override
    public int getDeleteWidth(RecyclerView.ViewHolder holder)
    {
        // Only a LinearLayout row with exactly two children is treated as swipeable; the second
        // child's declared layout width is returned as the delete width, e.g. a delete panel
        // declared 80px wide yields 80, while any other row shape yields 0.
        if (holder.itemView instanceof LinearLayout)
        {
            ViewGroup itemView = (ViewGroup) holder.itemView;
            if (itemView.getChildCount() == 2)
            {
                return itemView.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView)
    {
        return this.recyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findChildViewUnder(float x, float y)
    {
        return this.recyclerView.findChildViewUnder(x, y);
    }


    public void setProducts(List<CartData.ResultBean.DataBean.ProductsBean> products) {
        // The caller's list object is what is kept, so a null list shows no rows because
        // getItemCount returns 0 for it.
        this.products = new ArrayList<>();
        this.products = products;
        notifyDataSetChanged();
    }

    public void addProducts(List<CartData.ResultBean.DataBean.ProductsBean> mData) {
        // Appends in the given order onto the existing list; when that list came from setProducts,
        // the caller's list grows too, and mData must not be null.
        if (this.products == null) {
            this.products = new ArrayList<>();
        }
        for (int i = 0; i < mData.size(); i++) {
            this.products.add(mData.get(i));
        }
        notifyDataSetChanged();
    }


    public List<CartData.ResultBean.DataBean.ProductsBean> getProducts() {
        return this.products;
    }

    /**
     * 根据子条目布局返回一个ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public MyShopCartAdapter.MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_child, parent, false);
        MyShopCartAdapter.MyViewHolder holder = new MyShopCartAdapter.MyViewHolder(view);
        // Listeners are set once here, not in bindData, so rebinding a recycled holder adds no
        // further listeners.
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    /**
     * 为子条目设置点击事件
     *
     * @param parent
     * @param holder
     */
    protected void bindClickListeners(ViewGroup parent, final MyShopCartAdapter.MyViewHolder holder, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it reflects later inserts and removals; during a pending update it can be
                    // RecyclerView.NO_POSITION (-1), which is passed on as is.
                    int position = holder.getAdapterPosition();
                    listener.onItemClick(position);
                }
            }
        });

        holder.selectLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    listener.onSelectClick(position);
                }
            }
        });

        holder.deleteLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    listener.onDeleteClick(position);
                }
            }
        });

        holder.subTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    listener.onSubClick(position);
                }
            }
        });

        holder.addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    listener.onAddClick(position);
                }
            }
        });

    }

    /**
     * 数据绑定
     *
     * @param holder
     * @param position
     */
    public void bindData(MyShopCartAdapter.MyViewHolder holder, int position) {
        // When the image fails to load, Glide shows the zanwu drawable instead.
        Glide.with(context)
                .load(products.get(position).getImage())
                .error(R.drawable.zanwu)
                .into(holder.productImg);
        holder.productNameTv.setText(products.get(position).getName());
        holder.productTypeTv.setText("规格："+products.get(position).getSpec());
        holder.productPriceTv.setText("￥"+products.get(position).getPrice());
        // Concatenating with an empty string turns the quantity into text, because setText with an
        // int would look it up as a resource id.
        holder.productCountTv.setText(""+products.get(position).getQuantity());
        // Both branches set an icon, so a recycled holder never keeps the previous row's selection
        // state.
        if (products.get(position).isIsSelected()){
            holder.selectIv.setImageResource(R.mipmap.set_default);
        }else {
            holder.selectIv.setImageResource(R.mipmap.not_set_default);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so bindData is never reached with no products.
        return products != null && products.size() > 0 ? products.size() : 0;
    }


    public  class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lv_item_select)
        LinearLayout selectLv;
        @BindView(R.id.im_item_select)
        ImageView selectIv;
        @BindView(R.id.im_product_image)
        ImageView productImg;
        @BindView(R.id.tv_product_name)
        TextView productNameTv;
        @BindView(R.id.tv_product_type)
        TextView productTypeTv;
        @BindView(R.id.tv_price)
        TextView productPriceTv;
        @BindView(R.id.lv_delete)
        LinearLayout deleteLv;
        @BindView(R.id.tv_product_count)
        TextView productCountTv;
        @BindView(R.id.tv_sub)
        TextView subTv;
        @BindView(R.id.tv_add)
        TextView addTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; if any id is missing from item_child,
            // construction throws.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
         * 自定义抽象点击接口
         */
        public interface OnItemActionListener {

            // 点击事件
            void onItemClick(int position);

            // 选中事件
            void onSelectClick(int position);

            /**
             * Like the callbacks above, delete, add and subtract receive the holder's position
             * read when the button is clicked.
             */
            void onDeleteClick(int position);

            void onAddClick(int position);

            void onSubClick(int position);
    }



}
