package unnamed;

/**
 * What one share sends: title, summary, link and either a remote or a local image. platform names the
 * channel chosen in the share dialog and articleId the shared article; both go into the share-reward
 * request.
 */
public final class ShareContent {
    public int articleId;
    public String title = "";
    public String summary = "";
    public String targetUrl = "";
    public String imageUrl = "";
    public String imagePath = "";
    public String platform = "";

    public ShareContent() {
    }

    public ShareContent(String title, String summary, String targetUrl) {
        this.title = title;
        this.summary = summary;
        this.targetUrl = targetUrl;
    }

    public ShareContent(String imageUrl, String title, String summary, String targetUrl) {
        this(title, summary, targetUrl);
        this.imageUrl = imageUrl;
    }

    public ShareContent(String imageUrl, String title, String summary, String targetUrl, int articleId) {
        this(imageUrl, title, summary, targetUrl);
        this.articleId = articleId;
    }
}
