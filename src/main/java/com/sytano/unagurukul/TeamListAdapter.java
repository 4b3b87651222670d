package com.sytano.unagurukul;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

import common.AppConstants;

/**
 * Renders team rows from a list whose elements must all be JSONObject.
 */
class TeamListAdapter extends ArrayAdapter {

    Context context;
    final List items;

    final TeamListActivity owner;

    public TeamListAdapter(TeamListActivity owner, Context context, List items) {
        super(context, R.layout.ly_team_item, items);
        this.owner=owner;
        this.context = context;
        this.items = items;
    }

    /**
     * Throws ClassCastException if the element at pos is not a JSONObject.
     */
    public JSONObject getJsonItem(int pos){
        return (JSONObject)items.get(pos);
    }

    @Override
    public Object getItem(int position) {
        return getJsonItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        /* Inflating the Layout */
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View ly_row = inflater.inflate(R.layout.ly_team_item, parent, false);

        try {
            /* Getting Views in list item */
            ImageView imgMemPic = (ImageView) ly_row.findViewById(R.id.imgMemPic);
            TextView txtMemName = (TextView) ly_row.findViewById(R.id.txtMemName);
            TextView txtMemMobile = (TextView) ly_row.findViewById(R.id.txtMemMobile);
            TextView txtMemDesignation = (TextView) ly_row.findViewById(R.id.txtMemDesignation);
            JSONObject item = (JSONObject)items.get(position);

            Picasso.with(context).load(item.getString("profile_pic"))
                    .error(R.drawable.error_pic)
                    .placeholder(R.drawable.progress_animation)
                    .into(imgMemPic);
            // Name reads surname, given name, then father's name, with the native city in
            // parentheses after it.
            txtMemName.setText(Html.fromHtml(item.getString("lname") + " " + item.getString("fname") + " " + item.getString("mname") +
                    " <font color='#7AA9FF'><i>" + "(" + item.getString("native_city") + ")" + "</i></font>"));
            // Any missing key throws JSONException; fields set before it stay filled and the rest
            // keep their layout defaults.
            txtMemMobile.setText(Html.fromHtml("<b>Mobile:</b> " + item.getString("mobile")));
            txtMemDesignation.setText(Html.fromHtml(item.getString("designation")));
        } catch (Exception ex){ Log.e(AppConstants.TAG,ex.getMessage()); }

        return ly_row;
    }
}
