package com.dy.lib_base;

/**
 * Base of the library modules' fragments: the app's BaseFragment (initView, initData,
 * initListener, refreshData and EventBus registration).
 */
public abstract class BaseFragment extends com.dy.com.dyapp.base.BaseFragment {
}
