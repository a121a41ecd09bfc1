/*
 * Gives typed access to the views of the activity_house_building layout and the static entry
 * points that inflate or bind it. The protected constructor fills the thirteen public view fields
 * once, from the views a subclass has resolved. The one bindable variable, a
 * HouseBuildingActivity, is read through getHouseAct and written through the abstract setHouseAct
 * that a subclass supplies. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the longer overloads. Those overloads give the layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package dy.com.lib_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dy.com.lib_map.HouseBuildingActivity;
import dy.com.lib_map.R;

@SuppressWarnings("unchecked")
public abstract class ActivityHouseBuildingBinding extends ViewDataBinding {
    @NonNull
    public final EditText buildEt;
    @NonNull
    public final TextView buildName;
    @NonNull
    public final LinearLayout buildNameLin;
    @NonNull
    public final TextView buildNameTv;
    @NonNull
    public final LinearLayout cityLin;
    @NonNull
    public final TextView cityTv;
    @NonNull
    public final ImageView leftIv;
    @NonNull
    public final ImageView riIv;
    @NonNull
    public final Button saveBtn;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tv01;
    @NonNull
    public final TextView tv02;
    @NonNull
    public final TextView tv03;
    @Bindable
    protected HouseBuildingActivity mHouseAct;
    /**
     * The views arrive already resolved and cast by the caller, in a fixed parameter order.
     * _localFieldCount tells the base class how many observable fields the subclass watches.
     */
    protected ActivityHouseBuildingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText buildEt, TextView buildName, LinearLayout buildNameLin, TextView buildNameTv,
        LinearLayout cityLin, TextView cityTv, ImageView leftIv, ImageView riIv, Button saveBtn,
        TextView titleTv, TextView tv01, TextView tv02, TextView tv03) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buildEt = buildEt;
        this.buildName = buildName;
        this.buildNameLin = buildNameLin;
        this.buildNameTv = buildNameTv;
        this.cityLin = cityLin;
        this.cityTv = cityTv;
        this.leftIv = leftIv;
        this.riIv = riIv;
        this.saveBtn = saveBtn;
        this.titleTv = titleTv;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
    }
    /**
     * Subclasses must store the value and schedule a rebind. Callers may pass null to detach the
     * activity.
     */
    public abstract void setHouseAct(@Nullable HouseBuildingActivity houseAct);
    @Nullable
    public HouseBuildingActivity getHouseAct() {
        return mHouseAct;
    }
    /**
     * Convenience form for inflating into a parent: root and attachToRoot go unchanged to the
     * four-argument overload, together with the default component.
     */
    @NonNull
    public static ActivityHouseBuildingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy itself.
     */
    @NonNull
    public static ActivityHouseBuildingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view of this layout rather than inflating a new one. The result is
     * annotated nullable.
     */
    @Nullable
    public static ActivityHouseBuildingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHouseBuildingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id here is what ties this class to activity_house_building. The type argument
        // fixes the return type of inflateInternal.
        return ViewDataBinding.<ActivityHouseBuildingBinding>inflateInternal(inflater, R.layout.activity_house_building, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityHouseBuildingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHouseBuildingBinding>inflateInternal(inflater, R.layout.activity_house_building, null, false, component);
    }
    @Deprecated
    @Nullable
    public static ActivityHouseBuildingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns the general binding type. The layout id
        // lets the base class check which binding to build.
        return (ActivityHouseBuildingBinding)bind(component, view, R.layout.activity_house_building);
    }
}
