/*
 * Shows the article list of one entry from a Home8Data in a RecyclerView that does not scroll by
 * itself. The constructor stores the data and the entry index, and also saves both to the
 * arguments (data as Gson JSON). When the framework re-creates the fragment, onCreate restores
 * them. initView picks entry position from data.getData().getList() and hands its articles to a
 * ZhikuAdapter.
 */
package com.welvetia.globalgood.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.adapter.ZhikuAdapter;
import com.welvetia.globalgood.base.BaseFragment;
import com.welvetia.globalgood.model.home.Home8Data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 首页
 */
@SuppressLint("ValidFragment")
public class HomeZhikuFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_zhiku)
    RecyclerView rv_zhiku;
    private Home8Data data;
    /**
     * Index of the entry whose articles are shown. It is restored from the arguments together with
     * data.
     */
    private int position;

    /**
     * Used by the system on re-creation; onCreate then fills both fields from the arguments.
     */
    public HomeZhikuFragment() {
    }

    /**
     * The position must be a valid index into data.getData().getList(), or initView throws. Both
     * are kept in the arguments too, so the fragment can be re-created with them.
     */
    public HomeZhikuFragment(Home8Data data, int position) {
        this.data = data;
        this.position = position;
        Bundle args = new Bundle();
        args.putString("data", new Gson().toJson(data));
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the framework: the no-argument constructor leaves the fields empty.
        if (data == null) {
            data = new Gson().fromJson(getArguments().getString("data"), Home8Data.class);
            // Read back only when data is null, because the list constructor has already set both
            // fields directly.
            position = getArguments().getInt("position");
        }
    }


    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);


        // Vertical scrolling is off, so the rows never scroll inside this RecyclerView.
        rv_zhiku.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_zhiku.setFocusable(false);

        // Example: with position 1, the articles of the second list entry are shown; the adapter
        // is local, since nothing else uses it.
        ZhikuAdapter adapter = new ZhikuAdapter(data.getData().getList().get(position).getArticle(), getContext());
        rv_zhiku.setAdapter(adapter);
        adapter.notifyDataSetChanged();


    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public int getLayoutId() {
        // The same layout and rv_zhiku id are also used by HomeOrderFragment.
        return R.layout.fragment_home_lzhiku;
    }

    @Override
    public void onClick(View view) {

    }
}
