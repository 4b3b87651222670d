/*
 * Adapts a list of comment JSON objects to list rows. Each row is inflated from the comment layout
 * and filled with the commenter's first name, the comment body and its time.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;

import common.AppConstants;

class CommentListAdapter extends ArrayAdapter {
    final NewsDetailActivity activity;
    Context context;
    final List items;

    public CommentListAdapter(NewsDetailActivity activity, Context context,
            List items) {
        super(context, R.layout.ly_news_comment, items);
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowItem = inflater
                .inflate(R.layout.ly_news_comment, parent, false);

        try {
            TextView txtCmtName = (TextView) rowItem
                    .findViewById(R.id.txtCmtName);
            TextView txtCmtDatetime = (TextView) rowItem
                    .findViewById(R.id.txtCmtDatetime);
            TextView txtCmtDescription = (TextView) rowItem
                    .findViewById(R.id.txtCmtDescription);

            // Items must be JSONObjects with the keys "fname", "cmt_body" and "cmt_datetime". A
            // missing key throws inside the try, and the row is returned with only the fields set
            // before it.
            JSONObject comment = (JSONObject) items.get(position);

            txtCmtName.setText(comment.getString("fname"));
            txtCmtDescription.setText(comment.getString("cmt_body"));
            txtCmtDatetime.setText(comment.getString("cmt_datetime"));

        } catch (Exception e) {
            Log.e(AppConstants.TAG, e.getMessage());
        }
        return rowItem;
    }
}
