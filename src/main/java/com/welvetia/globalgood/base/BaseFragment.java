/*
 * Base fragment that inflates the layout named by getLayoutId, binds it with ButterKnife, calls
 * initView during view creation and initData once the host activity is created. EventBus
 * registration is optional through openEventBus, and onDestroy unbinds views and unregisters only
 * if registered.
 */
package com.welvetia.globalgood.base;

import android.os.Bundle;
import android.plus.Log4Trace;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import org.jetbrains.annotations.NotNull;

public class BaseFragment extends Fragment implements BaseFragmentInterface {

    EventListener eventListener;
    boolean isOpenEventBus = false;
    /**
     * Assigned in onCreateView; onDestroy calls unbind on it, so onDestroy relies on the view
     * having been created.
     */
    Unbinder unbinder = null;
    //通知监听类
    public interface EventListener {
        void callback(Object object);
    }
    public void openEventBus(EventListener eventListener) {
        isOpenEventBus = true;
        this.eventListener = eventListener;
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every posted event type on the main thread and forwards it to the listener, if one
     * is set.
     */
    public void onEventMainThread(Object eventBean) {
        if(eventListener!=null){
            eventListener.callback(eventBean);
        }
    }
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only this two-argument overload is called here; the one-argument initView is never
        // invoked by this class.
        initView(view, savedInstanceState);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (isOpenEventBus) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {Log4Trace.show( e);
            }
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView(@NotNull View view) {

    }

    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {

    }


}
