/*
 * Shows exactly ten editable text rows in a RecyclerView and keeps the contents list in step with
 * what the user types. Binding records the row's position in the holder and puts the stored string
 * into its EditText. The holder's TextWatcher then writes every change back into contents at that
 * position, so the list keeps the latest text after rows are recycled. Taps on a row's view go to
 * the EvaluationItemClickListener.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obmelio.jiuzhounongji.R;

import java.util.List;

/**
 * 评价输入适配器
 */

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.EvaluationViewHolder> {

    private final static int VIEW_TYPE_ITEM = 0;

    //数据集合
    public List<String> contents;

    //上下文
    private Context context;

    //监听动作
    public EvaluationItemClickListener listener;

    /**
     * 点击回调接口
     */
    public interface EvaluationItemClickListener {
        /**
         * 点击item
         */
        void onItemClick(View view, int position);
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickListener(EvaluationItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 构造
     */
    public EvaluationAdapter(Context context, List<String> contents) {
        this.context = context;
        // contents must hold at least 10 entries, because binding reads positions 0 through 9.
        this.contents = contents;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public EvaluationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Would stay null only for an unknown view type, which getItemViewType never returns.
        EvaluationViewHolder vh = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                //在这里可以做一些属性设置，甚至事件绑定等等
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eva_view, parent, false);
                //可以通过LayoutInflater方式获取，也可以通过直接new的方式
                vh = new EvaluationViewHolder(view);
                break;
        }
        return vh;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(EvaluationViewHolder holder, final int position) {

        // Shows the stored text for this position; edits are written back by the holder's watcher.
        holder.boundPosition = position;
        // boundPosition must be set before setText, because setText fires afterTextChanged. With
        // the new position already recorded, that call only writes the same string back into the
        // same slot. Set the other way round, a holder last bound to row 2 and now bound to row 7
        // would copy row 7's text into slot 2.
        holder.contentEt.setText(contents.get(position));
    }


    @Override
    public int getItemCount() {
        // Fixed at ten rows whatever the size of contents. For example, a list of 12 strings still
        // shows only the first ten.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    /**
     * 评价输入项ViewHolder
     */
    public class EvaluationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private boolean checked = true;

        EditText contentEt;

        /**
         * Stays NO_POSITION until the first bind, so text changes before then are not stored
         * anywhere.
         */
        int boundPosition = RecyclerView.NO_POSITION;

        public EvaluationViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            contentEt = (EditText) view.findViewById(R.id.et_content);
            contentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (boundPosition != RecyclerView.NO_POSITION) {
                        // Replaces the string in place, so contents must be a list that supports
                        // set, such as an ArrayList.
                        contents.set(boundPosition, s.toString());
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getPosition is read at tap time, so the listener receives the row's current
                // position.
                listener.onItemClick(v, getPosition());
            }
        }
    }

}
