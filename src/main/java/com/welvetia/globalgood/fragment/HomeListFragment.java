/*
 * Lists Home5Data supplier entries in a RecyclerView that does not scroll by itself, and opens
 * each entry's URL in WebviewActivity when its row is clicked. The list constructor keeps the list
 * and also stores it in the arguments as Gson JSON. When the framework re-creates the fragment
 * with the empty constructor, onCreate rebuilds the list from there. initView then gives the
 * adapter and the click handler the same list instance.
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
import com.welvetia.globalgood.adapter.HomeListAdapter;
import com.welvetia.globalgood.base.BaseFragment;
import com.welvetia.globalgood.model.home.Home5Data;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 首页
 */
@SuppressLint("ValidFragment")
public class HomeListFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_home_list)
    RecyclerView rv_home_list;
    private HomeListAdapter homeListAdapter;
    /**
     * Shared by the adapter and the click handler, so an adapter position is also a valid index
     * here.
     */
    private List<Home5Data.DataBean.SupplierBean.ListBean> list;

    /**
     * Used when the system re-creates the fragment; onCreate then fills the list from the
     * arguments.
     */
    public HomeListFragment() {
    }

    /** The list is kept in the arguments too, so the fragment can be re-created with it. */
    public HomeListFragment(List<Home5Data.DataBean.SupplierBean.ListBean> list) {
        this.list = list;
        Bundle args = new Bundle();
        // Serialised at construction time; later edits to the list are not in the saved arguments.
        args.putString("list", new Gson().toJson(list));
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the framework: the no-argument constructor leaves the fields empty.
        if (list == null) {
            // The anonymous TypeToken keeps the generic element type, so Gson rebuilds ListBean
            // objects rather than untyped maps.
            list = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<Home5Data.DataBean.SupplierBean.ListBean>>() {
            }.getType());
        }
    }


    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Vertical scrolling is switched off, so the rows never scroll inside the RecyclerView
        // itself.
        rv_home_list.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        homeListAdapter = new HomeListAdapter(list, getContext());
        homeListAdapter.setOnItemClickListener(new HomeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes the list directly; for position 0, the first
                // entry's URL is passed as the "url" extra.
                startActivity(new Intent(getContext(), WebviewActivity.class)
                        .putExtra("url", list.get(position).getUrl()));
            }
        });
        rv_home_list.setAdapter(homeListAdapter);
        homeListAdapter.notifyDataSetChanged();


    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public int getLayoutId() {
        // Shares fragment_home_list and its rv_home_list id with the other two list fragments.
        return R.layout.fragment_home_list;
    }

    @Override
    public void onClick(View view) {

    }
}
