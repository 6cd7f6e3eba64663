/*
 * Lists Home5Data task entries in a RecyclerView that does not scroll by itself, and opens a web
 * page when a row is clicked. The constructor with a list stores it and serialises it into the
 * arguments with Gson. When the framework re-creates the fragment through the empty constructor,
 * onCreate reads it back. initView then builds a HomeList1Adapter over that same list and wires
 * row clicks to WebviewActivity, using the row position as an index into the list.
 */
package com.welvetia.globalgood.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.WebviewActivity;
import com.welvetia.globalgood.adapter.HomeList1Adapter;
import com.welvetia.globalgood.base.BaseFragment;
import com.welvetia.globalgood.model.home.Home5Data;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 首页
 */
@SuppressLint("ValidFragment")
public class HomeList1Fragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_home_list)
    RecyclerView rv_home_list;
    private HomeList1Adapter homeListAdapter;
    /**
     * The same list object is read by the adapter and by the click handler, so the two always
     * agree on which entry a position means.
     */
    private List<Home5Data.DataBean.TaskBean.ListBeanX> list;

    /**
     * Needed when the system re-creates the fragment; the list then comes only from the arguments
     * in onCreate.
     */
    public HomeList1Fragment() {
    }

    /**
     * The list is kept by reference and shared with the adapter, so the caller must not change it
     * without notifying the adapter. It is kept in the arguments too, so the fragment can be
     * re-created with it.
     */
    public HomeList1Fragment(List<Home5Data.DataBean.TaskBean.ListBeanX> list) {
        this.list = list;
        Bundle args = new Bundle();
        // The copy is taken now, so entries changed after construction are not in the saved
        // arguments.
        args.putString("list", new Gson().toJson(list));
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the framework: the no-argument constructor leaves the fields empty.
        if (list == null) {
            // The anonymous TypeToken subclass keeps the full generic type, which Gson needs to
            // build ListBeanX objects rather than plain maps.
            list = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<Home5Data.DataBean.TaskBean.ListBeanX>>() {
            }.getType());
        }
    }


    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Vertical scrolling is switched off, so the RecyclerView never scrolls its rows itself.
        rv_home_list.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        homeListAdapter = new HomeList1Adapter(list, getContext());
        homeListAdapter.setOnItemClickListener(new HomeList1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Example: clicking the third row passes position 2 and opens that entry's URL
                // under the extra key "url".
                startActivity(new Intent(getContext(), WebviewActivity.class)
                        .putExtra("url", list.get(position).getUrl()));
            }
        });
        rv_home_list.setAdapter(homeListAdapter);
        // Asks the freshly attached adapter to redraw all rows from the current list.
        homeListAdapter.notifyDataSetChanged();


    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public int getLayoutId() {
        // This layout is shared with the other two list fragments, all of which bind rv_home_list
        // from it.
        return R.layout.fragment_home_list;
    }

    @Override
    public void onClick(View view) {

    }
}
