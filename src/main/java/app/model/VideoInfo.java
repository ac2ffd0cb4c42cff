/*
 * Holds one video's text fields as parsed from the server's JSON. The constructor takes thumbnail
 * before preview and url, an order callers must match.
 */
package app.model;

public class VideoInfo {

    public String title,thumbnail,url,id,logo,preview,viewCount;

    public VideoInfo(String title, String thumbnail,String preview, String url, String id, String logo, String viewCount) {

        this.thumbnail = thumbnail;
        this.title = title;
        this.preview=preview;
        this.url = url;
        this.id = id;
        this.logo=logo;
        this.viewCount=viewCount;
    }
}
