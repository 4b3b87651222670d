package com.sytano.unagurukul;

import android.content.Context;
import android.text.Html;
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
 * Row adapter for NewsFeedFragment. items is the same list the fragment refills, so
 * notifyDataSetChanged shows the new rows.
 */
class NewsAdapter2 extends ArrayAdapter {  
	final NewsFeedFragment parent;
	Context context; 
	final List items;
	public NewsAdapter2(NewsFeedFragment parent, Context context, List items) { 
		super(context, R.layout.ly_news_item, items);
		
		this.parent = parent;
		this.context = context; 
		this.items = items;
	}  

	@Override
	public View getView(int position, View convertView, ViewGroup parent){  
		LayoutInflater inflater = (LayoutInflater) context  
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		View news = inflater.inflate(R.layout.ly_news_item, parent, false);
		try{
			TextView txtNewsTitle = (TextView) news.findViewById(R.id.txtNewTitle);
			TextView txtNewsDescription = (TextView)news.findViewById(R.id.txtNewsDescription);
			TextView txtNewsDatetime = (TextView)news.findViewById(R.id.txtNewsDatetime);
			TextView txtNewsCategory = (TextView)news.findViewById(R.id.txtNewsCategory);
			ImageView imgNews1 = (ImageView)news.findViewById(R.id.imgNews1);
			TextView txtNewsLike = (TextView) news.findViewById(R.id.txtNewsLikes);
			TextView txtNewsComments = (TextView) news.findViewById(R.id.txtNewsComments);
			
			RelativeLayout relNews = (RelativeLayout) news.findViewById(R.id.relNews);
			
			final NewsItem newsItem = (NewsItem)items.get(position);
			
			txtNewsTitle.setText(newsItem.getTitle());

			txtNewsDescription.setText(Html.fromHtml("<b>"+newsItem.getSource()+"</b>: "+newsItem.getAuthor()));
			
			txtNewsDatetime.setText(newsItem.getDescription());
			txtNewsCategory.setText(newsItem.getLink()+" news");

			// The counts are turned to text with toString. A null count throws, and the catch
			// below leaves the row partly filled.
			txtNewsLike.setText(newsItem.getLikes().toString());
			txtNewsComments.setText(newsItem.getComments().toString()+" comments");
			// An image URL containing "news-default.png" counts as no image, and its view is
			// hidden.
			if(newsItem.getCategory().contains("news-default.png")){
				imgNews1.setVisibility(View.GONE);
			}else{
				imgNews1.setVisibility(View.VISIBLE);
				
				Picasso.with(context)
					.load(newsItem.getCategory())
					.into(imgNews1);
			}
			
			// Taps are handled on relNews. NewsFeedFragment sets no item click listener on the
			// list.
			relNews.setOnClickListener(new NewsClickListener(this, newsItem));
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return news;  
	}  
}
