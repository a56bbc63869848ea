/*
 * Shows a list of people, each row with a Glide-loaded avatar, a nickname and a labelled phone
 * number. The list passed in is stored as given and read on every count and bind.
 */
package com.obmelio.jiuzhounongji.mass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.PersonData;
import com.obmelio.jiuzhounongji.util.CircleImageView;

import java.util.List;

/**
 * RecyclerView的适配器
 */


public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.PersonViewHolder> {
    /**
     * Made once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private Context context;
    private List<PersonData.ResultBean> persons;

    public PersonAdapter(Context context, List<PersonData.ResultBean> persons) {
        this.context = context;
        this.persons = persons;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_person, parent, false);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, final int position) {
        // If loading fails, Glide shows the load_error mipmap in place of the avatar.
        Glide.with(context).load(persons.get(position).getAvatar()).error(R.mipmap.load_error).into(holder.avatarView);
        // Appending "" makes the value a String; a null nickname shows as the text "null".
        holder.nameView.setText(persons.get(position).getNickName() + "");
        holder.phoneView.setText("电话:" + persons.get(position).getPhone());

    }

    @Override
    public int getItemCount() {
        // Follows the stored list's size, so changes to that list show after a notify call on this
        // adapter.
        return persons.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class PersonViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView nameView;
        private TextView phoneView;


        public PersonViewHolder(View view) {
            super(view);
            avatarView = (CircleImageView) view.findViewById(R.id.im_image);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            phoneView = (TextView) view.findViewById(R.id.tv_phone);


        }
    }


}
