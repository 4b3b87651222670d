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

/**
 * Inflates a fresh row on every call and ignores convertView.
 */
class NewsAdapter extends ArrayAdapter {
	Context context;
	final UpcomingActivity activity;
	final List items;

	public NewsAdapter(UpcomingActivity upcomingActivity, Context context, List itemList) {
		super(context, R.layout.ly_news_item, itemList);
		this.activity = upcomingActivity;
		this.context = context;
		this.items = itemList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.ly_news_item, parent,
				false);
		try {

			TextView txtNewsTitle = (TextView) layout
					.findViewById(R.id.txtNewTitle);
			TextView txtNewsSource = (TextView) layout
					.findViewById(R.id.txtNewsDescription);
			TextView txtNewsDate = (TextView) layout
					.findViewById(R.id.txtNewsDatetime);
			TextView txtNewsCategory = (TextView) layout
					.findViewById(R.id.txtNewsCategory);
			ImageView imgNews1 = (ImageView) layout.findViewById(R.id.imgNews1);
			TextView txtLikes = (TextView) layout
					.findViewById(R.id.txtNewsLikes);
			TextView txtComments = (TextView) layout
					.findViewById(R.id.txtNewsComments);
			RelativeLayout relNews = (RelativeLayout) layout
					.findViewById(R.id.relNews);
			// Fields follow NewsLoadCallback's mapping: getDescription is the date, getAuthor the
			// text, getLink the category and getCategory the first photo path.
			NewsItem news = (NewsItem) items.get(position);
			txtNewsTitle.setText(news.getTitle());
			// Html.fromHtml interprets any markup inside the source or the text.
			String sourceContent = "<b>" + news.getSource() + ":</b> "
					+ news.getAuthor();
			txtNewsSource.setText(Html.fromHtml(sourceContent));
			txtNewsDate.setText(news.getDescription());
			txtNewsCategory.setText(news.getLink() + " news");
			// Null counts throw here. The catch below then returns the partly filled row.
			txtLikes.setText(news.getLikes().toString());
			txtComments.setText(news.getComments().toString() + " comments");

			// A photo path containing "news-default.png" hides the image entirely.
			if (news.getCategory().contains("news-default.png")) {
				imgNews1.setVisibility(View.GONE);
			} else {
				imgNews1.setVisibility(View.VISIBLE);

				Picasso.with(this.context)
						.load(news.getCategory())
						.into(imgNews1);

			}

			relNews.setOnClickListener(new NewsItemClickListener2(this, news));
		} catch (Exception e) {
			Log.e(common.AppConstants.TAG, e.getMessage());
		}

		return layout;
	}
}
