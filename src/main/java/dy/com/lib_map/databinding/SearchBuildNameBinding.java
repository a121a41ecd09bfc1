/*
 * Holds the search_build_name layout's views and the bound SearchBulidNameActivity, and offers
 * static inflate and bind entry points. Each short overload adds the app's default binding
 * component and calls the deprecated overload that takes one. That overload inflates or binds
 * R.layout.search_build_name through ViewDataBinding. The concrete subclass fills the view fields
 * through the constructor and implements setNameAct.
 */
package dy.com.lib_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dy.com.lib_map.SearchBulidNameActivity;
import dy.com.lib_map.R;

/**
 * Abstract binding for the search_build_name layout. The view fields are set once by the constructor; the
 * subclass wires the clicks to nameAct.onClickHistory.
 */
@SuppressWarnings("unchecked")
public abstract class SearchBuildNameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TextView clearAllRecords;
    @NonNull
    public final ImageView clearIv;
    @NonNull
    public final LinearLayout historyContent;
    @NonNull
    public final TagFlowLayout historyRcy;
    @NonNull
    public final TextView noData;
    @NonNull
    public final EditText searchEdt;
    @NonNull
    public final LinearLayout selectMapLin;
    @NonNull
    public final RecyclerView souRcy;
    @NonNull
    public final TextView souTv;
    /**
     * Only the subclass's setNameAct writes this; getNameAct returns null until it has been
     * called.
     */
    @Bindable
    protected SearchBulidNameActivity mNameAct;
    /**
     * The ten views arrive in this fixed parameter order. The subclass passes them from numbered
     * slots, so reordering the parameters means reordering its arguments too.
     */
    protected SearchBuildNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIv, TextView clearAllRecords, ImageView clearIv, LinearLayout historyContent, TagFlowLayout historyRcy, TextView noData, EditText searchEdt, LinearLayout selectMapLin, RecyclerView souRcy, TextView souTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.clearAllRecords = clearAllRecords;
        this.clearIv = clearIv;
        this.historyContent = historyContent;
        this.historyRcy = historyRcy;
        this.noData = noData;
        this.searchEdt = searchEdt;
        this.selectMapLin = selectMapLin;
        this.souRcy = souRcy;
        this.souTv = souTv;
    }
    /**
     * Abstract so the subclass can also set its dirty bit and request a rebind when the activity
     * changes.
     */
    public abstract void setNameAct(@Nullable SearchBulidNameActivity nameAct);
    @Nullable
    public SearchBulidNameActivity getNameAct() {
        return mNameAct;
    }
    @NonNull
    public static SearchBuildNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchBuildNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static SearchBuildNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchBuildNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated layout is not added to root; root then only shapes
        // its layout parameters.
        return ViewDataBinding.<SearchBuildNameBinding>inflateInternal(inflater, R.layout.search_build_name, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SearchBuildNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is inflated on its own and the caller must add
        // getRoot() to a view tree.
        return ViewDataBinding.<SearchBuildNameBinding>inflateInternal(inflater, R.layout.search_build_name, null, false, component);
    }
    @Deprecated
    @Nullable
    public static SearchBuildNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from search_build_name; the cast assumes the binding found
        // for that layout is this type.
        return (SearchBuildNameBinding)bind(component, view, R.layout.search_build_name);
    }
}
