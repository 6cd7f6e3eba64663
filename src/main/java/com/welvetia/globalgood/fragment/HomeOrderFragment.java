/*
 * Shows the order list from a Home7Data in a RecyclerView that keeps scrolling through itself.
 * initView attaches an AutoScrollLayoutManager and an OrderAdapter over data.getData().getList(),
 * then starts a smooth scroll toward the end. Each time scrolling goes idle, the listener queues a
 * task on a shared Handler. Eight seconds later it jumps back to the top and starts the next
 * smooth scroll, which in turn ends idle and queues the next cycle. The data survives re-creation
 * through Gson JSON in the arguments, and onDestroyView drops any queued task.
 */
package com.welvetia.globalgood.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.plus.Log4Trace;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.adapter.OrderAdapter;
import com.welvetia.globalgood.base.BaseFragment;
import com.welvetia.globalgood.model.home.Home7Data;
import com.welvetia.globalgood.view.AutoScrollLayoutManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 首页
 */
@SuppressLint("ValidFragment")
public class HomeOrderFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_zhiku)
    RecyclerView rv_zhiku;
    private OrderAdapter orderAdapter;
    private Home7Data data;
    /**
     * Kept only in this field; the arguments carry data alone, so after re-creation this is 0.
     */
    private int position;
    /**
     * Shared by the scroll listener, which queues restarts on it, and by onDestroyView, which
     * cancels them.
     */
    private final Handler handler = new Handler();

    public HomeOrderFragment() {
    }

    /** data is kept in the arguments too, so the fragment can be re-created with it. */
    public HomeOrderFragment(Home7Data data, int position) {
        // The constructor's data is used directly; the JSON copy is read back only when the
        // framework re-creates the fragment.
        this.data = data;
        this.position = position;
        Bundle args = new Bundle();
        args.putString("data", new Gson().toJson(data));
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the framework: the no-argument constructor leaves the fields empty.
        if (data == null) {
            data = new Gson().fromJson(getArguments().getString("data"), Home7Data.class);
        }
    }


    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);


        // The scroll listener below casts to this type, so replacing the layout manager also means
        // changing that cast.
        rv_zhiku.setLayoutManager(new AutoScrollLayoutManager(getContext()));
        // Once scrolling stops, wait and then restart the auto-scroll from the top
        rv_zhiku.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Each time scrolling goes idle the pending restart is replaced by a new one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {


                    // Cast to the manager installed above; any other layout manager would throw
                    // here.
                    AutoScrollLayoutManager lm = (AutoScrollLayoutManager) recyclerView.getLayoutManager();

                    int itemPosition = lm.findLastVisibleItemPosition();
                    int itemCount = lm.getItemCount();


                    handler.removeCallbacksAndMessages(null);
                    // 8000 ms means each cycle pauses 8 seconds at the end of the list before it
                    // starts again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log4Trace.e("菜心开始");

                            // The jump to the top has no animation, so the next smooth scroll
                            // always starts from the first row.
                            lm.scrollToPosition(0);
                            // It targets the index equal to the item count, one past the last row.
                            // When that scroll ends, the state goes idle and the listener queues
                            // the next 8-second restart.
                            rv_zhiku.smoothScrollToPosition(orderAdapter.getItemCount());
                        }
                    }, 8000);
                }

            }
        });
        // Not focusable, so the list cannot take focus away from other views in the layout.
        rv_zhiku.setFocusable(false);

        orderAdapter = new OrderAdapter((data.getData().getList()), getContext());
        rv_zhiku.setAdapter(orderAdapter);
        // First scroll toward the end. It reaches idle and so starts the timed cycle without any
        // user touch.
        rv_zhiku.smoothScrollToPosition(orderAdapter.getItemCount());

        orderAdapter.notifyDataSetChanged();


    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void onDestroyView() {
        // Done before the view is torn down, so a queued restart cannot run against the released
        // RecyclerView and adapter.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_lzhiku;
    }

    @Override
    public void onClick(View view) {

    }
}
