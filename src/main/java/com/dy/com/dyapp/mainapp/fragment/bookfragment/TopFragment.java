/*
 * Loads the user's frequently used contacts with a POST that carries an empty JSON body, and shows
 * them in a RecyclerView. When there is nothing to show, it switches to a no-data view. initData
 * creates the adapter once and starts the first load. Each RegularEvent received after that
 * repeats the same load, which replaces the adapter's data.
 */
package com.dy.com.dyapp.mainapp.fragment.bookfragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseFragment;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.event.RegularEvent;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.adapter.addressbook.AddressBookAdapter;
import com.dy.com.dyapp.mainapp.bean.addressbook.AddressBookBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TopFragment extends BaseFragment {
    private String TAG = TopFragment.class.getSimpleName();
    @BindView(R.id.topContactsRcy)
    RecyclerView topContactsRcy;
    @BindView(R.id.no_data_book)
    View noDataView;
    private AddressBookAdapter adapter;


    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_book_top, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initListener() {

    }



    /**
     * Keeps the two views mutually exclusive, so exactly one of the no-data view and the list is
     * visible at a time.
     */
    private void noDataViewShow(boolean show) {
        if (show) {
            noDataView.setVisibility(View.VISIBLE);
            topContactsRcy.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            topContactsRcy.setVisibility(View.VISIBLE);
        }
    }

    private void showData() {
        HttpHelper.getInstance().postJson(getActivity(), "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/regularUse/listByUserCode/api", TAG, new JSONObject(), new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                AddressBookBean addressBookBean = GsonUtils.fromJson2(response, AddressBookBean.class);
                // show is true only when the response parses, its result is true and its data list
                // is non-empty. A null parse, a false result or an empty list all lead to the
                // no-data view.
                boolean show = addressBookBean != null && addressBookBean.isResult() && addressBookBean.getData() != null && addressBookBean.getData().size() > 0;
                noDataViewShow(!show);
                if (show) {
                    adapter.setDatas(addressBookBean.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String err) {
                // A network error also switches to the no-data view, so rows from an earlier
                // successful load are hidden.
                ToastUtils.showMessage(getActivity(), err);
                noDataViewShow(true);
            }
        });
    }
    @Override
    public void initData() {
        if (isPrepared && isUIVisible) {
            topContactsRcy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            adapter = new AddressBookAdapter(getActivity());
            topContactsRcy.setAdapter(adapter);
            showData();


            // Clearing both flags makes this block run once. Later reloads come only from
            // onEventMainThread, which checks that the adapter is non-null.
            isPrepared = false;
            isUIVisible = false;
        }
    }

    /**
     * Delivered on the main thread so views can be changed here. Each non-null event starts a full
     * reload that replaces the adapter data, once initData has created the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegularEvent event) {
        if (event != null && adapter != null) {
            showData();
        }
    }
}
