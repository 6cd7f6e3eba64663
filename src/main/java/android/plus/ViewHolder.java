/*
 * Inflates one list-item layout and caches its child views for reuse across adapter getView calls.
 * The constructor stores the holder as the root view's tag, so get can recover it from a recycled
 * convertView. On that path get ignores layoutId, and it resets position on every call.
 */
package android.plus;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

    private SparseArray<View> mViews;
    public View mConvertView;
    public int position;

    public ViewHolder(Context context, int layoutId) {
        mViews = new SparseArray<View>();
        mConvertView = View.inflate(context, layoutId, null);
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, int layoutId, View convertView, int position) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(context, layoutId);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;
        return holder;
    }

    /**
     * Each id is found with findViewById once and cached by id, so repeated setters skip the tree
     * search.
     */
    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int id, CharSequence text) {
        TextView tv = (TextView) getView(id);
        tv.setText(text);
        return this;
    }

    /**
     * text goes to Color.parseColor, for example "#FF0000". An unknown color throws
     * IllegalArgumentException.
     */
    public ViewHolder setTextColor(int id, String text) {
        TextView tv = (TextView) getView(id);
        tv.setTextColor(Color.parseColor(text));
        return this;
    }

    public ViewHolder setImageView(int id, int resId) {
        ImageView iv = (ImageView) getView(id);
        iv.setImageResource(resId);
        return this;
    }
}
