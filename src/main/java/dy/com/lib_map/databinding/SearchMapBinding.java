/*
 * Holds the search_map layout's eight views and the bound SearchMapActivity, and offers static
 * inflate and bind entry points. Each short overload supplies the app's default binding component
 * to the deprecated overload, which inflates or binds R.layout.search_map through ViewDataBinding.
 * The concrete subclass passes the views in and implements setSearAct.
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

import dy.com.lib_map.SearchMapActivity;
import dy.com.lib_map.R;

/**
 * Abstract binding for the search_map layout. The view fields are set once by the constructor; the
 * subclass wires the clicks to searAct.onSearMap.
 */
@SuppressWarnings("unchecked")
public abstract class SearchMapBinding extends ViewDataBinding {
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
    public final EditText searchEdt;
    @NonNull
    public final RecyclerView souRcy;
    @NonNull
    public final TextView souTv;
    /**
     * Written only by the subclass's setSearAct; getSearAct returns null until that has been
     * called.
     */
    @Bindable
    protected SearchMapActivity mSearAct;
    /**
     * The eight views arrive in this fixed order, which the subclass's constructor arguments must
     * follow slot for slot.
     */
    protected SearchMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIv, TextView clearAllRecords, ImageView clearIv, LinearLayout historyContent, TagFlowLayout historyRcy, EditText searchEdt, RecyclerView souRcy, TextView souTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.clearAllRecords = clearAllRecords;
        this.clearIv = clearIv;
        this.historyContent = historyContent;
        this.historyRcy = historyRcy;
        this.searchEdt = searchEdt;
        this.souRcy = souRcy;
        this.souTv = souTv;
    }
    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind whenever the activity
     * changes.
     */
    public abstract void setSearAct(@Nullable SearchMapActivity searAct);
    @Nullable
    public SearchMapActivity getSearAct() {
        return mSearAct;
    }
    @NonNull
    public static SearchMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static SearchMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<SearchMapBinding>inflateInternal(inflater, R.layout.search_map, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SearchMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent at all; the caller adds getRoot() to a view tree.
        return ViewDataBinding.<SearchMapBinding>inflateInternal(inflater, R.layout.search_map, null, false, component);
    }
    @Deprecated
    @Nullable
    public static SearchMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from search_map; the cast assumes the binding made for
        // that layout is this type.
        return (SearchMapBinding)bind(component, view, R.layout.search_map);
    }
}
