/*
 * Mutable bean describing one player entry: its identity, a parent reference, display text,
 * several URLs, and enabled and selected flags, each read and written through plain getters and
 * setters. No validation is done, so any string field stays null until it is set.
 */
package player;

public class PlayerItem {

    private String type;
    private String id;
    private String name;
    private String description;
    /**
     * Holds only the parent's id string, not a reference to another PlayerItem object.
     */
    private String parentId;
    private String subtitle;
    /**
     * The four URL fields are stored independently, and none is derived from another.
     */
    private String contentUrl;
    private String thumbnail;
    private String imageUrl;
    private String url;
    /**
     * Starts false as an unset boolean and changes only through setEnabled.
     */
    private boolean enabled;

    /**
     * The explicit false matches the Java default for boolean; only setSelected changes it.
     */
    private boolean selected=false;
    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
