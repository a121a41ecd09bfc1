// Stand-in for razerdp.basepopup.BasePopupWindow (BasePopup 2.x, not served by the registry), on a PopupWindow.
// A subclass gives its content in onCreateContentView; the popup shows it over a dimmed background, centred (or at
// the gravity set) or below an anchor view, plays the subclass's show / dismiss animators, and closes when the
// dimmed part is touched.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private static final int MASK_COLOR = Color.argb(0x88, 0, 0, 0);

    private final Context context;
    private final FrameLayout container;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int gravity = Gravity.NO_GRAVITY;
    private boolean alignBackground;
    private boolean dismissing;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        container = new FrameLayout(context);
        container.setBackgroundColor(MASK_COLOR);
        contentView = onCreateContentView();
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        FrameLayout.LayoutParams contentParams;
        if (params instanceof FrameLayout.LayoutParams) {
            contentParams = (FrameLayout.LayoutParams) params;
        } else if (params != null) {
            contentParams = new FrameLayout.LayoutParams(params);
        } else {
            contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        container.addView(contentView, contentParams);
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // touches that reach the container fell outside the content or were not taken by it
                if (event.getAction() == MotionEvent.ACTION_UP && !insideContent(event)) {
                    dismiss();
                }
                return true;
            }
        });
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissing = false;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    /** The content of the popup, usually createPopupById(layout). */
    public abstract View onCreateContentView();

    /** The animator played when the popup shows, or null for none. */
    protected Animator onCreateShowAnimator() {
        return null;
    }

    /** The animator played before the popup closes, or null for none. */
    protected Animator onCreateDismissAnimator() {
        return null;
    }

    /** Inflates a layout for onCreateContentView, keeping its root's layout size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    /** The view the show and dismiss animators move: the content. */
    public View getDisplayAnimateView() {
        return contentView;
    }

    /** The width of the content. */
    public void setWidth(int width) {
        contentView.getLayoutParams().width = width;
        contentView.requestLayout();
    }

    /** The height of the content as laid out, or as measured when it is not laid out yet. */
    public int getHeight() {
        if (contentView.getHeight() > 0) {
            return contentView.getHeight();
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return contentView.getMeasuredHeight();
    }

    /** Where the content sits: in the screen, or below the anchor view when shown at one. */
    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    /** When shown below an anchor: true dims only the part below it, false the whole screen. */
    public void setAlignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /** Shows the popup over the whole window, its content at the gravity (centred by default). */
    public void showPopupWindow() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = gravity == Gravity.NO_GRAVITY ? Gravity.CENTER : gravity;
        params.topMargin = 0;
        contentView.setLayoutParams(params);
        View root = windowRoot();
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        startShowAnimator();
    }

    /** Shows the content just below the anchor view. */
    public void showPopupWindow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int anchorBottom = location[1] + anchor.getHeight();
        View root = windowRoot();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        params.gravity = Gravity.TOP | (horizontal == 0 ? Gravity.LEFT : horizontal);
        if (alignBackground) {
            params.topMargin = 0;
            contentView.setLayoutParams(params);
            popupWindow.setHeight(Math.max(root.getHeight() - anchorBottom, 0));
            popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, anchorBottom);
        } else {
            params.topMargin = anchorBottom;
            contentView.setLayoutParams(params);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        }
        startShowAnimator();
    }

    /** Plays the dismiss animator, if any, then closes the popup. */
    public void dismiss() {
        if (!popupWindow.isShowing() || dismissing) {
            return;
        }
        Animator animator = onCreateDismissAnimator();
        if (animator == null) {
            popupWindow.dismiss();
            return;
        }
        dismissing = true;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                popupWindow.dismiss();
            }
        });
        animator.start();
    }

    private void startShowAnimator() {
        // after the content is laid out, so the animator sees its real height
        contentView.post(new Runnable() {
            @Override
            public void run() {
                Animator animator = onCreateShowAnimator();
                if (animator != null) {
                    animator.start();
                }
            }
        });
    }

    private boolean insideContent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return x >= contentView.getLeft() && x < contentView.getRight()
                && y >= contentView.getTop() && y < contentView.getBottom();
    }

    private View windowRoot() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            return ((Activity) c).getWindow().getDecorView();
        }
        throw new IllegalStateException("BasePopupWindow needs an Activity context to show");
    }

    /** Told when the popup has closed. */
    public static abstract class OnDismissListener {
        public abstract void onDismiss();
    }
}
