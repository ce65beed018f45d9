/*
 * Wraps a Dialog as a fluent builder: every setter returns the dialog itself, so callers chain
 * content, size, position, dim and listeners before showing it. The constructors remove the title
 * bar, make the window background transparent and set a 0.2 dim, so only the layout's own drawing
 * shows. Child views are found by id and cached, and the text, visibility and image setters all
 * share that cache, so content must be set before any of them run.
 */
package com.zensanor.android.fyqq.shell.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseDialog extends Dialog {

    /**
     * Maps a view id to the view found for it and is filled lazily by getView. getView also
     * creates it, because the theme constructor never does.
     */
    private SparseArray<View> mViews;

    public BaseDialog(Context context) {
        // A theme id of 0 lets Dialog fall back to the default dialog theme of the context.
        this(context, 0);
        if (mViews == null) {
            mViews = new SparseArray<>();
        }
    }

    public BaseDialog(Context context, int themeResId) {
        // The title has to be removed here, before any contentView call, because Android rejects
        // window feature requests once content has been set.
        super(context, themeResId);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉背景
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(drawable);
        dimAmount(0.2f);
    }


    public BaseDialog contentView(int layoutId) {
        getWindow().setContentView(layoutId);
        return this;
    }

    public BaseDialog contentView(View view) {
        getWindow().setContentView(view);
        return this;
    }

    public BaseDialog contentView(View view, ViewGroup.LayoutParams params) {
        getWindow().setContentView(view, params);
        return this;
    }

    public BaseDialog layoutParams(ViewGroup.LayoutParams params) {
        getWindow().setLayout(params.width, params.height);
        return this;
    }


    public BaseDialog layoutParams(Activity activity, int layoutId) {
        // Inflating with a null parent drops the layout root's own size attributes, so the display
        // width and height set below decide the size.
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        getWindow().setContentView(view, params);
        return this;
    }


    public BaseDialog layoutParamsByWidth(Activity activity, int layoutId) {
        //获取屏幕的宽度
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setContentView(view, params);
        return this;
    }


    public BaseDialog canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public BaseDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public BaseDialog gravity(int gravity) {
        getWindow().setGravity(gravity);
        return this;
    }


    public BaseDialog offset(int x, int y) {
        // The values are written onto the window's attribute object, where Android reads them as
        // pixel offsets from the edge chosen by gravity.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.x = x;
        attributes.y = y;
        return this;
    }


    public BaseDialog dimAmount(float dimAmount) {
        getWindow().getAttributes().dimAmount = dimAmount;
        return this;
    }


    /**
     * Checks the cache first and calls findViewById only on a miss. The cast is unchecked, so
     * asking for the wrong view type throws ClassCastException where the result is assigned.
     * Cached views stay in place even if contentView is called again later.
     */
    public <T extends View> T getView(int id) {
        if (mViews == null) {
            mViews = new SparseArray<>();
        }
        View view = mViews.get(id);
        // A missing id stores null, which reads back as a miss, so that id is searched again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public BaseDialog setText(int id, String text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }


    public BaseDialog setText(int id, int strId) {
        TextView textView = getView(id);
        textView.setText(strId);
        return this;
    }

    public BaseDialog setVisibility(int id, int visibility) {
        View view = getView(id);
        view.setVisibility(visibility);
        return this;
    }

    public BaseDialog setImgResource(int id, int resId) {
        ImageView imageView = getView(id);
        imageView.setImageResource(resId);
        return this;
    }


    public BaseDialog setImgBitmap(int id, Bitmap bitmap) {
        ImageView imageView = getView(id);
        imageView.setImageBitmap(bitmap);
        return this;
    }


    public interface DialogOnClick {

        void onDialogClick(View v);
    }

    public interface DialogOnLongClick {
        void onDialogLongClick(View v);
    }


    /**
     * Uses findViewById directly instead of the cache, so content must already be set and every id
     * must exist, or the call throws NullPointerException. A null listener makes the call do
     * nothing.
     */
    public BaseDialog addDialogOnClick(DialogOnClick dialogOnClickListener, int... viewIds) {
        if (dialogOnClickListener != null) {
            for (int id : viewIds) {
                findViewById(id).setOnClickListener(v -> dialogOnClickListener.onDialogClick(v));
            }
        }
        return this;
    }


    public BaseDialog addDialogOnLongClick(DialogOnLongClick dialogOnLongClickListener, int... viewIds) {
        if (dialogOnLongClickListener != null) {
            for (int id : viewIds) {
                findViewById(id).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        dialogOnLongClickListener.onDialogLongClick(v);
                        // Returning false leaves the long press unconsumed, so a click listener on
                        // the same view may still fire.
                        return false;
                    }
                });
            }
        }
        return this;
    }
}
