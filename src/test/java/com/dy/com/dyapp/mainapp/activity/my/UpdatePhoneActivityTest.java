package com.dy.com.dyapp.mainapp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dy.com.dyapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.dy.testing.Taps.tap;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J8: change the bound phone, steps 1 and 2 (the number shown masked, then typed again). */
@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneActivityTest {

    @Test
    public void theBoundNumberMustBeTypedAgainBeforeBindingANewOne() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpdatePhoneActivity.class);
        start.putExtra("phone", "13800000001");
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, start).setup().get();
        assertEquals("138****0001", ((TextView) update.findViewById(R.id.bindPhoneTv)).getText().toString());

        tap(update.findViewById(R.id.bindBtn));
        Intent next = shadowOf(update).getNextStartedActivity();
        assertEquals(ResetPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));

        ResetPhoneActivity reset = Robolectric.buildActivity(ResetPhoneActivity.class, next).setup().get();
        tap(reset.findViewById(R.id.bindBtnNext));
        assertEquals("请输入当前绑定手机号", ShadowToast.getTextOfLatestToast());

        EditText digits = (EditText) ((ViewGroup) reset.findViewById(R.id.code)).getChildAt(1);
        digits.setText("13800000002");
        tap(reset.findViewById(R.id.bindBtnNext));
        assertEquals("您输入的手机号与绑定的手机号不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reset).getNextStartedActivity());

        digits.setText("13800000001");
        tap(reset.findViewById(R.id.bindBtnNext));
        Intent bind = shadowOf(reset).getNextStartedActivity();
        assertEquals(BindNewPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("13800000001", bind.getStringExtra("phone"));
    }
}
