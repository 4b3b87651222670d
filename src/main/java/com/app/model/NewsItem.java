/*
 * Holds one news entry as a plain mutable bean: text for title, description, author, date, source,
 * link, category and thumbnail, counts of views, likes and comments, and a liked flag. It
 * implements Serializable so a whole item can be passed on as one serialized object, and every
 * field starts null until its setter is called.
 */
package com.app.model;

import java.io.Serializable;

 public class NewsItem implements Serializable{
    /**
     * Fields have package access, so other classes in com.app.model can read and write them
     * directly without going through the accessors.
     */
    Integer newsId;    //newsId, title, description, author, date, source, link, views, likes

    String title;
    String description;
    String author;
    String date;
    String source;
    String link;

    String category;
    String thumbnail;

    /**
     * These counts are boxed Integers that stay null, not 0, until set, so unboxing one in
     * arithmetic before its setter has run throws NullPointerException.
     */
    Integer views;
    Integer likes;
    Integer comments;
    Boolean liked;

    public Integer getLikes() {
        return likes;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getComments() {
        return comments;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Integer getNewsId() {
        return newsId;
    }

    public void setNewsId(Integer newsId) {
        this.newsId = newsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAuthor() {
        return author;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDate() {
        return date;
    }

    public String getSource() {
        return source;
    }

    public String getLink() {
        return link;
    }

    public Integer getViews() {
        return views;
    }

    public Boolean getLiked() {
        return liked;
    }

    /**
     * Calls toString on newsId and likes directly, so both must be set first or this throws
     * NullPointerException; an item with id 7 and 3 likes gives "NewsId: 7 LIKES:3".
     */
    @Override
    public String toString() {
        return "NewsId: "+newsId.toString()+" LIKES:"+likes.toString();
    }
}
