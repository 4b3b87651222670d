/*
 * Adapts NewsItem objects to news rows. Each getView inflates a fresh row and fills the title,
 * city and text, time, category, and like and comment counts. It shows the picture only when it is
 * not the default image and makes the row open the item's detail screen. NewsResponseHandler
 * rebuilds the list through clearItems and addItem, then calls refresh.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import com.app.model.NewsItem;
import com.squareup.picasso.Picasso;

import common.AppConstants;

class NewsListAdapter extends ArrayAdapter {
    final NewsActivity activity;
    Context context;
    final List items;
    
    public NewsListAdapter(NewsActivity activity, Context context,
            List items) {
        super(context, R.layout.ly_news_item, items);
        this.activity=activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowItem = inflater.inflate(R.layout.ly_news_item, parent, false);

        try {
            TextView txtTitle = (TextView) rowItem
                    .findViewById(R.id.txtNewTitle);
            TextView txtDescription = (TextView) rowItem
                    .findViewById(R.id.txtNewsDescription);
            TextView txtDate = (TextView) rowItem
                    .findViewById(R.id.txtNewsDatetime);
            TextView txtCategory = (TextView) rowItem
                    .findViewById(R.id.txtNewsCategory);
            ImageView imgLogo = (ImageView) rowItem.findViewById(R.id.imgNews1);
            TextView txtLikes = (TextView) rowItem.findViewById(R.id.txtNewsLikes);
            TextView txtComments = (TextView) rowItem.findViewById(R.id.txtNewsComments);
            RelativeLayout rl = (RelativeLayout) rowItem
                    .findViewById(R.id.relNews);

            // NewsResponseHandler fills NewsItem under other names. Source holds the city, author
            // the news text, description the date-time, link the category, and category the first
            // photo path.
            NewsItem newsItem = (NewsItem) items.get(position);

            txtTitle.setText(newsItem.getTitle());
            txtDescription.setText(Html.fromHtml("<b>"+ newsItem.getSource() +":</b> " + newsItem.getAuthor()));
            txtDate.setText(newsItem.getDescription());
            txtCategory.setText(newsItem.getLink()+" news");
            // Both counts must be non-null for toString. Otherwise the exception is logged, and
            // the row is returned partly filled.
            txtLikes.setText(newsItem.getLikes().toString());
            txtComments.setText(newsItem.getComments().toString() + " comments");
            
            // A first-photo path containing "news-default.png" hides the image, e.g.
            // ".../news-default.png". Any other path is loaded by Picasso.
            if(newsItem.getCategory().contains("news-default.png")){
                imgLogo.setVisibility(View.GONE);
            } else {
                imgLogo.setVisibility(View.VISIBLE);
                Picasso.with(context).load(newsItem.getCategory()).into(imgLogo);                
            }

            // Each row gets its own listener, bound to that row's item.
            rl.setOnClickListener(new NewsItemClickListener(this,newsItem));
        } catch (Exception e) {
            Log.e(AppConstants.TAG, String.valueOf(e.getMessage()));
        }
        return rowItem;
    }

    // items is the same List as NewsActivity.newsItems, which the handler fills as well.
    void clearItems() {
        items.clear();
    }

    void addItem(NewsItem item) {
        // Duplicates are judged by List.contains, which uses NewsItem.equals. A duplicate is
        // dropped without notice.
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    /**
     * Tells the attached list view to redraw from items.
     */
    void refresh() {
        notifyDataSetChanged();
    }
}
