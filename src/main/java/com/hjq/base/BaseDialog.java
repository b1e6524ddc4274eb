/*
 * Builds and shows an AppCompatDialog from settings gathered on a fluent Builder. The caller must
 * set a content view, then may set animation, gravity, width, dim, cancel rules and dismiss
 * listeners. create() turns these into a dialog and its window attributes. show() calls create()
 * only when no dialog exists yet, then reuses that dialog. The dialog takes the platform's single
 * dismiss listener for itself and passes each dismiss on to every listener in its list, so several
 * listeners can coexist.
 */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog base: a Builder collects the content view, animation, gravity, size and listeners, and
 * creates the dialog on the first show.
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {

    /**
     * Listeners run on each dismiss in the order added; a listener added twice runs twice.
     */
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The dialog takes the single platform dismiss slot for itself; a later
        // setOnDismissListener call on it would replace this and silence every listener added
        // through addOnDismissListener.
        super.setOnDismissListener(this);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Iterates over a copy, so a listener that adds or removes listeners while being called
        // does not break the loop with a ConcurrentModificationException.
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * B is the concrete builder type, so every setter can return (B) this and a subclass's chained
     * calls keep its own methods.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        private final Activity mActivity;
        private BaseDialog mDialog;
        private View mContentView;
        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;
        /** The window width the caller set; 0: none, the layout root's own width applies. */
        private int mWidth;
        private float mWidthRatio;
        private float mDimAmount = 0.5f;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Activity activity) {
            this((Context) activity);
        }

        public Builder(Context context) {
            mContext = context;
            mActivity = findActivity(context);
        }

        /**
         * Unwraps ContextWrapper layers until an Activity turns up; for example, a
         * ContextThemeWrapper around an Activity yields that Activity. An Application or other
         * non-activity context gives null, and show() then skips its finishing check.
         */
        private static Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflated against a parent, so the root keeps its layout_width and layout_height.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        /** Width as a share of the screen width. */
        public B setWidth(float ratio) {
            mWidthRatio = ratio;
            return (B) this;
        }

        /** Dim amount of the window behind the dialog. */
        public B setBackgroundDimAmount(float dimAmount) {
            mDimAmount = dimAmount;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (B) this;
        }

        public B addOnDismissListener(@NonNull OnDismissListener listener) {
            mDismissListeners.add(listener);
            return (B) this;
        }

        /**
         * Every view given routes its clicks to onClick below, which does nothing until a subclass
         * overrides it.
         */
        public B setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
            return (B) this;
        }

        /**
         * Looks the ids up in the content view, so setContentView must come first; an id missing
         * from the layout makes findViewById return null and this call throw.
         */
        public B setOnClickListener(@IdRes int... ids) {
            for (int id : ids) {
                findViewById(id).setOnClickListener(this);
            }
            return (B) this;
        }

        /**
         * Empty by default; subclasses override it to handle the views registered above.
         */
        @Override
        public void onClick(View view) {
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        /**
         * Each call builds a new dialog and replaces mDialog, so settings and listeners are read
         * once, here; changes made after create() do not reach the dialog until create() runs
         * again.
         */
        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalArgumentException("The dialog has no content view");
            }
            mDialog = new BaseDialog(mContext, R.style.BaseDialogTheme);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            for (OnDismissListener listener : mDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            Window window = mDialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the content view's own background
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                ViewGroup.LayoutParams root = mContentView.getLayoutParams();
                // Width precedence: a positive ratio wins, so widthPixels 1080 with ratio 0.8
                // gives 864. Otherwise a non-zero mWidth wins; MATCH_PARENT is -1, so it counts.
                // Otherwise the root's own layout width applies, and failing that WRAP_CONTENT.
                params.width = mWidthRatio > 0
                        ? (int) (getResources().getDisplayMetrics().widthPixels * mWidthRatio)
                        : mWidth != 0 ? mWidth : root != null ? root.width : ViewGroup.LayoutParams.WRAP_CONTENT;
                // Height has no setter: it always comes from the root's layout params, or is
                // WRAP_CONTENT when the view has none, as with a view passed in without params.
                params.height = root != null ? root.height : ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = mGravity;
                params.windowAnimations = mAnimStyle;
                params.dimAmount = mDimAmount;
                window.setAttributes(params);
                // Without FLAG_DIM_BEHIND the dimAmount set above has no effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return mDialog;
        }

        public BaseDialog show() {
            // A finishing or destroyed activity cannot host a window, so nothing is shown; the
            // return is the earlier dialog, or null if create() never ran.
            if (mActivity != null && (mActivity.isFinishing() || mActivity.isDestroyed())) {
                return mDialog;
            }
            // Lazy: only the first show builds the dialog; later calls show the same instance
            // again.
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        /**
         * Does nothing before the first create().
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        public Activity getActivity() {
            return mActivity;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public Drawable getDrawable(@DrawableRes int id) {
            return ContextCompat.getDrawable(mContext, id);
        }

        public <S> S getSystemService(@NonNull Class<S> serviceClass) {
            return ContextCompat.getSystemService(mContext, serviceClass);
        }

        /**
         * Queues the runnable on the content view; throws if no content view is set.
         */
        public boolean post(Runnable runnable) {
            return mContentView.post(runnable);
        }

        public boolean postDelayed(Runnable runnable, long delayMillis) {
            return mContentView.postDelayed(runnable, delayMillis);
        }
    }
}
